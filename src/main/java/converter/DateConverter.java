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
        return date == null ? null : date.getTime();
    }

    /**
     * Same as dateToTimestamp().
     */
    public Long toTimestamp(final Date date) {
        return dateToTimestamp(date);
    }

    /**
     * Returns the date of the epoch milliseconds, or null for no value.
     */
    public Date fromTimestamp(final Long value) {
        return value == null ? null : new Date(value);
    }

    /**
     * Same as dateToTimestamp().
     */
    public Long a(final Date date) {
        return dateToTimestamp(date);
    }

    /**
     * Same as fromTimestamp().
     */
    public Date b(final Long value) {
        return fromTimestamp(value);
    }
}
