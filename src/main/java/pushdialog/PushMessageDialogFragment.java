/*
 * Shows a push message as an alert dialog. The static show method packs the title, text, type and
 * id into the fragment arguments, and onCreateDialog rebuilds the dialog from them, so a recreated
 * fragment shows the same message. Button clicks go to the injected view model, which clears the
 * message or opens its target.
 */
package pushdialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.support.DaggerDialogFragment;

import de.stadtwerke.herne.R;

import pushmessages.PushMessage;

/**
 * Shows a received push message over the current screen; a message that points at content of the
 * app can open it.
 */
public class PushMessageDialogFragment extends DaggerDialogFragment {

    /**
     * The same tag is used to add the dialog and to find one that is already showing.
     */
    private static final String TAG = "push_message";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_TEXT = "text";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_ID = "id";

    /**
     * Package-private so the members injector can set it; the button listeners read it only when
     * clicked.
     */
    PushMessageViewModel viewModel;

    /**
     * Shows the message on the activity unless a message is shown there already.
     */
    public static void show(final FragmentActivity activity, final PushMessage message) {
        final FragmentManager fragments = activity.getSupportFragmentManager();
        // After the state is saved, a fragment transaction would fail, so the message is dropped
        // instead of shown. A dialog that is already open is kept in place of the newer message.
        if (fragments.findFragmentByTag(TAG) != null || fragments.isStateSaved()) {
            return;
        }
        final Bundle arguments = new Bundle();
        arguments.putString(EXTRA_TITLE, message.getTitle());
        arguments.putString(EXTRA_TEXT, message.getText());
        arguments.putString(EXTRA_TYPE, message.getType());
        arguments.putLong(EXTRA_ID, message.getId());
        final PushMessageDialogFragment fragment = new PushMessageDialogFragment();
        fragment.setArguments(arguments);
        fragment.show(fragments, TAG);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Bundle arguments = requireArguments();
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getString(EXTRA_TITLE))
                .setMessage(arguments.getString(EXTRA_TEXT))
                .setNegativeButton(R.string.close, (dialog, which) -> viewModel.dismiss());
        // A message without a type only informs, so it gets just the close button.
        if (arguments.getString(EXTRA_TYPE) != null) {
            builder.setPositiveButton(R.string.push_message_open,
                    (dialog, which) -> viewModel.open(arguments.getString(EXTRA_TYPE), arguments.getLong(EXTRA_ID)));
        }
        return builder.create();
    }
}
