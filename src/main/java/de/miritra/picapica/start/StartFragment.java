/*
 * Startup screen driven by a sync presenter. The presenter picks one of the show methods, and each
 * sets the message text and decides which of the two action buttons are visible and what they say.
 * Clicks go back to the presenter as positive or negative actions, whose meaning depends on the
 * state last shown. The logo pulses while the presenter asks for animation and stops when it asks
 * to clear it.
 */
package de.miritra.picapica.start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import de.stadtwerke.herne.R;

import mvp.BaseMvpFragment;

import app.sync.SyncPresenter;
import app.sync.SyncView;

public class StartFragment extends BaseMvpFragment<SyncPresenter> implements SyncView {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.positive_button)
    Button positive;
    @BindView(R.id.negative_button)
    Button negative;
    @BindView(R.id.logo)
    ImageView logo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start, container, false);
    }

    @Override
    public void showSynchronizing() {
        // States that only inform the user hide both buttons, so no action can be triggered while
        // none is offered.
        content.setText(R.string.synchronizing);
        positive.setVisibility(View.GONE);
        negative.setVisibility(View.GONE);
    }

    @Override
    public void showFirstStart() {
        content.setText(R.string.first_start);
        positive.setVisibility(View.GONE);
        negative.setVisibility(View.GONE);
    }

    @Override
    public void showUpdateStart() {
        content.setText(R.string.update_start);
        positive.setVisibility(View.GONE);
        negative.setVisibility(View.GONE);
    }
    @Override
    public void showOfflineFirstStart() {
        // An offline first start offers only the positive synchronize action, with no way to skip.
        content.setText(R.string.first_start_offline);
        positive.setVisibility(View.VISIBLE);
        positive.setText(R.string.first_start_synchronize);
        negative.setVisibility(View.GONE);
    }

    @Override
    public void showUpdateStartOffline() {
        content.setText(R.string.update_start_offline);
        positive.setVisibility(View.GONE);
        negative.setVisibility(View.GONE);
    }

    @Override
    public void showOldData() {
        // Old data offers either synchronizing or skipping, so both buttons are shown with new
        // labels.
        content.setText(R.string.old_data);
        positive.setVisibility(View.VISIBLE);
        positive.setText(R.string.synchronize);
        negative.setVisibility(View.VISIBLE);
        negative.setText(R.string.skip_synchronization);
    }

    @Override
    public void showOldAppVersion() {
        content.setText(R.string.old_app_version);
        positive.setVisibility(View.VISIBLE);
        positive.setText(R.string.app_update);
        // Each state that shows a button sets its text, because the buttons are reused and would
        // otherwise keep the labels of the previous state.
        negative.setText(R.string.app_no_update);
        negative.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginNotice() {
        content.setText(R.string.login_notice);
        positive.setVisibility(View.VISIBLE);
        positive.setText(R.string.register);
        negative.setVisibility(View.VISIBLE);
        negative.setText(R.string.skip_register);
    }

    @Override
    public void showNoInternetError() {
        // This only shows a toast and leaves the current message and buttons as they are.
        Toast.makeText(getContext(), R.string.no_internet_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLogoAnimation(boolean show) {
        if (show) {
            // The pulse animation is loaded anew on each call; clearAnimation in the other branch
            // stops it.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
            logo.startAnimation(animation);
        } else {
            logo.clearAnimation();
        }
    }

    @OnClick
    public void onNegativeClick() {
        // The presenter decides what the button means, based on the state it last requested.
        getPresenter().onNegativeAction();
    }

    @OnClick
    public void onPositiveClick() {
        getPresenter().onPositiveAction();
    }
}
