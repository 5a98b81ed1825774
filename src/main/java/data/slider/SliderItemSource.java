package data.slider;

import de.miritra.picapica.landing.slideritem.SliderItem;

import io.reactivex.h_2;

import java.util.List;

/**
 * Supplies slider items for display.
 */
public interface SliderItemSource
{
	h_2<List<SliderItem>> observeSliderItems();
}
