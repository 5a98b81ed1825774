/*
 * Implements ChangeFavoriteDao on the Room table change_favorite, with columns offer_id and add.
 * Each write runs inside a database transaction that commits only when setTransactionSuccessful is
 * reached, so a thrown exception rolls the statement back. Reads bind their arguments into a
 * pooled RoomSQLiteQuery and map each cursor row to a ChangeFavorite. The cursor and the query are
 * released in finally blocks. The insert adapter and the shared delete statement are built once in
 * the constructor and reused by every call.
 */
package app.favorite;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChangeFavoriteDao_Impl implements ChangeFavoriteDao {
	private final RoomDatabase database;

	private final EntityInsertionAdapter<ChangeFavorite> insertionAdapter;

	private final SharedSQLiteStatement deleteStatement;

	public ChangeFavoriteDao_Impl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<ChangeFavorite>(database) {
			@Override
			public String createQuery() {
				// INSERT OR REPLACE replaces a row that would break a uniqueness constraint
				// instead of failing, so re-inserting overwrites the earlier row.
				return "INSERT OR REPLACE INTO `change_favorite` (`offer_id`,`add`) VALUES (?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ChangeFavorite entity) {
				stmt.bindLong(1, entity.getOfferId());
				// SQLite has no boolean type, so add is stored as 1 for true and 0 for false; the
				// reads below turn it back with != 0.
				final int _tmp_1 = entity.getAdd() ? 1 : 0;
				stmt.bindLong(2, _tmp_1);
			}
		};
		// Shared statement for clear(): acquire and release reuse one compiled DELETE instead of
		// compiling it on each call.
		this.deleteStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM change_favorite";
				return _query;
			}
		};
	}

	@Override
	public void insert(final ChangeFavorite change) {
		// Room check that this blocking call is not made inside a suspending transaction.
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertionAdapter.insert(change);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public void deleteByOfferIds(final List<Long> offerIds) {
		database.assertNotSuspendingTransaction();
		// The statement is compiled per call because its placeholder count follows the list size:
		// ids [5, 9] give "DELETE FROM change_favorite WHERE offer_id IN (?,?)".
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("DELETE FROM change_favorite WHERE offer_id IN (");
		final int _inputSize = offerIds.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _query = _stringBuilder.toString();
		final SupportSQLiteStatement _stmt = database.compileStatement(_query);
		// Bind indexes are 1-based, so in that example 5 binds to index 1 and 9 to index 2.
		int _argIndex = 1;
		for (Long _item : offerIds) {
			// A null element is bound as SQL NULL, which never matches an IN test, so it deletes
			// nothing.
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

	@Override
	public void clear() {
		database.assertNotSuspendingTransaction();
		// The acquired statement must be handed back through release, which the finally block does
		// even if the delete throws.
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

	@Override
	public ChangeFavorite findByOfferId(final long offerId) {
		final String _sql = "SELECT * FROM change_favorite WHERE offer_id = ?";
		// The second argument is the number of bind arguments, here one.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, offerId);
		database.assertNotSuspendingTransaction();
		// false asks for no cursor copy, and null passes no cancellation signal.
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			// Column indexes are looked up by name once and throw if a column is missing.
			final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
			final int _cursorIndexOfAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "add");
			final ChangeFavorite _result;
			// Only the first row is read; when no row exists the result is null, which callers
			// such as FavoriteSyncer.toggleFavorite check for.
			if (_cursor.moveToFirst()) {
				final long _tmpOfferId;
				_tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
				final boolean _tmpAdd;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfAdd);
				_tmpAdd = _tmp != 0;
				_result = new ChangeFavorite(_tmpOfferId, _tmpAdd);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// Closing the cursor and returning the query to its pool happen even if mapping
			// throws.
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<ChangeFavorite> getAll() {
		final String _sql = "SELECT * FROM change_favorite";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
			final int _cursorIndexOfAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "add");
			// Presized to the row count; an empty table gives an empty list, not null.
			final List<ChangeFavorite> _result = new ArrayList<ChangeFavorite>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final ChangeFavorite _item;
				final long _tmpOfferId;
				_tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
				final boolean _tmpAdd;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfAdd);
				_tmpAdd = _tmp != 0;
				_item = new ChangeFavorite(_tmpOfferId, _tmpAdd);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns an empty list: this DAO declares no type converters.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
