/*
 * Bottom sheet that lists offer branches through NavigationAdapter, sets its title for navigation
 * or calling, and hands the tapped branch with the action to an ItemChosenListener. newInstance
 * stores the list and the action both in the argument bundle and in static fields. onCreateView
 * reads them back from the bundle into those fields, and onItemClick indexes that same static
 * list. The dismiss view closes the sheet.
 */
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

import java.util.ArrayList;
import java.util.List;

import base.BaseBottomSheetFragment;

public class OfferDetailBottomSheet extends BaseBottomSheetFragment implements AdapterView.OnItemClickListener {


    private ItemChosenListener listener;

    /**
     * Taken from the argument bundle when the view is created, so a sheet the system recreated
     * gets them back.
     */
    public static List<OfferBranch> locations;
    /**
     * Both static fields are shared by every instance and are overwritten by each call to
     * newInstance and onCreateView.
     */
    public static SheetAction action;

    @BindView(de.stadtwerke.herne.R.id.offer_detail_sheet_title)
    TextView offerDetailSheetTitle;
    @BindView(de.stadtwerke.herne.R.id.companyLocationListView)
    ListView companyLocationListView;

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View rootView = getLayoutInflater().inflate(de.stadtwerke.herne.R.layout.fragment_offer_detail_bottom_sheet, null);
        ButterKnife.bind(this, rootView);
        // newInstance stores the list as an ArrayList, so this unchecked cast holds for bundles
        // built there.
        locations = (List<OfferBranch>) requireArguments().getSerializable("locations");
        action = (SheetAction) requireArguments().getSerializable("action");

        // The adapter and onItemClick read the same list, so row positions map directly to
        // branches.
        NavigationAdapter customAdapter = new NavigationAdapter(requireContext(), locations, action);
        companyLocationListView.setOnItemClickListener(this);
        companyLocationListView.setAdapter(customAdapter);

        // Only NAVIGATION and CALL exist.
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
     * The branches and the action go into the bundle; the listener lives only on this instance,
     * and a recreated sheet reports to the fragment that showed it.
     */
    public static OfferDetailBottomSheet newInstance(final List<OfferBranch> locationList, final SheetAction sheetAction, final ItemChosenListener listener) {
        Bundle args = new Bundle();
        // Copying into an ArrayList makes the stored list Serializable whatever list type the
        // caller passed.
        args.putSerializable("locations", new ArrayList<>(locationList));
        args.putSerializable("action", sheetAction);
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
        if (listener == null) {
            // The result of the lookup is kept, so later taps reuse it. A parent that does not
            // implement ItemChosenListener makes the cast throw, and a missing parent leaves
            // listener null.
            listener = (ItemChosenListener) getParentFragment();
        }
        listener.onItemChosen(locations.get(position), action);
    }

    public interface ItemChosenListener {
        void onItemChosen(OfferBranch item, SheetAction sheetAction);
    }

    public enum SheetAction {NAVIGATION, CALL}

}
