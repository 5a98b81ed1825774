/*
 * Creates a DimensionHolder preset to a size in dip through the static ofDimension factory.
 */
package app.textstyle;

import app.ui.style.DimensionHolder;

public class DimensionValue extends DimensionHolder {
    public static DimensionValue ofDimension(int size) {
        DimensionValue dimensionValue = new DimensionValue();
        dimensionValue.setDipSize(size);
        return dimensionValue;
    }
}
