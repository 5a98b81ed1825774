/*
 * Fills one row of an offer list: the offer image, decoded as a square a third of the screen
 * width, plus the company logo, company name, HTML description, a star on the favorite button and
 * two badges. Images load through Fresco controllers that replace the previous ones on the
 * recycled views. bind stores the item so that the favorite, share and arrow clicks can pass it to
 * the OfferActionListener, when the constructor was given one.
 */
package de.miritra.picapica.offer.list;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.drawee.view.SimpleDraweeView;

import de.stadtwerke.herne.R;

import app.offer.OfferListItem;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.di.AppUtils;

import base.BaseViewHolder;

public class ListItemOfferViewHolder extends BaseViewHolder {
  /**
   * Shared by all holders; the value 0 means the width has not been measured yet.
   */
  private static int cachedItemWidth;

  @BindView(R.id.image) SimpleDraweeView image;
  @BindView(R.id.company_logo) SimpleDraweeView companyLogo;
  @BindView(R.id.company_name) TextView companyName;
  @BindView(R.id.description) TextView description;
  @BindView(R.id.coupon_badge) TextView couponBadge;
  @BindView(R.id.new_offer_badge) TextView newOfferBadge;
  @BindView(R.id.favorite) Button favorite;

  private OfferActionListener listener;
  private OfferListItem offer;

  public ListItemOfferViewHolder(View view) {
    super(view);
  }

  public ListItemOfferViewHolder(View view, OfferActionListener actionListener) {
    this(view);
    // With the one-argument constructor listener stays null, and the click handlers then do
    // nothing.
    this.listener = actionListener;
  }

  // A third of the screen width, computed once
  private static int computeItemWidth(Context context) {
    if (cachedItemWidth == 0) {
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      Point point = new Point();
      display.getSize(point);

      // For example, a display 1080 px wide gives 360, and one 1000 px wide gives 333.33, which
      // rounds to 333.
      cachedItemWidth = (int) Math.round(point.x / 3d);
    }
    return cachedItemWidth;
  }

  public void bind(OfferListItem offerListItem) {
    this.offer = offerListItem;

    int size = computeItemWidth(image.getContext());

    // ResizeOptions decodes the image at size by size pixels, for example 360 by 360, rather than
    // at the full source size.
    ImageRequest request = ImageRequestBuilder
        .newBuilderWithSource(Uri.parse(AppUtils.buildImageUrl(offerListItem.getTitle(), image.getContext())))
        .setCacheChoice(ImageRequest.CacheChoice.DEFAULT)
        .setResizeOptions(new ResizeOptions(size, size))
        .build();

    // Passing the old controller lets Fresco reuse it when the view is recycled for another item.
    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(request)
        .setOldController(image.getController())
        .build();
    image.setController(controller);

    ImageRequest imageRequest = ImageRequestBuilder
        .newBuilderWithSource(Uri.parse(AppUtils.buildImageUrl(offerListItem.getGroup().getCompanyLogo(), companyLogo.getContext())))
        .setCacheChoice(ImageRequest.CacheChoice.SMALL)
        .build();

    AbstractDraweeController companyLogoController = Fresco.newDraweeControllerBuilder()
        .setImageRequest(imageRequest)
        .setOldController(companyLogo.getController())
        .build();

    companyLogo.setController(companyLogoController);

    // Both branches are needed because holders are recycled: without clearColorFilter a row would
    // keep the grey filter of an earlier item, and the badge visibilities below are set both ways
    // for the same reason.
    if (offerListItem.isFavorite() && offerListItem.isDetailed()) {
      ColorFilter filter = AppUtils.getGrayscaleFilter();
      image.setColorFilter(filter);
      companyLogo.setColorFilter(filter);
    } else {
      image.clearColorFilter();
      companyLogo.clearColorFilter();
    }

    companyName.setText(offerListItem.getGroup().getCompanyName());

    SpannableString text;
    // Html.fromHtml(String, int) exists only from API 24; older versions use the one-argument form
    // on the unchanged description.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Swaps list tags for custom ones so the newer HTML parser does not render its own bullets
      String plain = offerListItem.getDescription()
              .replaceAll("<li>", "<check>")
              .replaceAll("</li", "</check")
              .replaceAll("<ul>", "<parent>")
              .replaceAll("</ul>", "</parent>")
              .replaceFirst("\\r\\n\\t", "");
      // For example, "<ul><li>A</li></ul>" becomes "<parent><check>A</check></parent>" before
      // parsing; replaceFirst removes only the first carriage return, line feed and tab sequence.
      text = new SpannableString(Html.fromHtml(plain, Html.FROM_HTML_MODE_LEGACY));
    } else {
      text = new SpannableString(Html.fromHtml(offerListItem.getDescription()));
    }

    description.setText(text);

    favorite.setCompoundDrawablesWithIntrinsicBounds(
        offerListItem.isCoupon() ? R.drawable.ic_star_selected : R.drawable.ic_star,
        0,
        0,
        0);

    if (offerListItem.isNewOffer())
      newOfferBadge.setVisibility(View.VISIBLE);
    else
      newOfferBadge.setVisibility(View.GONE);

    if (offerListItem.isFavorite())
      couponBadge.setVisibility(View.VISIBLE);
    else
      couponBadge.setVisibility(View.GONE);
  }

  @OnClick(R.id.favorite) @Optional
  void onFavoriteClicked() {
    // offer is null until bind has run, so a click before that is ignored.
    if (listener != null && offer != null)
      listener.onFavorite(offer);
  }

  @OnClick(R.id.share) @Optional
  void onShareClicked() {
    if (listener != null && offer != null)
      listener.onShare(offer);
  }

  @OnClick(R.id.arrow) @Optional
  void onMoreClicked() {
    if (listener != null && offer != null)
      listener.onMore(offer);
  }

  public interface OfferActionListener {
    void onFavorite(OfferListItem item);

    void onShare(OfferListItem item);

    void onMore(OfferListItem item);
  }
}
