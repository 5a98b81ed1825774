package app.raffle;

import de.miritra.picapica.raffle.Participant;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Interface for taking part in a raffle through the REST Api.
 */
public interface RaffleApi {

    /**
     * Enters the participant into the raffle with the given id.
     */
    @POST("raffles/{id}/participants")
    Completable addParticipant(@Path("id") long raffleId, @Body Participant participant);
}
