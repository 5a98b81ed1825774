/*
 * Hosts the registration fragment in the activity_simple layout, with the toolbar serving as up
 * navigation. createArguments builds the extras that onCreate reads back. A true "extra_logged_in"
 * flag yields a fragment without arguments; otherwise the "extra_type" value is passed to
 * RegisterFragment.newInstance.
 */
package de.miritra.picapica.user.register;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.di.ActivityPresenter;
import app.di.MvpActivity;

public class RegisterActivity extends MvpActivity<ActivityPresenter<Object>> {

  /**
   * The isAppStart value is stored under the "extra_logged_in" key, the same key onCreate reads
   * into appStart.
   */
  public static Bundle createArguments(int registerType, boolean isAppStart) {
    Bundle args = new Bundle();
    args.putInt("extra_type", registerType);
    args.putBoolean("extra_logged_in", isAppStart);
    return args;
  }

  @BindView(de.stadtwerke.herne.R.id.toolbar) Toolbar toolbar;

  @Override protected int getLayoutId() {
    return de.stadtwerke.herne.R.layout.activity_simple;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getIntent().getExtras();
    // Without extras no fragment is added and the screen shows only the toolbar; a recreated
    // screen keeps the fragment the system restored, with what was typed into it.
    if (bundle != null && savedInstanceState == null) {
      RegisterFragment fragment;
      boolean appStart = bundle.getBoolean("extra_logged_in", false);
      if (appStart) {
        fragment = new RegisterFragment();
      } else {
        // A missing type gives -1, which RegisterFragment treats like every value other than 1: it
        // shows the first spinner entry.
        int registerType = bundle.getInt("extra_type", -1);
        fragment = RegisterFragment.newInstance(registerType);
      }
      // replace drops any fragment already in small_container before adding the new one.
      getSupportFragmentManager().beginTransaction()
          .replace(de.stadtwerke.herne.R.id.small_container, fragment)
          .commit();
    }

    if (toolbar != null) {
      // The toolbar becomes the action bar, and its up arrow behaves like the back button.
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    setTitle(de.stadtwerke.herne.R.string.drawer_item_user);
  }

  private void onNavigationClick(View view) {
    onBackPressed();
  }
}
