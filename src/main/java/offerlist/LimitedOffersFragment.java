/*
 * Offer list screen for the limited offers; it only adds a title to the base list fragment.
 */
package offerlist;

import android.os.Bundle;

import de.miritra.picapica.offer.list.OfferListFragment;
import de.stadtwerke.herne.R;

/**
 * Offer list of the limited offers, with their title.
 */
public class LimitedOffersFragment extends OfferListFragment<LimitedOffersViewModel> {

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set after the base setup on each activity creation, so the title comes back after
        // recreation.
        requireActivity().setTitle(R.string.drawer_item_limited_offers);
    }
}
