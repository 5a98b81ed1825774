/*
 * Stores the installation id in shared preferences and holds the latest unhandled push message in
 * a behavior subject. Registration sends the stored id, or null if there is none, and saves the id
 * the server returns.
 */
package pushmessages;

import app.account.AccountApi;
import app.di.Optional;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps the installation id the server gave for the push token, and the push message that the
 * screens have not handled yet.
 */
public class PushMessageManagerImpl implements PushMessageManager {

    private static final String OPERATING_SYSTEM = "android";

    private final Preference<String> installationId;
    private final AccountApi api;
    /**
     * Starts empty. A new subscriber of observeMessages gets the held message at once if one is
     * set: post(m) and then subscribe yields m, while post(m), clear() and then subscribe yields
     * nothing.
     */
    private final BehaviorSubject<Optional<PushMessage>> current = BehaviorSubject.createDefault(Optional.empty());

    public PushMessageManagerImpl(final RxSharedPreferences preferences, final AccountApi api) {
        this.installationId = preferences.getString("installation_id");
        this.api = api;
    }

    @Override
    public Single<Optional<String>> getInstallationId() {
        return Single.fromCallable(() -> installationId.isSet() ? Optional.of(installationId.get()) : Optional.empty());
    }

    @Override
    public Completable registerPushToken(final String token) {
        // The id is stored only on success, so a failed call keeps the previous id.
        return api.registerInstallation(installationId.isSet() ? installationId.get() : null, token, OPERATING_SYSTEM)
                .doOnSuccess(response -> installationId.set(response.installationId))
                .ignoreElement();
    }

    @Override
    public void post(final PushMessage message) {
        current.onNext(Optional.of(message));
    }

    @Override
    public Observable<PushMessage> observeMessages() {
        return current.filter(Optional::isPresent).map(Optional::get);
    }

    @Override
    public void clear() {
        current.onNext(Optional.empty());
    }
}
