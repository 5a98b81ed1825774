/*
 * Favorites screen: it reuses OfferListFragment with FavoriteListViewModel, sets the activity
 * title once the activity exists, and shows a no-favorites message when the list is empty.
 */
package app.favorite;

import android.os.Bundle;

import de.miritra.picapica.offer.list.OfferListFragment;
import de.stadtwerke.herne.R;

public class FavoriteListFragment extends OfferListFragment<FavoriteListViewModel> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requireActivity().setTitle(R.string.drawer_item_favorites);
	}

	@Override
	public void showEmptyMessage() {
		adapter.showMessage(getString(R.string.no_favorites));
	}
}
