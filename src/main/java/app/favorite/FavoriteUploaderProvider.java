/*
 * Dagger factory that creates a new FavoriteUploader on each get() call, backed by a FavoriteStore
 * provider.
 */
package app.favorite;

public final class FavoriteUploaderProvider implements dagger.internal.Factory<FavoriteUploader> {
	private final javax.inject.Provider<FavoriteStore> favoriteStoreProvider;

	public FavoriteUploaderProvider(javax.inject.Provider<FavoriteStore> favoriteStoreProvider) {
		this.favoriteStoreProvider = favoriteStoreProvider;
	}

	@Override
	public FavoriteUploader get() {
		// The store is read from its provider on every call, so whether uploaders share one store
		// depends on how that provider is scoped.
		return new FavoriteUploader(favoriteStoreProvider.get());
	}

	/**
	 * Static entry point that only forwards to the constructor.
	 */
	public static FavoriteUploaderProvider create(javax.inject.Provider<FavoriteStore> favoriteStoreProvider) {
		return new FavoriteUploaderProvider(favoriteStoreProvider);
	}
}
