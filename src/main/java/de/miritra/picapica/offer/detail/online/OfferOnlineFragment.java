/*
 * Shows an online offer as a web page, with an optional info card whose text comes from the offer.
 * The presenter is asked to load the offer by its ID. showOffer then loads the offer's website URL
 * into the WebView and decides whether the card shows. The card is toggled from an options menu
 * item or its close button. Its hidden state survives recreation through the saved instance state,
 * and the menu item is enabled only when the offer has info text.
 */
package de.miritra.picapica.offer.detail.online;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.offer.OfferListItem;

import butterknife.BindView;
import butterknife.OnClick;

import offeronline.OfferOnlinePresenter;
import offeronline.OfferOnlineView;

import mvp.BaseMvpFragment;

import de.stadtwerke.herne.R;

public class OfferOnlineFragment extends BaseMvpFragment<OfferOnlinePresenter> implements OfferOnlineView {

    @BindView(R.id.offer_online_info)
    CardView infoCard;

    @BindView(R.id.offer_online_info_text)
    TextView infoText;

    @BindView(R.id.offer_online_webview)
    WebView webView;

    private MenuItem infoMenuItem;

    /**
     * Set by showOffer and read when the menu is created, because the menu may be built before or
     * after the offer arrives.
     */
    private boolean infoAvailable = false;
    /**
     * Persists across toggles and recreation; while true, showOffer keeps the card hidden even
     * when info text exists.
     */
    private boolean infoCardHidden = false;

    public static OfferOnlineFragment newInstance(long offerId) {
        final OfferOnlineFragment fragment = new OfferOnlineFragment();
        final Bundle args = new Bundle();
        args.putLong("offerId", offerId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // The offer is loaded only on first creation; after recreation only the hidden flag is
        // restored from the saved state.
        if (savedInstanceState == null) {
            getPresenter().loadOffer(getArguments().getLong("offerId"));
        } else {
            infoCardHidden = savedInstanceState.getBoolean("infoCardHidden");
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_offer_web_view, menu);

        infoMenuItem = menu.findItem(R.id.show_webview_info);
        // Covers the case where showOffer ran before the menu existed.
        infoMenuItem.setEnabled(infoAvailable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offer_online, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.show_webview_info) {
            toggleInfoCard();

            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    private void toggleInfoCard() {
        // Example: a visible card (flag false) becomes flag true and GONE, and a second toggle
        // shows it again. The flag flips whether or not info text exists.
        infoCardHidden = !infoCardHidden;
        infoCard.setVisibility(infoCardHidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("infoCardHidden", infoCardHidden);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);

        //  Stay within webview after redirects
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * The view binding attaches this to the info card's close view.
     */
    @OnClick
    public void onInfoCloseClicked() {
        toggleInfoCard();
    }

    @Override
    public void showOffer(OfferListItem offer) {
        String infoText = offer.getInfoText();
        infoAvailable = infoText != null;

        // Null until onCreateOptionsMenu runs, which then applies infoAvailable itself.
        if(infoMenuItem != null) {
            infoMenuItem.setEnabled(infoAvailable);
        }

        webView.loadUrl(offer.getWebsiteUrl());

        // Only a null info text counts as missing; otherwise the text is set before the card is
        // made visible.
        if(infoCardHidden || infoText == null) {
            infoCard.setVisibility(View.GONE);
        } else {
            this.infoText.setText(infoText);
            infoCard.setVisibility(View.VISIBLE);
        }
    }
}
