/*
 * Connects an OfferDetailBottomSheet to its inflated view: required lookups fill the title and
 * list fields, and the dismiss button is wired to onDismissClicked through a debouncing click
 * listener. unbind clears the fields and detaches the listener, and it may run only once.
 */
package de.miritra.picapica.offer.detail;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfferDetailBottomSheet_ViewBinding implements Unbinder {
    private OfferDetailBottomSheet target;
    /**
     * Held only so that unbind can remove the click listener from the dismiss button.
     */
    private View viewDismissSheet;

    public OfferDetailBottomSheet_ViewBinding(final OfferDetailBottomSheet target, View source) {
        this.target = target;

        View view;
        target.offerDetailSheetTitle = Utils.findRequiredViewAsType(source, R.id.offer_detail_sheet_title, "field 'offerDetailSheetTitle'", TextView.class);
        target.companyLocationListView = Utils.findRequiredViewAsType(source, R.id.companyLocationListView, "field 'companyLocationListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.dismiss_sheet_btn, "method 'onDismissClicked'");
        viewDismissSheet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is final so that the anonymous listener can call it after the constructor
                // returns.
                target.onDismissClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OfferDetailBottomSheet target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.offerDetailSheetTitle = null;
        target.companyLocationListView = null;

        viewDismissSheet.setOnClickListener(null);
        viewDismissSheet = null;
    }
}
