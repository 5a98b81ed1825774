/*
 * Assigns the activity's toolbar field from the source view by id, failing if it is missing or not
 * a Toolbar, and clears it on unbind, which may run only once.
 */
package de.miritra.picapica.offer.detail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.Utils;

public class OfferDetailActivity_ViewBinding implements Unbinder {
    private OfferDetailActivity target;

    public OfferDetailActivity_ViewBinding(OfferDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        OfferDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
    }
}
