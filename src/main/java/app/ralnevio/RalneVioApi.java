package app.ralnevio;

import de.miritra.picapica.ralnevio.RalneVio;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Interface for accessing the green power REST Api.
 */
public interface RalneVioApi {

    //URL path
    @POST("green-power-send")

    //send Green power
    Completable sendRalneVio(@Body RalneVio ralneVio);
}
