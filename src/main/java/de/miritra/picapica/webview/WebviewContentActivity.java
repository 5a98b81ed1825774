/*
 * Hosts a single WebviewContentFragment for the content id carried in the starting intent, under a
 * toolbar whose up arrow acts like the back button.
 */
package de.miritra.picapica.webview;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import de.stadtwerke.herne.R;

import base.BaseActivity;

public class WebviewContentActivity extends BaseActivity  {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Builds extras under the key that getContentId reads. The caller must put this bundle on the
     * intent for the id to arrive.
     */
    public static Bundle createArguments(long webviewContentId) {
        final Bundle result = new Bundle();
        result.putLong("webviewContentId", webviewContentId);
        return result;
    }

    private long getContentId() {
        // A missing extra yields 0, and that 0 is then passed to the fragment as the id.
        return getIntent().getLongExtra("webviewContentId", 0);
    }

    private void onNavigationClicked(View unused) {
        onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        }

        // A single space blanks the title until the fragment's showUrlAndTitle sets the page's
        // title.
        setTitle(" ");

        // Adds the fragment only when the container is empty, so after recreation the restored
        // fragment is kept rather than replaced by a new one.
        if (getSupportFragmentManager().findFragmentById(R.id.small_container) == null) {
            final WebviewContentFragment fragment = WebviewContentFragment.newInstance(getContentId());
            getSupportFragmentManager().beginTransaction().replace(R.id.small_container, fragment).commit();
        }
    }
}
