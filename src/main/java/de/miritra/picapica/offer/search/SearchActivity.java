/*
 * Activity hosting an OfferListFragment under a toolbar whose search view opens already expanded.
 * Each query change or submit is handed to the fragment's presenter, so the list follows the text
 * as it is typed.
 */
package de.miritra.picapica.offer.search;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.di.ActivityPresenter;
import app.di.MvpActivity;

import butterknife.BindView;

import de.miritra.picapica.offer.list.OfferListFragment;
import de.stadtwerke.herne.R;

/**
 * Searches the offers: a search field in the toolbar and the list of matching offers below.
 */
public class SearchActivity extends MvpActivity<ActivityPresenter<Object>> implements SearchView.OnQueryTextListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only when the container is empty, so a recreated activity reuses the
        // restored fragment instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.small_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.small_container, new OfferListFragment<>())
                    .commit();
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow acts like the back button.
        toolbar.setNavigationOnClickListener(this::navigateBack);
        setTitle(R.string.list_search);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.search);
        // Expanding the action view opens the search field right away.
        item.expandActionView();
        ((SearchView) item.getActionView()).setOnQueryTextListener(this);
        return true;
    }

    /**
     * Looks the fragment up on every change; it must be in small_container, which onCreate
     * ensures.
     */
    @Override
    public boolean onQueryTextChange(final String query) {
        ((OfferListFragment<?>) getSupportFragmentManager().findFragmentById(R.id.small_container)).getPresenter().search(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // Submitting runs the same search as typing.
        return onQueryTextChange(query);
    }

    private void navigateBack(final View view) {
        onBackPressed();
    }
}
