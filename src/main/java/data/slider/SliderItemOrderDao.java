/*
 * Store for slider item order rows, on its synchronization base.
 */
package data.slider;

import de.miritra.picapica.landing.slideritem.SliderItemOrder;

import app.sync.DiffSynchronizationBase;

public abstract class SliderItemOrderDao extends DiffSynchronizationBase<SliderItemOrder>
{
}
