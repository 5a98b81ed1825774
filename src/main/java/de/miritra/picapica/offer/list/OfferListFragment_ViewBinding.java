/*
 * Binds OfferListFragment's recycler and cardShare fields to their views in the fragment layout.
 * unbind sets both to null and throws IllegalStateException if the bindings were already cleared.
 */
package de.miritra.picapica.offer.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class OfferListFragment_ViewBinding implements Unbinder {
  private OfferListFragment target;

  public OfferListFragment_ViewBinding(OfferListFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // cardShare is typed as a plain View, so it is looked up without a type cast.
    target.cardShare = Utils.findRequiredView(source, R.id.card_share, "field 'cardShare'");
  }

  @Override
  public void unbind() {
    OfferListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycler = null;
    target.cardShare = null;
  }
}
