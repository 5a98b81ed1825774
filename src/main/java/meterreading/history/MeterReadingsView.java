/*
 * Screen the history presenter updates: loading state, empty state, chosen month count, and the
 * readings with their total.
 */
package meterreading.history;

import java.util.List;

import app.saving.SavingHistoryItem;

public interface MeterReadingsView {

    void showLoading();

    void showEmpty();

    void showSelectedMonth(int months);

    void showReadings(List<SavingHistoryItem> readings, long totalAmount);

}
