/*
 * Hosts the saving calculator screen: it hands the saving id from its launch extras to a new
 * calculator fragment and makes the toolbar's up arrow act as back.
 */
package de.miritra.picapica.saving.calculator;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.di.ActivityPresenter;
import app.di.MvpActivity;
import app.di.Navigator;

import de.stadtwerke.herne.R;

public class SavingCalculatorActivity extends MvpActivity<ActivityPresenter<Object>> {

	private static final String EXTRA_SAVING_ID = "EXTRA_SAVING_ID";

	/**
	 * Builds the launch extras; onCreate reads the id back under the same key.
	 */
	public static Bundle buildArguments(final long savingId) {
		final Bundle extras = new Bundle();
		extras.putLong(EXTRA_SAVING_ID, savingId);

		return extras;
	}

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@Deprecated
	Navigator navigator;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_simple;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState == null) {
			// Only on first creation, because the fragment manager restores the fragment after
			// recreation; a missing extra gives id 0.
			final long id = getIntent().getLongExtra(EXTRA_SAVING_ID, 0L);
			final SavingCalculatorFragment fragment = SavingCalculatorFragment.newInstance(id);
			getSupportFragmentManager().beginTransaction().replace(R.id.small_container, fragment).commit();
		}

		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
		}

		setTitle(R.string.drawer_item_saving_history);
	}

	private void onNavigateUpClicked(final View view) {
		this.onBackPressed();
	}

}
