/*
 * Room implementation of FavoriteDaoBase on the favorite table, whose single bound column is
 * offer_id. It overrides the base repository's protected insert and update, and each write runs in
 * a transaction that commits only if no exception is thrown. countByOfferId and the two delete
 * methods serve FavoriteSyncer's toggle and clear paths.
 */
package app.favorite;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import de.miritra.picapica.offer.favorite.Favorite;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteDao_Impl extends FavoriteDaoBase {
	private final RoomDatabase database;

	private final EntityInsertionAdapter<Favorite> insertionAdapter;

	private final EntityDeletionOrUpdateAdapter<Favorite> updateAdapter;

	private final SharedSQLiteStatement deleteStatement;

	public FavoriteDao_Impl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<Favorite>(database) {
			@Override
			public String createQuery() {
				// INSERT OR IGNORE silently skips a row that would break a uniqueness constraint
				// instead of raising an error.
				return "INSERT OR IGNORE INTO `favorite` (`offer_id`) VALUES (?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, Favorite entity) {
				stmt.bindLong(1, entity.getOfferId());
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<Favorite>(database) {
			@Override
			public String createQuery() {
				// Both placeholders receive the same offer id, so a matching row has offer_id set
				// to the value it already holds; OR ABORT makes a constraint failure throw and
				// undo the statement.
				return "UPDATE OR ABORT `favorite` SET `offer_id` = ? WHERE `offer_id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, Favorite entity) {
				stmt.bindLong(1, entity.getOfferId());
				stmt.bindLong(2, entity.getOfferId());
			}
		};
		this.deleteStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM favorite";
				return _query;
			}
		};
	}

	@Override
	protected List<Long> insert(final List<Favorite> records) {
		// Assigned only inside the try; if the insert throws, the exception propagates and this
		// null is never returned.
		List<Long> list = null;
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			// Returns one row id per record in order; for an insert skipped by OR IGNORE, SQLite
			// reports -1.
			list = insertionAdapter.insertAndReturnIdsList(records);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		return list;
	}

	@Override
	protected void update(final List<Favorite> records) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			// Runs the update statement once for each record in the list.
			updateAdapter.handleMultiple(records);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public void deleteByOfferIds(final List<Long> offerIds) {
		database.assertNotSuspendingTransaction();
		// Placeholders follow the list size: ids [5, 9] give "DELETE FROM favorite WHERE offer_id
		// IN (?,?)", with 5 bound at index 1 and 9 at index 2.
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("DELETE FROM favorite WHERE offer_id IN (");
		final int _inputSize = offerIds.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _query = _stringBuilder.toString();
		final SupportSQLiteStatement _stmt = database.compileStatement(_query);
		int _argIndex = 1;
		for (Long _item : offerIds) {
			// A null id is bound as SQL NULL, which never matches an IN test, so it deletes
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
		// The shared DELETE is reused between calls and is handed back in finally, even if
		// execution throws.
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
	public int countByOfferId(final long offerId) {
		// COUNT is an aggregate, so the query yields exactly one row: 0 when the offer is absent.
		final String _sql = "SELECT COUNT(offer_id) FROM favorite WHERE offer_id = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, offerId);
		database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			final int _result;
			// The 0 fallback only covers a cursor with no row at all.
			if (_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
