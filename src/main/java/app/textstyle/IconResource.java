/*
 * Creates a ColorHolder pointing at a color resource id through the static forResource factory.
 */
package app.textstyle;

import app.ui.style.ColorHolder;

public class IconResource extends ColorHolder {
    public static IconResource forResource(int resId) {
        IconResource iconResource = new IconResource();
        iconResource.setColorResId(resId);
        return iconResource;
    }
}
