package data.slider;

import de.miritra.picapica.landing.slideritem.SliderItem;

import io.reactivex.h_2;

import java.util.Date;
import java.util.List;

import qe.Schedulers;

public class SliderItemRepository implements SliderItemSource
{
	private final SliderItemDao dao;

	public SliderItemRepository(final SliderItemDao dao)
	{
		this.dao = dao;
	}

	@Override
	public h_2<List<SliderItem>> observeSliderItems()
	{
		// The instant is captured once at subscription, so items that become active or expire
		// later are not re-evaluated until the next subscription.
		return dao.observeActive(new Date()).b0(Schedulers.c());
	}
}
