/*
 * Shows a month picker above a list of savings with a total. The picker and the list are set up
 * once the view exists. The presenter then drives the screen through showSelectedMonth,
 * showLoading, showEmpty and showReadings, which feed the adapter and the total text views. The
 * header sits over the list's spacer row and moves with it on each scroll; when the spacer scrolls
 * away, a compact hint with the total appears.
 */
package de.miritra.picapica.saving.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.stadtwerke.herne.R;

import java.util.List;

import app.saving.SavingHistoryItem;

import mvp.BaseMvpFragment;
import meterreading.history.MeterReadingsPresenter;
import meterreading.history.MeterReadingsView;

public class SavingHistoryFragment extends BaseMvpFragment
        <MeterReadingsPresenter>
        implements MeterReadingsView, SavingHistoryAdapter.OnEntryClickListener {

    @BindView(R.id.header)
    View header;

    @BindView(R.id.chooser)
    NumberPicker chooser;

    @BindView(R.id.result)
    TextView result;

    @BindView(R.id.result_hint)
    View resultHint;

    @BindView(R.id.result_hint_text)
    TextView resultHintText;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    protected int headerHeight;
    private SavingHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Configures the month picker and selects the given month.
     */
    private void setupChooser(int month) {
        chooser.setMinValue(1);
        chooser.setMaxValue(12);
        chooser.setValue(month);
        // Runs again from showSelectedMonth, which replaces the listener; with wrapping off, the
        // wheel stops at 1 and at 12.
        chooser.setWrapSelectorWheel(false);
        chooser.setOnValueChangedListener(this::onChooserChanged);
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        adapter = new SavingHistoryAdapter(this);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new ScrollListener());

        // Posting delays the height read until after layout, when header.getHeight() is no longer
        // 0.
        header.post(this::onHeaderMeasured);
    }

    private void onChooserChanged(NumberPicker numberPicker, int oldValue, int newValue) {
        // Reads the picker's current value, which matches newValue.
        getPresenter().updateMonths(chooser.getValue());
    }

    private void onHeaderMeasured() {
        // headerHeight stays 0 until this runs, so before then the spacer has no minimum height.
        headerHeight = header.getHeight();
        adapter.setHeaderHeight(headerHeight);
        updateResultHint();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requireActivity().setTitle(R.string.drawer_item_saving_history);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saving_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Month 1 is only a starting value until the presenter calls showSelectedMonth.
        setupChooser(1);
        setupRecycler();
    }

    @Override
    public void onEntryClick(SavingHistoryItem entry) {
        getPresenter().onEntryClicked(entry.getId());
    }

    @Override
    public void showSelectedMonth(int month) {
        setupChooser(month);
    }

    @Override
    public void showLoading() {
        adapter.showLoading();
        result.setText("");
        resultHintText.setText("");
    }

    @Override
    public void showEmpty() {
        adapter.showMessage(getString(R.string.no_content_redeems));
        result.setText("");
        resultHintText.setText("");
    }

    @Override
    public void showReadings(List<SavingHistoryItem> entries, long amount) {
        adapter.submitEntries(entries);

        // amount is in hundredths, as in each row: 4599 becomes 45.99f, and the same text goes to
        // both the header total and the hint.
        String amountText = getString(R.string.currency_format_float, amount / 100f);
        result.setText(amountText);
        resultHintText.setText(amountText);
    }

    @OnClick
    public void onHintClick() {
        // Scrolling back to the spacer row brings the header back, and the next scroll callback
        // hides the hint.
        recycler.smoothScrollToPosition(0);
    }

    void updateResultHint() {
        // A scroll callback can arrive after the header field is cleared, while the fragment is
        // detached, or before the recycler is set up; in each case this returns without changes.
        if (header == null || getActivity() == null || layoutManager == null) return;

        // Position 0 is the spacer row, which the layout manager returns only while that row is
        // laid out.
        View headerView = layoutManager.findViewByPosition(0);
        int translation;
        if (headerView == null) {
            // With the spacer gone, the header moves up by its full height, for example -180 for a
            // 180-pixel header, and the hint takes its place.
            translation = -headerHeight;
            resultHint.setVisibility(View.VISIBLE);
        } else {
            // While the spacer is laid out, the header follows its top: a spacer top of -60 moves
            // the header up by 60.
            translation = headerView.getTop();
            resultHint.setVisibility(View.GONE);
        }

        header.setTranslationY(translation);
    }

    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateResultHint();
        }
    }
}
