package app.offer;

import android.util.Log;
import android.util.Pair;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.category.CategoryItem;
import app.category.Selection;
import app.lifecycle.DataLifecycleListener;

import company.db.OfferBranch;
import company.db.OfferGroup;

import dagger.Lazy;

import de.miritra.picapica.offer.Offer;
import de.miritra.picapica.offer.OfferDao;
import de.miritra.picapica.offer.RedeemedCoupon;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.reactivestreams.Publisher;

public class OfferRepositoryImpl implements OfferRepository, DataLifecycleListener {
	private final OfferDao offerDao;
	private final Lazy<RedeemedCouponDaoBase> redeemedCouponDao;

	public OfferRepositoryImpl(OfferDao offerDao,
			Lazy<RedeemedCouponDaoBase> redeemedCouponDao) {
		this.offerDao = offerDao;
		this.redeemedCouponDao = redeemedCouponDao;
	}

	@Override
	public void clearData() {
		redeemedCouponDao.get().clear();
	}

	@Override
	public void onRegistered() {

	}

	@Override
	public void onDataCollectionAccepted(boolean enabled) {
	}

	/**
	 * Blocking read. Callers wrap it so that it runs off the main thread.
	 */
	private Long queryRedeemedCount(long offerId) throws Exception {
		return offerDao.getOfferIdAtLocation(offerId);
	}

	@Override
	public Flowable<Integer> countOffers() {
		return offerDao.countNewOffers(new Date())
				.subscribeOn(Schedulers.io());
	}

	@Override
	public Flowable<Map<Selection, List<OfferListItem>>> getFilteredOffers(String filters, String query) {
		// Only when both are null; one non-null argument goes the dynamic SQL path, even if its
		// value is unknown.
		if (filters == null && query == null) {
			return getAllOffers();
		} else {
			String sql = "SELECT o.id, o.description, o.image, o.onlineOfferWebsite, o.onlineOfferTelephone, " +
					"o.onlineOfferInfotext, o.onlineOfferWebview, o.coupon, " +
					"(CASE WHEN EXISTS (SELECT rc.offer_id FROM redeemed_coupon rc WHERE rc.offer_id = o.id) THEN 1 ELSE 0 END) AS redeemed, " +
					"(CASE WHEN EXISTS (SELECT f.offer_id FROM favorite f WHERE f.offer_id = o.id) THEN 1 ELSE 0 END) AS favorite, " +
					"o.newUntil, c.name as companyName, c.logo AS companyLogo, c.website AS companyWebsite, " +
					"cl.street AS locationStreet, cl.postalCode AS locationPostalCode, " +
					"cl.city AS locationCity, cl.telephone AS locationTelephone, " +
					"ca.id AS categoryId, ca.name AS categoryName " +
					"FROM offer o JOIN offer_order oo ON oo.offer_id = o.id " +
					"JOIN company c ON c.id = o.company_id " +
					"LEFT JOIN company_location cl ON cl.company_id = c.id " +
					"JOIN category ca ON ca.id = o.category_id " +
					"WHERE (o.availabilityStart IS NULL OR o.availabilityStart <= %1$s ) AND " +
					"(o.availabilityEnd IS NULL OR o.availabilityEnd >= %1$s )";
			// The now timestamp goes in as epoch milliseconds for both %1$s slots, so start and
			// end are checked against one instant.
			Date nowDate = new Date();
			sql = String.format(sql, nowDate.getTime());
			String condition = null;
			if (filters != null) {
				switch (filters) {
					case "special":
						condition = "o.profitType = 'UNDEFINED'";
						break;
					case "coupon":
						condition = "o.coupon != 0";
						break;
					case "onlineoffer":
						condition = "(o.onlineOfferWebsite IS NOT NULL OR o.onlineOfferInfoText IS NOT NULL OR onlineOfferTelephone IS NOT NULL)";
						break;
					case "amounteuro":
						condition = "o.profitType = 'AMOUNT'";
						break;
					case "amountpercent":
						condition = "o.profitType = 'PERCENT'";
						break;
					case "endingsoon":
						// The window is now through now plus 180 days, in local calendar days.
						Calendar limit = Calendar.getInstance();
						limit.add(Calendar.DATE,180);
						condition = "(o.availabilityEnd >= " + new Date().getTime() + " AND o.availabilityEnd <= " + limit.getTime().getTime() + " )";
						break;
					// An unknown filter adds nothing and keeps just the availability window.
					default:
						break;
				}

				if (condition != null) sql += " AND " + condition;
			}
			String order = null;
			if (query != null) {
				switch (query) {
					case "new":
						order = "o.newUntil DESC";
						break;
					case "top_rated":
						order = "oo.position ASC";
						break;
					case "name_asc":
						order = "c.name COLLATE NOCASE ASC";
						break;
				}
			}

			// o.id is the tie-breaker, so rows of a single offer stay next to each other;
			// groupOffersByCategory needs that to merge branches. Without a known order value the
			// rows are sorted by o.id alone.
			sql += " ORDER BY " + (order != null ? order + ", " : "") + "o.id ASC";

			SimpleSQLiteQuery sqlQuery = new SimpleSQLiteQuery(sql);
			return offerDao.queryOffersWithCategory(sqlQuery)
					.doOnError(OfferRepositoryImpl::logError)
					.doOnNext(OfferRepositoryImpl::logNextList)
					.subscribeOn(Schedulers.io())
					.map(this::groupOffersByCategory);
		}
	}

