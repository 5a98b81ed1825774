/*
 * Finds the fragment's four views by id and assigns them to its package-private fields, failing
 * with the field's name if a view is missing or card_back has the wrong type; unbind clears them
 * again.
 */
package de.miritra.picapica.offer.detail;

import android.view.View;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.Utils;

public class OfferDetailFragment_ViewBinding implements Unbinder {
    private OfferDetailFragment fragment;

    public OfferDetailFragment_ViewBinding(final OfferDetailFragment fragment, final View view) {
        this.fragment = fragment;

        fragment.cardFront = Utils.findRequiredView(view, R.id.card_front, "field 'cardFront'");
        fragment.cardShare = Utils.findRequiredView(view, R.id.card_share, "field 'cardShare'");
        fragment.cardBack = Utils.findRequiredViewAsType(view, R.id.card_back, "field 'cardBack'", CardBackWidget.class);
        fragment.blackOverlay = Utils.findRequiredView(view, R.id.black_overlay, "field 'blackOverlay'");
    }

    @Override
    public void unbind() {
        final OfferDetailFragment fragment = this.fragment;

        // A second unbind throws because the first one set the fragment reference to null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.cardFront = null;
        fragment.cardShare = null;
        fragment.cardBack = null;
        fragment.blackOverlay = null;
    }
}
