package companies;

import company.db.CompanyLocationSummary;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Company locations as the offer finder shows them.
 */
public interface CompanyLocationRepository {

    /**
     * The located branches of companies that have a valid offer; emits again when the data
     * changes.
     */
    Flowable<List<CompanyLocationSummary>> getLocationSummaries();
}