	private static void logError(Throwable e) throws Exception {
		Log.d("Error", e.getLocalizedMessage());
	}

	private static void logNextList(List<CategoryItem> nextList) throws Exception {
		Log.d("next", "n" + nextList.size());
	}

	@Override
	public Completable redeemCoupon(long offerId) {
		// Runs lazily on subscribe, on the Schedulers.io() scheduler.
		return Completable.fromAction(() -> insertRedeemedCoupon(offerId))
				.subscribeOn(Schedulers.io());
	}

	@Override
	public Flowable<List<OfferListItem>> getFavoriteOffers() {
		return offerDao.getFavoriteOffers(new Date())
				.subscribeOn(Schedulers.io())
				.map(this::toOfferItems);
	}

	@Override
	public Flowable<List<OfferListItem>> getCouponOffers() {
		return offerDao.getCouponOffers(new Date())
				.subscribeOn(Schedulers.io())
				.map(this::toOfferItems);
	}

	@Override
	public Flowable<OfferListItem> findOffer(long offerId) {
		return offerDao.getAvailableOffer(offerId, new Date())
				.subscribeOn(Schedulers.io())
				.map(this::toOfferItems)
				.flatMap(OfferRepositoryImpl::firstOfferOrEmpty);
	}

	@Override
	public Maybe<Offer> observeOffer(long offerId) {
		return offerDao.getOfferById(offerId)
				.subscribeOn(Schedulers.io());
	}

	@Override
	public Single<Long> getRedeemedCouponCount(long offerId) {
		return Single.fromCallable(() -> queryRedeemedCount(offerId))
				.subscribeOn(Schedulers.io());
	}

	@Override
	public Flowable<List<OfferListItem>> searchOffers(String query) {
		// Null and empty both short-circuit to an empty list, no database access.
		if (query == null || query.isEmpty()) {
			return Flowable.just(Collections.emptyList());
		}

		// The padded pattern matches the query anywhere; the raw query is handed over as well,
		// alongside the current time.
		return offerDao.searchOffers("%" + query + "%", query, new Date())
				.subscribeOn(Schedulers.io())
				.map(this::toRankedOfferItems);
	}

	private void insertRedeemedCoupon(long offerId) throws Exception {
		redeemedCouponDao.get().handle(Collections.singletonList(new RedeemedCoupon(offerId)));
	}

	/**
	 * Emits the first item only, or completes empty for an empty list.
	 */
	private static Publisher firstOfferOrEmpty(List<OfferListItem> offers) throws Exception {
		return offers.size() > 0 ? Flowable.just(offers.get(0)) : Flowable.empty();
	}

