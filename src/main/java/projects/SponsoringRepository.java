package projects;

import com.f2prateek.rx.preferences2.Preference;

import java.util.Date;

import app.cache.SliderCache;
import app.data.SessionManager;
import app.di.Optional;
import app.gamification.GamificationApi;
import app.sync.SingleUpdateRepository;

import de.miritra.picapica.sponsoring.Sponsoring;
import de.miritra.picapica.sponsoring.SponsoringCode;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The sponsoring vote: its period comes with the sync; the user's vote code is asked from the
 * server once and then kept with it.
 */
public class SponsoringRepository implements SingleUpdateRepository<Sponsoring>, SliderCache {

    private final SessionManager store;
    private final GamificationApi api;

    public SponsoringRepository(final SessionManager store, final GamificationApi api) {
        this.store = store;
        this.api = api;
    }

    private Preference<Optional<Sponsoring>> sponsoringSetting() {
        return store.getOptionalObject("sponsoring", Sponsoring.class);
    }

    /**
     * Stores the vote the sync sent; null (a reset) forgets it.
     */
    @Override
    public void applyUpdate(final Sponsoring item) {
        sponsoringSetting().set(item == null ? Optional.<Sponsoring>empty() : Optional.of(item));
    }

    /**
     * True while a vote is running at the date.
     */
    @Override
    public Observable<Boolean> load(final Date date) {
        // Start and end are both inclusive: a date equal to either counts as running. Emits again
        // whenever the stored vote changes.
        return sponsoringSetting().asObservable()
                .map(sponsoring -> sponsoring.isPresent() && !date.before(sponsoring.get().getStart())
                        && !date.after(sponsoring.get().getEnd()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The user's code for the running vote: the stored one, else the server's, which is then
     * stored.
     */
    public Single<String> getCode() {
        final Optional<Sponsoring> sponsoring = sponsoringSetting().get();
        // A stored code is returned without a server call.
        if (sponsoring.isPresent() && sponsoring.get().getCode() != null) {
            return Single.just(sponsoring.get().getCode());
        }
        return api.getSponsoringCode()
                .map(SponsoringCode::getCode)
                .doOnSuccess(this::storeCode)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The code is kept only while a vote is stored. Without one it is still returned, but the next
     * call asks the server again.
     */
    private void storeCode(final String code) {
        final Optional<Sponsoring> sponsoring = sponsoringSetting().get();
        if (sponsoring.isPresent()) {
            sponsoring.get().setCode(code);
            // Set again so the changed vote is written back to the store.
            sponsoringSetting().set(sponsoring);
        }
    }
}
