/*
 * Presenter for one category's offer list: it takes the filtered offers grouped by category and
 * keeps only the group whose id matches the category the fragment set.
 */
package offerlist;

import app.category.Selection;
import app.di.Navigator;
import app.favorite.FavoriteStore;
import app.offer.OfferListItem;
import app.offer.OfferRepository;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import settings.SettingsRepository;

/**
 * Offer list of one category.
 */
public class OfferCategoryViewModel extends OfferListViewModel {

    /**
     * Stays 0 until setCategory runs; it is read on each emission of the load, so it must be set
     * before onCreate starts the first load.
     */
    private long categoryId;

    public OfferCategoryViewModel(final OfferRepository repository, final SettingsRepository settingsRepository,
                                  final FavoriteStore favoriteStore, final Navigator navigator) {
        super(repository, settingsRepository, favoriteStore, navigator);
    }

    /**
     * Sets the category whose offers are shown; called before the list loads.
     */
    public void setCategory(final long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    protected Flowable<List<OfferListItem>> observeItems() {
        return repository.getFilteredOffers(null, null).map(this::offersOfCategory);
    }

    /**
     * Scans the groups in map order and returns the first whose key id equals categoryId; with no
     * match, the empty list makes the view show its empty message.
     */
    private List<OfferListItem> offersOfCategory(final Map<Selection, List<OfferListItem>> offers) {
        for (final Map.Entry<Selection, List<OfferListItem>> entry : offers.entrySet()) {
            if (entry.getKey().getId() == categoryId) {
                return entry.getValue();
            }
        }
        return Collections.emptyList();
    }
}
