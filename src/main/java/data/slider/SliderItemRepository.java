/*
 * Exposes the live slider item list by querying the store with the current time and running the
 * query work on the I/O scheduler.
 */
package data.slider;

import de.miritra.picapica.landing.slideritem.SliderItem;

import io.reactivex.Flowable;

import java.util.Date;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

public class SliderItemRepository implements SliderItemSource
{
	private final SliderItemDao dao;

	public SliderItemRepository(final SliderItemDao dao)
	{
		this.dao = dao;
	}

	@Override
	public Flowable<List<SliderItem>> observeSliderItems()
	{
		// The time is taken once per call, so a long-lived stream keeps filtering by that moment.
		return dao.observeActive(new Date()).subscribeOn(Schedulers.io());
	}
}
