/*
 * Supplies the pages of the header slider, padded so the pager can loop. With more than one item,
 * a copy of the last item goes before the first and a copy of the first after the last. Each page
 * inflates a slider image, loads it from the item's image URL, and forwards its click to the
 * listener given at construction.
 */
package de.miritra.picapica.landing;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import app.di.AppUtils;
import de.miritra.picapica.landing.slideritem.SliderItem;
import de.stadtwerke.herne.R;

import java.util.ArrayList;
import java.util.List;

public class SliderPagerAdapter extends PagerAdapter {

    public interface SliderItemListener {
        void onSliderItemClick(SliderItem item);
    }

    private SliderItemListener listener;
    private Context context;

    private List<SliderItem> items = new ArrayList<>();

    private void notifyItemClicked(SliderItem item, View view) {
        listener.onSliderItemClick(item);
    }

    public SliderPagerAdapter(Context context, SliderItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // For example, 3 items give 5 pages: a copy of item 2, items 0 to 2, then a copy of item
        // 0. Zero or one item gets no padding.
        return items.size() > 1 ? items.size() + 2 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.slider_item, container, false);
        SimpleDraweeView image = itemView.findViewById(R.id.image);
        SliderItem item;
        // With 3 items, page 0 shows item 2, page 4 shows item 0 and page 2 shows item 1. With a
        // single item, the only page is position 0, which maps to that item.
        if (position == 0) {
            item = items.get(items.size() - 1);
        } else {
            if (position == items.size() + 1) {
                item = items.get(0);
            } else {
                item = items.get(position - 1);
            }
        }

        image.setImageURI(Uri.parse(AppUtils.buildImageUrl(item.getImage(), context)));
        image.setOnClickListener(view -> notifyItemClicked(item, view));
        // The inflated view is added to the container and returned as the page key, which
        // isViewFromObject and destroyItem rely on.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Every page is built again after setItems, so replaced items show their own images and
     * clicks.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setItems(List<SliderItem> items) {
        // The list is kept, not copied, and the pager is notified so that it rebuilds its pages.
        this.items = items;
        this.notifyDataSetChanged();
    }
}
