/*
 * Shows a bottom sheet with three sort orders and reports the chosen one to the SortListener
 * passed to newInstance. Three boolean fields mark the current order, and newSelected starts as
 * true. A click on an unmarked option clears the other flags, sets its own, calls the listener,
 * repaints and closes the sheet. refreshButtonStyles resets all three buttons, then marks the
 * flagged one with orange text and a check drawable.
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

public class SortBottomDialogFragment extends BaseBottomSheetFragment {
    /**
     * Public tag string for this sheet, shared by all instances as a static field.
     */
    public static String fragmentTag = "SortBottomDialogFragment";

    /**
     * Set only by newInstance. While it is null, every sort handler does nothing.
     */
    private SortListener listener;

    @BindView(R.id.btn_sort_new)
    Button sortNewBtn;
    @BindView(R.id.btn_sort_name_asc)
    Button sortNameAscBtn;
    @BindView(R.id.btn_sort_toprated)
    Button sortTopratedBtn;

    /**
     * newSelected starts true, so the first onCreateView paints the new button orange with a check
     * mark before any listener call has happened.
     */
    private boolean newSelected = true;
    private boolean nameAscSelected = false;
    private boolean topRatedSelected = false;

    public static SortBottomDialogFragment newInstance(final SortListener listener) {
        final Bundle bundle = new Bundle();
        final SortBottomDialogFragment fragment = new SortBottomDialogFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Clears all three flags without repainting. The click handlers call refreshButtonStyles after
     * setting the new flag.
     */
    public void clearSortSelections() {
        newSelected = false;
        nameAscSelected = false;
        topRatedSelected = false;
    }

    /**
     * Repaints in two passes so only the flagged button keeps the check mark. It requires bound
     * views and an attached context, because requireNonNull(getContext()) throws when getContext()
     * returns null.
     */
    public void refreshButtonStyles() {
        sortNewBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        sortNameAscBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        sortTopratedBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        sortNewBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.black));
        sortNameAscBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.black));
        sortTopratedBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.black));

        // R.drawable.ic_check: drawable marking the selected option
        if (newSelected) {
            sortNewBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_check), null);
            sortNewBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.orange_gradient_light));
        }

        if (nameAscSelected) {
            sortNameAscBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_check), null);
            sortNameAscBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.orange_gradient_light));
        }

        if (topRatedSelected) {
            sortTopratedBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_check), null);
            sortTopratedBtn.setTextColor(ContextCompat.getColor(requireNonNull(getContext()), R.color.orange_gradient_light));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates without a parent and binds before repainting, because refreshButtonStyles reads
        // the bound buttons.
        View view = getLayoutInflater().inflate(R.layout.fragment_sort_bottom_sheet, null);
        ButterKnife.bind(this, view);
        refreshButtonStyles();
        return view;
    }

    /**
     * Choosing a different order clears the others, sets this flag, notifies the listener,
     * repaints, and calls dismiss(). Tapping the current order only clears its flag, which can leave no
     * flag set until the next choice.
     */
    @OnClick(R.id.btn_sort_new)
    public void onSortNew() {
        if (listener != null) {
            if (!newSelected) {
                clearSortSelections();
                newSelected = true;
                listener.onSortNew();
                refreshButtonStyles();
                dismiss();
            } else {
                newSelected = false;
            }
        }
    }

    /**
     * Same flow for the name order. For example, from the initial state a tap clears newSelected,
     * sets nameAscSelected, calls onSortAsc and dismisses.
     */
    @OnClick(R.id.btn_sort_name_asc)
    public void onSortAsc() {
        if (listener != null) {
            if (!nameAscSelected) {
                clearSortSelections();
                nameAscSelected = true;
                listener.onSortAsc();
                refreshButtonStyles();
                dismiss();
            } else {
                nameAscSelected = false;
            }
        }
    }

    /**
     * Same select-or-clear flow for the top-rated order and onSortToprated.
     */
    @OnClick(R.id.btn_sort_toprated)
    public void onSortToprated() {
        if (listener != null) {
            if (!topRatedSelected) {
                clearSortSelections();
                topRatedSelected = true;
                listener.onSortToprated();
                refreshButtonStyles();
                dismiss();
            } else {
                topRatedSelected = false;
            }
        }
    }

    /**
     * Closes the sheet and leaves the flags and the listener untouched.
     */
    @OnClick(R.id.dismiss_sheet_btn)
    public void onDismissClicked() {
        dismiss();
    }

    /**
     * Callbacks for the three orders. There is no clear callback, so deselecting the current order
     * results in no listener call at all.
     */
    public interface SortListener {
        void onSortNew();

        void onSortAsc();

        void onSortToprated();

    }
}
