/*
 * Maps slider items to and from the slider_item table with Room. The constructor builds three
 * reusable statement holders that insert, update and clear each run inside their own transaction.
 * deleteByIds instead builds an IN list sized to its input. observeActive joins items with their
 * order rows, offers and raffles, and filters them by one timestamp bound four times. It returns a
 * Flowable that Room re-queries whenever any of those four tables changes. getImages is a one-shot
 * blocking read of the image column.
 */
package data.slider;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import de.miritra.picapica.landing.slideritem.SliderItem;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converter.DateConverter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SliderItemDaoImpl extends SliderItemDao
{
	private final RoomDatabase database;

	private final EntityInsertionAdapter<SliderItem> insertionAdapter;

	private final EntityDeletionOrUpdateAdapter<SliderItem> updateAdapter;

	private final SharedSQLiteStatement clearStatement;

	private final DateConverter converter = new DateConverter();

	public SliderItemDaoImpl(final RoomDatabase database)
	{
		this.database = database;
		// Binds the five columns in table order; INSERT OR IGNORE skips a row whose id already
		// exists instead of failing, so the rest of the batch still commits.
		this.insertionAdapter = new EntityInsertionAdapter<SliderItem>(database)
		{
			@Override
			public String createQuery()
			{
				return "INSERT OR IGNORE INTO `slider_item` (`id`,`image`,`offer_id`,`raffle_id`,`webview_content_id`) VALUES (?,?,?,?,?)";
			}

			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final SliderItem entity)
			{
				statement.bindLong(1, entity.getId());
				// Each nullable field binds SQL NULL when absent, which keeps the slot positions
				// fixed at 1 to 5.
				if (entity.getImage() == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindString(2, entity.getImage());
				}
				if (entity.getOfferId() == null)
				{
					statement.bindNull(3);
				}
				else
				{
					statement.bindLong(3, entity.getOfferId());
				}
				if (entity.getRaffleId() == null)
				{
					statement.bindNull(4);
				}
				else
				{
					statement.bindLong(4, entity.getRaffleId());
				}
				if (entity.getWebviewContentId() == null)
				{
					statement.bindNull(5);
				}
				else
				{
					statement.bindLong(5, entity.getWebviewContentId());
				}
			}
		};
		// Rewrites every column of the row whose id matches; the id is bound as slot 1 for SET and
		// slot 6 for WHERE, so it keeps its value. OR ABORT makes a constraint conflict throw,
		// which ends the transaction in update without marking it successful and so undoes the
		// whole batch.
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<SliderItem>(database)
		{
			@Override
			public String createQuery()
			{
				return "UPDATE OR ABORT `slider_item` SET `id` = ?,`image` = ?,`offer_id` = ?,`raffle_id` = ?,`webview_content_id` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final SliderItem entity)
			{
				statement.bindLong(1, entity.getId());
				if (entity.getImage() == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindString(2, entity.getImage());
				}
				if (entity.getOfferId() == null)
				{
					statement.bindNull(3);
				}
				else
				{
					statement.bindLong(3, entity.getOfferId());
				}
				if (entity.getRaffleId() == null)
				{
					statement.bindNull(4);
				}
				else
				{
					statement.bindLong(4, entity.getRaffleId());
				}
				if (entity.getWebviewContentId() == null)
				{
					statement.bindNull(5);
				}
				else
				{
					statement.bindLong(5, entity.getWebviewContentId());
				}
				// Slot 6 is the WHERE key; left unbound it would be NULL and match no row.
				statement.bindLong(6, entity.getId());
			}
		};
		// Shared so the compiled DELETE is reused between clear calls; each acquire must be paired
		// with a release.
		this.clearStatement = new SharedSQLiteStatement(database)
		{
			@Override
			public String createQuery()
			{
				final String query = "DELETE FROM slider_item";
				return query;
			}
		};
	}

	public static List<Class<?>> getRequiredConverters()
	{
		return Collections.emptyList();
	}

	@Override
	public void deleteByIds(final List<Long> ids)
	{
		// Room rejects this blocking call from inside a suspending transaction, so the check comes
		// before any work.
		database.assertNotSuspendingTransaction();
		final StringBuilder stringBuilder = StringUtil.newStringBuilder();
		stringBuilder.append("DELETE FROM slider_item WHERE id IN (");
		final int argCount = ids.size();
		// One placeholder per id: for ids [4, 9] the query becomes DELETE FROM slider_item WHERE
		// id IN (?,?), with 4 bound to slot 1 and 9 to slot 2.
		StringUtil.appendPlaceholders(stringBuilder, argCount);
		stringBuilder.append(")");
		final String query = stringBuilder.toString();
		final SupportSQLiteStatement stmt = database.compileStatement(query);
		int i = 1;
		for (final Long id : ids)
		{
			// A null id binds NULL, which IN never matches, so it deletes nothing but keeps the
			// later slots aligned.
			if (id == null)
			{
				stmt.bindNull(i);
			}
			else
			{
				stmt.bindLong(i, id);
			}
			i++;
		}
		// Only the execution is wrapped; endTransaction in finally rolls the delete back if
		// executeUpdateDelete throws.
		database.beginTransaction();
		try
		{
			stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
		}
		finally
		{
			database.endTransaction();
		}
	}

	@Override
	protected List<Long> insert(final List<SliderItem> points)
	{
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try
		{
			// Returns one row id per input item, in order; a row skipped because its id already
			// exists comes back as -1.
			final List<Long> _result = insertionAdapter.insertAndReturnIdsList(points);
			database.setTransactionSuccessful();
			return _result;
		}
		finally
		{
			database.endTransaction();
		}
	}

	@Override
	public void clear()
	{
		database.assertNotSuspendingTransaction();
		// Acquired before the transaction and released after it ends, even on failure, so the
		// shared statement is always handed back.
		final SupportSQLiteStatement stmt = clearStatement.acquire();
		database.beginTransaction();
		try
		{
			stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
		}
		finally
		{
			database.endTransaction();
			clearStatement.release(stmt);
		}
	}

	@Override
	protected void update(final List<SliderItem> records)
	{
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try
		{
			// Runs the update once per record; a record whose id has no row changes nothing and
			// raises no error.
			updateAdapter.handleMultiple(records);
			database.setTransactionSuccessful();
		}
		finally
		{
			database.endTransaction();
		}
	}

	@Override
	public Flowable<List<SliderItem>> observeActive(final Date dateNow)
	{
		// The inner join on slider_item_order drops items without an order row. An offer-linked
		// item passes only if the offer exists and now lies inside its window, where a NULL start
		// or end is open. A raffle-linked item needs the raffle to exist with start <= now <= end,
		// with no NULL allowance. Example with now = 100: offer window (NULL, 150) passes, offer
		// window (120, NULL) fails.
		final String _sql = "SELECT si.* FROM slider_item si JOIN slider_item_order sio ON sio.slider_item_id = si.id LEFT JOIN offer o ON o.id = si.offer_id LEFT JOIN raffle r ON r.id = si.raffle_id WHERE (si.offer_id IS NULL OR (o.id IS NOT NULL AND ((o.availabilityStart IS NULL OR o.availabilityStart <= ?) AND (o.availabilityEnd IS NULL OR o.availabilityEnd >= ?)))) AND (si.raffle_id IS NULL OR (r.id IS NOT NULL AND r.start <= ? AND r.`end` >= ?)) ORDER BY sio.position ASC";
		int _argIndex = 1;
		// Four slots all get the same timestamp: slots 1 and 2 for the offer window, 3 and 4 for
		// the raffle window.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
		final Long _tmp = converter.dateToTimestamp(dateNow);
		if (_tmp == null)
		{
			_statement.bindNull(_argIndex);
		}
		else
		{
			_statement.bindLong(_argIndex, _tmp);
		}
		_argIndex = 2;
		final Long _tmp_1 = converter.dateToTimestamp(dateNow);
		if (_tmp_1 == null)
		{
			_statement.bindNull(_argIndex);
		}
		else
		{
			_statement.bindLong(_argIndex, _tmp_1);
		}
		_argIndex = 3;
		final Long _tmp_2 = converter.dateToTimestamp(dateNow);
		if (_tmp_2 == null)
		{
			_statement.bindNull(_argIndex);
		}
		else
		{
			_statement.bindLong(_argIndex, _tmp_2);
		}
		_argIndex = 4;
		final Long _tmp_3 = converter.dateToTimestamp(dateNow);
		if (_tmp_3 == null)
		{
			_statement.bindNull(_argIndex);
		}
		else
		{
			_statement.bindLong(_argIndex, _tmp_3);
		}
		// Room re-runs the callable and emits a fresh list whenever any of these tables is
		// written, so edits to order, offers or raffles also refresh the result; the bound
		// timestamp does not move.
		return RxRoom.createFlowable(database, false, new String[]
				{
						"slider_item",
						"slider_item_order",
						"offer",
						"raffle"
				}, new Callable<List<SliderItem>>()
		{
			@Override
			public List<SliderItem> call() throws Exception
			{
				final Cursor _cursor = DBUtil.query(database, _statement, false, null);
				try
				{
					// Columns are looked up by name because si.* leaves their positions to the
					// table definition; a missing column throws rather than reading the wrong one.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
					final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
					final int _cursorIndexOfRaffleId = CursorUtil.getColumnIndexOrThrow(_cursor, "raffle_id");
					final int _cursorIndexOfWebviewContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "webview_content_id");
					// Pre-sized from the row count; no matching rows yields an empty list.
					final List<SliderItem> _result = new ArrayList<SliderItem>(_cursor.getCount());
					while (_cursor.moveToNext())
					{
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						final String _tmpImage;
						if (_cursor.isNull(_cursorIndexOfImage))
						{
							_tmpImage = null;
						}
						else
						{
							_tmpImage = _cursor.getString(_cursorIndexOfImage);
						}
						final Long _tmpOfferId;
						if (_cursor.isNull(_cursorIndexOfOfferId))
						{
							_tmpOfferId = null;
						}
						else
						{
							_tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
						}
						final Long _tmpRaffleId;
						if (_cursor.isNull(_cursorIndexOfRaffleId))
						{
							_tmpRaffleId = null;
						}
						else
						{
							_tmpRaffleId = _cursor.getLong(_cursorIndexOfRaffleId);
						}
						final Long _tmpWebviewContentId;
						if (_cursor.isNull(_cursorIndexOfWebviewContentId))
						{
							_tmpWebviewContentId = null;
						}
						else
						{
							_tmpWebviewContentId = _cursor.getLong(_cursorIndexOfWebviewContentId);
						}
						final SliderItem _item;
						_item = new SliderItem(_tmpId, _tmpImage, _tmpOfferId, _tmpRaffleId,
								_tmpWebviewContentId);
						_result.add(_item);
					}
					return _result;
				}
				finally
				{
					// Only the cursor is closed on each run; the bound statement stays for later
					// re-runs.
					_cursor.close();
				}
			}

			@Override
			protected void finalize()
			{
				_statement.release();
			}
		});
	}

	@Override
	public List<String> getImages()
	{
		final String _sql = "SELECT image FROM slider_item";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try
		{
			final List<String> _result = new ArrayList<String>(_cursor.getCount());
			while (_cursor.moveToNext())
			{
				final String _item;
				// image is column 0 as the only selected column; NULL images stay in the list as
				// null entries, one per row.
				if (_cursor.isNull(0))
				{
					_item = null;
				}
				else
				{
					_item = _cursor.getString(0);
				}
				_result.add(_item);
			}
			return _result;
		}
		finally
		{
			// Both the cursor and the pooled query are released even when reading fails.
			_cursor.close();
			_statement.release();
		}
	}
}
