/*
 * Implements SavingRepository on Room. It writes savings of the server into the saving table,
 * deletes them or their update_saving rows by id, and reads the history. History reads go through
 * SAVING_ITEMS, which adds the create_saving rows that have no serverId and are not temporary,
 * each joined to its offer and company and listed under its negated local id. Each write runs in
 * its own transaction. The observe methods return Flowables that Room re-queries whenever saving,
 * create_saving, offer or company changes.
 */
package app.saving;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.miritra.picapica.offer.ProfitTypeConverter;
import de.miritra.picapica.saving.Saving;

import converter.DateConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the savings of the server, read together with the pending savings of this
 * device, which appear under their negated local id.
 */
@SuppressWarnings("unchecked")
public final class SavingRepositoryImpl extends SavingRepository {
  /**
   * The second SELECT must keep the first one's column order, because UNION ALL matches columns by
   * position and readItems reads them by index. The union takes its column names from the first
   * SELECT, which is why the outer queries can filter on id and time.
   */
  private static final String SAVING_ITEMS = "SELECT s.id, s.time, s.amount, s.companyName, s.companyLogo, s.offerImage, s.offerProfitType, s.offerProfitPercent FROM saving s UNION ALL SELECT -cs.id, cs.time, cs.amount, c.name, c.logo, o.image, o.profitType, o.profitPercent FROM create_saving cs JOIN offer o ON o.id = cs.offer_id JOIN company c ON c.id = o.company_id WHERE cs.serverId IS NULL AND cs.`temporary` = 0";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Saving> __insertionAdapterOfSaving;

  /**
   * UPDATE OR ABORT makes a constraint conflict throw; update's transaction then ends without
   * being marked successful, so no row of that call is changed.
   */
  private final EntityDeletionOrUpdateAdapter<Saving> __updateAdapterOfSaving;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Converts Date to the Long stored in time columns and back, both when binding and when reading.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final ProfitTypeConverter __profitTypeConverter = new ProfitTypeConverter();

