/*
 * Writes and reads the company table through Room. insert and update run a batch of companies in
 * one transaction each. deleteByIds builds a DELETE with one placeholder per id, clear empties the
 * table and getLogos lists every company's logo. Insert and update share bindCompany for the first
 * four parameters, so both statements keep the column order id, name, logo, website. Each writer
 * first asserts it is not inside a suspending transaction and marks success only if the statement
 * finished without throwing; otherwise endTransaction in finally rolls back.
 */
package company.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.miritra.picapica.offer.company.Company;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CompanyDaoImpl extends CompanyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

  private final EntityDeletionOrUpdateAdapter<Company> __updateAdapterOfCompany;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CompanyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a company whose id already exists; insertAndReturnIdsList then reports
        // -1 for it instead of failing the batch.
        return "INSERT OR IGNORE INTO `company` (`id`,`name`,`logo`,`website`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        bindCompany(stmt, value);
      }
    };
    this.__updateAdapterOfCompany = new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // The WHERE id takes the fifth parameter, bound after the four shared ones. With OR ABORT
        // a constraint failure throws, the transaction is never marked successful and the whole
        // batch rolls back.
        return "UPDATE OR ABORT `company` SET `id` = ?,`name` = ?,`logo` = ?,`website` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        bindCompany(stmt, value);
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM company";
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  private static void bindCompany(SupportSQLiteStatement stmt, Company value) {
    stmt.bindLong(1, value.getId());
    // Slots 2 to 4 follow this array's order; a company without a logo, for example, gets
    // bindNull(3).
    final String[] _values = {value.getName(), value.getLogo(), value.getWebsite()};
    for (int _i = 0; _i < _values.length; _i++) {
      if (_values[_i] == null) {
        stmt.bindNull(_i + 2);
      } else {
        stmt.bindString(_i + 2, _values[_i]);
      }
    }
  }

  @Override
  protected List<Long> insert(List<Company> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCompany.insertAndReturnIdsList(points);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void update(List<Company> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCompany.handleMultiple(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM company WHERE id IN (");
    // Example: three ids give DELETE FROM company WHERE id IN (?,?,?) bound to slots 1 to 3. The
    // statement is compiled per call because its placeholder count varies.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired once per call and released in finally after the transaction
    // ends, so the next clear can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<String> getLogos() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT logo FROM company", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Companies without a logo contribute null entries, so the list has one element per
        // company row.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
