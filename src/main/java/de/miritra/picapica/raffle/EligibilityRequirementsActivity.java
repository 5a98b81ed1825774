/*
 * Activity showing EligibilityRequirementsFragment under a toolbar whose up arrow acts as back.
 */
package de.miritra.picapica.raffle;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.di.ActivityPresenter;
import app.di.MvpActivity;
import app.di.Navigator;

import de.stadtwerke.herne.R;

/**
 * Shows the raffle's conditions of participation (EligibilityRequirementsFragment).
 */
public class EligibilityRequirementsActivity extends MvpActivity<ActivityPresenter<Object>> {

	/**
	 * Package-private so EligibilityRequirementsActivity_MembersInjector can assign it directly.
	 */
	Navigator navigator;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_simple;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On recreation the fragment manager restores the fragment, so it is added only on first
		// creation.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.small_container, new EligibilityRequirementsFragment())
					.commit();
		}

		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// getSupportActionBar returns the toolbar just set, so it is not null here.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);

		setTitle(R.string.eligibility_requirements);
	}

	/**
	 * Up navigation behaves like back.
	 */
	private void onNavigateUpClicked(final View view) {
		this.onBackPressed();
	}
}
