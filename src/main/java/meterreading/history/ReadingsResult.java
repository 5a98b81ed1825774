package meterreading.history;

import java.util.List;
import java.util.Objects;

import app.saving.SavingItem2;

/**
 * Readings together with the month timestamp they were loaded for; equal only when both match.
 */
public class ReadingsResult {

    private final List<SavingItem2> readings;
    private final long timestamp;

    public ReadingsResult(List<SavingItem2> readings, long timestamp) {
        this.readings = readings;
        this.timestamp = timestamp;
    }

    public List<SavingItem2> getReadings() {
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
