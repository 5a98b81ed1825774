/*
 * Persists slider_item_order rows, each pairing a slider item id with the position that the item
 * store's observeActive joins on and sorts by. The three statement holders built in the
 * constructor are shared by insert, update and clear. Each of these runs in its own transaction,
 * which rolls back if the statement throws.
 */
package data.slider;

import androidx.room.RoomDatabase;

import de.miritra.picapica.landing.slideritem.SliderItemOrder;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SliderItemOrderDaoImpl extends SliderItemOrderDao
{
	private final RoomDatabase database;

	private final EntityInsertionAdapter<SliderItemOrder> insertionAdapter;

	private final EntityDeletionOrUpdateAdapter<SliderItemOrder> updateAdapter;

	private final SharedSQLiteStatement clearStatement;

	public SliderItemOrderDaoImpl(final RoomDatabase database)
	{
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<SliderItemOrder>(database)
		{
			@Override
			public String createQuery()
			{
				// On a conflict the existing row is left as it is and the insert is skipped, so
				// changing a position goes through update.
				return "INSERT OR IGNORE INTO `slider_item_order` (`slider_item_id`,`position`) VALUES (?,?)";
			}

			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final SliderItemOrder entity)
			{
				statement.bindLong(1, entity.getSliderItemId());
				statement.bindLong(2, entity.getPosition());
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<SliderItemOrder>(database)
		{
			@Override
			public String createQuery()
			{
				// Keyed by slider_item_id, bound to slot 1 and again to slot 3, so in effect only
				// position changes.
				return "UPDATE OR ABORT `slider_item_order` SET `slider_item_id` = ?,`position` = ? WHERE `slider_item_id` = ?";
			}

			@Override
			public void bind(final SupportSQLiteStatement statement,
						  final SliderItemOrder entity)
			{
				statement.bindLong(1, entity.getSliderItemId());
				statement.bindLong(2, entity.getPosition());
				statement.bindLong(3, entity.getSliderItemId());
			}
		};
		this.clearStatement = new SharedSQLiteStatement(database)
		{
			@Override
			public String createQuery()
			{
				final String query = "DELETE FROM slider_item_order";
				return query;
			}
		};
	}

	public static List<Class<?>> getRequiredConverters()
	{
		return Collections.emptyList();
	}

	@Override
	protected List<Long> insert(final List<SliderItemOrder> points)
	{
		// Fails fast if called inside a suspending Room transaction, before any transaction is
		// opened.
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try
		{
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
		// The shared DELETE is released after the transaction ends, even on failure.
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
	protected void update(final List<SliderItemOrder> records)
	{
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try
		{
			updateAdapter.handleMultiple(records);
			database.setTransactionSuccessful();
		}
		finally
		{
			database.endTransaction();
		}
	}
}
