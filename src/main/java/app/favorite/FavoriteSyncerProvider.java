package app.favorite;

import upload.UploadScheduler;

/**
 * Builds a FavoriteSyncer; the API and scheduler go in as lb.d_2.a wrappers of their providers
 * rather than as ready instances.
 */
public final class FavoriteSyncerProvider implements lb.e_2<FavoriteSyncer> {
	private final te.a_2<FavoriteDaoBase> favoriteDaoProvider;

	private final te.a_2<ChangeFavoriteDao> changeDaoProvider;

	private final te.a_2<FavoriteApi> apiProvider;

	private final te.a_2<UploadScheduler> syncProviderProvider;

	public FavoriteSyncerProvider(te.a_2<FavoriteDaoBase> favoriteDaoProvider,
			te.a_2<ChangeFavoriteDao> changeDaoProvider,
			te.a_2<FavoriteApi> apiProvider,
			te.a_2<UploadScheduler> syncProviderProvider) {
		this.favoriteDaoProvider = favoriteDaoProvider;
		this.changeDaoProvider = changeDaoProvider;
		this.apiProvider = apiProvider;
		this.syncProviderProvider = syncProviderProvider;
	}

	@Override
	public FavoriteSyncer get() {
		// Each get() builds a new FavoriteSyncer; the two daos are taken from their providers
		// right away.
		return new FavoriteSyncer(favoriteDaoProvider.get(), changeDaoProvider.get(), lb.d_2.a(apiProvider), lb.d_2.a(syncProviderProvider));
	}

	public static FavoriteSyncerProvider create(
			te.a_2<FavoriteDaoBase> favoriteDaoProvider,
			te.a_2<ChangeFavoriteDao> changeDaoProvider,
			te.a_2<FavoriteApi> apiProvider,
			te.a_2<UploadScheduler> syncProviderProvider) {
		return new FavoriteSyncerProvider(favoriteDaoProvider, changeDaoProvider, apiProvider, syncProviderProvider);
	}
}
