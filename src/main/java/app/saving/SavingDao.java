package app.saving;

import io.reactivex.Single;

import java.util.List;

/**
 * Pending saving changes not yet sent: savings made on this device (create_saving) and amount
 * changes to savings of the server (update_saving).
 */
public interface SavingDao {

    /**
     * Stores the saving, replacing the one with the same local id; returns its local id.
     */
    long insertCreateSaving(CreateSaving saving);

    /**
     * Stores the amount change, replacing an earlier one for the same saving.
     */
    void insertUpdateSaving(UpdateSaving updateSaving);

    /**
     * Marks the pending saving as accepted under the given server id.
     */
    void updateServerId(long createSavingId, long serverId);

    /**
     * Takes the id of the saving the amount change belongs to.
     */
    void deleteUpdateSaving(long savingId);

    /**
     * Takes the local id of the pending saving.
     */
    void deleteCreateSaving(long savingId);

    /**
     * Deletes the pending savings the server has accepted.
     */
    void deleteSyncedCreateSavings();

    /**
     * Removes every pending saving, whether accepted by the server or not.
     */
    void clearCreateSavings();

    void clearUpdateSavings();

    /**
     * The pending savings not yet accepted, with their offer and company data.
     */
    Single<List<SavingItem>> observeCreateSavings();

    /**
     * All pending amount changes, not yet sent.
     */
    Single<List<UpdateSaving>> observeUpdateSavings();

    /**
     * The pending amount change of the saving, or null.
     */
    UpdateSaving getUpdateSaving(long savingId);

    /**
     * The pending saving with the local id, or null.
     */
    CreateSaving getCreateSaving(long id);
}
