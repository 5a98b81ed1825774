/*
 * Adds a date-based query and an image listing to the id-diff synchronized raffle store;
 * RoomRaffleDao implements both.
 */
package app.raffle;

import de.miritra.picapica.raffle.Raffle;

import app.sync.IdDiffSynchronizedRepository;

import io.reactivex.Flowable;

import java.util.Date;
import java.util.List;

public abstract class RaffleDao extends IdDiffSynchronizedRepository<Raffle>
{
    public abstract Flowable<List<Raffle>> findCurrent(Date currentDate);

    public abstract List<String> getImageUrls();
}