	/**
	 * Needs the rows of each offer to be adjacent; an offer split by another offer's row turns
	 * into two items.
	 */
	private Map<Selection, List<OfferListItem>> groupOffersByCategory(List<CategoryItem> records) {
		Selection categoryNew = Selection.empty();
		Map<Selection, List<OfferListItem>> categoryMap = new LinkedHashMap<>();
		// The empty Selection is put first to hold the offers still new a second time, as the
		// new-offers group.
		categoryMap.put(categoryNew, new ArrayList<>());

		List<Pair<Date, OfferListItem>> newOffers = new ArrayList<>();

		OfferListItem offerDetails = null;
		Date currentDate = new Date();
		for (CategoryItem offer : records) {
			// create group with offer if its no branch of a previous offer,
			// and add it then to result map
			if (offerDetails == null || offerDetails.getOfferId() != offer.getOfferId()) {
				final List<OfferBranch> lines;
				// The branch list is mutable only when a first branch exists; a later row for an
				// offer without a city would throw on the add in the else branch.
				if (offer.getLocationCity() != null) {
					lines = new ArrayList<>();
					lines.add(new OfferBranch(offer));
				} else {
					// offers without a location city get no branch lines
					lines = Collections.emptyList();
				}

				final OfferGroup group = new OfferGroup(offer, lines);
				offerDetails = new OfferListItem(offer, group);

				Selection selection = new Selection(offer);
				if (offer.getNewUntil() != null && offer.getNewUntil().after(currentDate)) {
					newOffers.add(new Pair<>(offer.getNewUntil(), offerDetails));
				}
				if (!categoryMap.containsKey(selection)) {
					categoryMap.put(selection, new ArrayList<>());
				}

				categoryMap.get(selection).add(offerDetails);
			} else {
				// otherwise, add line to the offer with the same id in the previous iteration
				offerDetails.getGroup().getBranches().add(new OfferBranch(offer));
			}
		}

		// Only offers whose newUntil lies ahead are added, so the group is dropped when none is new.
		if (newOffers.size() > 0) {
			List<OfferListItem> catNew = categoryMap.get(categoryNew);

			for (Pair<Date, OfferListItem> newOffer : newOffers) {
				catNew.add(newOffer.second);
			}
		} else {
			categoryMap.remove(categoryNew);
		}

		// The TreeMap re-sorts keys by Selection's natural order, discarding the insertion order
		// above.
		return new TreeMap<>(categoryMap);
	}

	/**
	 * Same merge as toOfferItems; each record's position is not read here, so the order follows
	 * the query.
	 */
	private List<OfferListItem> toRankedOfferItems(List<RankedOfferRecord> queryResult) {
		List<OfferListItem> result = new ArrayList<>();
		OfferListItem offerDetails = null;
		for (OfferRecord offer : queryResult) {
			// create group with offer if its no branch of a previous offer,
			// and add it then to result
			if (offerDetails == null || offerDetails.getOfferId() != offer.getOfferId()) {
				final List<OfferBranch> lines;
				if (offer.getLocationCity() != null) {
					lines = new ArrayList<>();
					lines.add(new OfferBranch(offer));
				} else {
					// offers without a location city get no branch lines
					lines = Collections.emptyList();
				}

				final OfferGroup group = new OfferGroup(offer, lines);
				offerDetails = new OfferListItem(offer, group);
				result.add(offerDetails);
			} else {
				// otherwise, add line to the offer with the same id in the previous iteration
				offerDetails.getGroup().getBranches().add(new OfferBranch(offer));
			}
		}

		return result;
	}

	/**
	 * Collapses consecutive records with a shared offer id into one item holding all their
	 * branches.
	 */
	private List<OfferListItem> toOfferItems(List<OfferRecord> queryResult) {
		List<OfferListItem> result = new ArrayList<>();
		OfferListItem offerDetails = null;
		for (OfferRecord offer : queryResult) {
			// create group with offer if its no branch of a previous offer,
			// and add it then to result
			if (offerDetails == null || offerDetails.getOfferId() != offer.getOfferId()) {
				final List<OfferBranch> lines;
				if (offer.getLocationCity() != null) {
					lines = new ArrayList<>();
					lines.add(new OfferBranch(offer));
				} else {
					// offers without a location city get no branch lines
					lines = Collections.emptyList();
				}

				final OfferGroup group = new OfferGroup(offer, lines);
				offerDetails = new OfferListItem(offer, group);
				result.add(offerDetails);
			} else {
				// otherwise, add line to the offer with the same id in the previous iteration
				offerDetails.getGroup().getBranches().add(new OfferBranch(offer));
			}
		}

		return result;
	}

	/**
	 * Unfiltered path; the result is grouped the same way as the filtered query.
	 */
	public Flowable<Map<Selection, List<OfferListItem>>> getAllOffers() {
		return offerDao.getOffersWithCategory(new Date())
				.subscribeOn(Schedulers.io())
				.map(this::groupOffersByCategory);
	}
}
