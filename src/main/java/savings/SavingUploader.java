package savings;

import de.miritra.picapica.saving.SavingSynchronizer;
import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.domain.model.Uploader;

import io.reactivex.Single;

/**
 * Upload step that sends all pending savings and amount changes.
 */
public class SavingUploader implements Uploader {

    private final SavingSynchronizer savings;

    public SavingUploader(final SavingSynchronizer savings) {
        this.savings = savings;
    }

    /**
     * Emits false only after every pending upload has completed; an upload error fails the Single
     * instead. The UploadState is never read.
     */
    @Override
    public Single<Boolean> upload(final UploadState ignored) {
        // uploadPending() is the saving upload: pending creates first, then amount updates.
        return savings.uploadPending()
                .andThen(Single.just(false));
    }
}