  public SavingRepositoryImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaving = new EntityInsertionAdapter<Saving>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE leaves an existing row with the same id untouched. The column list
        // fixes the bind indexes 1 to 8 used by bindSaving.
        return "INSERT OR IGNORE INTO `saving` (`id`,`time`,`amount`,`companyName`,`companyLogo`,`offerImage`,`offerProfitType`,`offerProfitPercent`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Saving value) {
        bindSaving(stmt, value);
      }
    };
    this.__updateAdapterOfSaving = new EntityDeletionOrUpdateAdapter<Saving>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `saving` SET `id` = ?,`time` = ?,`amount` = ?,`companyName` = ?,`companyLogo` = ?,`offerImage` = ?,`offerProfitType` = ?,`offerProfitPercent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Saving value) {
        bindSaving(stmt, value);
        // Index 9 is the WHERE id placeholder, after the eight SET values; binding the entity's
        // own id keeps the row's key.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM saving";
      }
    };
  }

  /**
   * Asks the database to supply no converters, since both converters used here are created as
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * A null time, amount or profit percent is bound as SQL NULL, so the row is stored with an empty
   * column.
   */
  private void bindSaving(SupportSQLiteStatement stmt, Saving value) {
    stmt.bindLong(1, value.getId());
    final Long _tmp = __dateConverter.dateToTimestamp(value.getTime());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, _tmp);
    }
    if (value.getAmount() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getAmount());
    }
    bindString(stmt, 4, value.getCompanyName());
    bindString(stmt, 5, value.getCompanyLogo());
    bindString(stmt, 6, value.getOfferImage());
    bindString(stmt, 7, __profitTypeConverter.profitTypeToString(value.getOfferProfitType()));
    if (value.getOfferProfitPercent() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, value.getOfferProfitPercent());
    }
  }

  /**
   * Android statements reject a null string, so null is bound as SQL NULL instead.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  protected List<Long> insert(List<Saving> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input saving, in input order, and all rows are written in one
      // transaction.
      final List<Long> _result = __insertionAdapterOfSaving.insertAndReturnIdsList(points);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void update(List<Saving> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each saving updates the row with its own id; a saving with no matching row changes
      // nothing.
      __updateAdapterOfSaving.handleMultiple(points);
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
      // Only the saving table is emptied; create_saving and update_saving keep their rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteUpdateSavingsByIds(List<Long> serverIds) {
    // update_saving rows are keyed by the id of the server saving they change, in saving_id.
    deleteByIds("DELETE FROM update_saving WHERE saving_id IN (", serverIds);
  }

  /**
   * Deletes the savings with the given ids; their pending updates must be gone first.
   */
  @Override
  public void deleteSavingsByIds(List<Long> serverIds) {
    deleteByIds("DELETE FROM saving WHERE id IN (", serverIds);
  }

  /**
   * Builds one placeholder per id; for example, ids [4, 9] give "IN (?,?)" with 4 bound at index 1
   * and 9 at index 2. The statement is compiled on every call because the number of placeholders
   * varies.
   */
  private void deleteByIds(String sqlStart, List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(sqlStart);
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, which IN never matches, so that entry deletes nothing.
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

  /**
   * Returns null when no saving has this id.
   */
  @Override
  public Saving getSaving(long id) {
    // Reads only the saving table, so a negated pending id finds nothing here. SELECT * is parsed
    // by readItems, which relies on the table's column order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM saving WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SavingHistoryItem> _items = readItems(_cursor);
      if (_items.isEmpty()) {
        return null;
      }
      final SavingHistoryItem _item = _items.get(0);
      return new Saving(_item.getId(), _item.getDate(), _item.getAmount(), _item.getCompanyName(), _item.getCompanyLogo(), _item.getOfferImage(), _item.getProfitType(), _item.getProfitPercent());
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<SavingHistoryItem> observeSaving(long id) {
    // Filters the union by id, so id -3 finds the pending create_saving row with local id 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM (" + SAVING_ITEMS + ") WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // An id without a saving emits nothing.
    return RxRoom.createFlowable(__db, false, new String[]{"saving","create_saving","offer","company"}, new Callable<SavingHistoryItem>() {
      @Override
      public SavingHistoryItem call() throws Exception {
        final List<SavingHistoryItem> _items = query(_statement);
        return _items.isEmpty() ? null : _items.get(0);
      }

      @Override
      protected void finalize() {
        // The statement is shared by every re-run, so it goes back to Room only when the callable
        // itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<SavingHistoryItem>> observeSavingsSince(Date from) {
    // Lists server and pending savings made at or after from, newest first. A null from binds
    // NULL, time >= NULL is never true, and the list is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM (" + SAVING_ITEMS + ") WHERE time >= ? ORDER BY time DESC", 1);
    final Long _tmp = __dateConverter.dateToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"saving","create_saving","offer","company"}, new Callable<List<SavingHistoryItem>>() {
      @Override
      public List<SavingHistoryItem> call() throws Exception {
        return query(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The offer images of the savings.
   */
  @Override
  public List<String> getOfferImages() {
    // Reads the saving table only, so images of pending savings are left out; a NULL column
    // becomes a null entry.
    return queryStrings("SELECT offerImage FROM saving");
  }

  /**
   * The company logos of the savings.
   */
  @Override
  public List<String> getCompanyLogos() {
    return queryStrings("SELECT companyLogo FROM saving");
  }

  private List<String> queryStrings(String sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Does not release the statement, because the observe flowables re-run it many times; their
   * callables release it instead.
   */
  private List<SavingHistoryItem> query(RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      return readItems(_cursor);
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads rows in the column order of the saving table.
   */
  private List<SavingHistoryItem> readItems(Cursor _cursor) {
    // Nullable numeric columns are checked with isNull first, because Cursor.getInt and getLong
    // return 0 for NULL, and 0 would replace a missing amount.
    final List<SavingHistoryItem> _result = new ArrayList<SavingHistoryItem>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new SavingHistoryItem(_cursor.getLong(0),
          __dateConverter.fromTimestamp(_cursor.isNull(1) ? null : _cursor.getLong(1)),
          _cursor.isNull(2) ? null : _cursor.getInt(2),
          _cursor.getString(3),
          _cursor.getString(4),
          _cursor.getString(5),
          __profitTypeConverter.stringToProfitType(_cursor.getString(6)),
          _cursor.isNull(7) ? null : _cursor.getInt(7)));
    }
    return _result;
  }
}
