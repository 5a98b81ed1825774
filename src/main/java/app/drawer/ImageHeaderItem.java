package app.drawer;

import android.widget.ImageView;

import appearance.StyleResource;

import de.stadtwerke.herne.R;

import items.FlexibleItem;

import java.util.List;

/**
 * Drawer header that shows an optional style and logo image.
 */
public class ImageHeaderItem extends FlexibleItem<ImageHeaderItem> {


    private StyleResource style;

    /**
     * A value of -1 skips setting the logo; the field starts at 0 unless set, and 0 is not
     * skipped.
     */
    private int logoResId;


    @SuppressWarnings("unchecked")
    @Override
    public void bindView(Holder holder, List payload) {
        super.bindView(holder, payload);

        // The style resource is applied before applyStyle, so applyStyle runs last on the same
        // view.
        if (style != null) style.apply(holder.itemView);
        if (logoResId != -1) {
            ImageView iv = holder.itemView.findViewById(R.id.imageLogo);
            iv.setImageResource(logoResId);
        }

        applyStyle(this, holder.itemView);
    }

    public ImageHeaderItem setStyleRes(int styleRes) {
        this.style = StyleResource.fromResId(styleRes);
        return this;
    }

    public ImageHeaderItem setLogoResId(int logoResId) {
        this.logoResId = logoResId;
        return this;
    }

    @Override
    public int getViewType() {
        return R.layout.drawer_item_image_header;
    }

    @Override
    public int getWidgetId() {
        return R.id.widget_drawer_header_image_item;
    }


}
