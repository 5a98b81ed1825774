/*
 * Abstract local favorite store built on IdDiffSynchronizedRepository, addressed by offer id.
 */
package app.favorite;

import de.miritra.picapica.offer.favorite.Favorite;

import java.util.List;

import app.sync.IdDiffSynchronizedRepository;

public abstract class FavoriteDaoBase extends IdDiffSynchronizedRepository<Favorite> {

	/**
	 * Returns the number of rows with this offer id; FavoriteSyncer treats a count above zero as
	 * favorited.
	 */
	public abstract int countByOfferId(long offerId);

	public abstract void deleteByOfferIds(List<Long> offerIds);

	/**
	 * Same as deleteByOfferIds().
	 */
	@Override
	public void deleteByIds(List<Long> ids) {
		deleteByOfferIds(ids);
	}

	@Override
	public abstract void clear();
}
