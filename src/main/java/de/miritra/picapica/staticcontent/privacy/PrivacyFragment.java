/*
 * Shows the privacy text and the consent controls for data storage, and hands each user action to
 * AcceptPresenter. Toggling the checkbox calls setAccepted, the save button calls onSubmit, and a
 * link whose value is contact calls openContact. The presenter answers through setAcceptedState,
 * setButtonEnabled, showLoading and showNotAcceptedError. The HTML text is rendered once in
 * onViewCreated through CustomTagHandler and passed through AppUtils before it is shown.
 */
package de.miritra.picapica.staticcontent.privacy;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ui.accept.AcceptPresenter;
import ui.accept.AcceptView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.di.AppUtils;
import app.di.CustomTagHandler;
import app.di.LinkTouchMovementMethod;

import de.stadtwerke.herne.R;

import mvp.BaseMvpFragment;

public class PrivacyFragment extends BaseMvpFragment<AcceptPresenter> implements AcceptView {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.accept_data_storage)
    CheckBox acceptDataStorage;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.button_container)
    View buttonContainer;

    /**
     * Runs for changes the user makes and also for setChecked calls from setAcceptedState, so the
     * presenter also hears back about states it set itself.
     */
    @OnCheckedChanged
    public void onAcceptDataStorageCheck(boolean accepted) {
        getPresenter().setAccepted(accepted);
    }

    @Override
    public void setAcceptedState(boolean accepted) {
        acceptDataStorage.setChecked(accepted);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so the layout closes up the space the buttons used.
        buttonContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String html = getPrivacyContent();
        SpannableString text;
        // From Android N the framework renders ul and li itself and would not hand them to the tag
        // handler. On older versions the else branch passes the original tags through to the
        // handler unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // List tags are mapped to custom tags so the tag handler can render them
            html = html.replaceAll("<li>", "<check>")
                    .replaceAll("</li", "</check")
                    .replaceAll("<ul>", "<parent>")
                    .replaceAll("</ul>", "</parent>");
            text = new SpannableString(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, new CustomTagHandler(getActivity())));
        } else {
            text = new SpannableString(Html.fromHtml(html, null, new CustomTagHandler(getActivity())));
        }
        content.setText(AppUtils.withBlackKeywordImage(getActivity(), text, content.getLineHeight()));
        // Without a movement method, a TextView does not react to taps on its links.
        content.setMovementMethod(new LinkTouchMovementMethod(link -> onLinkClick(link)));
    }

    private String getPrivacyContent() {
        return getString(R.string.privacy_content);
    }

    /**
     * Both arguments are ignored; confirming the deletion dialog only asks the presenter to retry.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        getPresenter().retry();
    }

    private void onLinkClick(String link) {
        // Only the exact value contact does anything; any other link is ignored.
        if (link.equals("contact")) {
            getPresenter().openContact();
        }
    }

    @Override
    public void showLoading(boolean loading) {
        // The progress bar and the save button swap places, so save cannot be pressed while
        // loading is shown.
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        save.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * No id is given here; PrivacyFragment_ViewBinding wires the save button to this method and
     * drops rapid repeat taps.
     */
    @OnClick
    public void onSaveClick() {
        getPresenter().onSubmit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the hosting activity's onCreate, so this title replaces the one the activity
        // set.
        requireActivity().setTitle(R.string.drawer_item_privacy);
    }

    @Override
    public void showNotAcceptedError() {
        // The positive button leads to onDeleteConfirmed. The negative button has a null listener,
        // so it only dismisses the dialog.
        new AlertDialog.Builder(requireActivity())
                .setView(R.layout.data_deletion_dialog)
                .setPositiveButton(R.string.confirm_data_deletion, (dialog, which) -> onDeleteConfirmed(dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
