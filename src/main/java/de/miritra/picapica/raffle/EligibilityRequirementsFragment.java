/*
 * Fragment that inflates a layout and fills its content TextView with a string resource rendered
 * as HTML.
 */
package de.miritra.picapica.raffle;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dagger.android.support.DaggerFragment;

import de.stadtwerke.herne.R;

/**
 * The raffle's conditions of participation, a fixed HTML text.
 */
public class EligibilityRequirementsFragment extends DaggerFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eligibility_requirements, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView content = view.findViewById(R.id.content);
        // LinkMovementMethod makes links in the text respond to taps; without it they render but
        // do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml turns the markup into styled text with link spans.
        content.setText(Html.fromHtml(getString(R.string.eligibility_requirements_content)));
    }
}
