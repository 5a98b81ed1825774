package base;

import androidx.annotation.LayoutRes;

import app.navigation.NavigationDispatcher;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Activity injected by Dagger. Its views are bound by ButterKnife when the layout is set, and the
 * navigation dispatcher carries out navigation on it while it is resumed.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {

    /**
     * Must be set before onResume, since onResume and onPause call it without a null check.
     */
    NavigationDispatcher activityHelper;

    private Unbinder unbinder;

    /**
     * Sets the dispatcher; called by the injector before onCreate.
     */
    public void setActivityHelper(final NavigationDispatcher activityHelper) {
        this.activityHelper = activityHelper;
    }

    /**
     * Only this overload binds views, so unbinder stays null if a layout is set another way.
     */
    @Override
    public void setContentView(@LayoutRes final int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Navigation is carried out only between resume and pause.
        activityHelper.start();
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause so no navigation reaches the activity once it starts
        // pausing.
        activityHelper.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Null when setContentView(int) was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
