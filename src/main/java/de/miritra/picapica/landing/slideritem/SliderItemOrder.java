/*
 * Pairs a slider item id with its display position, and builds such pairs from an ordered id list.
 */
package de.miritra.picapica.landing.slideritem;

import order.PositionedItem;

import java.util.ArrayList;
import java.util.List;

public class SliderItemOrder implements PositionedItem {

    private long sliderItemId;

    private int position;

    public SliderItemOrder(long sliderItemId, int position) {
        this.sliderItemId = sliderItemId;
        this.position = position;
    }

    /**
     * Each position is the id's index in the input list, so [42, 7] becomes (42, 0) and (7, 1). An
     * empty list yields an empty list.
     */
    public static List<SliderItemOrder> createOrders(final List<Long> sliderIds) {
        final List<SliderItemOrder> orders = new ArrayList<>(sliderIds.size());

        for (int i = 0; i < sliderIds.size(); i++) {
            orders.add(new SliderItemOrder(sliderIds.get(i), i));
        }

        return orders;
    }

    public int getPosition() {
        return position;
    }

    public long getSliderItemId() {
        return sliderItemId;
    }
}
