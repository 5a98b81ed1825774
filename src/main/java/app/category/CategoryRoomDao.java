package app.category;

import android.database.Cursor;

import androidx.room.h0_2;

import de.miritra.picapica.offer.category.Category;

import io.reactivex.m_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import q0.g_2;
import q0.h_2;
import q0.l_2;
import s0.b_2;
import s0.c_2;
import u0.f_2;

/**
 * Room-backed category DAO; every write runs inside its own transaction, which is committed only
 * if the statement finishes.
 */
public final class CategoryRoomDao extends CategoryDao {
  private final h0_2 db;

  private final h_2<Category> insertionAdapter;

  private final g_2<Category> updateAdapter;

  private final q0.m_2 clearStatement;

  public CategoryRoomDao(final h0_2 database) {
    this.db = database;
    this.insertionAdapter = new h_2<Category>(database) {
      @Override
      public String d() {
        // OR IGNORE leaves an existing row untouched, so an id already present is skipped rather
        // than overwritten.
        return "INSERT OR IGNORE INTO `category` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void g(final f_2 statement,
          final Category entity) {
        statement.g0(1, entity.getId());
        // A null name is bound as SQL NULL rather than as text.
        if (entity.getName() == null) {
          statement.H(2);
        } else {
          statement.v(2, entity.getName());
        }
      }
    };
    this.updateAdapter = new g_2<Category>(database) {
      @Override
      public String d() {
        // The id is set to itself and also used in the WHERE clause, so binding index 3 must
        // always match index 1.
        return "UPDATE OR ABORT `category` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final f_2 statement,
          final Category entity) {
        statement.g0(1, entity.getId());
        if (entity.getName() == null) {
          statement.H(2);
        } else {
          statement.v(2, entity.getName());
        }
        // Binds the WHERE id; for an id not yet in the table no row changes.
        statement.g0(3, entity.getId());
      }
    };
    this.clearStatement = new q0.m_2(database) {
      @Override
      public String d() {
        return "DELETE FROM category";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByIds(final List<Long> ids) {
    // Checks that the database may be used on this thread before any statement is built.
    this.db.d();
    final StringBuilder _stringBuilder = s0.f_2.b();
    _stringBuilder.append("DELETE FROM category WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id, e.g. three ids give "?,?,?"; an empty list yields "IN ()".
    s0.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = this.db.f(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // Null ids bind as NULL and never match a row, because NULL compares unequal to everything.
      if (_item == null) {
        _stmt.H(_argIndex);
      } else {
        _stmt.g0(_argIndex, _item);
      }
      _argIndex++;
    }
    // Committing is marked only after the delete succeeds; an exception ends the transaction
    // without committing it.
    this.db.e();
    try {
      _stmt.z();
      this.db.A();
    } finally {
      this.db.i();
    }
  }

  /**
   * Inserts with OR IGNORE and returns the row ids; an ignored row is reported by the adapter, not
   * inserted.
   */
  @Override
  protected List<Long> fetchExistingIds(final List<Category> category) {
    this.db.d();
    this.db.e();
    try {
      final List<Long> _result = this.insertionAdapter.j(category);
      this.db.A();
      return _result;
    } finally {
      this.db.i();
    }
  }

  @Override
  public void clear() {
    this.db.d();
    // The cached statement is borrowed and must be handed back in the finally block even if the
    // delete fails.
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
   * Despite the name this runs the UPDATE adapter, so only rows whose ids already exist are
   * changed.
   */
  @Override
  protected void insertRecords(final List<Category> category) {
    this.db.d();
    this.db.e();
    try {
      this.updateAdapter.h(category);
      this.db.A();
    } finally {
      this.db.i();
    }
  }

  @Override
  public m_2<Category> getById(final long categoryId) {
    // The query is bound now but executed each time the source is subscribed.
    final l_2 _statement = l_2.h("SELECT * FROM category WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.g0(_argIndex, categoryId);
    return m_2.i(new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = c_2.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final Category _result;
          // Only the first row is read; with no match the callable returns null, which the
          // returned source turns into an empty completion.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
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

      // Releases the bound query when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.p();
      }
    });
  }
}
