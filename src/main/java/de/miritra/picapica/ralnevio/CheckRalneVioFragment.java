/*
 * Shows a check screen whose main layout stays hidden until the presenter reports readiness
 * through onReady. It forwards two button clicks to the presenter as goBack and goNext. The
 * generated binding class fills the view fields before onViewCreated uses them.
 */
package de.miritra.picapica.ralnevio;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import de.stadtwerke.herne.R;

import mvp.BaseMvpFragment;

import app.ralnevio.ReadinessPresenter;
import app.ralnevio.ReadinessView;

public class CheckRalneVioFragment
        extends BaseMvpFragment<ReadinessPresenter>
        implements ReadinessView {

    @BindView(R.id.check_view)
    ConstraintLayout checkView;

    @BindView(R.id.green_description)
    TextView greenDescription;

    /**
     * The binding calls this when the btn_project view is clicked, and it sends the presenter back
     * with goBack.
     */
    @OnClick
    public void onContinueClicked() {
        getPresenter().goBack();
    }

    @OnClick
    public void onRalneVioClicked() {
        getPresenter().goNext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_check_ralnevio, container, false);
    }

    @Override
    public void onReady() {
        checkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        greenDescription.setText(Html.fromHtml(getString(R.string.green_description)));
        // INVISIBLE rather than GONE keeps the layout's space, so revealing it in onReady does not
        // shift the screen.
        checkView.setVisibility(View.INVISIBLE);
    }
}
