/*
 * Turns one OfferListItem into ready-to-bind display values for a list row. The constructor reads
 * the offer and its group once, formats the first branch address and the HTML description, and
 * fixes the section, coupon and summary visibilities as View constants. The header, footer and
 * combined getters derive further visibilities from those three on each call. Afterwards only the
 * details and placeholder visibilities change, through setDetailed and updateVisibilities.
 */
package app.offer;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import company.db.OfferBranch;

import de.miritra.picapica.offer.Offer;

import java.util.ArrayList;
import java.util.List;

import app.di.AppUtils;
import app.di.CustomTagHandler;

public class OfferItemViewModel {

    private List<OfferBranch> lines;
    private boolean favorite;
    private boolean detailed;
    private int sectionVisibility;
    private Spannable description;
    /**
     * Starts empty so that summaryVisibility ends up GONE when the group has no branches.
     */
    private String couponSummary = "";
    private int summaryVisibility;
    private OfferListItem offer;
    private String groupTitle;
    private String displayTitle;
    private int placeholderVisibility;
    private String groupLabel;
    private int detailsVisibility;

    private int couponVisibility;

    /**
     * Requires a non-null group and description, because getDescription() is dereferenced on every
     * API level.
     */
    public OfferItemViewModel(OfferListItem offer, Context context) {
        this.offer = offer;
        this.displayTitle = AppUtils.buildImageUrl(offer.getTitle(), context);
        this.groupTitle = AppUtils.buildImageUrl(offer.getGroup().getCompanyLogo(), context);
        this.favorite = offer.isFavorite();
        this.detailed = offer.isDetailed();
        this.groupLabel = offer.getGroup().getCompanyName();
        this.lines = offer.getGroup().getBranches();

        if (!AppUtils.isEmptyList(lines)) {
            // Only the first branch is summarised; further branches stay in lines.
            this.couponSummary = formatLine(lines.get(0));
        }

        // online offers with an info text and no telephone hide the section and the coupon
        if (offer.hasOnlineOffer() && offer.getInfoText() != null && offer.getTelephone() == null) {
            this.sectionVisibility = View.GONE;
            this.couponVisibility = View.GONE;
        } else {
            // The section appears only when at least one branch carries a non-empty telephone.
            this.sectionVisibility = hasLinesWithDetail() ? View.VISIBLE : View.GONE;
            // The coupon is shown only when the group has a non-empty website.
            this.couponVisibility = AppUtils.isEmptyString(offer.getGroup().getWebsite())?  View.GONE :  View.VISIBLE;
        }
        this.summaryVisibility = !AppUtils.isEmptyString(couponSummary) ? View.VISIBLE : View.GONE;

        // From API 24 the list tags are renamed before parsing, so the framework treats them as
        // unknown tags and hands them to CustomTagHandler instead of handling them itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            description = new SpannableString(Html.fromHtml(offer.getDescription().replaceAll("<li>", "<check>")
                    .replaceAll("</li", "</check")
                    .replaceAll("<ul>", "<parent>")
                    .replaceAll("</ul>", "</parent>"), Html.FROM_HTML_MODE_LEGACY, null, new CustomTagHandler(context)));
        } else {
            description = new SpannableString(Html.fromHtml(offer.getDescription(), null, new CustomTagHandler(context)));
        }

        updateVisibilities();
    }

    /**
     * Joins the non-empty parts with a bullet separator, and the postal code is only used together
     * with a city. Example: street "Main 1", postal "12345" and city "Town" give "Main 1 • 12345
     * Town". With no city the result is just "Main 1", and with nothing set it is an empty string.
     */
    private String formatLine(OfferBranch line) {
        List<String> infoSegments = new ArrayList<>(2);
        if (!AppUtils.isEmptyString(line.getStreet())) {
            infoSegments.add(line.getStreet());
        }

        if (!AppUtils.isEmptyString(line.getCity())) {
            infoSegments.add((AppUtils.isEmptyString(line.getPostalCode()) ? "" : line.getPostalCode() + " ") +
                    line.getCity());
        }

        return TextUtils.join(" \u2022 ", infoSegments);
    }

    /**
     * Scans every branch without stopping early and returns true if any has a non-empty telephone;
     * an empty branch list yields false.
     */
    private boolean hasLinesWithDetail() {
        boolean hasDetail = false;
        for (OfferBranch line : offer.getGroup().getBranches()) {
            if (!AppUtils.isEmptyString(line.getTelephone())) {
                hasDetail = true;
            }
        }
        return hasDetail;
    }
    public int getDetailsVisibility() {
        return detailsVisibility;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    /**
     * GONE only when summary, section and coupon are all GONE; any one of them visible makes the
     * block VISIBLE.
     */
    public int getCombinedVisibility() {
        return (this.summaryVisibility == View.GONE && this.sectionVisibility == View.GONE && this.couponVisibility == View.GONE) ? View.GONE : View.VISIBLE;
    }

    public Spannable getDescription() {
        return description;
    }

    /**
     * The new flag is stored and the visibilities follow it.
     */
    public void setDetailed(boolean detailed) {
        // Only the details and placeholder visibilities are recomputed; section, coupon and
        // summary keep the values the constructor set.
        this.detailed = detailed;
        updateVisibilities();
    }

    @Override
    public boolean equals(Object o) {
        // Two view models are equal when their wrapped offers are equal, which for OfferListItem
        // means every field matches.
        if (o instanceof OfferItemViewModel) {
            return ((OfferItemViewModel) o).offer.equals(offer);
        }
        if (o instanceof Offer) {
            return o.equals(offer);
        }
        return super.equals(o);

    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getCouponSummary() {
        return couponSummary;
    }

    public int getSummaryVisibility() {
        return summaryVisibility;
    }

    @Override
    public int hashCode() {
        return offer.hashCode();
    }

    public List<OfferBranch> getLines() {
        return lines;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public OfferListItem getOffer() {
        return offer;
    }

    public int getHeaderVisibility() {
        return (sectionVisibility == View.GONE || couponVisibility == View.GONE) ? View.GONE : View.VISIBLE;
    }

    public void setDetailsVisibility(int detailsVisibility) {
        // The value lasts only until the next updateVisibilities call, which overwrites it.
        this.detailsVisibility = detailsVisibility;
    }

    public int getSectionVisibility() {
        return sectionVisibility;
    }

    public int getPlaceholderVisibility() {
        return placeholderVisibility;
    }

    public int getFooterVisibility() {
        // Needs a visible summary plus at least one of section or coupon. For example, summary
        // VISIBLE, section GONE and coupon VISIBLE give VISIBLE.
        return (summaryVisibility == View.GONE || (sectionVisibility == View.GONE && couponVisibility == View.GONE)) ? View.GONE : View.VISIBLE;
    }

    public int getCouponVisibility() {
        return couponVisibility;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isDetailed() {
        return detailed;
    }

    public void updateVisibilities() {
        // Sets details and placeholder to opposite values: a favourite offer with detailed set
        // shows details and hides the placeholder, and every other combination does the reverse.
        this.detailsVisibility = (offer.isFavorite() && detailed) ? View.VISIBLE : View.GONE;
        this.placeholderVisibility = (offer.isFavorite() && detailed) ? View.GONE : View.VISIBLE;
    }
}
