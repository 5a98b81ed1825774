/*
 * Uploader that sends pending favorite changes through FavoriteStore.syncAll and then emits false;
 * the UploadState argument is not used.
 */
package app.favorite;

import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.domain.model.Uploader;

import io.reactivex.Single;

public class FavoriteUploader implements Uploader {

	private final FavoriteStore favoriteStore;

	public FavoriteUploader(FavoriteStore favoriteStore) {
		this.favoriteStore = favoriteStore;
	}

	@Override
	public Single<Boolean> upload(UploadState ignored) {

		// If syncAll fails, Single.just is skipped and the Single emits that error instead of
		// false.
		return favoriteStore
				.syncAll()
				.andThen(Single.just(false));
	}
}
