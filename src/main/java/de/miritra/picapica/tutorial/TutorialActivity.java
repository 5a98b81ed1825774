/*
 * Hosts a single TutorialFragment, built from the tutorial type and cancelable flag in the
 * launching intent, and routes back presses through it. The fragment gets the first chance to page
 * backwards, and the default back handling runs only when the fragment declines.
 */
package de.miritra.picapica.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.stadtwerke.herne.R;

import app.di.ActivityPresenter;
import app.di.MvpActivity;
import app.di.Switchable;

import tutorial.TutorialType;

public class TutorialActivity extends MvpActivity<ActivityPresenter<Object>> {
    /**
     * These extra keys are the ones onCreate reads, so both places must change together.
     */
    public static Intent createIntent(Context context, TutorialType type, boolean cancelable) {
        Intent intent = new Intent(context, TutorialActivity.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_cancelable", cancelable);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extras no fragment is added and the container stays empty; a missing cancelable
        // flag defaults to false.
        if (getIntent().getExtras() != null) {
            TutorialType type = (TutorialType) getIntent().getExtras().getSerializable("extra_type");
            boolean cancelable = getIntent().getBooleanExtra("extra_cancelable", false);
            TutorialFragment tutorialFragment = TutorialFragment.newInstance(type, cancelable);
            getSupportFragmentManager().beginTransaction().replace(R.id.big_container, tutorialFragment).commit();
        }
    }

    /**
     * Back goes to the previous page; the tutorial closes only when its fragment does not take the
     * back press (first page of a cancelable tutorial).
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.big_container);
        // isEnabled is called partly for its side effect of stepping the pager back, so this one
        // check both moves the page and decides whether to close.
        if (!(fragment instanceof Switchable) || !((Switchable) fragment).isEnabled()) {
            super.onBackPressed();
        }
    }
}
