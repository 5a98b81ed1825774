package company;

import company.db.CompanyLocationSummary;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Room DAO for the company locations whose offers were last triggered.
 */
public abstract class TriggeredCompanyLocationDao {

    /**
     * The located branches of companies with an offer valid at the given time, each with the
     * company's first such offer.
     */
    public abstract Flowable<List<CompanyLocationSummary>> getLocationSummaries(long now);
}
