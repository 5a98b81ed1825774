/*
 * Hosts LicensesFragment in the small_container of the shared simple layout. When the layout has a
 * toolbar, it adds one that navigates back, and it sets the window title to the licenses string.
 */
package de.miritra.picapica.staticcontent.licenses;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.di.ActivityPresenter;
import app.di.MvpActivity;

import de.stadtwerke.herne.R;

public class LicensesActivity extends MvpActivity<ActivityPresenter<Object>> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking the container first stops a second fragment from being added when the activity
        // is recreated and the fragment manager has already restored the old one.
        if (getSupportFragmentManager().findFragmentById(R.id.small_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.small_container, new LicensesFragment())
                    .commit();
        }
        // The toolbar is used only when the layout provides one; the up arrow and its click
        // listener both lead to onBackPressed.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(v -> navigateBack(v));
        }
        setTitle(R.string.licenses);
    }

    /**
     * Makes the toolbar's up arrow behave like the system back button.
     */
    private void navigateBack(View view) {
        onBackPressed();
    }
}
