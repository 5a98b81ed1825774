package app.favorite;

import android.os.Bundle;

import de.miritra.picapica.offer.list.OfferListFragment;
import de.stadtwerke.herne.R;

/**
 * Offer list that shows only favorites, with its own title and empty message.
 */
public class FavoriteListFragment extends OfferListFragment<FavoriteListViewModel> {

	@Override
	public void H2(Bundle savedInstanceState) {
		super.H2(savedInstanceState);
		// The title is set once the base class has built the screen.
		Q3().setTitle(R.string.drawer_item_favorites);
	}

	@Override
	public void showEmptyMessage() {
		emptyView.setMessage(n2(R.string.no_favorites));
	}
}
