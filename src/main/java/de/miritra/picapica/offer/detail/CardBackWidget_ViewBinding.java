/*
 * Connects a CardBackWidget to its layout: it finds each child by id in the source view, assigns
 * it to the widget's field and routes clicks on the close view to onCloseClick. unbind undoes all
 * of this, once.
 */
package de.miritra.picapica.offer.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import de.stadtwerke.herne.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardBackWidget_ViewBinding implements Unbinder {
    private CardBackWidget target;
    /**
     * Kept so that unbind can detach the click listener from the close view.
     */
    private View viewClose;

    public CardBackWidget_ViewBinding(final CardBackWidget target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing or the view has a different type, naming
        // the field in the message.
        target.background = Utils.findRequiredViewAsType(source, R.id.image, "field 'background'", SimpleDraweeView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.contractNumber = Utils.findRequiredViewAsType(source, R.id.account, "field 'contractNumber'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.offer, "field 'title'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        CardBackWidget target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.background = null;
        target.name = null;
        target.contractNumber = null;
        target.title = null;
        target.timer = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
