/*
 * Room-backed storage for AppVersion rows in the app_versions table, mapping only the versionName
 * column. The constructor prepares an insertion adapter, an update adapter and a shared delete
 * statement against one RoomDatabase. insert, update and clear each wrap their work in a
 * transaction that commits only if no exception escapes first. getAll turns a SELECT into a
 * Flowable that Room re-runs whenever app_versions changes.
 */
package app.appversion;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import de.miritra.picapica.start.appversion.AppVersion;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppVersionRoomDao extends AppVersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppVersion> __insertionAdapterOfAppVersion;

  private final EntityDeletionOrUpdateAdapter<AppVersion> __updateAdapterOfAppVersion;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AppVersionRoomDao(final RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfAppVersion = new EntityInsertionAdapter<AppVersion>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a table constraint get skipped instead of failing the
        // batch; a null versionName is bound as SQL NULL.
        return "INSERT OR IGNORE INTO `app_versions` (`versionName`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppVersion value) {
        if (value.versionName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.versionName);
        }
      }
    };
    this.__updateAdapterOfAppVersion = new EntityDeletionOrUpdateAdapter<AppVersion>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception, so update leaves without
        // setTransactionSuccessful and endTransaction rolls the whole batch back.
        return "UPDATE OR ABORT `app_versions` SET `versionName` = ? WHERE `versionName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppVersion value) {
        // The same versionName fills both the SET value and the WHERE key, so a row is found by
        // its name and written back with that same name.
        if (value.versionName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.versionName);
        }
        if (value.versionName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.versionName);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_versions";
        return _query;
      }
    };
  }

  public static List<Class<?>> dependencies() {
    return Collections.emptyList();
  }

  @Override
  protected List<Long> insert(List<AppVersion> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids line up with records by index; the batch commits only if the insert
      // reaches setTransactionSuccessful without throwing.
      List<Long> _result = __insertionAdapterOfAppVersion.insertAndReturnIdsList(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The delete statement is shared, so it is acquired here and released in the finally block
    // after the transaction ends, also when the delete throws.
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
  protected void update(List<AppVersion> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppVersion.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<AppVersion>> getAll() {
    // The query has no bind arguments, hence the count 0; the statement lives as long as the
    // callable and is released in its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT versionName FROM app_versions", 0);
    // Room calls call again on each invalidation of app_versions and emits the new list; false
    // means the query is not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"app_versions"}, new Callable<List<AppVersion>>() {
      @Override
      public List<AppVersion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column index is looked up once before the loop, and the lookup throws if the
          // result has no versionName column.
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final List<AppVersion> _result = new ArrayList<AppVersion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppVersion _item;
            final String _tmpVersionName;
            // A NULL column becomes an AppVersion with a null name, matching how both adapters
            // bind a null versionName.
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            _item = new AppVersion(_tmpVersionName);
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
}
