/*
 * Uploads an image file with an email and reports completion or failure through a Completable.
 */
package meterreading.upload;

import java.io.File;

public interface ImageUploader {

    io.reactivex.Completable upload(File file, String email);

}
