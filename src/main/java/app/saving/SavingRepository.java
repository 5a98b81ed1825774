/*
 * Declares a saving store that syncs by id difference, with lookups, reactive streams of history
 * items, image and logo lists and two id-based deletes. Its one concrete method routes the
 * inherited deleteByIds to both deletes.
 */
package app.saving;

import app.sync.IdDiffSynchronizedRepository;

import de.miritra.picapica.saving.Saving;

import io.reactivex.Flowable;

import java.util.Date;
import java.util.List;

public abstract class SavingRepository extends IdDiffSynchronizedRepository<Saving> {
    @Override
    public abstract void clear();

    public abstract Saving getSaving(long id);

    public abstract Flowable<SavingHistoryItem> observeSaving(long id);

    public abstract Flowable<List<SavingHistoryItem>> observeSavingsSince(Date from);

    public abstract List<String> getOfferImages();

    public abstract List<String> getCompanyLogos();

    public abstract void deleteUpdateSavingsByIds(List<Long> serverIds);

    public abstract void deleteSavingsByIds(List<Long> serverIds);

    /**
     * The same id list is applied to pending update rows first and then to the savings.
     */
    @Override
    public void deleteByIds(final List<Long> ids) {
        deleteUpdateSavingsByIds(ids);
        deleteSavingsByIds(ids);
    }
}
