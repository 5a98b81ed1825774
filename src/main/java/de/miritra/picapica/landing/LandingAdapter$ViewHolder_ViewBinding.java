/*
 * Fills the tile holder's view fields from an inflated card layout and nulls them on unbind. One
 * holder class thus serves tile layouts that contain different subsets of these views.
 */
package de.miritra.picapica.landing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import de.stadtwerke.herne.R;

public class LandingAdapter$ViewHolder_ViewBinding implements Unbinder {

  private LandingAdapter.ViewHolder target;

  public LandingAdapter$ViewHolder_ViewBinding(LandingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout has no view with that id.
    target.iconView = Utils.findOptionalViewAsType(source, R.id.item_tile_icon, "field 'iconView'", ImageView.class);
    target.itemImagePlus = Utils.findOptionalViewAsType(source, R.id.item_image_plus, "field 'itemImagePlus'", ImageView.class);
    target.itemDescriptionImage = Utils.findOptionalViewAsType(source, R.id.item_description_image, "field 'itemDescriptionImage'", ImageView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.item_tile_title, "field 'titleView'", TextView.class);
    target.descriptionView = Utils.findOptionalViewAsType(source, R.id.item_tile_description, "field 'descriptionView'", TextView.class);
    target.badgeView = Utils.findOptionalViewAsType(source, R.id.item_tile_badge, "field 'badgeView'", TextView.class);
    // The background is the only required view here, so every tile layout must contain it or
    // construction throws.
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.item_tile_background, "field 'backgroundView'", SimpleDraweeView.class);
    target.itemTileBackgroundImageView = Utils.findOptionalViewAsType(source, R.id.item_tile_background_image, "field 'itemTileBackgroundImageView'", ImageView.class);
    // A plain lookup with no type check: the field is a View, so any view fits, and it is null
    // when absent.
    target.itemGrandientDivider = source.findViewById(R.id.item_grandient_divider);
  }

  @Override
  public void unbind() {
    LandingAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.itemImagePlus = null;
    target.itemDescriptionImage = null;
    target.titleView = null;
    target.descriptionView = null;
    target.badgeView = null;
    target.backgroundView = null;
    target.itemTileBackgroundImageView = null;
    target.itemGrandientDivider = null;
  }
}
