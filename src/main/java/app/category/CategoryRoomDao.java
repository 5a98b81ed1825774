/*
 * Stores Category rows, each an id and a name, in the category table through Room. The constructor
 * prepares an INSERT OR IGNORE adapter, an UPDATE OR ABORT adapter keyed on id and a shared
 * DELETE-all statement. insert, update, clear and deleteByIds each run their SQL in their own
 * transaction, which commits only when no exception is thrown. getById binds the id up front and
 * returns a Maybe whose Callable runs the query on the subscribing thread, maps the first matching
 * row to a new Category, or completes empty when no row has that id.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import de.miritra.picapica.offer.category.Category;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryRoomDao extends CategoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Category> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Category> updateAdapter;

  private final SharedSQLiteStatement clearStatement;

  public CategoryRoomDao(final RoomDatabase database) {
    this.db = database;
    this.insertionAdapter = new EntityInsertionAdapter<Category>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Category entity) {
        statement.bindLong(1, entity.getId());
        // Binding null through bindString throws, so a null name needs the explicit bindNull
        // branch.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Category>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `category` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Category entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // The id fills both the SET value at 1 and the WHERE key at 3, so a row's id never changes
        // and an entity whose id has no row updates nothing.
        statement.bindLong(3, entity.getId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM category";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByIds(final List<Long> ids) {
    this.db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM category WHERE id IN (");
    final int _inputSize = ids.size();
    // One placeholder per element: for ids [2, 5] the SQL becomes DELETE FROM category WHERE id IN
    // (?,?), with 2 bound at 1 and 5 at 2; a null element binds NULL, which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // An exception skips setTransactionSuccessful, so endTransaction rolls the delete back.
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  protected List<Long> insert(final List<Category> category) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Yields one row id per entity in input order, with -1 for any entity skipped by OR IGNORE.
      final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(category);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void clear() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement returns to reuse
      // even when the delete throws.
      this.clearStatement.release(_stmt);
    }
  }

  /**
   * Runs the UPDATE adapter, so only rows whose ids already exist are
   * changed.
   */
  @Override
  protected void update(final List<Category> category) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // A failing UPDATE OR ABORT throws before setTransactionSuccessful, so every update in the
      // batch is rolled back together.
      this.updateAdapter.handleMultiple(category);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public Maybe<Category> getById(final long categoryId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // Maybe.fromCallable completes empty when the Callable returns null, so an unknown id gives no
    // item instead of an error.
    return Maybe.fromCallable(new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        // The query runs only when subscribed, on the subscriber's thread; CategoryRepositoryImpl
        // moves that onto the io scheduler.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final Category _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // A NULL name column becomes a null name; getString is reached only when the column
            // holds a value.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new Category(_tmpId, _tmpName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back to Room only when this Callable is garbage-collected,
        // since every new subscription runs it again.
        _statement.release();
      }
    });
  }
}
