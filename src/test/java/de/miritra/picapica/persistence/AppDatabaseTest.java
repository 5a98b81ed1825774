/*
 * Builds a fresh in-memory Room database before each test and fills it with two categories, three
 * companies, two branches of company 1, five offers and an offer order, then checks DAO and
 * repository queries against that data. Every date is an offset from the instance's now, so
 * whether an offer is new or expired is decided when the test runs. Most tests read one emission
 * with blockingFirst or blockingGet. The last one subscribes and waits for a second emission after
 * a write.
 */
package de.miritra.picapica.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import app.category.Selection;
import app.favorite.ChangeFavorite;
import app.offer.OfferListItem;
import app.offer.OfferRepositoryImpl;
import app.saving.CreateSaving;
import app.saving.SavingHistoryItem;

import de.miritra.picapica.landing.slideritem.SliderItem;
import de.miritra.picapica.landing.slideritem.SliderItemOrder;
import de.miritra.picapica.offer.Offer;
import de.miritra.picapica.offer.OfferOrder;
import de.miritra.picapica.offer.category.Category;
import de.miritra.picapica.offer.company.Company;
import de.miritra.picapica.offer.company.CompanyLocation;
import de.miritra.picapica.offer.favorite.Favorite;
import de.miritra.picapica.raffle.Raffle;

