/*
 * Binds TutorialFragment's pager and tab views from the given view and clears them again in
 * unbind.
 */
package de.miritra.picapica.tutorial;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import de.stadtwerke.herne.R;

import butterknife.internal.Utils;

public class TutorialFragment_ViewBinding implements Unbinder {
    private TutorialFragment target;

    public TutorialFragment_ViewBinding(TutorialFragment target, View view) {
        this.target = target;

        // Each lookup throws if the view lacks the id or the view found has another type, so the
        // bound layout must contain both.
        target.tutorialPager = Utils.findRequiredViewAsType(view, R.id.tutorial_pager, "field 'tutorialPager'",
                ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tutorial_tabs, "field 'tabLayout'",
                TabLayout.class);
    }

    @Override
    public void unbind() {
        TutorialFragment target = this.target;
        // A second unbind throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tutorialPager = null;
        target.tabLayout = null;
    }
}
