package app.raffle;

import de.miritra.picapica.raffle.Participant;
import de.miritra.picapica.raffle.Raffle;

import app.di.Optional;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public interface RaffleRepository
{
    Flowable<Boolean> observeRaffleStarted();

    /**
     * The raffle is wrapped in Optional so that "no raffle" can be emitted as a value.
     */
    Flowable<Optional<Raffle>> observeRaffle();

    /**
     * Completes empty when no participant is stored.
     */
    Maybe<Participant> observeParticipant();

    Observable<Boolean> observeParticipated();

    Completable saveParticipant(Participant participant);
}
