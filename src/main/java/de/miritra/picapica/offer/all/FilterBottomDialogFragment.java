/*
 * Shows a bottom sheet of six offer filters, keeps at most one of them marked, and reports the
 * user's pick to the FilterListener passed to newInstance. Six boolean fields hold the selection.
 * Each click handler clears them through clearFilterSelections, sets its own flag, calls the
 * matching listener method, repaints through refreshButtonStyles and closes the sheet.
 * refreshButtonStyles first resets every button to black with no drawable, then paints the
 * selected one orange with a trailing check mark, and shows the reset button only while a flag is
 * set. onCreateView must bind the views before the first repaint, because refreshButtonStyles
 * dereferences all seven bound buttons.
 */
package de.miritra.picapica.offer.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import static java.util.Objects.requireNonNull;

import base.BaseBottomSheetFragment;
import de.stadtwerke.herne.R;

public class FilterBottomDialogFragment extends BaseBottomSheetFragment {
    /**
     * Public tag string for this sheet, held in a static field and so shared by all instances.
     */
    public static String fragmentTag = "FilterBottomDialogFragment";

    /**
     * Receiver of filter choices, set only by newInstance and not stored in the arguments bundle.
     * While it is null, the six filter handlers do nothing.
     */
    private FilterListener listener;

    @BindView(R.id.filter_online_offer_btn)
    Button filterOnlineOfferBtn;
    @BindView(R.id.filter_coupon_btn)
    Button filterCouponBtn;
    @BindView(R.id.btn_filter_reset)
    Button filterResetButton;
    @BindView(R.id.filter_offer_ending_soon_btn)
    Button filterOfferEndingSoonBtn;
    @BindView(R.id.filter_offer_amount_percent)
    Button filterOfferAmountPercentBtn;
    @BindView(R.id.filter_offer_amount_euro)
    Button filterOfferAmountEuroBtn;
    @BindView(R.id.filter_offer_special)
    Button filterOfferSpecialBtn;

    /**
     * One selection flag per button. The click handlers keep at most one of them true. All start
     * false, so the sheet first opens with nothing marked and the reset button hidden.
     */
    private boolean onlineOfferSelected = false;
    private boolean couponSelected = false;
    private boolean offerEndingSoonSelected = false;
    private boolean offerAmountPercentSelected = false;
    private boolean offerAmountEuroSelected = false;
    private boolean offerSpecialSelected = false;

