/*
 * Hands the SliderItemDao to the injection graph: get() asks the stored provider for the database
 * and provideSliderItemDao returns its sliderItemDao(); create() only wraps the constructor.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.slider.SliderItemDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's SliderItemDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideSliderItemDaoFactory implements Factory<SliderItemDao> {
    /**
     * Queried on every get(), never cached here.
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideSliderItemDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideSliderItemDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideSliderItemDaoFactory(databaseProvider);
    }

    /**
     * Usable directly when the database is already at hand.
     */
    public static SliderItemDao provideSliderItemDao(AppDatabase database) {
        // When sliderItemDao() gives null, checkNotNull throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(database.sliderItemDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SliderItemDao get() {
        return provideSliderItemDao(databaseProvider.get());
    }
}
