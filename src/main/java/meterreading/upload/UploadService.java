/*
 * Sends an image file with an optional email and reports the outcome as a Completable.
 */
package meterreading.upload;

import java.io.File;

public interface UploadService {

    io.reactivex.Completable upload(File file, String email);

}
