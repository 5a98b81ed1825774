package data.slider;

import androidx.room.RoomDatabase;

import de.miritra.picapica.landing.slideritem.SliderItemOrder;

import java.util.Collections;
import java.util.List;

import q0.EntityDeletionOrUpdateAdapter;
import q0.EntityInsertionAdapter;
import q0.SharedSQLiteStatement;
import u0.SupportSQLiteStatement;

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
			public String d()
			{
				// The slider item id is the key; duplicates are ignored, not replaced.
				return "INSERT OR IGNORE INTO `slider_item_order` (`slider_item_id`,`position`) VALUES (?,?)";
			}

			@Override
			public void g(final SupportSQLiteStatement statement,
						  final SliderItemOrder entity)
			{
				statement.g0(1, entity.getSliderItemId());
				statement.g0(2, entity.getPosition());
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<SliderItemOrder>(database)
		{
			@Override
			public String d()
			{
				// The third placeholder keys the WHERE clause on the slider item id.
				return "UPDATE OR ABORT `slider_item_order` SET `slider_item_id` = ?,`position` = ? WHERE `slider_item_id` = ?";
			}

			@Override
			public void g(final SupportSQLiteStatement statement,
						  final SliderItemOrder entity)
			{
				statement.g0(1, entity.getSliderItemId());
				statement.g0(2, entity.getPosition());
				statement.g0(3, entity.getSliderItemId());
			}
		};
		this.clearStatement = new SharedSQLiteStatement(database)
		{
			@Override
			public String d()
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
	protected List<Long> fetchExistingIds(final List<SliderItemOrder> neu)
	{
		database.d();
		database.e();
		try
		{
			final List<Long> _result = insertionAdapter.j(neu);
			database.A();
			return _result;
		}
		finally
		{
			database.i();
		}
	}

	@Override
	public void clear()
	{
		database.d();
		// The shared statement must be released after the transaction ends, even on failure.
		final SupportSQLiteStatement stmt = clearStatement.a();
		database.e();
		try
		{
			stmt.z();
			database.A();
		}
		finally
		{
			database.i();
			clearStatement.f(stmt);
		}
	}

	@Override
	protected void insertRecords(final List<SliderItemOrder> records)
	{
		database.d();
		database.e();
		try
		{
			updateAdapter.h(records);
			database.A();
		}
		finally
		{
			database.i();
		}
	}
}
