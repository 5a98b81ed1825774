package app.favorite;

import scheduling.WorkManagerScheduler;

/**
 * Builds a FavoriteSyncer; the API and scheduler go in as dagger.Lazy wrappers of their providers
 * rather than as ready instances.
 */
public final class FavoriteSyncerProvider implements dagger.internal.Factory<FavoriteSyncer> {
	/**
	 * One provider per syncer dependency, read only when get() builds an instance.
	 */
	private final javax.inject.Provider<FavoriteDaoBase> favoriteDaoProvider;

	private final javax.inject.Provider<ChangeFavoriteDao> changeDaoProvider;

	private final javax.inject.Provider<FavoriteApi> apiProvider;

	private final javax.inject.Provider<WorkManagerScheduler> syncProviderProvider;

	public FavoriteSyncerProvider(javax.inject.Provider<FavoriteDaoBase> favoriteDaoProvider,
			javax.inject.Provider<ChangeFavoriteDao> changeDaoProvider,
			javax.inject.Provider<FavoriteApi> apiProvider,
			javax.inject.Provider<WorkManagerScheduler> syncProviderProvider) {
		this.favoriteDaoProvider = favoriteDaoProvider;
		this.changeDaoProvider = changeDaoProvider;
		this.apiProvider = apiProvider;
		this.syncProviderProvider = syncProviderProvider;
	}

	@Override
	public FavoriteSyncer get() {
		// The DAOs are taken right away, but DoubleCheck.lazy delays the API and scheduler until
		// the syncer first calls get() on them and then keeps that instance. Each call builds a
		// fresh syncer with fresh lazy wrappers.
		return new FavoriteSyncer(favoriteDaoProvider.get(), changeDaoProvider.get(), dagger.internal.DoubleCheck.lazy(apiProvider), dagger.internal.DoubleCheck.lazy(syncProviderProvider));
	}

	public static FavoriteSyncerProvider create(
			javax.inject.Provider<FavoriteDaoBase> favoriteDaoProvider,
			javax.inject.Provider<ChangeFavoriteDao> changeDaoProvider,
			javax.inject.Provider<FavoriteApi> apiProvider,
			javax.inject.Provider<WorkManagerScheduler> syncProviderProvider) {
		// Static entry point that only forwards to the constructor.
		return new FavoriteSyncerProvider(favoriteDaoProvider, changeDaoProvider, apiProvider, syncProviderProvider);
	}
}
