/*
 * Drives ParticipantPresenter against RaffleRepositoryImpl, backed by an in-memory Room database
 * and a send lambda that either records the raffle id or throws an ApiException with the text in
 * refusal. The view is a dynamic proxy that records each call in shown as the method name followed
 * by its first argument. Raffle and Participant arguments are left out, so calls read like
 * "showFormtrue". Each test first stores a running raffle, then opens a presenter and waits for
 * showRaffle. Loading only advances while await idles the main looper, so acting before that point
 * would race the load.
 */
package app.raffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ApiException;
import app.data.SessionManager;
import app.di.Navigator;
import app.di.Optional;
import app.prefs.PreferenceStore;
import app.sync.NetworkChecker;

import de.miritra.picapica.persistence.AppDatabase;
import de.miritra.picapica.raffle.Participant;
import de.miritra.picapica.raffle.Raffle;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raffle.RaffleView;

import raffles.RaffleRepositoryImpl;

import settings.SettingsRepository;

/**
 * The raffle screen over its repository: the field rules, a participation sent, stored and
 * thanked for, and a refused one shown as the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantPresenterTest {

    /**
     * One day in milliseconds; the seeded raffle starts one day before now and ends one day after.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance per method, so each test gets its own empty database.
     * allowMainThreadQueries lets the test thread call the DAOs directly.
     */
    private final AppDatabase db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
    private final RxSharedPreferences prefs = RxSharedPreferences.create(context.getSharedPreferences("p", 0));
    private final List<String> shown = new ArrayList<>();
    private final List<Long> sentTo = new ArrayList<>();
    /**
     * Null lets the send succeed. The lambda reads this field only when the Completable is
     * subscribed, so a test can set it after the repository is built, as long as it does so before
     * the send runs.
     */
    private String refusal;

    /**
     * The last argument is the sender the repository calls with the raffle id and participant.
     * Completable.fromAction defers the refusal check and the recording until subscription.
     */
    private final RaffleRepository repository = new RaffleRepositoryImpl(db.raffleDao(), prefs,
            new SessionManager(prefs, new Gson(), "s", false), (raffleId, participant) -> Completable.fromAction(() -> {
                if (refusal != null) {
                    throw new ApiException(refusal);
                }
                sentTo.add(raffleId);
            }));

    @After
    public void tearDown() {
        db.close();
    }

    private ParticipantPresenter open() {
        // Every SettingsRepository method answers with an Observable of an empty Optional.
        final SettingsRepository settings = (SettingsRepository) Proxy.newProxyInstance(
                SettingsRepository.class.getClassLoader(), new Class<?>[]{SettingsRepository.class},
                (proxy, method, args) -> Observable.just(Optional.empty()));
        // A call with no arguments is recorded as the bare name; showThanks(true) becomes
        // "showThankstrue" and showError("x") becomes "showErrorx".
        final RaffleView view = (RaffleView) Proxy.newProxyInstance(RaffleView.class.getClassLoader(),
                new Class<?>[]{RaffleView.class}, (proxy, method, args) -> shown.add(method.getName()
                        + (args == null || args[0] instanceof Raffle || args[0] instanceof Participant ? "" : args[0])));
        final Navigator navigator = new Navigator(new PreferenceStore(prefs), context);
        final NetworkChecker network = new NetworkChecker(context);
        // The navigator and network checker are handed over as suppliers.
        final ParticipantPresenter presenter = new ParticipantPresenter(repository, settings, () -> navigator, () -> network);
        // The presenter is created without saved state before the view is attached.
        presenter.create(null);
        presenter.takeView(view);
        return presenter;
    }

    /**
     * Polls up to 200 times, each time idling the main looper and then sleeping 10 ms, which gives
     * about two seconds. On timeout the assertion message is the recorded calls.
     */
    private void await(final BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(shown.toString(), done.getAsBoolean());
    }

    private void raffleRunning() {
        final long now = System.currentTimeMillis();
        // Raffle 7 runs from yesterday to tomorrow, so it is open when the test runs. Its id is
        // the 7 that sentTo must later hold.
        db.raffleDao().handle(Collections.singletonList(
                new Raffle(7, "Tickets", "s", "d", "i", new Date(now - DAY), new Date(now + DAY), null)));
    }

    @Test
    public void invalidFormShowsEveryErrorAndSendsNothing() throws InterruptedException {
        raffleRunning();
        final ParticipantPresenter presenter = open();
        await(() -> shown.contains("showRaffle"));
        // Clearing drops the load-time calls, so only the reactions to submit are compared.
        shown.clear();

        // The inputs are: no salutation, first name "Al", a four-digit postal code "4465", email
        // "a@" and phone "02 32". They must yield exactly these five errors in this order. Last
        // name, street and city raise none.
        presenter.submit(null, "Al", "Muster", "Ring 1", "4465", "Herne", "a@", "02 32");

        assertEquals(List.of("showSalutationError", "showFirstNameError", "showPostalCodeError",
                "showEmailError", "showPhoneError"), shown);
        // An invalid form never reaches the sender.
        assertEquals(List.of(), sentTo);
    }

    @Test
    public void participationIsSentStoredAndThanked() throws InterruptedException {
        raffleRunning();
        final ParticipantPresenter presenter = open();
        await(() -> shown.contains("showRaffle"));

        // participate must lead to showForm(true) before the form is submitted.
        presenter.participate();
        await(() -> shown.contains("showFormtrue"));
        presenter.submit("Frau", "Erika", "Muster", "Ring 1", "44623", "Herne", "erika@example.org", "02323");
        await(() -> shown.contains("showThankstrue"));
        // Exactly one send, for raffle 7.
        assertEquals(List.of(7L), sentTo);

        // A second presenter is opened on the same repository and database. Clearing shown first
        // means only its calls are checked: it must show the thanks screen with false and fill in
        // the stored participant.
        shown.clear();
        open();
        await(() -> shown.contains("showThanksfalse") && shown.contains("fillParticipant"));
    }

    @Test
    public void refusedParticipationShowsTheServerMessage() throws InterruptedException {
        raffleRunning();
        // Set before opening, so the submit below is refused with this text.
        refusal = "Sie nehmen bereits teil";
        final ParticipantPresenter presenter = open();
        await(() -> shown.contains("showRaffle"));

        presenter.submit("Herr", "Max", "Muster", "Ring 1", "44623", "Herne", "max@example.org", "02323");

        // The server's message reaches showError unchanged.
        await(() -> shown.contains("showErrorSie nehmen bereits teil"));
        // The send progress is switched off again after the refusal.
        assertTrue(shown.contains("showSendProgressfalse"));
    }
}
