/*
 * Holds one sync response and hands its parts to the sync layer through the SyncData methods,
 * grouped by how each kind is applied. Entity collections are exposed as differential updates. Id
 * and version lists are rebuilt into order, coupon or version objects and exposed as full updates.
 * The sponsoring and user objects are exposed as single updates, and the timestamp is returned
 * unchanged.
 */
package de.miritra.picapica.sync;

import de.miritra.picapica.landing.slideritem.SliderItem;
import de.miritra.picapica.landing.slideritem.SliderItemOrder;
import de.miritra.picapica.offer.Offer;
import de.miritra.picapica.offer.OfferOrder;
import de.miritra.picapica.offer.RedeemedCoupon;
import de.miritra.picapica.offer.category.Category;
import de.miritra.picapica.offer.company.Company;
import de.miritra.picapica.offer.company.CompanyLocation;
import de.miritra.picapica.offer.favorite.Favorite;
import de.miritra.picapica.raffle.Raffle;
import de.miritra.picapica.saving.Saving;
import de.miritra.picapica.sponsoring.Sponsoring;
import de.miritra.picapica.start.appversion.AppVersion;
import de.miritra.picapica.user.User;
import de.miritra.picapica.webview.WebviewContent;
import de.miritra.qnect.sync.domain.model.DifferentialUpdate;
import de.miritra.qnect.sync.domain.model.FullUpdate;
import de.miritra.qnect.sync.domain.model.IdDiffImpl;
import de.miritra.qnect.sync.domain.model.SingleUpdate;
import de.miritra.qnect.sync.domain.model.SyncData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Changes implements SyncData {

    /**
     * Each IdDiffImpl field carries the diff for one entity type and is paired with that type's
     * class in differentialUpdates.
     */
    private IdDiffImpl<Category> categories;

    private IdDiffImpl<Company> companies;

    private IdDiffImpl<CompanyLocation> companyLocations;

    private IdDiffImpl<Favorite> favorites;

    private IdDiffImpl<Offer> offers;

    private IdDiffImpl<Raffle> raffles;

    private IdDiffImpl<Saving> savings;

    private IdDiffImpl<SliderItem> sliderItems;

    private IdDiffImpl<WebviewContent> webviewContent;

    /**
     * Offer ids of redeemed coupons; this may be null, and fullUpdates then substitutes an empty
     * list.
     */
    private List<Long> redeemedCoupons;

    private List<Long> offerOrder;

    /**
     * Version strings; when this is null, fullUpdates produces no AppVersion update at all.
     */
    private List<String> appVersions;

    private List<Long> sliderItemOrder;

    private Sponsoring sponsoring;

    private User user;

    private long timestamp;

    @Override
    public List<DifferentialUpdate> differentialUpdates() {
        // Always returns nine entries in this fixed order, one per IdDiffImpl field, passing each
        // field as it is, whether null or not.
        List<DifferentialUpdate> differentialUpdates = new ArrayList<>();
        differentialUpdates.add(new DifferentialUpdate(Category.class, categories));
        differentialUpdates.add(new DifferentialUpdate(Company.class, companies));
        differentialUpdates.add(new DifferentialUpdate(CompanyLocation.class, companyLocations));
        differentialUpdates.add(new DifferentialUpdate(Favorite.class, favorites));
        differentialUpdates.add(new DifferentialUpdate(Offer.class, offers));
        differentialUpdates.add(new DifferentialUpdate(Raffle.class, raffles));
        differentialUpdates.add(new DifferentialUpdate(Saving.class, savings));
        differentialUpdates.add(new DifferentialUpdate(SliderItem.class, sliderItems));
        differentialUpdates.add(new DifferentialUpdate(WebviewContent.class, webviewContent));

        return differentialUpdates;
    }

    @Override
    public List<FullUpdate> fullUpdates() {
        List<FullUpdate> fullUpdates = new ArrayList<>();

        // OfferOrder and SliderItemOrder are always added, so the list holds three entries, or
        // four when appVersions is present.
        fullUpdates.add(new FullUpdate(OfferOrder.class, OfferOrder.fromOfferIds(offerOrder)));
        if (appVersions != null) {
            fullUpdates.add(new FullUpdate(AppVersion.class, AppVersion.fromVersions(appVersions)));
        }
        // A null coupon list still yields a RedeemedCoupon update, carrying an empty list, whereas
        // a null appVersions is skipped entirely.
        fullUpdates.add(new FullUpdate(RedeemedCoupon.class, redeemedCoupons != null ? RedeemedCoupon.fromOfferIds(redeemedCoupons) : Collections.emptyList()));
        fullUpdates.add(new FullUpdate(SliderItemOrder.class, SliderItemOrder.createOrders(sliderItemOrder)));

        return fullUpdates;
    }

    @Override
    public List<SingleUpdate> singleUpdates() {
        // Always two entries, sponsoring then user, each passed as stored, even when null.
        List<SingleUpdate> singleUpdates = new ArrayList<>();

        singleUpdates.add(new SingleUpdate(Sponsoring.class, sponsoring));
        singleUpdates.add(new SingleUpdate(User.class, user));

        return singleUpdates;
    }

    @Override
    public long timestamp() {
        return timestamp;
    }
}
