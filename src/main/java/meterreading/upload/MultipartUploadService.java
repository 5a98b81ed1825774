/*
 * Turns a file and an optional email into request bodies, sends them through the API and
 * subscribes to the call on the IO scheduler.
 */
package meterreading.upload;

import java.io.File;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class MultipartUploadService implements UploadService {

    private final dagger.Lazy<MeterReadingApi> apiProvider;

    public MultipartUploadService(dagger.Lazy<MeterReadingApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public io.reactivex.Completable upload(File file, String email) {
        RequestBody imageRequestBody = RequestBody.create(file, MediaType.get("image/jpeg"));

        // A null email leaves this part null, and Retrofit leaves a null part out of the request.
        RequestBody emailRequestBody = null;
        if (email != null) {
            emailRequestBody = RequestBody.create(email, MediaType.get("text/plain"));
        }

        // The API is resolved through the lazy wrapper on the first upload, not when the service
        // is built.
        return apiProvider.get().uploadReading(imageRequestBody, emailRequestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
