package meterreading.upload;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import xf.e0_2;

public interface MeterReadingApi {

    /**
     * The part name carries a filename attribute so the image arrives as a file part.
     */
    @POST("meter-reading")
    @Multipart
    io.reactivex.b_2 uploadReading(@Part("image\"; filename=\"file") e0_2 image,
                                   @Part("email") e0_2 email);

}
