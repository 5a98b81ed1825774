/*
 * Builds UserDataRepository as the app wires it, over real shared-preference files, with proxy
 * REST, sync and push services that each answer every method with one fixed value. A second
 * repository over the same files plays a restart, so only what was written to the preferences
 * survives. It also checks that PreferenceStore keeps tutorial flags per type across instances.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;


import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.Collections;

import app.data.SessionManager;
import app.di.Optional;
import app.prefs.PreferenceStore;
import app.sync.SyncController;

import de.miritra.picapica.user.UserData;
import de.miritra.picapica.user.UserDataRepository;
import de.miritra.picapica.user.UserDataRestService;

import io.reactivex.Observable;
import io.reactivex.Single;

import pushmessages.PushMessageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tutorial.TutorialType;

/**
 * The settings rules the screens rest on: logged-in state and token after registration and
 * logout, kept across restarts, and the first-start tutorial shown once.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    /**
     * Robolectric gives each test a fresh application, so both preference files start empty.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences sessionFile = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    private final RxSharedPreferences preferences =
            RxSharedPreferences.create(context.getSharedPreferences("prefs", Context.MODE_PRIVATE));

    /**
     * Every method of the stub, whatever its return type, answers with the same result, so it
     * suits only interfaces whose called methods accept that value.
     */
    @SuppressWarnings("unchecked")
    private static <T> T stub(final Class<T> type, final Object result) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> result);
    }

    /**
     * A repository as the app builds it, over the same preference files; the server answers a
     * registration with the token "t-1".
     */
    private UserDataRepository repository() {
        final UserDataRestService.TokenResponse response = new UserDataRestService.TokenResponse();
        // The token every registration gets back, checked after the restart below.
        response.token = "t-1";
        final UserDataRestService rest = stub(UserDataRestService.class, Single.just(response));
        final SyncController sync = stub(SyncController.class, Observable.empty());
        // An empty Optional gives the repository no push token to send along.
        final PushMessageManager push = stub(PushMessageManager.class, Single.just(Optional.<String>empty()));
        // The services are handed over as suppliers returning the stubs.
        return new UserDataRepository(preferences,
                new SessionManager(RxSharedPreferences.create(sessionFile), new Gson(), "secret", true),
                Collections.emptySet(), () -> push, () -> sync, () -> rest);
    }

    @Test
    public void registrationLogsInWithTokenThatSurvivesRestartUntilLogout() {
        final UserDataRepository repository = repository();
        // Nothing is stored yet, so the first value is not registered.
        assertFalse(repository.isRegistered().blockingFirst());

        // Blocks until registration, including the REST call, has finished writing.
        repository.register(new UserData("Herr", "Max", "Muster", null, "1234567890", null, null)).blockingAwait();

        // A new repository reads only what the first one stored in the preference files.
        final UserDataRepository restarted = repository();
        assertTrue(restarted.isRegistered().blockingFirst());
        assertEquals("t-1", restarted.getToken().blockingFirst().get());
        // The token does not appear verbatim anywhere in the session file's stored values.
        assertFalse(sessionFile.getAll().toString().contains("t-1"));

        restarted.clear().blockingAwait();
        // Each check builds yet another repository, so it proves the cleared state was persisted.
        assertFalse(repository().isRegistered().blockingFirst());
        assertFalse(repository().getToken().blockingFirst().isPresent());
    }

    @Test
    public void firstStartTutorialIsPendingUntilShown() {
        // A tutorial counts as pending until it is marked shown.
        assertTrue(new PreferenceStore(preferences).observe(TutorialType.FIRST_START).blockingFirst());

        new PreferenceStore(preferences).setShown(TutorialType.FIRST_START);

        // A new store over the same preferences sees the flag, so it was persisted.
        assertFalse(new PreferenceStore(preferences).observe(TutorialType.FIRST_START).blockingFirst());
        // Marking one type leaves the others pending.
        assertTrue(new PreferenceStore(preferences).observe(TutorialType.OFFERS).blockingFirst());
    }
}
