/*
 * Shows a single code fetched through the presenter, with a progress bar while loading, a retry
 * link on failure and a button that copies the code to the clipboard. The presenter reports
 * outcomes through the ProjectsView callbacks, and each of them hides the progress bar. Clicks on
 * retry, redirect and the tutorial menu item are passed back to the presenter. The bound view
 * fields are only set between binding and unbind, so these callbacks must arrive while the view
 * exists.
 */
package de.miritra.picapica.sponsoring;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import de.stadtwerke.herne.R;

import mvp.BaseMvpFragment;

import projects.ProjectsPresenter;
import projects.ProjectsView;

public class ProjectsFragment extends BaseMvpFragment<ProjectsPresenter> implements ProjectsView {

    @BindView(R.id.project_code)
    TextView codeView;
    @BindView(R.id.project_retry)
    TextView retryView;
    @BindView(R.id.project_copy_clipboard)
    View copyClipboard;
    @BindView(R.id.project_progress)
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_project, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked for this fragment, so the tutorial
        // item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void showCode(String code) {
        progressBar.setVisibility(View.GONE);
        codeView.setText(code);
        // The copy button becomes visible only after a code has been set, so copying reads the
        // text written here.
        copyClipboard.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onCopyToClipboardClicked(View view) {
        ClipboardManager manager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; then the click does nothing and no snackbar appears.
        if (manager != null) {
            ClipData clipData = ClipData.newPlainText("Code", codeView.getText());
            manager.setPrimaryClip(clipData);
            Snackbar.make(view, R.string.project_snackbar_description, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNoCodeFound() {
        showErrorToast(R.string.project_error_no_code_found);
    }

    @OnClick
    public void onRedirectClicked() {
        getPresenter().redirect();
    }

    @OnClick
    public void onRetryClicked() {
        // The retry link is swapped for the progress bar before the presenter is asked; showRetry,
        // showCode or an error toast later hides the bar again.
        retryView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        getPresenter().retry();
    }

    @Override
    public void showRetry() {
        progressBar.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoOngoingVote() {
        showErrorToast(R.string.project_error_no_ongoing_vote);
    }

    /**
     * Both error callbacks use this; it ends the loading state but leaves the retry link hidden,
     * so the user sees only the toast.
     */
    private void showErrorToast(final int text) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.tutorial_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the tutorial item is handled here; other ids go to the superclass, whose return
        // value says whether it consumed them.
        if (item.getItemId() == R.id.action_tutorial) {
            getPresenter().showTutorial();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the host activity's title when the fragment is created, replacing any title the
        // activity set earlier.
        requireActivity().setTitle(R.string.landing_projects_title);
    }
}
