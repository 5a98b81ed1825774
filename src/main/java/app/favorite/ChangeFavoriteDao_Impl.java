package app.favorite;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q0.h_2;
import q0.l_2;
import q0.m_2;

/**
 * Room access for change_favorite; each write runs inside its own transaction, ended in finally so
 * a failure never leaves it open.
 */
public final class ChangeFavoriteDao_Impl implements ChangeFavoriteDao {
	private final RoomDatabase database;

	private final h_2<ChangeFavorite> insertionAdapter;

	private final m_2 deleteStatement;

	public ChangeFavoriteDao_Impl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new h_2<ChangeFavorite>(database) {
			@Override
			public String d() {
				// INSERT OR REPLACE means a second change for the same offer_id overwrites the
				// first, keeping one row per offer.
				return "INSERT OR REPLACE INTO `change_favorite` (`offer_id`,`add`) VALUES (?,?)";
			}

			@Override
			public void g(u0.f_2 stmt, ChangeFavorite entity) {
				stmt.g0(1, entity.getOfferId());
				// SQLite has no boolean type, so add is stored as 1 or 0.
				final int _tmp_1 = entity.getAdd() ? 1 : 0;
				stmt.g0(2, _tmp_1);
			}
		};
		this.deleteStatement = new m_2(database) {
			@Override
			public String d() {
				final String _query = "DELETE FROM change_favorite";
				return _query;
			}
		};
	}

	@Override
	public void insert(final ChangeFavorite change) {
		database.d();
		database.e();
		try {
			insertionAdapter.h(change);
			database.A();
		} finally {
			database.i();
		}
	}

	@Override
	public void deleteByOfferIds(final List<Long> offerIds) {
		database.d();
		// The IN list gets one placeholder per id, so three ids give "IN (?,?,?)".
		final StringBuilder _stringBuilder = s0.f_2.b();
		_stringBuilder.append("DELETE FROM change_favorite WHERE offer_id IN (");
		final int _inputSize = offerIds.size();
		s0.f_2.a(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _query = _stringBuilder.toString();
		final u0.f_2 _stmt = database.compileStatement(_query);
		int _argIndex = 1;
		for (Long _item : offerIds) {
			// Null ids are bound as SQL NULL, which never equals any offer_id, so they delete
			// nothing.
			if (_item == null) {
				_stmt.H(_argIndex);
			} else {
				_stmt.g0(_argIndex, _item);
			}
			_argIndex++;
		}
		database.e();
		try {
			_stmt.z();
			database.A();
		} finally {
			database.i();
		}
	}

	@Override
	public void clear() {
		database.d();
		final u0.f_2 _stmt = deleteStatement.a();
		database.e();
		try {
			_stmt.z();
			database.A();
		} finally {
			database.i();
			// The shared compiled statement is handed back only after the transaction ends, so it
			// can be reused.
			deleteStatement.f(_stmt);
		}
	}

	@Override
	public ChangeFavorite findByOfferId(final long offerId) {
		final String _sql = "SELECT * FROM change_favorite WHERE offer_id = ?";
		final l_2 _statement = l_2.h(_sql, 1);
		int _argIndex = 1;
		_statement.g0(_argIndex, offerId);
		database.d();
		final Cursor _cursor = s0.c_2.b(database, _statement, false, null);
		try {
			final int _cursorIndexOfOfferId = s0.b_2.e(_cursor, "offer_id");
			final int _cursorIndexOfAdd = s0.b_2.e(_cursor, "add");
			final ChangeFavorite _result;
			if (_cursor.moveToFirst()) {
				final long _tmpOfferId;
				_tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
				final boolean _tmpAdd;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfAdd);
				// Any nonzero stored value reads back as true.
				_tmpAdd = _tmp != 0;
				_result = new ChangeFavorite(_tmpOfferId, _tmpAdd);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			// The query statement is released together with the cursor, on success and on error.
			_statement.p();
		}
	}

	@Override
	public List<ChangeFavorite> getAll() {
		final String _sql = "SELECT * FROM change_favorite";
		final l_2 _statement = l_2.h(_sql, 0);
		database.d();
		final Cursor _cursor = s0.c_2.b(database, _statement, false, null);
		try {
			final int _cursorIndexOfOfferId = s0.b_2.e(_cursor, "offer_id");
			final int _cursorIndexOfAdd = s0.b_2.e(_cursor, "add");
			// The list is sized from the row count up front.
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
			_statement.p();
		}
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
