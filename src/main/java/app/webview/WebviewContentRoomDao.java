package app.webview;

import android.database.Cursor;

import androidx.room.h0_2;
import androidx.room.j0_2;

import de.miritra.picapica.webview.WebviewContent;

import io.reactivex.h_2;
import io.reactivex.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import q0.g_2;
import q0.l_2;
import q0.m_2;
import s0.b_2;
import s0.c_2;
import u0.f_2;

/**
 * Room-backed DAO for webview content; each write runs in its own transaction, committed only when
 * the statement completes.
 */
public final class WebviewContentRoomDao extends WebviewContentDao {
  private final h0_2 db;

  private final q0.h_2<WebviewContent> insertionAdapter;

  private final g_2<WebviewContent> updateAdapter;

  private final m_2 clearStatement;

  public WebviewContentRoomDao(final h0_2 database) {
    this.db = database;
    this.insertionAdapter = new q0.h_2<WebviewContent>(database) {
      @Override
      public String d() {
        // OR IGNORE skips rows whose id already exists; the twelve placeholders follow the column
        // order bound below.
        return "INSERT OR IGNORE INTO `webview_content` (`id`,`image`,`bgColor`,`textColor`,`title`,`url`,`icon`,`isMenuEntry`,`isDashboardEntry`,`isOpeningExternalBrowser`,`tileSeperatorState`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final f_2 statement,
          final WebviewContent entity) {
        // Binding indexes 1 to 12 must follow the column list in the INSERT text exactly.
        statement.g0(1, entity.getId());
        if (entity.getImage() == null) {
          statement.H(2);
        } else {
          statement.v(2, entity.getImage());
        }
        if (entity.getBgColor() == null) {
          statement.H(3);
        } else {
          statement.v(3, entity.getBgColor());
        }
        if (entity.getTextColor() == null) {
          statement.H(4);
        } else {
          statement.v(4, entity.getTextColor());
        }
        if (entity.getTitle() == null) {
          statement.H(5);
        } else {
          statement.v(5, entity.getTitle());
        }
        if (entity.getUrl() == null) {
          statement.H(6);
        } else {
          statement.v(6, entity.getUrl());
        }
        if (entity.getIcon() == null) {
          statement.H(7);
        } else {
          statement.v(7, entity.getIcon());
        }
        // Booleans are stored as integers, 1 for true and 0 for false; the dashboard and menu
        // queries match on 1.
        final int _tmp;
        _tmp = entity.isMenuEntry() ? 1 : 0;
        statement.g0(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isDashboardEntry() ? 1 : 0;
        statement.g0(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isOpeningExternalBrowser() ? 1 : 0;
        statement.g0(10, _tmp_2);
        if (entity.getTileSeperatorState() == null) {
          statement.H(11);
        } else {
          statement.v(11, entity.getTileSeperatorState());
        }
        // Position is always bound as an integer, never NULL.
        statement.g0(12, entity.getPosition());
      }
    };
    this.updateAdapter = new g_2<WebviewContent>(database) {
      @Override
      public String d() {
        // Twelve SET values plus the WHERE id make thirteen placeholders.
        return "UPDATE OR ABORT `webview_content` SET `id` = ?,`image` = ?,`bgColor` = ?,`textColor` = ?,`title` = ?,`url` = ?,`icon` = ?,`isMenuEntry` = ?,`isDashboardEntry` = ?,`isOpeningExternalBrowser` = ?,`tileSeperatorState` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final f_2 statement,
          final WebviewContent entity) {
        statement.g0(1, entity.getId());
        if (entity.getImage() == null) {
          statement.H(2);
        } else {
          statement.v(2, entity.getImage());
        }
        if (entity.getBgColor() == null) {
          statement.H(3);
        } else {
          statement.v(3, entity.getBgColor());
        }
        if (entity.getTextColor() == null) {
          statement.H(4);
        } else {
          statement.v(4, entity.getTextColor());
        }
        if (entity.getTitle() == null) {
          statement.H(5);
        } else {
          statement.v(5, entity.getTitle());
        }
        if (entity.getUrl() == null) {
          statement.H(6);
        } else {
          statement.v(6, entity.getUrl());
        }
        if (entity.getIcon() == null) {
          statement.H(7);
        } else {
          statement.v(7, entity.getIcon());
        }
        final int _tmp;
        _tmp = entity.isMenuEntry() ? 1 : 0;
        statement.g0(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isDashboardEntry() ? 1 : 0;
        statement.g0(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isOpeningExternalBrowser() ? 1 : 0;
        statement.g0(10, _tmp_2);
        if (entity.getTileSeperatorState() == null) {
          statement.H(11);
        } else {
          statement.v(11, entity.getTileSeperatorState());
        }
        statement.g0(12, entity.getPosition());
        // The WHERE id repeats index 1, so an entry only updates the row with its own id.
        statement.g0(13, entity.getId());
      }
    };
    this.clearStatement = new m_2(database) {
      @Override
      public String d() {
        return "DELETE FROM webview_content";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByIds(final List<Long> ids) {
    // Checks that the database may be used on this thread before the statement is built.
    this.db.d();
    final StringBuilder _stringBuilder = s0.f_2.b();
    _stringBuilder.append("DELETE FROM webview_content WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id, e.g. two ids give "?,?"; an empty list yields "IN ()".
    s0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = this.db.f(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds as NULL and matches no row.
      if (_item == null) {
        _stmt.H(_argIndex);
      } else {
        _stmt.g0(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete commits only if it completes; on an exception the transaction ends without
    // committing it.
    this.db.e();
    try {
      _stmt.z();
      this.db.A();
    } finally {
      this.db.i();
    }
  }

  /**
   * Inserts with OR IGNORE and returns the row ids the adapter reports, ignored rows included.
   */
  @Override
  protected List<Long> fetchExistingIds(final List<WebviewContent> content) {
    this.db.d();
    this.db.e();
    try {
      final List<Long> _result = this.insertionAdapter.j(content);
      this.db.A();
      return _result;
    } finally {
      this.db.i();
    }
  }

  @Override
  public void clear() {
    this.db.d();
    // The cached statement is borrowed here and must be released in the finally block.
    final f_2 _stmt = this.clearStatement.a();
    this.db.e();
    try {
      _stmt.z();
      this.db.A();
    } finally {
      this.db.i();
      this.clearStatement.f(_stmt);
    }
  }

  /**
   * Runs the UPDATE adapter, so entries whose ids are not yet stored are left out.
   */
  @Override
  protected void insertRecords(final List<WebviewContent> content) {
    this.db.d();
    this.db.e();
    try {
      this.updateAdapter.h(content);
      this.db.A();
    } finally {
      this.db.i();
    }
  }

  @Override
  public h_2<List<WebviewContent>> getDashboardEntries() {
    // Only rows with isDashboardEntry = 1 are returned, sorted by ascending position.
    final String _sql = "SELECT * FROM webview_content WHERE isDashboardEntry = 1 ORDER BY position ASC";
    final l_2 _statement = l_2.h(_sql, 0);
    // The flowable re-runs the query whenever the webview_content table changes, and emits an
    // empty list when nothing matches.
    return j0_2.a(db, false, new String[]{"webview_content"}, new Callable<List<WebviewContent>>() {
      @Override
      public List<WebviewContent> call() throws Exception {
        final Cursor _cursor = c_2.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfImage = b_2.e(_cursor, "image");
          final int _cursorIndexOfBgColor = b_2.e(_cursor, "bgColor");
          final int _cursorIndexOfTextColor = b_2.e(_cursor, "textColor");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfUrl = b_2.e(_cursor, "url");
          final int _cursorIndexOfIcon = b_2.e(_cursor, "icon");
          final int _cursorIndexOfIsMenuEntry = b_2.e(_cursor, "isMenuEntry");
          final int _cursorIndexOfIsDashboardEntry = b_2.e(_cursor, "isDashboardEntry");
          final int _cursorIndexOfIsOpeningExternalBrowser = b_2.e(_cursor, "isOpeningExternalBrowser");
          final int _cursorIndexOfTileSeperatorState = b_2.e(_cursor, "tileSeperatorState");
          final int _cursorIndexOfPosition = b_2.e(_cursor, "position");
          // The list is pre-sized to the row count; when no rows match an empty list is returned.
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
            // Any non-zero stored integer reads back as true.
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

      // Releases the query when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.p();
      }
    });
  }

  @Override
  public h_2<List<WebviewContent>> getMenuEntries() {
    // Same mapping as the dashboard query but filtered on isMenuEntry = 1.
    final String _sql = "SELECT * FROM webview_content WHERE isMenuEntry = 1 ORDER BY position ASC";
    final l_2 _statement = l_2.h(_sql, 0);
    // Re-runs on every change to webview_content and emits the full menu list each time.
    return j0_2.a(db, false, new String[]{"webview_content"}, new Callable<List<WebviewContent>>() {
      @Override
      public List<WebviewContent> call() throws Exception {
        final Cursor _cursor = c_2.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfImage = b_2.e(_cursor, "image");
          final int _cursorIndexOfBgColor = b_2.e(_cursor, "bgColor");
          final int _cursorIndexOfTextColor = b_2.e(_cursor, "textColor");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfUrl = b_2.e(_cursor, "url");
          final int _cursorIndexOfIcon = b_2.e(_cursor, "icon");
          final int _cursorIndexOfIsMenuEntry = b_2.e(_cursor, "isMenuEntry");
          final int _cursorIndexOfIsDashboardEntry = b_2.e(_cursor, "isDashboardEntry");
          final int _cursorIndexOfIsOpeningExternalBrowser = b_2.e(_cursor, "isOpeningExternalBrowser");
          final int _cursorIndexOfTileSeperatorState = b_2.e(_cursor, "tileSeperatorState");
          final int _cursorIndexOfPosition = b_2.e(_cursor, "position");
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
        _statement.p();
      }
    });
  }

  /**
   * Emits the entry with this id; with no matching row the returned source emits nothing for that
   * run.
   */
  @Override
  public q_2<WebviewContent> getById(final long webviewContentId) {
    final l_2 _statement = l_2.h("SELECT * FROM webview_content WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.g0(_argIndex, webviewContentId);
    // Observes webview_content, so the lookup runs again after the table changes.
    return j0_2.c(db, false, new String[]{"webview_content"}, new Callable<WebviewContent>() {
      @Override
      public WebviewContent call() throws Exception {
        final Cursor _cursor = c_2.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfImage = b_2.e(_cursor, "image");
          final int _cursorIndexOfBgColor = b_2.e(_cursor, "bgColor");
          final int _cursorIndexOfTextColor = b_2.e(_cursor, "textColor");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfUrl = b_2.e(_cursor, "url");
          final int _cursorIndexOfIcon = b_2.e(_cursor, "icon");
          final int _cursorIndexOfIsMenuEntry = b_2.e(_cursor, "isMenuEntry");
          final int _cursorIndexOfIsDashboardEntry = b_2.e(_cursor, "isDashboardEntry");
          final int _cursorIndexOfIsOpeningExternalBrowser = b_2.e(_cursor, "isOpeningExternalBrowser");
          final int _cursorIndexOfTileSeperatorState = b_2.e(_cursor, "tileSeperatorState");
          final int _cursorIndexOfPosition = b_2.e(_cursor, "position");
          final WebviewContent _result;
          // Only the first row is read; with no match the callable returns null.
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
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.p();
      }
    });
  }
}
