/*
 * Provides the finder's location summaries by passing the current time to the triggered-location
 * DAO, which does the filtering; only that DAO is kept from the constructor arguments.
 */
package companies;

import app.di.PermissionChecker;
import app.storage.LocalStorage;

import company.TriggeredCompanyLocationDao;
import company.db.CompanyLocationDao;
import company.db.CompanyLocationSummary;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Reads the finder's locations from the database.
 */
public class CompanyLocationRepositoryImpl implements CompanyLocationRepository {

    private final TriggeredCompanyLocationDao triggeredCompanyLocationDao;

    public CompanyLocationRepositoryImpl(final CompanyLocationDao companyLocationDao,
                                         final TriggeredCompanyLocationDao triggeredCompanyLocationDao,
                                         final LocalStorage localStorage, final PermissionChecker permissionChecker) {
        this.triggeredCompanyLocationDao = triggeredCompanyLocationDao;
    }

    @Override
    public Flowable<List<CompanyLocationSummary>> getLocationSummaries() {
        // The clock is read once per call, so the returned Flowable keeps filtering offers against
        // that instant even when it re-emits later; a fresh time needs a new call.
        return triggeredCompanyLocationDao.getLocationSummaries(System.currentTimeMillis());
    }
}
