/*
 * Hosts an OfferOnlineFragment for a single offer, with a toolbar whose up arrow acts as back. The
 * offer ID comes from the launching intent's extras, under the key that createArguments writes.
 */
package de.miritra.picapica.offer.detail.online;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import de.stadtwerke.herne.R;

import base.BaseActivity;

public class OfferOnlineActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The key must stay equal to the one read in getOfferId.
     */
    public static Bundle createArguments(long offerId) {
        Bundle arguments = new Bundle();
        arguments.putLong("offerId", offerId);

        return arguments;
    }

    private long getOfferId() {
        // Falls back to 0 when the extra is missing.
        return getIntent().getLongExtra("offerId", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple);

        if(toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        }

        setTitle(" ");

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // only added when the container is empty.
        if(getSupportFragmentManager().findFragmentById(R.id.small_container) == null) {
            OfferOnlineFragment fragment = OfferOnlineFragment.newInstance(getOfferId());
            getSupportFragmentManager().beginTransaction().replace(R.id.small_container, fragment).commit();
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }
}
