/*
 * Fills a NavigationAdapter row holder's address text and its map and call icons from the row
 * view, with each lookup required by id and type, and clears them again on unbind.
 */
package de.miritra.picapica.offer.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.Utils;

public class NavigationAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private NavigationAdapter.ViewHolder target;

    public NavigationAdapter$ViewHolder_ViewBinding(NavigationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.navMapIcon = Utils.findRequiredViewAsType(source, R.id.nav_map_icon, "field 'navMapIcon'", ImageView.class);
        target.navCallIcon = Utils.findRequiredViewAsType(source, R.id.nav_call_icon, "field 'navCallIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        NavigationAdapter.ViewHolder target = this.target;
        // Clearing is allowed once; a repeat call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAddress = null;
        target.navMapIcon = null;
        target.navCallIcon = null;
    }
}
