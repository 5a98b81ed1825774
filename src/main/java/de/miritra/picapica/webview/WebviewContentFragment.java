/*
 * Shows a web page in a WebView for a content id supplied through the fragment's arguments.
 * newInstance stores the id, and onActivityCreated hands it to the presenter on first creation.
 * The presenter answers through showUrlAndTitle, which sets the activity title and loads the URL.
 * onViewCreated configures the WebView's settings and client before any URL is loaded into it.
 */
package de.miritra.picapica.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import app.webview.WebviewContentPresenter;
import app.webview.WebviewContentView;

import mvp.BaseMvpFragment;

public class WebviewContentFragment extends BaseMvpFragment<WebviewContentPresenter>
    implements WebviewContentView {
    @BindView(de.stadtwerke.herne.R.id.webview)
    WebView webView;

    public static WebviewContentFragment newInstance(long webviewContentId) {
        final Bundle arguments = new Bundle();
        // Uses the same key as the activity's extras and as the one onActivityCreated reads.
        arguments.putLong("webviewContentId", webviewContentId);

        final WebviewContentFragment result = new WebviewContentFragment();
        result.setArguments(arguments);
        return result;
    }

    @Override
    public void showUrlAndTitle(String url, String title) {
        // The activity can be null while the fragment is detached. The title is then skipped, but
        // the URL still loads.
        if(getActivity() != null)
            getActivity().setTitle(title);

        webView.loadUrl(url);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipped on restore, so the id is set on the presenter only the first time. getLong
        // returns 0 if the argument is missing.
        if (savedInstanceState == null) {
            getPresenter().setWebviewContentId(getArguments().getLong("webviewContentId"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(de.stadtwerke.herne.R.layout.fragment_webview_content, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Enable javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);

        // Force links and redirects to open in the WebView instead of in a browser
        webView.setWebViewClient(new WebViewClient());
    }
}
