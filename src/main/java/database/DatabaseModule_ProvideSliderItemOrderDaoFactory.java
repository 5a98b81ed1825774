/*
 * Hands the SliderItemOrderDao to the injection graph: get() resolves the database through the
 * stored provider and provideSliderItemOrderDao returns its sliderItemOrderDao(); create() is the
 * constructor in static form.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.slider.SliderItemOrderDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's SliderItemOrderDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideSliderItemOrderDaoFactory implements Factory<SliderItemOrderDao> {
    /**
     * Read anew on each get(); this factory holds no DAO.
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideSliderItemOrderDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideSliderItemOrderDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideSliderItemOrderDaoFactory(databaseProvider);
    }

    public static SliderItemOrderDao provideSliderItemOrderDao(AppDatabase database) {
        // A null from sliderItemOrderDao() becomes a NullPointerException carrying this message,
        // so no null is injected.
        return Preconditions.checkNotNull(database.sliderItemOrderDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SliderItemOrderDao get() {
        return provideSliderItemOrderDao(databaseProvider.get());
    }
}
