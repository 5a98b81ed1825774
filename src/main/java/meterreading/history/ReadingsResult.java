/*
 * Immutable value pairing saving items with a total amount, so results with the same contents can
 * be recognised as the same.
 */
package meterreading.history;

import java.util.List;
import java.util.Objects;

import app.saving.SavingHistoryItem;

/**
 * Readings together with the sum of their amounts; equal only when both match.
 */
public class ReadingsResult {

    private final List<SavingHistoryItem> readings;
    private final long totalAmount;

    public ReadingsResult(List<SavingHistoryItem> readings, long totalAmount) {
        this.readings = readings;
        this.totalAmount = totalAmount;
    }

    public List<SavingHistoryItem> getReadings() {
        return readings;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact class must match, so an instance of a subclass never equals a plain
        // ReadingsResult.
        if (o == null || getClass() != o.getClass())
            return false;
        ReadingsResult that = (ReadingsResult) o;
        // The total is compared first because it is cheap; the list is compared item by item only
        // when the totals agree.
        return totalAmount == that.totalAmount &&
                readings.equals(that.readings);
    }

    @Override
    public int hashCode() {

        // Hashes the same two fields that equals compares, so equal results always give equal
        // hashes.
        return Objects.hash(readings, totalAmount);
    }
}
