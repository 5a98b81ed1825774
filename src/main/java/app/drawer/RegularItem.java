/*
 * Ordinary drawer row on the badgeable item base, with its own layout and view type. When
 * setStyleRes was called, bindView paints that color onto the row background before the post-bind
 * hook runs.
 */
package app.drawer;

import com.mikepenz.materialdrawer.holder.ColorHolder;

import de.stadtwerke.herne.R;

import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem;

import java.util.List;

public class RegularItem extends AbstractBadgeableDrawerItem<RegularItem> {

    private ColorHolder style;


    @SuppressWarnings("unchecked")
    @Override
    public void bindView(ViewHolder holder, List payload) {
        super.bindView(holder, payload);

        if (style != null) style.applyToBackground(holder.itemView);

        onPostBindView(this, holder.itemView);
    }

    public RegularItem setStyleRes(int styleRes) {
        this.style = ColorHolder.fromColorRes(styleRes);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.drawer_item_regular;
    }

    @Override
    public int getType() {
        // Each drawer item class returns its own id here, paired with its own layout.
        return R.id.widget_drawer_regular_item;
    }

}
