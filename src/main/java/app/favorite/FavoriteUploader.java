package app.favorite;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.domain.model.Uploader;

import io.reactivex.z_2;

/**
 * Upload step that replays all pending favorite changes.
 */
public class FavoriteUploader implements Uploader {

	private final FavoriteStore favoriteStore;

	public FavoriteUploader(FavoriteStore favoriteStore) {
		this.favoriteStore = favoriteStore;
	}

	@Override
	public z_2<Boolean> upload(UploadState ignored) {

		return favoriteStore
				.syncAll()
				.f(z_2.p(false));
	}
}
