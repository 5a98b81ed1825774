package company;

import androidx.room.RoomDatabase;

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
}
