/*
 * Shows the about screen: a version line that the presenter fills in through showMessage, a block
 * of HTML text rendered from a string resource, and a licenses control whose clicks go to the
 * presenter's openLicenses. The layout is inflated in onCreateView, and the text fields are filled
 * once the view exists.
 */
package de.miritra.picapica.staticcontent.about;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.stadtwerke.herne.R;

import app.home.HomePresenter;
import app.home.HomeView;

import mvp.BaseMvpFragment;

public class AboutFragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.content)
    TextView content;

    @Override
    public void showMessage(String message) {
        // message is passed as the format argument of the version string resource, so where it
        // appears depends on that resource's placeholder.
        version.setText(getString(R.string.version, message));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requireActivity().setTitle(R.string.drawer_item_about);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The one-argument Html.fromHtml turns the resource's markup into styled text. content
        // must already be bound when this runs after super.onViewCreated.
        content.setText(Html.fromHtml(getString(R.string.about_text)));
    }

    /**
     * No id is given here; AboutFragment_ViewBinding wires the licenses view to this method.
     */
    @OnClick
    public void onLicensesClick() {
        getPresenter().openLicenses();
    }

}