    /**
     * Builds the sheet with an empty arguments bundle and keeps the listener in a plain field.
     */
    public static FilterBottomDialogFragment newInstance(final FilterListener listener) {
        final Bundle bundle = new Bundle();
        final FilterBottomDialogFragment fragment = new FilterBottomDialogFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Repaints from the flags in two passes: every button is reset first, then only the selected
     * one is marked, so a check mark from an earlier selection cannot remain. It needs bound views
     * and an attached context, since requireNonNull(getContext()) throws when getContext() returns
     * null.
     */
    private void refreshButtonStyles() {
        filterOnlineOfferBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        filterCouponBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        filterOfferEndingSoonBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        filterOfferAmountPercentBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        filterOfferAmountEuroBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        filterOfferSpecialBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        filterOnlineOfferBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.black));
        filterCouponBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.black));
        filterOfferEndingSoonBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.black));
        filterOfferAmountPercentBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.black));
        filterOfferAmountEuroBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.black));
        filterOfferSpecialBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.black));
        // The reset button is shown when any flag is set. For example, with couponSelected true
        // the OR is true and the button is VISIBLE; with all six false it is GONE and takes no
        // layout space.
        filterResetButton.setVisibility((onlineOfferSelected || couponSelected || offerEndingSoonSelected || offerAmountPercentSelected || offerAmountEuroSelected || offerSpecialSelected) ? View.VISIBLE : View.GONE);

        // R.drawable.ic_check: drawable marking the selected option
        if (onlineOfferSelected) {
            filterOnlineOfferBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_check), null);
            filterOnlineOfferBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.orange_gradient_light));
        }

        if (couponSelected) {
            filterCouponBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_check), null);
            filterCouponBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.orange_gradient_light));
        }

        if (offerEndingSoonSelected) {
            filterOfferEndingSoonBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_check), null);
            filterOfferEndingSoonBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.orange_gradient_light));
        }

        if (offerAmountPercentSelected) {
            filterOfferAmountPercentBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_check), null);
            filterOfferAmountPercentBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.orange_gradient_light));
        }

        if (offerAmountEuroSelected) {
            filterOfferAmountEuroBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_check), null);
            filterOfferAmountEuroBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.orange_gradient_light));
        }

        if (offerSpecialSelected) {
            filterOfferSpecialBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_check), null);
            filterOfferSpecialBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.orange_gradient_light));
        }
    }


    /**
     * Sets all six flags to false without repainting. Callers that want the buttons updated must
     * call refreshButtonStyles afterwards, as the click handlers do.
     */
    public void clearFilterSelections() {
        onlineOfferSelected = false;
        couponSelected = false;
        offerEndingSoonSelected = false;
        offerAmountPercentSelected = false;
        offerAmountEuroSelected = false;
        offerSpecialSelected = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates with a null parent, so the container's layout params are not applied to the
        // root. It then binds fields and click handlers before repainting from the current flags.
        View view = getLayoutInflater().inflate(R.layout.fragment_filter_bottom_sheet, null);
        ButterKnife.bind(this, view);
        refreshButtonStyles();
        return view;
    }

    /**
     * Selecting a new option clears the others, sets its own flag, notifies the listener, repaints
     * and then calls dismiss(). Tapping the option that is already selected only clears its flag, with
     * no listener call and no repaint.
     */
    @OnClick(R.id.filter_online_offer_btn)
    public void onFilterOnlineOfferClicked() {
        if (listener != null) {
            if (!onlineOfferSelected) {
                clearFilterSelections();
                onlineOfferSelected = true;
                listener.onFilterOnlineOfferClicked();
                refreshButtonStyles();
                dismiss();
            } else {
                onlineOfferSelected = false;
            }
        }
    }

    /**
     * Same flow as the online-offer handler. When the coupon option is not yet marked, a tap sets
     * only couponSelected, calls onFilterCouponClicked and dismisses. A tap on an already marked
     * coupon just clears the flag.
     */
    @OnClick(R.id.filter_coupon_btn)
    public void onFilterCouponClicked() {
        if (listener != null) {
            if (!couponSelected) {
                clearFilterSelections();
                couponSelected = true;
                listener.onFilterCouponClicked();
                refreshButtonStyles();
                dismiss();
            } else {
                couponSelected = false;
            }
        }
    }

    /**
     * Same select-or-clear flow for the ending-soon flag and onFilterOfferEndingSoonClicked.
     */
    @OnClick(R.id.filter_offer_ending_soon_btn)
    public void onFilterOfferEndingSoonClicked() {
        if (listener != null) {
            if (!offerEndingSoonSelected) {
                clearFilterSelections();
                offerEndingSoonSelected = true;
                listener.onFilterOfferEndingSoonClicked();
                refreshButtonStyles();
                dismiss();
            } else {
                offerEndingSoonSelected = false;
            }
        }
    }

    /**
     * Same select-or-clear flow for the percent-amount flag and onFilterOfferAmountPercentClicked.
     */
    @OnClick(R.id.filter_offer_amount_percent)
    public void onFilterOfferAmountPercentClicked() {
        if (listener != null) {
            if (!offerAmountPercentSelected) {
                clearFilterSelections();
                offerAmountPercentSelected = true;
                listener.onFilterOfferAmountPercentClicked();
                refreshButtonStyles();
                dismiss();
            } else {
                offerAmountPercentSelected = false;
            }
        }
    }

    /**
     * Same select-or-clear flow for the euro-amount flag and onFilterOfferAmountEuroClicked.
     */
    @OnClick(R.id.filter_offer_amount_euro)
    public void onFilterOfferAmountEuroClicked() {
        if (listener != null) {
            if (!offerAmountEuroSelected) {
                clearFilterSelections();
                offerAmountEuroSelected = true;
                listener.onFilterOfferAmountEuroClicked();
                refreshButtonStyles();
                dismiss();
            } else {
                offerAmountEuroSelected = false;
            }
        }
    }

    /**
     * Same select-or-clear flow for the special-offer flag and onFilterOfferSpecialClicked.
     */
    @OnClick(R.id.filter_offer_special)
    public void onFilterOfferSpecialClicked() {
        if (listener != null) {
            if (!offerSpecialSelected) {
                clearFilterSelections();
                offerSpecialSelected = true;
                listener.onFilterOfferSpecialClicked();
                refreshButtonStyles();
                dismiss();
            } else {
                offerSpecialSelected = false;
            }
        }
    }

    /**
     * Clears every flag, asks the listener through clearFilter to drop the active filter, and
     * closes the sheet. The button that triggers this is visible only while some flag is set, as
     * refreshButtonStyles decides.
     */
    @OnClick(R.id.btn_filter_reset)
    public void resetFilter() {
        clearFilterSelections();
        listener.clearFilter();
        dismiss();
    }

    /**
     * Closes the sheet without touching the flags or the listener, so the current selection stays
     * as it was.
     */
    @OnClick(R.id.dismiss_sheet_btn)
    public void onDismissClicked() {
        dismiss();
    }

    /**
     * Callbacks from the sheet: one of the six filter methods is called for each new selection,
     * and clearFilter when the reset button is tapped.
     */
    public interface FilterListener {
        void onFilterOnlineOfferClicked();

        void onFilterCouponClicked();

        void onFilterOfferEndingSoonClicked();

        void onFilterOfferAmountPercentClicked();

        void onFilterOfferAmountEuroClicked();

        void onFilterOfferSpecialClicked();

        void clearFilter();
    }
}
