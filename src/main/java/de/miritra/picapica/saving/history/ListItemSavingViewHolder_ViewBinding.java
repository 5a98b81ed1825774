/*
 * Injects the five views of a saving-history row into a ListItemSavingViewHolder.
 */
package de.miritra.picapica.saving.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import de.stadtwerke.herne.R;

public class ListItemSavingViewHolder_ViewBinding implements Unbinder {
  private ListItemSavingViewHolder target;

  public ListItemSavingViewHolder_ViewBinding(ListItemSavingViewHolder target, View view) {
    this.target = target;

    // image and companyLogo are cast on lookup, so the layout must declare them as
    // SimpleDraweeView or IllegalStateException is thrown.
    target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.companyLogo = Utils.findRequiredViewAsType(view, R.id.company_logo, "field 'companyLogo'", SimpleDraweeView.class);
    target.companyName = Utils.findRequiredViewAsType(view, R.id.company_name, "field 'companyName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
    target.saving = Utils.findRequiredViewAsType(view, R.id.saving, "field 'saving'", TextView.class);
  }

  /**
   * Clears the holder's view fields; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    ListItemSavingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.companyLogo = null;
    target.companyName = null;
    target.date = null;
    target.saving = null;
  }
}
