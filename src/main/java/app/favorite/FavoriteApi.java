/*
 * Retrofit declarations for the remote favorite calls; each returns a Completable that only
 * signals success or error.
 */
package app.favorite;

import io.reactivex.Completable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FavoriteApi {

	/**
	 * Sends offerId as a form-encoded field in a POST to favorites.
	 */
	@FormUrlEncoded
	@POST("favorites")
	Completable addFavorite(@Field("offerId") long id);

	/**
	 * Removal puts the offer id into the URL path instead.
	 */
	@DELETE("favorite/{offerId}")
	Completable deleteFavorite(@Path("offerId") long id);
}
