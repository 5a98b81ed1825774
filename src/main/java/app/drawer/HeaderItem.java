package app.drawer;

import appearance.StyleResource;

import de.stadtwerke.herne.R;

import items.FlexibleItem;

import java.util.List;

/**
 * Drawer section header with an optional style resource.
 */
public class HeaderItem extends FlexibleItem<HeaderItem> {

    private StyleResource style;


    @SuppressWarnings("unchecked")
    @Override
    public void bindView(Holder holder, List payload) {
        super.bindView(holder, payload);

        // With no style set, only the base binding and applyStyle run.
        if (style != null) style.apply(holder.itemView);

        applyStyle(this, holder.itemView);
    }

    public HeaderItem setStyleRes(int styleRes) {
        this.style = StyleResource.fromResId(styleRes);
        return this;
    }

    @Override
    public int getViewType() {
        return R.layout.drawer_item_header;
    }

    @Override
    public int getWidgetId() {
        return R.id.widget_drawer_header_item;
    }


}
