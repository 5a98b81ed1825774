/*
 * Persists WebviewContent rows in the webview_content table through Room and reads them back as
 * reactive streams. The constructor builds three reusable pieces bound to one RoomDatabase: an
 * INSERT OR IGNORE adapter, an UPDATE OR ABORT adapter keyed on id and a shared DELETE-all
 * statement. insert, update and clear each wrap one of these in its own transaction, while
 * deleteByIds compiles an IN query sized to its list. The dashboard, menu and by-id readers map
 * every column of SELECT * into a new WebviewContent, and RxRoom runs them again whenever the
 * webview_content table changes, so subscribers get fresh data without polling.
 */
package app.webview;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RxRoom;

import de.miritra.picapica.webview.WebviewContent;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The same twelve-column order (id, image, bgColor, textColor, title, url, icon, isMenuEntry,
 * isDashboardEntry, isOpeningExternalBrowser, tileSeperatorState, position) appears in both bind
 * methods and all three readers, so adding or moving a column means changing all five places and
 * the SQL strings together.
 */
public final class WebviewContentRoomDao extends WebviewContentDao {
  /**
   * Every statement, transaction and change observer in this class goes through this one database;
   * the adapters and the shared statement are tied to it in the constructor.
   */
  private final RoomDatabase db;

  /**
   * Writes batches with INSERT OR IGNORE, so an entity that conflicts with a table constraint is
   * skipped instead of overwriting the row or failing the batch.
   */
  private final EntityInsertionAdapter<WebviewContent> insertionAdapter;

  /**
   * Rewrites all twelve columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<WebviewContent> updateAdapter;

  /**
   * One compiled DELETE-all statement that clear acquires and must release after each use.
   */
  private final SharedSQLiteStatement clearStatement;

