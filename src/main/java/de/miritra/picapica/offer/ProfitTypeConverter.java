package de.miritra.picapica.offer;

/**
 * Room type converter that stores a profit type by its constant name; null stays null both ways.
 */
public class ProfitTypeConverter {

    /**
     * Returns the name stored for the profit type.
     */
    public String profitTypeToString(final Offer.ProfitType profitType) {
        return profitType == null ? null : profitType.name();
    }

    /**
     * Returns the profit type of a stored name.
     */
    public Offer.ProfitType stringToProfitType(final String value) {
        // valueOf throws IllegalArgumentException for a stored name that matches no current
        // constant, such as one whose constant was renamed.
        return value == null ? null : Offer.ProfitType.valueOf(value);
    }
}
