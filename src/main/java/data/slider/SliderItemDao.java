/*
 * Slider item store on top of its repository base, adding a live query of items active at a given
 * time and a list of every stored image value.
 */
package data.slider;

import de.miritra.picapica.landing.slideritem.SliderItem;

import app.sync.IdDiffSynchronizedRepository;

import io.reactivex.Flowable;

import java.util.Date;
import java.util.List;

public abstract class SliderItemDao extends IdDiffSynchronizedRepository<SliderItem>
{
	public abstract Flowable<List<SliderItem>> observeActive(Date dateNow);

	public abstract List<String> getImages();
}
