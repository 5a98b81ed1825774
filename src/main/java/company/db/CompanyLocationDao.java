package company.db;

import app.sync.IdDiffSynchronizedRepository;

import de.miritra.picapica.offer.company.CompanyLocation;

/**
 * Room DAO for company locations, synchronized by id diffs.
 */
public abstract class CompanyLocationDao extends IdDiffSynchronizedRepository<CompanyLocation> {
}
