/*
 * Runs one SQL query that joins each located branch to its company and to that company's offers
 * valid at a given time, with one row per branch. RxRoom wraps it in a Flowable that reruns the
 * cursor-reading callable whenever any of the three tables changes. One bound statement serves
 * every emission and is released only when the callable is finalized.
 */
package company;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import company.db.CompanyLocationSummary;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TriggeredCompanyLocationDaoImpl extends TriggeredCompanyLocationDao {
  private final RoomDatabase __db;

  public TriggeredCompanyLocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flowable<List<CompanyLocationSummary>> getLocationSummaries(final long now) {
    // Example: a branch whose company has valid offers 5 and 9 yields one row with offerId 5. A
    // branch lacking a latitude or longitude, or whose company has no offer valid at now, yields
    // no row because the joins are inner. Null start or end bounds count as open.
    final String _sql = "SELECT cl.id, cl.latitude, cl.longitude, cl.street, cl.postalCode, cl.city, c.name AS companyName, c.logo AS companyLogo, MIN(o.id) AS offerId FROM company_location cl JOIN company c ON c.id = cl.company_id JOIN offer o ON o.company_id = c.id WHERE cl.latitude IS NOT NULL AND cl.longitude IS NOT NULL AND (o.availabilityStart IS NULL OR o.availabilityStart <= ?) AND (o.availabilityEnd IS NULL OR o.availabilityEnd >= ?) GROUP BY cl.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, now);
    _statement.bindLong(2, now);
    return RxRoom.createFlowable(__db, false, new String[]{"company_location","company","offer"}, new Callable<List<CompanyLocationSummary>>() {
      @Override
      public List<CompanyLocationSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CompanyLocationSummary> _result = new ArrayList<CompanyLocationSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Column indexes follow the SELECT order, id at 0 through offerId at 8. Latitude and
            // longitude can be read as primitives because the WHERE clause excludes nulls.
            _result.add(new CompanyLocationSummary(_cursor.getLong(0), _cursor.getDouble(1), _cursor.getDouble(2),
                _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getString(6),
                _cursor.getString(7), _cursor.getLong(8)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
