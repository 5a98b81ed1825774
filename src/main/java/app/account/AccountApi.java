package app.account;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Interface for registering the app installation and its push token with the REST Api.
 */
public interface AccountApi {

    /**
     * Registers the push token; a known installation id is updated, a null one gets a new id.
     */
    @FormUrlEncoded
    @POST("installation")
    Single<InstallationResponse> registerInstallation(@Field("installationId") String installationId,
                                                      @Field("pushToken") String pushToken,
                                                      @Field("operatingSystem") String operatingSystem);

    /**
     * Only the installation id the server keeps for this app is read.
     */
    class InstallationResponse {
        /**
         * This id is sent back as installationId on the next registration, so that call updates
         * the existing entry instead of creating a new one.
         */
        public String installationId;
    }
}
