/*
 * Retrofit endpoints used while uploading pending savings: accepting an offer creates a server
 * saving and returns its id, and a later amount change is sent under that id as a form field.
 */
package de.miritra.picapica.saving;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface SavingRestService {
	@FormUrlEncoded
	@PUT("offer/{id}/accept")
	Single<SavingResponse> acceptOffer(@Path("id") long offerId, @Field("time") String value, @Field("AMOUNT") Integer amount);

	@FormUrlEncoded
	@PUT("saving/{id}")
	Completable updateAmount(@Path("id") long savingId, @Field("AMOUNT") Integer amount);

	class SavingResponse {
		public long id;
	}
}
