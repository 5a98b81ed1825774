package meterreading.history;

import java.util.List;
import java.util.Objects;

import app.saving.SavingHistoryItem;

/**
 * Readings together with the month timestamp they were loaded for; equal only when both match.
 */
public class ReadingsResult {

    private final List<SavingHistoryItem> readings;
    private final long timestamp;

    public ReadingsResult(List<SavingHistoryItem> readings, long timestamp) {
        this.readings = readings;
        this.timestamp = timestamp;
    }

    public List<SavingHistoryItem> getReadings() {
        return readings;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ReadingsResult that = (ReadingsResult) o;
        // Assumes readings is not null; a null list would throw here.
        return timestamp == that.timestamp &&
                readings.equals(that.readings);
    }

    @Override
    public int hashCode() {

        return Objects.hash(readings, timestamp);
    }
}
