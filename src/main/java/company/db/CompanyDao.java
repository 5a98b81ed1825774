package company.db;

import app.sync.IdDiffSynchronizedRepository;

import de.miritra.picapica.offer.company.Company;

import java.util.List;

/**
 * Room DAO for companies, synchronized by id diffs.
 */
public abstract class CompanyDao extends IdDiffSynchronizedRepository<Company> {

    /**
     * The logos of all companies.
     */
    public abstract List<String> getLogos();
}
