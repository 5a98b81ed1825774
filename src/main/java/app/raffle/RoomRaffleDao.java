/*
 * Stores raffles in the Room table raffle and implements the RaffleDao and synchronized-repository
 * operations with hand-written SQL. The constructor builds three reusable statements: an insert
 * that skips rows breaking a table constraint, an update matched by id, and a delete of all rows.
 * Dates pass through DateConverter as Long timestamps in both directions, with null stored as
 * NULL. Writes run inside transactions that commit only when setTransactionSuccessful is reached,
 * while findCurrent returns a Flowable that reruns its query whenever the raffle table changes.
 */
package app.raffle;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.miritra.picapica.raffle.Raffle;

import converter.DateConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomRaffleDao extends RaffleDao {

  private final RoomDatabase database;

  private final EntityInsertionAdapter<Raffle> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<Raffle> updateAdapter;

  private final SharedSQLiteStatement deleteStatement;

  /**
   * Shared by the insert and update binders and by findCurrent, both for the bound date and for
   * turning rows back into raffles.
   */
  private final DateConverter converter = new DateConverter();

  public RoomRaffleDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Raffle>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a conflicting row without failing the rest of the batch.
        return "INSERT OR IGNORE INTO `raffle` (`id`,`title`,`subtitle`,`description`,`image`,`start`,`end`,`winners`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Raffle entity) {
        // Placeholders 1 to 8 follow the column order of the INSERT; id is a primitive long and
        // always bound, while each text field binds NULL when it is null.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubtitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImage());
        }
        // Start and end become Long timestamps, and a null result from the converter is stored as
        // NULL.
        Long _tmp = converter.dateToTimestamp(entity.getStart());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        Long _tmp_1 = converter.dateToTimestamp(entity.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        if (entity.getWinners() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getWinners());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Raffle>(database) {
      @Override
      public String createQuery() {
        // OR ABORT undoes this statement on a constraint failure; id is set to itself, so only the
        // other columns really change.
        return "UPDATE OR ABORT `raffle` SET `id` = ?,`title` = ?,`subtitle` = ?,`description` = ?,`image` = ?,`start` = ?,`end` = ?,`winners` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Raffle entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubtitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImage());
        }
        Long _tmp = converter.dateToTimestamp(entity.getStart());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        Long _tmp_1 = converter.dateToTimestamp(entity.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        if (entity.getWinners() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getWinners());
        }
        // The ninth placeholder is the WHERE id, so a record whose id has no row updates nothing.
        statement.bindLong(9, entity.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM raffle";
        return _query;
      }
    };
  }

  /**
   * The assert first checks that the database is not in a suspending transaction; the shared
   * statement is released in finally, so a failed delete still returns it for reuse.
   */
  @Override
  public void clear() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  /**
   * Builds one placeholder per id, so three ids give IN (?,?,?). A null id is bound as NULL and
   * matches no row, and an empty list gives IN (), which SQLite accepts and which deletes nothing.
   * The statement is compiled on each call rather than shared.
   */
  @Override
  public void deleteByIds(List<Long> ids) {
    this.database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM raffle WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * All items go in under one transaction, so an exception rolls back the whole batch; the
   * returned row ids follow the order of items.
   */
  @Override
  protected List<Long> insert(List<Raffle> items) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> _result = insertAdapter.insertAndReturnIdsList(items);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Each record is updated by its id in one transaction, so a failure leaves none of them applied.
   */
  @Override
  protected void update(List<Raffle> records) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      updateAdapter.handleMultiple(records);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * A one-shot blocking read with one entry per row, in no stated order, null where a row has no
   * image, and duplicates kept.
   */
  @Override
  public List<String> getImageUrls() {
    final String _sql = "SELECT image FROM raffle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Picks at most one raffle, the one with the latest start not after currentDate. With starts at
   * timestamps 100, 200 and 300 and a date of 250, the result holds only the raffle starting at
   * 200; end is not checked, so an ended raffle can still come back. A null timestamp binds NULL,
   * which start <= NULL never matches, so the list is empty.
   */
  @Override
  public Flowable<List<Raffle>> findCurrent(Date currentDate) {
    final String _sql = "SELECT * FROM raffle WHERE start <= ? ORDER BY start DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    Long _tmp = converter.dateToTimestamp(currentDate);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    // The Flowable reruns call on each change to the raffle table, but the date stays the one
    // bound above, so a raffle that starts later appears only after findCurrent is called again.
    return RxRoom.createFlowable(database, false, new String[] {"raffle"}, new Callable<List<Raffle>>() {
      @Override
      public List<Raffle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name once per run, and a missing column throws instead of
          // reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfWinners = CursorUtil.getColumnIndexOrThrow(_cursor, "winners");
          final List<Raffle> _result = new ArrayList<Raffle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Raffle _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final Date _tmpStart;
            final Long _tmp;
            // A NULL start or end reaches the converter as null.
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStart);
            }
            _tmpStart = converter.fromTimestamp(_tmp);
            final Date _tmpEnd;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            }
            _tmpEnd = converter.fromTimestamp(_tmp_1);
            final String _tmpWinners;
            if (_cursor.isNull(_cursorIndexOfWinners)) {
              _tmpWinners = null;
            } else {
              _tmpWinners = _cursor.getString(_cursorIndexOfWinners);
            }
            _item = new Raffle(_tmpId,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpImage,_tmpStart,_tmpEnd,_tmpWinners);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query serves every rerun of call, so it is released only when this callable is
      // finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list; the DateConverter used here is a field this class creates itself.
   */
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }
}
