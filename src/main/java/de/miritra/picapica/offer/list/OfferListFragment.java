/*
 * Shows offers in a RecyclerView and hands user actions to the presenter: item clicks and the
 * arrow open an offer, the star toggles a favorite, and share requests sharing. For sharing,
 * shareOffer binds the offer into the hidden share card and makes it visible. hideShareCard, given
 * to OfferViewHolder as its callback, captures the card as an image for the presenter and hides it
 * again. getSharedElements returns the views of a laid-out row with their transition names, and
 * the adapter created in onViewCreated receives the offers or the empty message.
 */
package de.miritra.picapica.offer.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.miritra.picapica.offer.detail.OfferViewHolder;
import de.stadtwerke.herne.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.offer.OfferItemViewModel;
import app.offer.OfferListItem;
import app.offer.OfferShareHelper;

import mvp.BaseMvpFragment;

import offerlist.OfferListViewModel;
import offers.OfferListView;

public class OfferListFragment<PresenterType extends OfferListViewModel> extends BaseMvpFragment<PresenterType>
    implements OfferListView, OfferListAdapter.OnOfferClickListener,
    ListItemOfferViewHolder.OfferActionListener {

  @BindView(R.id.recycler) RecyclerView recycler;
  @BindView(R.id.card_share) View cardShare;

  private ProgressDialog progressDialog;

  /**
   * Null until onViewCreated, so refreshOffers, showOffers, showEmptyMessage and getSharedElements
   * need the view to exist first.
   */
  protected OfferListAdapter adapter;

  private void hideShareCard() {
    // The card is captured while it is still visible and is set to GONE only afterwards.
    getPresenter().onShareCardRendered(OfferShareHelper.captureView(cardShare));
    cardShare.setVisibility(View.GONE);
  }

  @Override
  public void onFavorite(OfferListItem item) {
    getPresenter().toggleFavorite(item.getOfferId());
  }

  @Override
  public void onItemClicked(OfferListItem item) {
    InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // With no focused view the token passed is null, and no keyboard is hidden.
    inputManager.hideSoftInputFromWindow(requireActivity().getCurrentFocus() == null ? null : requireActivity().getCurrentFocus().getWindowToken(), 0);

    getPresenter().openOffer(item.getOfferId());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getPresenter();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_offer_list, container, false);
  }

  @Override
  public Map<View, String> getSharedElements(long offerId) {
    // A negative position means the offer is not in the adapter, so the transition gets no shared
    // elements.
    int position = adapter.getPositionOfOffer(offerId);
    if (position < 0)
      return Collections.emptyMap();

    // The layout manager returns null for a position that is not currently laid out, and then
    // there are no shared elements either.
    View listItem = recycler.getLayoutManager().findViewByPosition(position);
    if (listItem == null)
      return Collections.emptyMap();

    // Keys are the row's views and values are transition names; for example, the row's image view
    // maps to "offerImage".
    Map<View, String> sharedElements = new HashMap<>();
    sharedElements.put(listItem.findViewById(R.id.logo_shadow), "logoShadow");
    sharedElements.put(listItem.findViewById(R.id.image), "offerImage");
    sharedElements.put(listItem.findViewById(R.id.company_logo), "companyLogo");
    sharedElements.put(listItem.findViewById(R.id.company_name), "companyName");
    sharedElements.put(listItem.findViewById(R.id.description), "offerDescription");
    sharedElements.put(listItem.findViewById(R.id.card_front), "card");
    sharedElements.put(listItem.findViewById(R.id.logo_shadow), "logoShadow");

    return sharedElements;
  }

  @Override
  public void refreshOffers() {
    adapter.refresh();
  }

  @Override
  public void onShare(OfferListItem item) {
    getPresenter().requestShare(item.getOfferId());
  }

  @Override
  public void hideProgress() {
    if (progressDialog != null)
      progressDialog.dismiss();
  }

  @Override
  public void showEmptyMessage() {
    adapter.showMessage(getString(R.string.no_content));
  }

  @Override
  public void showOffers(List<OfferListItem> offers) {
    adapter.setOffers(offers);
  }

  @Override
  public void showShareDialog() {
    // ProgressDialog.show displays the dialog at once; hideProgress dismisses it through this
    // field.
    progressDialog = ProgressDialog.show(getActivity(),
      getString(R.string.share_dialog_title),
      getString(R.string.share_dialog_message));
  }

  @Override
  public void shareOffer(OfferListItem offer) {
    Log.d("Share", "On Share clicked");
    OfferItemViewModel model = new OfferItemViewModel(offer, getActivity());
    // The share card shows the compact form: not detailed, with details GONE.
    model.setDetailed(false);
    model.setDetailsVisibility(View.GONE);

    cardShare.setVisibility(View.VISIBLE);

    new OfferViewHolder(cardShare, this::hideShareCard).bind(model);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recycler.setLayoutManager(layoutManager);

    // The fragment is passed as both the item click listener and the row action listener.
    adapter = new OfferListAdapter(this, this);
    recycler.setAdapter(adapter);
  }

  @Override
  public void onMore(OfferListItem item) {
    getPresenter().openOffer(item.getOfferId());
  }

  @Override
  public int getTitleResId() {
    return 0;
  }
}
