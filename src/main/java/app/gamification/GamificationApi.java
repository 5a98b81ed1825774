package app.gamification;

import de.miritra.picapica.sponsoring.SponsoringCode;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Interface for the sponsoring vote of the REST Api.
 */
public interface GamificationApi {

    /**
     * Gets the user's code for the ongoing vote.
     */
    @GET("sponsoring/code")
    Single<SponsoringCode> getSponsoringCode();
}
