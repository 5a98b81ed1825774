package de.miritra.picapica.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import n1.c_2;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Fills the activity's bound views from the inflated layout by resource id.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.toolbar = c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.parent = c_2.c(source, R.id.parent, "field 'parent'");
    }

    @Override
    public void a() {
        MainActivity target = this.target;
        // Clearing twice is treated as an error; the target is dropped first so the activity is no
        // longer referenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.parent = null;
    }
}
