/*
 * Wires the fragment's photo action view to onTakePhotoClicked through a listener that collapses
 * rapid repeat clicks, and removes that listener again on unbind.
 */
package de.miritra.picapica.electricmeter.input;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class ElectricMeterFragment_ViewBinding implements Unbinder {

  private ElectricMeterFragment target;

  private View clickableView;

  public ElectricMeterFragment_ViewBinding(ElectricMeterFragment target, View source) {
    this.target = target;

    View clickableView;
    // findRequiredView fails if the inflated layout lacks this id, so the layout must contain it.
    clickableView = Utils.findRequiredView(source, R.id.electric_meter_picture_action, "method 'onTakePhotoClicked'");
    this.clickableView = clickableView;
    this.clickableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTakePhotoClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
