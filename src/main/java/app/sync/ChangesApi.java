/*
 * Retrofit endpoint that fetches sync changes for a since value and a force-user flag; Retrofit
 * leaves a null query value out of the URL.
 */
package app.sync;

import de.miritra.picapica.sync.Changes;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChangesApi {

    @GET("synchronization")
    Single<Changes> fetchChanges(@Query("since") Long since, @Query("force-user") Boolean forceUser);


}
