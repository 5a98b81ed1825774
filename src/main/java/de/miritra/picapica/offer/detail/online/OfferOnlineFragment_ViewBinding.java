/*
 * Binds the WebView, info card and info text of OfferOnlineFragment and routes taps on the card's
 * close view to onInfoCloseClicked. All four views are required lookups, so a missing one fails
 * construction. unbind clears the fields and detaches the listener, and it throws if called twice.
 */
package de.miritra.picapica.offer.detail.online;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfferOnlineFragment_ViewBinding implements Unbinder {
  private OfferOnlineFragment target;

  /**
   * The close view is not stored on the fragment; this field exists only so unbind can remove its
   * listener.
   */
  private View infoCloseView;

  public OfferOnlineFragment_ViewBinding(final OfferOnlineFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.offer_online_webview, "field 'webView'", WebView.class);
    target.infoCard = Utils.findRequiredViewAsType(source, R.id.offer_online_info, "field 'infoCard'", CardView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.offer_online_info_text, "field 'infoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offer_online_info_close, "method 'onInfoCloseClicked'");
    infoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OfferOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.infoCard = null;
    target.infoText = null;

    infoCloseView.setOnClickListener(null);
    infoCloseView = null;
  }
}
