/*
 * Presenter for the limited offers list: it keeps all of the base offer list behaviour and only
 * swaps the source of the list items.
 */
package offerlist;

import app.di.Navigator;
import app.favorite.FavoriteStore;
import app.offer.OfferListItem;
import app.offer.OfferRepository;

import io.reactivex.Flowable;

import java.util.List;

import settings.SettingsRepository;

/**
 * Offer list of the limited offers: the coupon offers active now.
 */
public class LimitedOffersViewModel extends OfferListViewModel {

    public LimitedOffersViewModel(final OfferRepository repository, final SettingsRepository settingsRepository,
                                  final FavoriteStore favoriteStore, final Navigator navigator) {
        super(repository, settingsRepository, favoriteStore, navigator);
    }

    @Override
    protected Flowable<List<OfferListItem>> observeItems() {
        // The search query is not used here, so search() only reloads the same coupon stream.
        return repository.getCouponOffers();
    }
}
