package de.miritra.picapica.offer.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import company.db.OfferBranch;

import java.util.List;

import base.BaseBottomSheetFragment;

/**
 * Sheet listing branches to navigate to or call; the chosen branch and action go to the listener.
 */
public class OfferDetailBottomSheet extends BaseBottomSheetFragment implements AdapterView.OnItemClickListener {


    private ItemChosenListener listener;

    /**
     * Held in static fields rather than the argument bundle, so they are shared by all instances
     * and a later newInstance overwrites them for any sheet still showing.
     */
    public static List<OfferBranch> locations;
    public static SheetAction action;

    @BindView(de.stadtwerke.herne.R.id.offer_detail_sheet_title)
    TextView offerDetailSheetTitle;
    @BindView(de.stadtwerke.herne.R.id.companyLocationListView)
    ListView companyLocationListView;

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View rootView = getLayoutInflater().inflate(de.stadtwerke.herne.R.layout.fragment_offer_detail_bottom_sheet, null);
        ButterKnife.bind(this, rootView);

        NavigationAdapter customAdapter = new NavigationAdapter(requireContext(), locations, action);
        companyLocationListView.setOnItemClickListener(this);
        companyLocationListView.setAdapter(customAdapter);

        // Only NAVIGATION and CALL exist; a null action throws here.
        switch (action) {
            case NAVIGATION:
                offerDetailSheetTitle.setText(de.stadtwerke.herne.R.string.offer_sheet_location_header);
                break;
            case CALL:
                offerDetailSheetTitle.setText(de.stadtwerke.herne.R.string.offer_phone_location_header);
                break;
        }
        return rootView;
    }

    /**
     * The bundle stays empty; the listener lives only on this instance and is not kept if the
     * fragment is recreated.
     */
    public static OfferDetailBottomSheet newInstance(final List<OfferBranch> locationList, final SheetAction sheetAction, final ItemChosenListener listener) {
        Bundle args = new Bundle();
        OfferDetailBottomSheet sheet = new OfferDetailBottomSheet();
        sheet.setArguments(args);

        locations = locationList;
        action = sheetAction;
        sheet.listener = listener;
        return sheet;
    }

    @OnClick
    public void onDismissClicked() {
        dismiss();
    }

    @Override public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Uses the static list, which must still be the one the adapter shows, or positions may
        // not match.
        listener.onItemChosen(locations.get(position), action);
    }

    public interface ItemChosenListener {
        void onItemChosen(OfferBranch item, SheetAction sheetAction);
    }

    public enum SheetAction {NAVIGATION, CALL}

}
