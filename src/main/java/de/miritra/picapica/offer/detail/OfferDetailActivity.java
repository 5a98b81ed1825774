/*
 * Screen that hosts OfferDetailFragment in its big container and passes on the offer id, virtual
 * flag and back value read from the launching intent. newArguments builds a bundle with the same
 * keys. The screen also makes the toolbar's up arrow act as back and installs shared-element
 * transition callbacks for entering and exiting.
 */
package de.miritra.picapica.offer.detail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.di.ActivityPresenter;
import app.di.MvpActivity;
import app.di.TransitionCallback;

public class OfferDetailActivity extends MvpActivity<ActivityPresenter<Object>> {

    @BindView(de.stadtwerke.herne.R.id.toolbar)
    Toolbar toolbar;

    public static Bundle newArguments(long offerId, final boolean virtual, final Integer back) {
        Bundle arguments = new Bundle();
        arguments.putLong("id", offerId);
        arguments.putBoolean("virtual", virtual);
        // back is left out when null, and onCreate then reads it as 0.
        if (back != null) {
            arguments.putInt("back", back);
        }
        return arguments;
    }

    @Override protected int getLayoutId() {
        return de.stadtwerke.herne.R.layout.activity_simple;
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        long offerId = getIntent().getLongExtra("id", 0);
        final boolean virtual = getIntent().getBooleanExtra("virtual", false);
        final int back = getIntent().getIntExtra("back", 0);
        // After recreation the fragment manager already holds the fragment, so adding it only when
        // the container is empty avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(de.stadtwerke.herne.R.id.big_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(de.stadtwerke.herne.R.id.big_container, OfferDetailFragment.newInstance(offerId, virtual, back))
                    .commit();
        }

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
        }

        setEnterSharedElementCallback(new TransitionCallback());
        setExitSharedElementCallback(new TransitionCallback());
    }

    private void onNavigateUpClicked(View view) {
        onBackPressed();
    }

}
