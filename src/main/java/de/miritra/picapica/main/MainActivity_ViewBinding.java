/*
 * Binds MainActivity's toolbar and parent fields to views found in the given source view, and
 * clears both fields again on unbind.
 */
package de.miritra.picapica.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The required lookups fail at binding time if the layout lacks either id, instead of
        // leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is set to null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.parent = null;
    }
}