  public WebviewContentRoomDao(final RoomDatabase database) {
    this.db = database;
    this.insertionAdapter = new EntityInsertionAdapter<WebviewContent>(database) {
      @Override
      public String createQuery() {
        // Twelve placeholders in column order; bind below must fill positions 1 to 12 in exactly
        // this order, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `webview_content` (`id`,`image`,`bgColor`,`textColor`,`title`,`url`,`icon`,`isMenuEntry`,`isDashboardEntry`,`isOpeningExternalBrowser`,`tileSeperatorState`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WebviewContent entity) {
        // id is a primitive long, so it needs no null branch.
        statement.bindLong(1, entity.getId());
        // Binding null through bindString throws, so each nullable string column gets an explicit
        // bindNull branch; the same pattern covers bgColor, textColor, title, url, icon and
        // tileSeperatorState.
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage());
        }
        if (entity.getBgColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBgColor());
        }
        if (entity.getTextColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTextColor());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIcon());
        }
        final int _tmp;
        // SQLite has no boolean type, so the three flags are stored as 1 for true and 0 for false;
        // the readers turn any non-zero value back into true.
        _tmp = entity.isMenuEntry() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isDashboardEntry() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isOpeningExternalBrowser() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        if (entity.getTileSeperatorState() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTileSeperatorState());
        }
        // position is an int widened to long here; both list queries sort on this column.
        statement.bindLong(12, entity.getPosition());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<WebviewContent>(database) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: 1 to 12 set the columns and 13 selects the row. OR ABORT stops
        // the failing statement and throws, so update never reaches setTransactionSuccessful and
        // the whole batch rolls back.
        return "UPDATE OR ABORT `webview_content` SET `id` = ?,`image` = ?,`bgColor` = ?,`textColor` = ?,`title` = ?,`url` = ?,`icon` = ?,`isMenuEntry` = ?,`isDashboardEntry` = ?,`isOpeningExternalBrowser` = ?,`tileSeperatorState` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WebviewContent entity) {
        statement.bindLong(1, entity.getId());
        // Placeholders 2 to 12 are bound exactly as in the insertion adapter, so a row read back
        // after an update matches one read back after an insert.
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage());
        }
        if (entity.getBgColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBgColor());
        }
        if (entity.getTextColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTextColor());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIcon());
        }
        final int _tmp;
        _tmp = entity.isMenuEntry() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isDashboardEntry() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isOpeningExternalBrowser() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        if (entity.getTileSeperatorState() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTileSeperatorState());
        }
        statement.bindLong(12, entity.getPosition());
        // The id fills both the SET value at 1 and the WHERE key at 13, so a row keeps its id, and
        // an entity whose id has no row updates zero rows without raising an error.
        statement.bindLong(13, entity.getId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes; open dashboard, menu and by-id streams are then run
        // again and see the emptied table.
        return "DELETE FROM webview_content";
      }
    };
  }

  /**
   * No type converters are needed, since every column maps to a long, int, boolean or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByIds(final List<Long> ids) {
    // Room's check that this blocking call is not running inside a suspending transaction; it
    // throws if it is.
    this.db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM webview_content WHERE id IN (");
    // One placeholder per list element: for ids [4, 9] the SQL becomes DELETE FROM webview_content
    // WHERE id IN (?,?), with 4 bound at 1 and 9 at 2.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled afresh on each call because the placeholder count depends on the list size, unlike
    // the fixed SQL that clear reuses.
    final SupportSQLiteStatement _stmt = this.db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds NULL, which never matches inside an IN list, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction; an exception skips setTransactionSuccessful and
    // endTransaction rolls it back.
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  protected List<Long> insert(final List<WebviewContent> content) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Yields one row id per entity in input order; SQLite reports -1 for a row skipped by OR
      // IGNORE, so the list shows which entities were actually new.
      final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(content);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void clear() {
    this.db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is reusable even when the delete throws.
    final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.clearStatement.release(_stmt);
    }
  }

  @Override
  protected void update(final List<WebviewContent> content) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity inside this single transaction, so either
      // all matching rows change or, after an exception, none do.
      this.updateAdapter.handleMultiple(content);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public Flowable<List<WebviewContent>> getDashboardEntries() {
    // Only rows whose isDashboardEntry is stored as 1 are selected, sorted by position ascending;
    // rows that share a position come back in no guaranteed order.
    final String _sql = "SELECT * FROM webview_content WHERE isDashboardEntry = 1 ORDER BY position ASC";
    // No arguments, since the SQL has no placeholders; the same query object serves every run of
    // the flowable and goes back to Room's pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the table named here and calls the Callable again after each committed change
    // to it, emitting a fresh list every time; false means the query runs outside a transaction.
    return RxRoom.createFlowable(db, false, new String[]{"webview_content"}, new Callable<List<WebviewContent>>() {
      @Override
      public List<WebviewContent> call() throws Exception {
        // No cancellation signal is passed, and the finally block closes the cursor even when
        // mapping a row throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run instead of being assumed from the
          // SELECT * order; getColumnIndexOrThrow throws if the table lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
          final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsMenuEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuEntry");
          final int _cursorIndexOfIsDashboardEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "isDashboardEntry");
          final int _cursorIndexOfIsOpeningExternalBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpeningExternalBrowser");
          final int _cursorIndexOfTileSeperatorState = CursorUtil.getColumnIndexOrThrow(_cursor, "tileSeperatorState");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // Sized to the row count; with no matching rows the loop never runs and an empty list is
          // emitted, not null.
          final List<WebviewContent> _result = new ArrayList<WebviewContent>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in
          // position order.
          while (_cursor.moveToNext()) {
            final WebviewContent _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpImage;
            // A NULL column becomes a null field; getString is reached only when the column holds
            // a value, and the same rule applies to every nullable string below.
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpBgColor;
            if (_cursor.isNull(_cursorIndexOfBgColor)) {
              _tmpBgColor = null;
            } else {
              _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
            }
            final String _tmpTextColor;
            if (_cursor.isNull(_cursorIndexOfTextColor)) {
              _tmpTextColor = null;
            } else {
              _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpIsMenuEntry;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMenuEntry);
            // Any non-zero stored value reads as true, matching the 1/0 written by the adapters.
            _tmpIsMenuEntry = _tmp != 0;
            final boolean _tmpIsDashboardEntry;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDashboardEntry);
            _tmpIsDashboardEntry = _tmp_1 != 0;
            final boolean _tmpIsOpeningExternalBrowser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpeningExternalBrowser);
            _tmpIsOpeningExternalBrowser = _tmp_2 != 0;
            final String _tmpTileSeperatorState;
            if (_cursor.isNull(_cursorIndexOfTileSeperatorState)) {
              _tmpTileSeperatorState = null;
            } else {
              _tmpTileSeperatorState = _cursor.getString(_cursorIndexOfTileSeperatorState);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            // Constructor arguments follow the same twelve-column order as the adapters' bind
            // methods.
            _item = new WebviewContent(_tmpId, _tmpImage, _tmpBgColor, _tmpTextColor, _tmpTitle, _tmpUrl, _tmpIcon, _tmpIsMenuEntry, _tmpIsDashboardEntry, _tmpIsOpeningExternalBrowser, _tmpTileSeperatorState, _tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this Callable is garbage-collected, because RxRoom may call it again
        // after any later table change.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<WebviewContent>> getMenuEntries() {
    // Same mapping as the dashboard query but filtered on isMenuEntry = 1; an entry flagged as
    // both menu and dashboard appears in both lists.
    final String _sql = "SELECT * FROM webview_content WHERE isMenuEntry = 1 ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidation is per table, so a new list is emitted after any change to webview_content,
    // even one that leaves the menu rows untouched.
    return RxRoom.createFlowable(db, false, new String[]{"webview_content"}, new Callable<List<WebviewContent>>() {
      @Override
      public List<WebviewContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
          final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsMenuEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuEntry");
          final int _cursorIndexOfIsDashboardEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "isDashboardEntry");
          final int _cursorIndexOfIsOpeningExternalBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpeningExternalBrowser");
          final int _cursorIndexOfTileSeperatorState = CursorUtil.getColumnIndexOrThrow(_cursor, "tileSeperatorState");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // An empty result gives an empty list rather than null, so subscribers always receive a
          // list.
          final List<WebviewContent> _result = new ArrayList<WebviewContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebviewContent _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpBgColor;
            if (_cursor.isNull(_cursorIndexOfBgColor)) {
              _tmpBgColor = null;
            } else {
              _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
            }
            final String _tmpTextColor;
            if (_cursor.isNull(_cursorIndexOfTextColor)) {
              _tmpTextColor = null;
            } else {
              _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpIsMenuEntry;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMenuEntry);
            _tmpIsMenuEntry = _tmp != 0;
            final boolean _tmpIsDashboardEntry;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDashboardEntry);
            _tmpIsDashboardEntry = _tmp_1 != 0;
            final boolean _tmpIsOpeningExternalBrowser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpeningExternalBrowser);
            _tmpIsOpeningExternalBrowser = _tmp_2 != 0;
            final String _tmpTileSeperatorState;
            if (_cursor.isNull(_cursorIndexOfTileSeperatorState)) {
              _tmpTileSeperatorState = null;
            } else {
              _tmpTileSeperatorState = _cursor.getString(_cursorIndexOfTileSeperatorState);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item = new WebviewContent(_tmpId, _tmpImage, _tmpBgColor, _tmpTextColor, _tmpTitle, _tmpUrl, _tmpIcon, _tmpIsMenuEntry, _tmpIsDashboardEntry, _tmpIsOpeningExternalBrowser, _tmpTileSeperatorState, _tmpPosition);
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
  public Observable<WebviewContent> getById(final long webviewContentId) {
    // The requested id is bound once at placeholder 1, and that bound query serves every later run
    // of this observable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM webview_content WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, webviewContentId);
    // createObservable runs the lookup again after every change to webview_content, so a
    // subscriber sees edits to this entry, and the query also runs after changes to unrelated
    // rows.
    return RxRoom.createObservable(db, false, new String[]{"webview_content"}, new Callable<WebviewContent>() {
      @Override
      public WebviewContent call() throws Exception {
        // The query runs on the thread RxRoom schedules it on, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
          final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsMenuEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuEntry");
          final int _cursorIndexOfIsDashboardEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "isDashboardEntry");
          final int _cursorIndexOfIsOpeningExternalBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpeningExternalBrowser");
          final int _cursorIndexOfTileSeperatorState = CursorUtil.getColumnIndexOrThrow(_cursor, "tileSeperatorState");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final WebviewContent _result;
          // Only the first matching row is mapped; moveToFirst is false when no row has this id.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpBgColor;
            if (_cursor.isNull(_cursorIndexOfBgColor)) {
              _tmpBgColor = null;
            } else {
              _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
            }
            final String _tmpTextColor;
            if (_cursor.isNull(_cursorIndexOfTextColor)) {
              _tmpTextColor = null;
            } else {
              _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpIsMenuEntry;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMenuEntry);
            _tmpIsMenuEntry = _tmp != 0;
            final boolean _tmpIsDashboardEntry;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDashboardEntry);
            _tmpIsDashboardEntry = _tmp_1 != 0;
            final boolean _tmpIsOpeningExternalBrowser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpeningExternalBrowser);
            _tmpIsOpeningExternalBrowser = _tmp_2 != 0;
            final String _tmpTileSeperatorState;
            if (_cursor.isNull(_cursorIndexOfTileSeperatorState)) {
              _tmpTileSeperatorState = null;
            } else {
              _tmpTileSeperatorState = _cursor.getString(_cursorIndexOfTileSeperatorState);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result = new WebviewContent(_tmpId, _tmpImage, _tmpBgColor, _tmpTextColor, _tmpTitle, _tmpUrl, _tmpIcon, _tmpIsMenuEntry, _tmpIsDashboardEntry, _tmpIsOpeningExternalBrowser, _tmpTileSeperatorState, _tmpPosition);
          } else {
            // RxRoom wraps this Callable in a Maybe, so a null result emits nothing for that run
            // instead of an error.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, even when reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Handed back to Room's pool only when this Callable is garbage-collected, since the same
        // bound query is reused on each table change.
        _statement.release();
      }
    });
  }
}
