/*
 * Stores savings made or edited on the device in two SQLite tables through Room, and reads them
 * back for display and sync. Create rows live in create_saving, whose serverId stays null until
 * updateServerId records the id the server gave. Update rows in update_saving hold only a saving
 * id and a new amount. The constructor builds one insertion adapter per table and one shared
 * statement per fixed update or delete; each write method acquires its statement, runs it inside a
 * transaction and releases it. Dates and profit types pass through the two converter fields in
 * both directions.
 */
package app.saving;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import de.miritra.picapica.offer.Offer;
import de.miritra.picapica.offer.ProfitTypeConverter;

import io.reactivex.Single;

import converter.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class SavingDaoImpl implements SavingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CreateSaving> __insertionAdapterOfCreateSaving;

  /**
   * Used in both directions: Date to Long when binding create rows, and Long back to Date in
   * observeCreateSavings and getCreateSaving.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final ProfitTypeConverter __profitTypeConverter = new ProfitTypeConverter();

  private final EntityInsertionAdapter<UpdateSaving> __insertionAdapterOfUpdateSaving;

  /**
   * Each shared statement compiles its query once and reuses it between acquire and release, so
   * every caller must release in a finally block or later callers get a fresh statement each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncedCreate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCreateSaving;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUpdateSaving;

  private final SharedSQLiteStatement __preparedStmtOfClearCreateSavings;

  private final SharedSQLiteStatement __preparedStmtOfClearUpdateSavings;

  public SavingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreateSaving = new EntityInsertionAdapter<CreateSaving>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new key when id is the table's
        // integer primary key; with OR REPLACE a nonzero id overwrites that row. Example: id 0
        // inserts a new row, id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `create_saving` (`id`,`offer_id`,`time`,`amount`,`serverId`,`temporary`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreateSaving value) {
        // Bind positions follow the column order in createQuery, so any change to the column list
        // must move these indices with it.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOfferId());
        final Long _tmp;
        // A null Date from the converter binds SQL NULL rather than a number, so a missing time is
        // read back as null.
        _tmp = __dateConverter.dateToTimestamp(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAmount());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getServerId());
        }
        final int _tmp_1;
        // The boolean is stored as 1 or 0; the readers treat any nonzero value as true.
        _tmp_1 = value.isTemporary() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfUpdateSaving = new EntityInsertionAdapter<UpdateSaving>(__db) {
      @Override
      public String createQuery() {
        // The same nullif rule applies to saving_id, and OR REPLACE lets a second update for a
        // saving replace the first when saving_id is the table's key, leaving one pending amount
        // per saving.
        return "INSERT OR REPLACE INTO `update_saving` (`saving_id`,`amount`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateSaving value) {
        stmt.bindLong(1, value.getSavingId());
        if (value.getAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAmount());
        }
      }
    };
    this.__preparedStmtOfUpdateServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE create_saving SET serverId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSyncedCreate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only create rows that already carry a server id; rows still waiting for upload
        // keep a null serverId and survive.
        String _query = "DELETE FROM create_saving WHERE serverId IS NOT NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCreateSaving = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM create_saving WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpdateSaving = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM update_saving WHERE saving_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCreateSavings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM create_saving";
        return _query;
      }
    };
    this.__preparedStmtOfClearUpdateSavings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM update_saving";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public long insertCreateSaving(CreateSaving saving) {
    // Room throws here on the main thread unless the database was built to allow main-thread
    // queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id of the written row; for a new row that is the id
      // callers later pass to updateServerId, getCreateSaving or deleteCreateSaving.
      long _result = __insertionAdapterOfCreateSaving.insertAndReturnId(saving);
      // Marks the transaction as committed; if the insert throws first, endTransaction in the
      // finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUpdateSaving(UpdateSaving updateSaving) {
    // Same transaction pattern as insertCreateSaving, but without returning the row id.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUpdateSaving.insert(updateSaving);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateServerId(final long createSavingId, final long serverId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerId.acquire();
    // The server id fills the SET clause, the local id the WHERE clause
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serverId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, createSavingId);
    __db.beginTransaction();
    try {
      // The changed-row count is ignored, so an unknown createSavingId updates nothing and raises
      // no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement goes back for
      // reuse even when the update throws.
      __preparedStmtOfUpdateServerId.release(_stmt);
    }
  }

  @Override
  public void deleteUpdateSaving(long savingId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpdateSaving.acquire();
    int _argIndex = 1;
    // Deletes by saving_id, the same key getUpdateSaving looks up.
    _stmt.bindLong(_argIndex, savingId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUpdateSaving.release(_stmt);
    }
  }

  @Override
  public void deleteCreateSaving(long savingId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCreateSaving.acquire();
    int _argIndex = 1;
    // Takes the local id, not the server id.
    _stmt.bindLong(_argIndex, savingId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCreateSaving.release(_stmt);
    }
  }

  @Override
  public void deleteSyncedCreateSavings() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncedCreate.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSyncedCreate.release(_stmt);
    }
  }

  @Override
  public void clearCreateSavings() {
    // Clears only create_saving; pending update rows stay until clearUpdateSavings runs.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCreateSavings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCreateSavings.release(_stmt);
    }
  }

  @Override
  public void clearUpdateSavings() {
    // Independent of clearCreateSavings, so a full reset needs both calls.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUpdateSavings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUpdateSavings.release(_stmt);
    }
  }

  @Override
  public Single<List<SavingItem>> observeCreateSavings() {
    // Joins each create row that has no server id yet to its offer and company. Inner joins drop a
    // row whose offer or company row is missing. The aliases must match the column names looked up
    // below.
    final String _sql = "SELECT cs.id, cs.time, cs.amount, c.name AS companyName, c.logo AS companyLogo, o.image AS offerImage, o.profitType AS offerProfitType, o.profitPercent AS offerProfitPercent, o.id AS offerId, cs.`temporary` FROM create_saving cs JOIN offer o ON o.id = cs.offer_id JOIN company c ON c.id = o.company_id WHERE serverId IS NULL";
    // Taken from Room's query pool with no arguments; it is released in finalize rather than after
    // the query, because the callable can run again for each subscriber.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on each subscription and the Single emits one list per run, reflecting the
    // tables at that moment.
    return RxRoom.createSingle(new Callable<List<SavingItem>>() {
      @Override
      public List<SavingItem> call() throws Exception {
        // Neither copies the cursor nor takes a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once before the loop; a missing alias throws here
          // instead of returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
          final int _cursorIndexOfOfferImage = CursorUtil.getColumnIndexOrThrow(_cursor, "offerImage");
          final int _cursorIndexOfOfferProfitType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProfitType");
          final int _cursorIndexOfOfferProfitPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProfitPercent");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
          final int _cursorIndexOfTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary");
          // An empty result gives an empty list, never null.
          final List<SavingItem> _result = new ArrayList<SavingItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavingItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpTime;
            final Long _tmp;
            // Checked first because getLong on a NULL column returns 0, which would become a real
            // date instead of null.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTime);
            }
            _tmpTime = __dateConverter.fromTimestamp(_tmp);
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyLogo;
            if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
              _tmpCompanyLogo = null;
            } else {
              _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
            }
            final String _tmpOfferImage;
            if (_cursor.isNull(_cursorIndexOfOfferImage)) {
              _tmpOfferImage = null;
            } else {
              _tmpOfferImage = _cursor.getString(_cursorIndexOfOfferImage);
            }
            final Offer.ProfitType _tmpOfferProfitType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOfferProfitType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOfferProfitType);
            }
            // A NULL profit type column reaches the converter as null.
            _tmpOfferProfitType = __profitTypeConverter.stringToProfitType(_tmp_1);
            final Integer _tmpOfferProfitPercent;
            if (_cursor.isNull(_cursorIndexOfOfferProfitPercent)) {
              _tmpOfferProfitPercent = null;
            } else {
              _tmpOfferProfitPercent = _cursor.getInt(_cursorIndexOfOfferProfitPercent);
            }
            final long _tmpOfferId;
            _tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
            final boolean _tmpTemporary;
            final int _tmp_2;
            // Read without a null check, so a NULL value here would come out as 0 and thus false.
            _tmp_2 = _cursor.getInt(_cursorIndexOfTemporary);
            _tmpTemporary = _tmp_2 != 0;
            _item = new SavingItem(_tmpId,_tmpTime,_tmpAmount,_tmpCompanyName,_tmpCompanyLogo,_tmpOfferImage,_tmpOfferProfitType,_tmpOfferProfitPercent,_tmpOfferId,_tmpTemporary);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the pooled query back once the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<UpdateSaving>> observeUpdateSavings() {
    // Returns every pending amount change, with no filter on saving id.
    final String _sql = "SELECT * FROM update_saving";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UpdateSaving>>() {
      @Override
      public List<UpdateSaving> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSavingId = CursorUtil.getColumnIndexOrThrow(_cursor, "saving_id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          // Sized from the row count; no rows gives an empty list.
          final List<UpdateSaving> _result = new ArrayList<UpdateSaving>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UpdateSaving _item;
            final long _tmpSavingId;
            _tmpSavingId = _cursor.getLong(_cursorIndexOfSavingId);
            final Integer _tmpAmount;
            // Keeps a NULL amount as null instead of the 0 that getInt would return.
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _item = new UpdateSaving(_tmpSavingId,_tmpAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UpdateSaving getUpdateSaving(long savingId) {
    // Unlike the observe methods, this runs at once on the caller's thread and releases the pooled
    // query in its own finally block.
    final String _sql = "SELECT * FROM update_saving WHERE saving_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, savingId);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSavingId = CursorUtil.getColumnIndexOrThrow(_cursor, "saving_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final UpdateSaving _result;
      // Only the first matching row is read; when none match the method returns null, so callers
      // must handle a missing update row.
      if(_cursor.moveToFirst()) {
        final long _tmpSavingId;
        _tmpSavingId = _cursor.getLong(_cursorIndexOfSavingId);
        final Integer _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        }
        _result = new UpdateSaving(_tmpSavingId,_tmpAmount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CreateSaving getCreateSaving(long id) {
    // Reads a create row by its local id; serverId comes back null until updateServerId has run
    // for it.
    final String _sql = "SELECT * FROM create_saving WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary");
      final CreateSaving _result;
      // No matching row gives null, the same as getUpdateSaving.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpOfferId;
        _tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
        final Date _tmpTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        _tmpTime = __dateConverter.fromTimestamp(_tmp);
        final Integer _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        }
        final Long _tmpServerId;
        // Keeps a NULL serverId as null, which is what marks the row as not yet uploaded.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final boolean _tmpTemporary;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTemporary);
        _tmpTemporary = _tmp_1 != 0;
        _result = new CreateSaving(_tmpId,_tmpOfferId,_tmpTime,_tmpAmount,_tmpServerId,_tmpTemporary);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
