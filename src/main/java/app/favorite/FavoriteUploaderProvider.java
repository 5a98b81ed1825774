package app.favorite;

/**
 * Builds a FavoriteUploader, getting the store from its provider on each get().
 */
public final class FavoriteUploaderProvider implements lb.e_2<FavoriteUploader> {
	private final te.a_2<FavoriteStore> favoriteStoreProvider;

	public FavoriteUploaderProvider(te.a_2<FavoriteStore> favoriteStoreProvider) {
		this.favoriteStoreProvider = favoriteStoreProvider;
	}

	@Override
	public FavoriteUploader get() {
		return new FavoriteUploader(favoriteStoreProvider.get());
	}

	public static FavoriteUploaderProvider create(te.a_2<FavoriteStore> favoriteStoreProvider) {
		return new FavoriteUploaderProvider(favoriteStoreProvider);
	}
}
