/*
 * Shows the contact form and relays it to ContactPresenter. A send click hides the keyboard and
 * passes the trimmed name, e-mail and message to send(). The presenter answers through the
 * ContactView methods to prefill the name, flag bad fields, swap the button and spinner, and
 * confirm the send.
 */
package de.miritra.picapica.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.AppUtils;

import contactform.ContactPresenter;
import contactform.ContactView;

import de.stadtwerke.herne.R;

import mvp.BaseMvpFragment;

/**
 * Contact form: name, e-mail address and message go to the customer service.
 */
public class ContactFragment extends BaseMvpFragment<ContactPresenter> implements ContactView {

    /**
     * Filled by ContactFragment_ViewBinding and set back to null by its unbind().
     */
    @BindView(R.id.contact_name)
    EditText name;
    @BindView(R.id.contact_email)
    EditText email;
    @BindView(R.id.contact_message)
    EditText message;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requireActivity().setTitle(R.string.drawer_item_contact);
    }

    @OnClick(R.id.send)
    public void onSendClick() {
        AppUtils.hideKeyboard(requireActivity());
        // Trimming means a message of only spaces arrives as an empty string.
        getPresenter().send(name.getText().toString().trim(), email.getText().toString().trim(),
                message.getText().toString().trim());
    }

    @Override
    public void setName(final String name) {
        this.name.setText(name);
    }

    @Override
    public void showEmailError() {
        email.setError(getString(R.string.message_validation_error_no_email));
    }

    @Override
    public void showMessageError() {
        message.setError(getString(R.string.message_validation_error_required));
    }

    @Override
    public void showProgress(final boolean show) {
        // INVISIBLE instead of GONE keeps the space of both views, so the form does not shift
        // while sending.
        progress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        send.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showSent() {
        // Only the message is cleared; the name and e-mail stay for another message.
        message.setText(null);
        Toast.makeText(getActivity(), R.string.contact_sent, Toast.LENGTH_SHORT).show();
    }
}
