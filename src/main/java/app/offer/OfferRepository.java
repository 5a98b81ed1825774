package app.offer;

import app.category.Selection;

import de.miritra.picapica.offer.Offer;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * Repository with operations necessary to handle business logic related to offers.
 */
public interface OfferRepository {

    /**
     * Counts offers valid at the moment of the call.
     */
    Flowable<Integer> countOffers();

    /**
     * Both arguments null returns every active offer; otherwise filters picks a WHERE clause and
     * query picks an ORDER BY.
     */
    Flowable<Map<Selection, List<OfferListItem>>> getFilteredOffers(String filters, String query);
    /**
     * Marks the coupon of the given offer as redeemed.
     *
     * @param offerId of the offer to redeem
     */
    Completable redeemCoupon(long offerId);

    /**
     * Gets the redeemed coupon count for the given offer.
     *
     * @param offerId of the offer to check
     * @return redeemed coupon count
     */
    Single<Long> getRedeemedCouponCount(long offerId);

    /**
     * Favourite offers valid at the moment of the call, one item per offer.
     */
    Flowable<List<OfferListItem>> getFavoriteOffers();

    /**
     * Coupon offers active at the moment of the call, one item per offer.
     */
    Flowable<List<OfferListItem>> getCouponOffers();

    /**
     * Finds the offer with the given ID.
     *
     * @param offerId of the offer to find
     * @return stream that emits none or one offer with the given ID
     */
    Flowable<OfferListItem> findOffer(long offerId);

    /**
     * Observes full offer definition for given {@code offerId}.
     *
     * @param offerId of the offer to observe
     * @return offer definition
     */
    Maybe<Offer> observeOffer(long offerId);

    /**
     * Searches for offers that match the specified search query. A null or empty query yields an empty list.
     *
     * @param query search query
     * @return stream that emits the list of matching offers
     */
    Flowable<List<OfferListItem>> searchOffers(String query);

}
