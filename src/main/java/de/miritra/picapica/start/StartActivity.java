/*
 * Hosts StartFragment in a simple layout with a toolbar whose navigation button acts as back. The
 * fragment is added only when the container is empty, so a recreated activity keeps the fragment
 * the system restored instead of adding a second one.
 */
package de.miritra.picapica.start;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import de.stadtwerke.herne.R;

import app.di.ActivityPresenter;
import app.di.MvpActivity;

public class StartActivity extends MvpActivity<ActivityPresenter<Object>> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportFragmentManager().findFragmentById(R.id.small_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.small_container, new StartFragment()).commit();
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(view -> StartActivity.this.onNavigationClicked(view));
        }
        setTitle(R.string.title_start);
    }

    private void onNavigationClicked(View view) {
        // The toolbar's navigation button behaves the same as the back key.
        onBackPressed();
    }
}
