/*
 * Binds an OfferItemViewModel into an offer card and reports two kinds of events: taps on the
 * location, phone, website and redeem views go to an OfferActionListener with the bound offer, and
 * a single ready signal goes to a ReadyListener. Fresco loads the main image and the logo
 * asynchronously, so flags record the bind and each image's final result, and whichever of bind or
 * an image callback comes last fires the signal. Click handlers do nothing when no action listener
 * is set or before bind has supplied an offer.
 */
package de.miritra.picapica.offer.detail;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.drawee.view.SimpleDraweeView;

import app.di.AppUtils;
import app.offer.OfferItemViewModel;
import app.offer.OfferListItem;

import de.stadtwerke.herne.R;

import base.BaseViewHolder;

import com.facebook.imagepipeline.image.ImageInfo;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.request.ImageRequest;

public class OfferViewHolder extends BaseViewHolder {
    private OfferActionListener actionListener;
    /**
     * Called at most once per holder, after the data is bound and both images have arrived.
     */
    private ReadyListener readyListener;

    private OfferListItem offer;
    private boolean isBound = false;
    private boolean isImageLoaded = false;
    private boolean isLogoLoaded = false;
    /**
     * Starts true and is cleared after the first notification; it is never set back, so rebinding
     * the same holder does not notify again.
     */
    private boolean isReadyPending = true;

    public OfferViewHolder(View itemView, OfferActionListener actionListener) {
        this(itemView, actionListener, null);
    }

    /**
     * Holder with no action listener, so taps on its views are not forwarded.
     */
    public OfferViewHolder(View itemView, ReadyListener readyListener) {
        this(itemView, null, readyListener);
    }

    public OfferViewHolder(View itemView, OfferActionListener actionListener, ReadyListener readyListener) {
        super(itemView);
        this.actionListener = actionListener;
        this.readyListener = readyListener;
        // Views are bound after both listeners are stored.
        ButterKnife.bind(this, itemView);
    }

    public interface ReadyListener {
        void onReady();
    }

    public interface OfferActionListener {
        void onRedeemClicked(OfferListItem offer);
        void onCompanyLocationClicked(OfferListItem offer);
        void onPhoneClicked(OfferListItem offer);
        void onWebsiteClicked(OfferListItem offer);
    }

    @BindView(R.id.offers_item_image) SimpleDraweeView image;
    @BindView(R.id.offers_item_banner) TextView banner;
    @BindView(R.id.offer_badges) View badges;
    @BindView(R.id.offer_badge_new) TextView newOfferBadge;
    @BindView(R.id.offer_badge_coupon) TextView couponBadge;
    @BindView(R.id.offers_item_logo) SimpleDraweeView companyLogo;
    @BindView(R.id.offers_item_title) TextView companyName;
    @BindView(R.id.offers_item_description) TextView description;
    @BindView(R.id.offers_item_summary) Button companyLocation;
    @BindView(R.id.offers_item_summary_divider) View companyLocationDivider;
    @BindView(R.id.offers_item_route) LinearLayout routeLayout;
    @BindView(R.id.offers_item_route_divider) View routeDivider;
    @BindView(R.id.offers_item_phone) LinearLayout phoneLayout;
    @BindView(R.id.offers_item_phone_divider_bottom) View phoneDivider;
    @BindView(R.id.offers_item_web) LinearLayout webLayout;
    @BindView(R.id.offers_item_contact) View contact;
    @BindView(R.id.offers_item_contact_divider_top) View contactDividerTop;
    @BindView(R.id.offers_item_contact_divider_bottom) View contactDividerBottom;
    @BindView(R.id.button_redeem) @Nullable Button redeem;

