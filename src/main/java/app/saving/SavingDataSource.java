package app.saving;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Date;

import meterreading.history.ReadingsResult;

/**
 * The user's savings: history, redemptions, amount changes and their upload.
 */
public interface SavingDataSource {

    /**
     * The saving with the id; a pending one has the negated local id.
     */
    Flowable<SavingHistoryItem> getSavingItemById(long id);

    /**
     * Sends the pending savings and amount changes to the server.
     */
    Completable uploadPending();

    /**
     * The savings of the last months with their sum.
     */
    Flowable<ReadingsResult> getRecentSavings(int months);

    /**
     * Stores the amount derived from the entered reading and returns it.
     */
    Single<Integer> saveAmount(long id, int energyReading);

    /**
     * Redeems the offer at the given time; empty when the saving is not shown.
     */
    Maybe<SavingHistoryItem> redeemOffer(long offerId, Date time);
}
