/*
 * Shows the licenses page in a WebView. The layout is inflated in onCreateView, and once the view
 * exists the WebView loads the address held in a string resource.
 */
package de.miritra.picapica.staticcontent.licenses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import base.BaseFragment;

import butterknife.BindView;

import de.stadtwerke.herne.R;

public class LicensesFragment extends BaseFragment {

    @BindView(R.id.content)
    WebView content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_licenses, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages that declare no charset are decoded as UTF-8 instead of with the WebView's default
        // encoding.
        content.getSettings().setDefaultTextEncodingName("utf-8");
        // The address comes from the asset_location_licenses resource, so changing the page means
        // changing that string.
        content.loadUrl(getString(R.string.asset_location_licenses));
    }
}
