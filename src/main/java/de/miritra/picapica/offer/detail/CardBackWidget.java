/*
 * Compound view for the back of a card: on construction it inflates card_back into itself, binds
 * its child views and loads a fixed background drawable. bind fills in the user's name and
 * contract number plus the offer group's company name. setTimer writes the countdown text, and the
 * close view forwards clicks to a listener set from outside.
 */
package de.miritra.picapica.offer.detail;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import app.offer.OfferListItem;

import de.miritra.picapica.user.UserData;
import de.stadtwerke.herne.R;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.text.SimpleDateFormat;
import java.util.Locale;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class CardBackWidget extends RelativeLayout {

    @BindView(R.id.image)
    SimpleDraweeView background;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.account)
    TextView contractNumber;
    @BindView(R.id.offer)
    TextView title;
    @BindView(R.id.timer)
    TextView timer;
    private CloseListener listener;

    public CardBackWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.card_back, this, true);
        ButterKnife.bind(this);

        // Passing the old controller lets Fresco reuse it rather than build a fresh one for the
        // same view.
        background.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.card_back_background)
                        .build())
                .setOldController(background.getController())
                .build());
        final GenericDraweeHierarchy hierarchy = background.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // With center crop, focus x 0 keeps the left edge of the image in view and y 0.5 centres
        // it vertically.
        hierarchy.setActualImageFocusPoint(new PointF(0, 0.5f));
    }

    public void bind(UserData userData, OfferListItem offerListItem) {
        // A null userData leaves name and contract number showing whatever they held before;
        // offerListItem must not be null.
        if (userData != null) {
            name.setText(userData.getFullName());
            contractNumber.setText(getResources().getString(R.string.contract_number, userData.getContractNumber()));
            final SimpleDateFormat validDate = new SimpleDateFormat("MM/yyyy", Locale.US);
        }
        title.setText(offerListItem.getGroup().getCompanyName());

        // The timer view takes up space only for favourite items.
        timer.setVisibility(offerListItem.isFavorite() ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onCloseClick() {
        // A click before setListener, or after the listener was set to null, does nothing.
        if (listener != null) {
            listener.close();
        }
    }

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }


    public void setTimer(Long seconds) {
        // Splits the seconds into whole minutes and the remainder; e.g. 125 passes 2 and 5 to the
        // format. A null argument fails on unboxing.
        timer.setText(getResources().getString(R.string.timer, seconds / 60, seconds % 60));
    }

    public interface CloseListener {

        void close();
    }
}
