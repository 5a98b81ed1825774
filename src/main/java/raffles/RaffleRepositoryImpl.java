package raffles;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.Date;
import java.util.List;

import app.data.SessionManager;
import app.di.Optional;
import app.raffle.RaffleApi;
import app.raffle.RaffleDao;
import app.raffle.RaffleRepository;

import de.miritra.picapica.raffle.Participant;
import de.miritra.picapica.raffle.Raffle;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The current raffle from the database and the user's participation: the participant's form
 * values are kept in the local store for the next raffle, the id of the raffle taken part in in
 * the preferences.
 */
public class RaffleRepositoryImpl implements RaffleRepository {

    private static final String PARTICIPANT_KEY = "raffle_participant";
    private static final String PARTICIPATED_RAFFLE_KEY = "participated_raffle_id";

    private final RaffleDao raffleDao;
    private final RxSharedPreferences preferences;
    private final SessionManager localJsonStore;
    private final RaffleApi raffleApi;

    public RaffleRepositoryImpl(final RaffleDao raffleDao, final RxSharedPreferences preferences,
                                final SessionManager localJsonStore, final RaffleApi raffleApi) {
        this.raffleDao = raffleDao;
        this.preferences = preferences;
        this.localJsonStore = localJsonStore;
        this.raffleApi = raffleApi;
    }

    private Preference<Long> participatedRaffleSetting() {
        // -1 while the user has not taken part; observeParticipated compares raffle ids with it.
        return preferences.getLong(PARTICIPATED_RAFFLE_KEY, -1L);
    }

    private Preference<Optional<Participant>> participantSetting() {
        return localJsonStore.getOptionalObject(PARTICIPANT_KEY, Participant.class);
    }

    private static Optional<Raffle> firstOf(final List<Raffle> raffles) {
        // Only the first row is used, so the order of findCurrent decides the raffle. An empty
        // list gives empty.
        return raffles.isEmpty() ? Optional.<Raffle>empty() : Optional.of(raffles.get(0));
    }

    /**
     * True while there is a raffle that has started.
     */
    @Override
    public Flowable<Boolean> observeRaffleStarted() {
        return observeRaffle().map(Optional::isPresent);
    }

    /**
     * The raffle with the latest start up to now, ended or not.
     */
    @Override
    public Flowable<Optional<Raffle>> observeRaffle() {
        // Now is fixed when this is called. A raffle that starts later is seen only by a new call.
        return raffleDao.findCurrent(new Date()).map(RaffleRepositoryImpl::firstOf);
    }

    @Override
    public Maybe<Participant> observeParticipant() {
        // A missing participant maps to null, which makes the Maybe complete empty.
        return Maybe.fromCallable(() -> participantSetting().get().orElse(null))
                .subscribeOn(Schedulers.io());
    }

    /**
     * True when the user has taken part in the current raffle.
     */
    @Override
    public Observable<Boolean> observeParticipated() {
        // Re-evaluated when either the raffle or the stored id changes. Emits only after both have
        // emitted once.
        return Observable.combineLatest(observeRaffle().toObservable(),
                participatedRaffleSetting().asObservable(),
                (raffle, participatedId) -> raffle.isPresent() && raffle.get().getId() == participatedId);
    }

    /**
     * Enters the participant into the current raffle, then stores the participant and the raffle.
     */
    @Override
    public Completable saveParticipant(final Participant participant) {
        // The current raffle is taken once.
        return observeRaffle().firstOrError()
                .flatMapCompletable(raffle -> raffleApi.addParticipant(raffle.get().getId(), participant)
                        .andThen(Completable.fromAction(() -> {
                            // Reached only after the server accepted the participant; if the call
                            // fails, nothing is stored.
                            participantSetting().set(Optional.of(participant));
                            // Storing the id makes observeParticipated emit true.
                            participatedRaffleSetting().set(raffle.get().getId());
                        })))
                .subscribeOn(Schedulers.io());
    }
}