import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The queries the screens rest on, run against the app's Room database on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * One day in milliseconds, 86,400,000; the long literal keeps the product in long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * Taken once per test instance, so every at(...) offset in setUp and in the test shares one
     * base time.
     */
    private final Date now = new Date();
    private AppDatabase db;
    private OfferRepositoryImpl offers;
    private Offer couponOffer;

    @Before
    public void setUp() {
        // allowMainThreadQueries is needed because the tests block on queries from the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        offers = new OfferRepositoryImpl(db.offerDao(), () -> db.redeemedCouponDao());
        db.categoryDao().handle(Arrays.asList(new Category(1, "Food"), new Category(2, "Beauty")));
        db.companyDao().handle(Arrays.asList(new Company(1, "Pizza Roma", "l1", null),
                new Company(2, "Hair Salon", "l2", null), new Company(3, "Zoo", "l3", null)));
        // Both branches belong to company 1, which is why offer 10 later reports two branches.
        db.companyLocationDao().handle(Arrays.asList(new CompanyLocation(1, 1, "A", "1", "Herne", "0", null, null),
                new CompanyLocation(2, 1, "B", "1", "Herne", null, null, null)));
        // Offer 10 is the only coupon and its newUntil is a day ahead, so it counts as new. It is
        // kept in a field because the saving tests need the Offer object.
        couponOffer = offer(10, 1, 1, true, Offer.ProfitType.PERCENT, "Free drink", null, at(DAY));
        // 20 stopped being new yesterday; 50 is new for two more days; 30 is never ordered; 40
        // ended yesterday. Only 20, 10 and 50 are expected in any list.
        db.offerDao().handle(Arrays.asList(couponOffer,
                offer(20, 2, 2, false, Offer.ProfitType.AMOUNT, "Pizza cut", null, at(-DAY)),
                offer(50, 2, 1, false, Offer.ProfitType.UNDEFINED, "Wash", null, at(2 * DAY)),
                offer(30, 3, 1, false, Offer.ProfitType.AMOUNT, "Unordered", null, null),
                offer(40, 3, 1, false, Offer.ProfitType.AMOUNT, "Expired", at(-DAY), null)));
        // Offer 30 is left out of the order and 40 is expired, so neither shows in the filtered
        // lists.
        db.offerOrderDao().handle(OfferOrder.fromOfferIds(Arrays.asList(20L, 10L, 50L, 40L)));
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void allOffersAreGroupedByCategoryWithNewOffersFirst() {
        // Null filter and null sort ask for every listed offer.
        Map<Selection, List<OfferListItem>> groups = offers.getFilteredOffers(null, null).blockingFirst();

        List<String> names = new ArrayList<>();
        for (Selection selection : groups.keySet()) names.add(selection.getName());
        // Groups come back as a leading group with an empty name, then the categories by name,
        // Beauty before Food.
        assertEquals(Arrays.asList("", "Beauty", "Food"), names);
        // The empty-named group holds the two new offers, 50 and 10. Beauty holds only 20. Food
        // holds 50 and 10, while the expired 40 and the unordered 30 are gone.
        assertEquals(Arrays.asList(Arrays.asList(50L, 10L), Collections.singletonList(20L), Arrays.asList(50L, 10L)),
                groupIds(groups));
        // The second item of the first group is offer 10, whose company 1 has the two branches
        // from setUp.
        assertEquals(2, groups.values().iterator().next().get(1).getGroup().getBranches().size());
    }

    @Test
    public void filtersPickOffersAndSortOrdersOrderThem() {
        // last() takes the final group. With the coupon filter only offer 10 remains.
        assertEquals(Collections.singletonList(10L), last(groupIds(offers.getFilteredOffers("coupon", null).blockingFirst())));
        // 30 and 40 are also AMOUNT offers, but they are unordered or expired, so 20 is the only
        // match.
        assertEquals(Collections.singletonList(20L), last(groupIds(offers.getFilteredOffers("amounteuro", null).blockingFirst())));
        // 50, with profit type UNDEFINED, is the only match.
        assertEquals(Collections.singletonList(50L), last(groupIds(offers.getFilteredOffers("special", null).blockingFirst())));
        // With an empty filter the last group is Food. Top-rated puts 10 before 50, while new puts
        // 50 first.
        assertEquals(Arrays.asList(10L, 50L), last(groupIds(offers.getFilteredOffers("", "top_rated").blockingFirst())));
        assertEquals(Arrays.asList(50L, 10L), last(groupIds(offers.getFilteredOffers("", "new").blockingFirst())));
    }

    @Test
    public void searchRanksCompanyNameBeforeDescription() {
        // 10 matches through its company's name and 20 only through its description "Pizza cut",
        // so the company-name hit ranks first.
        assertEquals(Arrays.asList(10L, 20L), ids(offers.searchOffers("pizza").blockingFirst()));
        // An empty query returns nothing rather than everything.
        assertTrue(offers.searchOffers("").blockingFirst().isEmpty());
    }

    @Test
    public void favouritesListHoldsOnlyFavouriteOffers() {
        db.favoriteDao().handle(Collections.singletonList(new Favorite(20)));

        assertEquals(Collections.singletonList(20L), ids(offers.getFavoriteOffers().blockingFirst()));
    }

    @Test
    public void currentRaffleIsTheLatestStarted() {
        // Raffle 1 ended yesterday, 2 runs from yesterday to tomorrow, and 3 starts tomorrow, so
        // only 2 has started and not ended.
        db.raffleDao().handle(Arrays.asList(raffle(1, -3 * DAY, -DAY), raffle(2, -DAY, DAY), raffle(3, DAY, 2 * DAY)));

        assertEquals(2, db.raffleDao().findCurrent(now).blockingFirst().get(0).getId());
    }

    @Test
    public void activeSliderItemsSkipUnavailableTargetsAndFollowTheOrder() {
        db.raffleDao().handle(Collections.singletonList(raffle(1, -3 * DAY, -DAY)));
        // Item 1 has no target. Item 2 names offer 10, item 3 names the expired offer 40, and item
        // 4 names raffle 1, which ended.
        db.sliderItemDao().handle(Arrays.asList(new SliderItem(1, "i1", null, null, null),
                new SliderItem(2, "i2", 10L, null, null), new SliderItem(3, "i3", 40L, null, null),
                new SliderItem(4, "i4", null, 1L, null)));
        // The order places item 1 last, so the result shows the order is applied, not the ids.
        db.sliderItemOrderDao().handle(SliderItemOrder.createOrders(Arrays.asList(2L, 4L, 3L, 1L)));

        List<Long> ids = new ArrayList<>();
        for (SliderItem item : db.sliderItemDao().observeActive(now).blockingFirst()) ids.add(item.getId());
        // Items 4 and 3 are dropped. The remaining 2 and 1 keep the order from the order table.
        assertEquals(Arrays.asList(2L, 1L), ids);
    }

    @Test
    public void pendingSavingShowsUnderNegatedIdUntilAccepted() {
        // The returned local id is what the history item exposes, negated.
        long localId = db.savingDao().insertCreateSaving(new CreateSaving(couponOffer, now, true));
        db.savingDao().insertCreateSaving(new CreateSaving(couponOffer, now, false));

        // Only the saving inserted with true is listed, even though both rows exist.
        List<SavingHistoryItem> history = db.savingRepository().observeSavingsSince(at(-DAY)).blockingFirst();
        assertEquals(1, history.size());
        // A local id of 1 shows as -1, which separates pending entries from server ids.
        assertEquals(-localId, history.get(0).getId());
        assertEquals(2, db.savingDao().observeCreateSavings().blockingGet().size());

        // Setting a server id marks the row as synced, so the next call deletes it and it leaves
        // the history.
        db.savingDao().updateServerId(localId, 99);
        db.savingDao().deleteSyncedCreateSavings();
        assertTrue(db.savingRepository().observeSavingsSince(at(-DAY)).blockingFirst().isEmpty());
        assertNull(db.savingDao().getCreateSaving(localId));
    }

    @Test
    public void favouriteChangesKeepTheLastChangePerOffer() {
        // A second change for the same offer replaces the first rather than adding a row, and the
        // later false wins.
        db.changeFavoriteDao().insert(new ChangeFavorite(10, true));
        db.changeFavoriteDao().insert(new ChangeFavorite(10, false));

        List<ChangeFavorite> changes = db.changeFavoriteDao().getAll();
        assertEquals(1, changes.size());
        assertEquals(false, changes.get(0).getAdd());
        db.changeFavoriteDao().deleteByOfferIds(Collections.singletonList(10L));
        assertTrue(db.changeFavoriteDao().getAll().isEmpty());
    }

    @Test
    public void syncUpsertUpdatesAndDeleteRemovesOfferWithItsRows() {
        // Handling the list again upserts it: category 1 is renamed and 3 is added.
        db.categoryDao().handle(Arrays.asList(new Category(1, "Drinks"), new Category(3, "New")));
        assertEquals("Drinks", db.categoryDao().getById(1).blockingGet().getName());
        assertEquals("New", db.categoryDao().getById(3).blockingGet().getName());

        db.favoriteDao().handle(Collections.singletonList(new Favorite(10)));
        db.changeFavoriteDao().insert(new ChangeFavorite(10, true));
        db.savingDao().insertCreateSaving(new CreateSaving(couponOffer, now, true));
        // The order rows are cleared before the delete, so the offer is removed without the order
        // table holding it.
        db.offerOrderDao().clear();
        // Deleting offer 10 also removes its favorite and its pending favorite change, as the
        // asserts below check.
        db.offerDao().deleteByIds(Collections.singletonList(10L));

        assertNull(db.offerDao().getOfferById(10).blockingGet());
        assertEquals(0, db.favoriteDao().countByOfferId(10));
        assertTrue(db.changeFavoriteDao().getAll().isEmpty());
    }

    @Test
    public void observedQueryEmitsAgainWhenItsTableChanges() throws InterruptedException {
        // The first count is 2, because offers 10 and 50 are new now.
        TestSubscriber<Integer> counts = db.offerDao().countNewOffers(now).test();
        counts.awaitCount(1);

        // Offer 60 is new for a day, which raises the count to 3 once Room re-runs the query.
        db.offerDao().handle(Collections.singletonList(offer(60, 1, 1, false, Offer.ProfitType.AMOUNT, "x", null, at(DAY))));

        // The re-emission arrives asynchronously, so the test polls for at most 50 × 100 ms, five
        // seconds, and then checks the first and last values.
        for (int i = 0; i < 50 && !counts.values().contains(3); i++) Thread.sleep(100);
        assertEquals(Integer.valueOf(2), counts.values().get(0));
        assertEquals(Integer.valueOf(3), counts.values().get(counts.values().size() - 1));
        counts.dispose();
    }

    /**
     * Offsets may be negative. For example, at(-DAY) is exactly one day before now.
     */
    private Date at(final long offset) {
        return new Date(now.getTime() + offset);
    }

    /**
     * Only id, company, category, coupon flag, profit type, description, end and newUntil vary.
     * The image name is built from the id and the other arguments are fixed.
     */
    private static Offer offer(long id, long companyId, long categoryId, boolean coupon, Offer.ProfitType type,
                               String description, Date end, Date newUntil) {
        return new Offer(id, companyId, "img" + id, description, type, 5, 10, "tag", categoryId, coupon,
                null, end, newUntil, null, null, null, false, false);
    }

    /**
     * Offsets are taken from a fresh clock reading rather than the now field, which differs only
     * by the milliseconds that have passed.
     */
    private static Raffle raffle(long id, long start, long end) {
        long now = System.currentTimeMillis();
        return new Raffle(id, "t", "s", null, "i", new Date(now + start), new Date(now + end), null);
    }

    private static List<Long> ids(List<OfferListItem> items) {
        List<Long> ids = new ArrayList<>();
        for (OfferListItem item : items) ids.add(item.getOfferId());
        return ids;
    }

    /**
     * Groups are kept in the map's iteration order, one id list per group.
     */
    private static List<List<Long>> groupIds(Map<Selection, List<OfferListItem>> groups) {
        List<List<Long>> ids = new ArrayList<>();
        for (List<OfferListItem> items : groups.values()) ids.add(ids(items));
        return ids;
    }

    /**
     * Throws when the map is empty, because index -1 is invalid.
     */
    private static List<Long> last(List<List<Long>> lists) {
        return lists.get(lists.size() - 1);
    }
}
