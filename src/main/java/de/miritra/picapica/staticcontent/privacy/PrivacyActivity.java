/*
 * Hosts PrivacyFragment in the small_container of the shared simple layout. When a toolbar is
 * present, it sets one up that navigates back, and it titles the window with the privacy string.
 */
package de.miritra.picapica.staticcontent.privacy;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.di.ActivityPresenter;
import app.di.MvpActivity;
import app.di.Navigator;

import de.stadtwerke.herne.R;

public class PrivacyActivity extends MvpActivity<ActivityPresenter<Object>> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the old one, and replacing it again would put a new instance in its place.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.small_container, new PrivacyFragment())
                    .commit();
        }
        // The toolbar becomes the action bar only when the layout has one; its up arrow then
        // behaves like the back button.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(v -> navigateBack(v));
        }
        // PrivacyFragment sets its own title later in onActivityCreated, which may replace this
        // one.
        setTitle(R.string.title_privacy);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    /**
     * Filled only by PrivacyActivity_MembersInjector; nothing in this class reads it.
     */
    @Deprecated
    Navigator navigator;
}
