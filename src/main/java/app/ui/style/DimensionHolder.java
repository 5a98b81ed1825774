package app.ui.style;

import android.content.Context;

import com.mikepenz.materialize.util.UIUtils;

public class DimensionHolder {
    private int pixelSize = Integer.MIN_VALUE;
    private int dipSize = Integer.MIN_VALUE;
    private int dimenResId = Integer.MIN_VALUE;

    /** Returns the dimension in pixels, or 0 if none is set. */
    public int resolvePixelSize(Context context) {
        // Order of precedence is pixels, then dp, then resource id. MIN_VALUE marks unset, so it
        // cannot be stored as a real size.
        if (pixelSize != Integer.MIN_VALUE) return pixelSize;
        if (dipSize != Integer.MIN_VALUE) return (int) UIUtils.convertDpToPixel(dipSize, context);
        if (dimenResId != Integer.MIN_VALUE) return context.getResources().getDimensionPixelSize(dimenResId);
        return 0;
    }

    /** Sets the dimension in dp. */
    public void setDipSize(int dipSize) {
        this.dipSize = dipSize;
    }
}
