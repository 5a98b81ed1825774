/*
 * Contract for toggling a favorite locally and sending pending changes to the server, both as
 * Completables.
 */
package app.favorite;

import io.reactivex.Completable;

public interface FavoriteStore {
	Completable syncAll();
	Completable toggle(long offerId);
}
