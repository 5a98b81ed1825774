/*
 * Contract for a stream of slider item lists that the repository fulfils.
 */
package data.slider;

import de.miritra.picapica.landing.slideritem.SliderItem;

import io.reactivex.Flowable;

import java.util.List;

public interface SliderItemSource
{
	Flowable<List<SliderItem>> observeSliderItems();
}
