package offerlist;

import android.os.Bundle;

import de.miritra.picapica.offer.list.OfferListFragment;

/**
 * Offer list of the category given in the arguments.
 */
public class OfferCategoryFragment extends OfferListFragment<OfferCategoryViewModel> {

    /**
     * Argument: the id of the category.
     */
    public static final String ARG_CATEGORY = "category";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // This must run before super.onCreate, because that call creates the presenter and starts
        // the load that reads categoryId. A missing key gives 0.
        getPresenter().setCategory(requireArguments().getLong(ARG_CATEGORY));
        super.onCreate(savedInstanceState);
    }
}
