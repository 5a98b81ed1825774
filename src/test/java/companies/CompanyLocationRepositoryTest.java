/*
 * Fills an in-memory database with two companies and three branches, then reads the marker
 * summaries through CompanyLocationRepositoryImpl. Only a branch with coordinates, whose company
 * has a valid offer, may appear. That marker must carry the offer the expected values name.
 */
package companies;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import company.db.CompanyLocationSummary;

import de.miritra.picapica.offer.Offer;
import de.miritra.picapica.offer.category.Category;
import de.miritra.picapica.offer.company.Company;
import de.miritra.picapica.offer.company.CompanyLocation;
import de.miritra.picapica.persistence.AppDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The offer finder's markers: located branches of companies with a valid offer, each opening the
 * company's first such offer.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyLocationRepositoryTest {

    @Test
    public void finderShowsLocatedBranchesOfCompaniesWithValidOffers() {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        // Company 1 has branch 1 with coordinates and branch 2 without. Company 2 has branch 3
        // with coordinates, but its only offer ended a minute ago.
        db.categoryDao().handle(Collections.singletonList(new Category(1, "Food")));
        db.companyDao().handle(Arrays.asList(new Company(1, "Pizza Roma", "l1", null), new Company(2, "Zoo", "l2", null)));
        db.companyLocationDao().handle(Arrays.asList(new CompanyLocation(1, 1, "A", "44623", "Herne", null, 51.5, 7.2),
                new CompanyLocation(2, 1, "B", "44623", "Herne", null, null, null),
                new CompanyLocation(3, 2, "C", "44623", "Herne", null, 51.6, 7.3)));
        // Offer 11 is handed over before offer 10, and neither has an end date.
        db.offerDao().handle(Arrays.asList(offer(11, 1, null), offer(10, 1, null),
                offer(20, 2, new Date(System.currentTimeMillis() - 60000))));

        // Only the triggered-location DAO is given; the other three arguments are null.
        List<CompanyLocationSummary> locations = new CompanyLocationRepositoryImpl(null, db.triggeredCompanyLocationDao(),
                null, null).getLocationSummaries().blockingFirst();

        // Branch 2 is dropped for lacking coordinates and branch 3 for lacking a valid offer.
        assertEquals(1, locations.size());
        assertEquals(1, locations.get(0).getId());
        // Offer 10 is expected although 11 was stored first, so the pick does not follow insertion
        // order.
        assertEquals(10, locations.get(0).getOfferId());
        assertEquals("Pizza Roma", locations.get(0).getCompanyName());
        db.close();
    }

    /**
     * An amount offer of 5 for the given company. end is the only argument that differs between
     * the offers, and null means no end date.
     */
    private static Offer offer(long id, long companyId, Date end) {
        return new Offer(id, companyId, "img", "text", Offer.ProfitType.AMOUNT, 5, null, null, 1, false,
                null, end, null, null, null, null, false, false);
    }
}