    public void bind(OfferItemViewModel item) {
        offer = item.getOffer();

        // The main image is loaded from the URI in getDisplayTitle through the default cache, and
        // the logo below from getGroupTitle through the small cache.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getDisplayTitle()))
                .setCacheChoice(ImageRequest.CacheChoice.DEFAULT)
                .build();

        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest);
        // Each image sets its own flag when its final image is set, and then checks readiness.
        controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                isImageLoaded = true;
                notifyIfReady();
            }
        });
        // Passing the view's current controller lets Fresco reuse it when the holder is rebound.
        AbstractDraweeController draweeController = ((PipelineDraweeControllerBuilder) controllerBuilder.setOldController(image.getController())).build();

        image.setController(draweeController);

        imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getGroupTitle()))
                .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                .build();

        controllerBuilder = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest);
        controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                isLogoLoaded = true;
                notifyIfReady();
            }
        });
        draweeController = ((PipelineDraweeControllerBuilder) controllerBuilder.setOldController(companyLogo.getController())).build();

        companyLogo.setController(draweeController);

        // Grayscale is applied only when the offer is both favorite and detailed; in any other
        // case a leftover filter from an earlier bind is cleared.
        if (item.isFavorite() && item.isDetailed()) {
            ColorFilter filter = AppUtils.getGrayscaleFilter();
            image.setColorFilter(filter);
            companyLogo.setColorFilter(filter);
        } else {
            image.clearColorFilter();
            companyLogo.clearColorFilter();
        }

        companyName.setText(item.getGroupLabel());
        // With more than one line, a "more locations" label is shown with its arrow. Otherwise the
        // summary is shown and its compound drawables are removed.
        if (item.getLines().size() > 1) {
            companyLocation.setText(R.string.offer_more_locations);
            companyLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_list_arrow, 0);
        } else {
            companyLocation.setText(item.getCouponSummary());
            companyLocation.setCompoundDrawables(null, null, null, null);
        }

        // Each group of views takes its visibility from the matching getter on the view model.
        companyLocation.setVisibility(item.getSummaryVisibility());
        companyLocationDivider.setVisibility(item.getSummaryVisibility());
        routeLayout.setVisibility(item.getSummaryVisibility());
        phoneLayout.setVisibility(item.getSectionVisibility());
        webLayout.setVisibility(item.getCouponVisibility());
        contact.setVisibility(item.getCombinedVisibility());
        contactDividerTop.setVisibility(item.getCombinedVisibility());
        contactDividerBottom.setVisibility(item.getCombinedVisibility());
        routeDivider.setVisibility(item.getFooterVisibility());
        phoneDivider.setVisibility(item.getHeaderVisibility());

        // LinkMovementMethod makes links in the description clickable.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        description.setText(AppUtils.trimTrailingNewlines(item.getDescription()));

        if (banner != null) {
            banner.setVisibility(item.getDetailsVisibility());
        }
        // The redeem button is @Nullable because some layouts have none, and every use checks for
        // null.
        if (redeem != null) {
            redeem.setVisibility(item.getPlaceholderVisibility());
        }

        // An online offer with no info text shows "more" on the button; any other offer shows the
        // redeem label.
        if (offer.hasOnlineOffer() && offer.getInfoText() == null && redeem != null) {
            redeem.setText(R.string.more);
        } else if (redeem != null) {
            redeem.setText(R.string.redeem_btn);
        }

        if (item.getOffer().isNewOffer()) {
            newOfferBadge.setVisibility(View.VISIBLE);
        } else {
            newOfferBadge.setVisibility(View.GONE);
        }

        if (offer.isFavorite()) {
            couponBadge.setVisibility(View.VISIBLE);
        } else {
            couponBadge.setVisibility(View.GONE);
        }

        // The badge row shows if either badge does; for example a new offer that is not favorite
        // shows the row with only the new badge.
        if (item.getOffer().isNewOffer() || offer.isFavorite()) {
            badges.setVisibility(View.VISIBLE);
        }  else {
            badges.setVisibility(View.GONE);
        }

        // bind also counts as an event, so cached images that loaded before this point still lead
        // to the ready signal.
        isBound = true;
        notifyIfReady();
    }

    // Informs the ready listener once, after the data is bound and both images are loaded.
    private synchronized void notifyIfReady() {
        if (isBound && isImageLoaded && isLogoLoaded && isReadyPending && readyListener != null) {
            // Posting runs onReady later on the view's UI queue rather than inside the current
            // callback; the pending flag is cleared at once, so a second check before it runs does
            // not post again.
            itemView.post(readyListener::onReady);
            isReadyPending = false;
        }
    }

    @OnClick(R.id.offers_item_summary)
    void onCompanyLocationClick() {
        if (actionListener != null && offer != null) {
            actionListener.onCompanyLocationClicked(offer);
        }
    }

    @OnClick(R.id.offers_item_phone)
    void onPhoneClicked() {
        if (actionListener != null && offer != null) {
            actionListener.onPhoneClicked(offer);
        }
    }

    @Optional @OnClick(R.id.button_redeem)
    void onRedeemClick() {
        if (actionListener != null && offer != null) {
            actionListener.onRedeemClicked(offer);
        }
    }

    @OnClick(R.id.offers_item_web)
    void onWebsiteClicked() {
        if (actionListener != null && offer != null) {
            actionListener.onWebsiteClicked(offer);
        }
    }
}
