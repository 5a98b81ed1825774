package meterreading.upload;

import java.io.File;

/**
 * Delegates uploads to an UploadService and subscribes to the returned Completable on the IO
 * scheduler.
 */
public class ScheduledImageUploader implements ImageUploader {

    private final UploadService service;

    public ScheduledImageUploader(UploadService service) {
        this.service = service;
    }

    @Override
    public io.reactivex.Completable upload(File file, String email) {
        // Where the service already applies subscribeOn, as MultipartUploadService does, that
        // inner scheduler is the one that takes effect.
        return service.upload(file, email)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
