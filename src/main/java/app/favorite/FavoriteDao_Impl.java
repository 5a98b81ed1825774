package app.favorite;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import de.miritra.picapica.offer.favorite.Favorite;

import java.util.Collections;
import java.util.List;

import q0.g_2;
import q0.h_2;
import q0.l_2;
import q0.m_2;

/**
 * Room access for the favorite table; writes run in transactions closed in finally.
 */
public final class FavoriteDao_Impl extends FavoriteDaoBase {
	private final RoomDatabase database;

	private final h_2<Favorite> insertionAdapter;

	private final g_2<Favorite> updateAdapter;

	private final m_2 deleteStatement;

	public FavoriteDao_Impl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new h_2<Favorite>(database) {
			@Override
			public String d() {
				// INSERT OR IGNORE leaves an existing row untouched, so saving a favorite twice is
				// harmless.
				return "INSERT OR IGNORE INTO `favorite` (`offer_id`) VALUES (?)";
			}

			@Override
			public void g(u0.f_2 stmt, Favorite entity) {
				stmt.g0(1, entity.getOfferId());
			}
		};
		this.updateAdapter = new g_2<Favorite>(database) {
			@Override
			public String d() {
				// The offer id is both the SET value and the WHERE key, so the row keeps its key.
				return "UPDATE OR ABORT `favorite` SET `offer_id` = ? WHERE `offer_id` = ?";
			}

			@Override
			public void g(u0.f_2 stmt, Favorite entity) {
				stmt.g0(1, entity.getOfferId());
				stmt.g0(2, entity.getOfferId());
			}
		};
		this.deleteStatement = new m_2(database) {
			@Override
			public String d() {
				final String _query = "DELETE FROM favorite";
				return _query;
			}
		};
	}

	@Override
	protected List<Long> fetchExistingIds(final List<Favorite> records) {
		List<Long> list = null;
		database.d();
		database.e();
		try {
			// Runs the insert adapter on every record and returns the list it produces, all in one
			// transaction.
			list = insertionAdapter.j(records);
			database.A();
		} finally {
			database.i();
		}
		return list;
	}

	@Override
	protected void insertRecords(final List<Favorite> records) {
		database.d();
		database.e();
		try {
			// Runs the update adapter on every record, also inside one transaction.
			updateAdapter.h(records);
			database.A();
		} finally {
			database.i();
		}
	}

	@Override
	public void deleteByOfferIds(final List<Long> offerIds) {
		database.d();
		final StringBuilder _stringBuilder = s0.f_2.b();
		_stringBuilder.append("DELETE FROM favorite WHERE offer_id IN (");
		final int _inputSize = offerIds.size();
		// One placeholder per id; an empty list gives "IN ()".
		s0.f_2.a(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _query = _stringBuilder.toString();
		final u0.f_2 _stmt = database.compileStatement(_query);
		int _argIndex = 1;
		for (Long _item : offerIds) {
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
			deleteStatement.f(_stmt);
		}
	}

	@Override
	public int countByOfferId(final long offerId) {
		// COUNT always returns one row, so the fallback 0 covers only an empty cursor.
		final String _sql = "SELECT COUNT(offer_id) FROM favorite WHERE offer_id = ?";
		final l_2 _statement = l_2.h(_sql, 1);
		int _argIndex = 1;
		_statement.g0(_argIndex, offerId);
		database.d();
		final Cursor _cursor = s0.c_2.b(database, _statement, false, null);
		try {
			final int _result;
			if (_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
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
