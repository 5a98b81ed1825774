package app.content;

import io.reactivex.Completable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Interface for sending the contact form to the REST Api.
 */
public interface ContentApi {

    /**
     * Sends one contact message; name, e-mail and message go form-encoded to "contact".
     */
    @FormUrlEncoded
    @POST("contact")
    Completable sendContactMessage(@Field("name") String name, @Field("email") String email,
                                   @Field("message") String message);
}
