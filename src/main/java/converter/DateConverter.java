package converter;

import java.util.Date;

/**
 * Room type converter that stores dates as epoch milliseconds; null stays null both ways.
 */
public class DateConverter {

    /**
     * Returns the epoch milliseconds of the date, or null for no date.
     */
    public Long dateToTimestamp(final Date date) {
        // Zero is a real date, the epoch start, so only null means no date.
        return date == null ? null : date.getTime();
    }

    /**
     * Returns the date of the epoch milliseconds, or null for no value.
     */
    public Date fromTimestamp(final Long value) {
        return value == null ? null : new Date(value);
    }
}
