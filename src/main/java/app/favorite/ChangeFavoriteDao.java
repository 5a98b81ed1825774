/*
 * Storage contract for pending favorite changes, read, looked up and cleared by FavoriteSyncer.
 */
package app.favorite;

import java.util.List;

public interface ChangeFavoriteDao {
	void insert(ChangeFavorite change);

	ChangeFavorite findByOfferId(long offerId);

	List<ChangeFavorite> getAll();

	void deleteByOfferIds(List<Long> offerIds);

	void clear();
}
