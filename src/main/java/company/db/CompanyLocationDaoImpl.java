/*
 * Writes the company_location table through Room with the same pattern as for companies:
 * transactional batch insert and update, a DELETE compiled per call with one placeholder per id,
 * and a shared statement that empties the table. bindLocation fills the first eight parameters for
 * both insert and update in the column order id, company_id, street, postalCode, city, telephone,
 * latitude, longitude. update adds the row id as a ninth parameter for its WHERE. Only rows
 * written here with both coordinates set can be returned by the finder query in
 * TriggeredCompanyLocationDaoImpl.
 */
package company.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.miritra.picapica.offer.company.CompanyLocation;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CompanyLocationDaoImpl extends CompanyLocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompanyLocation> __insertionAdapterOfCompanyLocation;

  private final EntityDeletionOrUpdateAdapter<CompanyLocation> __updateAdapterOfCompanyLocation;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CompanyLocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyLocation = new EntityInsertionAdapter<CompanyLocation>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row with the same id untouched and reports -1 for it in the
        // returned list; changed rows need update.
        return "INSERT OR IGNORE INTO `company_location` (`id`,`company_id`,`street`,`postalCode`,`city`,`telephone`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyLocation value) {
        bindLocation(stmt, value);
      }
    };
    this.__updateAdapterOfCompanyLocation = new EntityDeletionOrUpdateAdapter<CompanyLocation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `company_location` SET `id` = ?,`company_id` = ?,`street` = ?,`postalCode` = ?,`city` = ?,`telephone` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyLocation value) {
        bindLocation(stmt, value);
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM company_location";
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  private static void bindLocation(SupportSQLiteStatement stmt, CompanyLocation value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getCompanyId());
    // Text columns take slots 3 to 6 in this array's order; a missing telephone, for example,
    // binds null at 6.
    final String[] _values = {value.getStreet(), value.getPostalCode(), value.getCity(), value.getTelephone()};
    for (int _i = 0; _i < _values.length; _i++) {
      if (_values[_i] == null) {
        stmt.bindNull(_i + 3);
      } else {
        stmt.bindString(_i + 3, _values[_i]);
      }
    }
    // Coordinates are boxed, so a missing one binds null at slot 7 or 8 rather than 0.0, which
    // keeps the branch out of the finder's map query.
    final Double[] _coordinates = {value.getLatitude(), value.getLongitude()};
    for (int _i = 0; _i < _coordinates.length; _i++) {
      if (_coordinates[_i] == null) {
        stmt.bindNull(_i + 7);
      } else {
        stmt.bindDouble(_i + 7, _coordinates[_i]);
      }
    }
  }

  @Override
  protected List<Long> insert(List<CompanyLocation> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCompanyLocation.insertAndReturnIdsList(points);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void update(List<CompanyLocation> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per location. If one throws, the transaction is never
      // marked successful and the earlier updates in the batch roll back.
      __updateAdapterOfCompanyLocation.handleMultiple(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM company_location WHERE id IN (");
    // Example: ids [4, 7] give DELETE FROM company_location WHERE id IN (?,?) with 4 bound at slot
    // 1 and 7 at slot 2.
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement returns for reuse even when the delete
      // throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
