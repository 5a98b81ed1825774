/*
 * Retrofit endpoint that posts a multipart request with an image part and an email part to the
 * meter-reading path.
 */
package meterreading.upload;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.RequestBody;

public interface MeterReadingApi {

    @POST("meter-reading")
    @Multipart
    io.reactivex.Completable uploadReading(@Part("image\"; filename=\"file") RequestBody image,
                                   @Part("email") RequestBody email);

}
