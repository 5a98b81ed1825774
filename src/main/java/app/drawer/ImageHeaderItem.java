/*
 * Drawer header row with a logo. Like the plain header, it colors its background when setStyleRes
 * was called. It also puts the stored logo resource into the imageLogo view unless that id is -1.
 * Both setters return the item so calls can be chained.
 */
package app.drawer;

import android.widget.ImageView;

import com.mikepenz.materialdrawer.holder.ColorHolder;

import de.stadtwerke.herne.R;

import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem;

import java.util.List;

public class ImageHeaderItem extends AbstractBadgeableDrawerItem<ImageHeaderItem> {


    private ColorHolder style;

    /**
     * Logo drawable resource; -1 leaves the layout's image view unchanged.
     */
    private int logoResId;


    @SuppressWarnings("unchecked")
    @Override
    public void bindView(ViewHolder holder, List payload) {
        super.bindView(holder, payload);

        if (style != null) style.applyToBackground(holder.itemView);
        if (logoResId != -1) {
            ImageView iv = holder.itemView.findViewById(R.id.imageLogo);
            iv.setImageResource(logoResId);
        }

        onPostBindView(this, holder.itemView);
    }

    public ImageHeaderItem setStyleRes(int styleRes) {
        this.style = ColorHolder.fromColorRes(styleRes);
        return this;
    }

    public ImageHeaderItem setLogoResId(int logoResId) {
        this.logoResId = logoResId;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.drawer_item_image_header;
    }

    @Override
    public int getType() {
        // Differs from the other drawer item types, so the list does not reuse their views for
        // this layout.
        return R.id.widget_drawer_header_image_item;
    }


}
