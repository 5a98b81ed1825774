package meterreading.upload;

import java.io.File;

import xf.e0_2;
import xf.z_2;

public class MultipartUploadService implements UploadService {

    private final ib.a_2<MeterReadingApi> apiProvider;

    public MultipartUploadService(ib.a_2<MeterReadingApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public io.reactivex.b_2 upload(File file, String email) {
        // The file is sent as image/jpeg whatever its real format is.
        e0_2 imageRequestBody = e0_2.create(file, z_2.g("image/jpeg"));

        // A null email leaves the part null, so that part is left out of the request.
        e0_2 emailRequestBody = null;
        if (email != null) {
            emailRequestBody = e0_2.create(email, z_2.g("text/plain"));
        }

        // The API is only taken from its provider when an upload is made.
        return apiProvider.get().uploadReading(imageRequestBody, emailRequestBody)
                .x(qe.a_2.c());
    }

}
