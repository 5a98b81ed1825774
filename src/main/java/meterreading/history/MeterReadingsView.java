package meterreading.history;

import java.util.List;

import app.saving.SavingItem2;

/**
 * Screen contract for the readings history.
 */
public interface MeterReadingsView {

    void showLoading();

    void showEmpty();

    void showSelectedMonth(int months);

    void showReadings(List<SavingItem2> readings, long totalAmount);

}
