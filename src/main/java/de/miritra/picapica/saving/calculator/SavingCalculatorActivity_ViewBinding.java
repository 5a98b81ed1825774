/*
 * Binds the activity's toolbar field to the required view with the toolbar id, and unbind clears
 * it again; a second unbind throws because the target was already dropped.
 */
package de.miritra.picapica.saving.calculator;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.Utils;

public class SavingCalculatorActivity_ViewBinding implements Unbinder {
	private SavingCalculatorActivity target;

	public SavingCalculatorActivity_ViewBinding(SavingCalculatorActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		SavingCalculatorActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
	}
}
