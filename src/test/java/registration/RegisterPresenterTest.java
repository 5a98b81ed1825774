/*
 * Checks RegisterPresenter's form rules against a proxy SettingsRepository and a proxy view. The
 * repository reports a chosen registered state, and its register call stores the submitted
 * UserData in a field. The view records each call's name followed by its first argument. Every
 * call to presenter() builds a fresh presenter, but all of them share viewCalls. So in one test
 * the calls of several presenters follow each other in one list.
 */
package registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.di.Navigator;
import app.di.Optional;
import app.prefs.PreferenceStore;

import de.miritra.picapica.user.UserData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsRepository;

/**
 * The rules of the registration form: every field error at once, nothing sent while one is
 * left, a valid form registered, and a registered user asked to log out first.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterPresenterTest {

    /**
     * Shared by every presenter a test builds, in call order.
     */
    private final List<String> viewCalls = new ArrayList<>();
    /**
     * Set only when the register Completable is subscribed, so null means nothing was sent.
     */
    private UserData registered;

    private RegisterPresenter presenter(final boolean alreadyRegistered) {
        final SettingsRepository settings = (SettingsRepository) Proxy.newProxyInstance(
                SettingsRepository.class.getClassLoader(), new Class<?>[]{SettingsRepository.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isRegistered":
                            return Observable.just(alreadyRegistered);
                        case "register":
                            return Completable.fromAction(() -> registered = (UserData) args[0]);
                        default:
                            // Any other settings read yields an empty Optional, so no stored user
                            // data is offered to the form.
                            return Observable.just(Optional.empty());
                    }
                });
        // First arguments are appended, so showProgress(true) becomes "showProgresstrue";
        // showUserData records its name only.
        final RegisterView view = (RegisterView) Proxy.newProxyInstance(RegisterView.class.getClassLoader(),
                new Class<?>[]{RegisterView.class}, (proxy, method, args) -> viewCalls.add(
                        method.getName() + (args == null || method.getName().equals("showUserData") ? "" : args[0])));
        final RegisterPresenter presenter = new RegisterPresenter(settings, new Navigator(new PreferenceStore(
                RxSharedPreferences.create(RuntimeEnvironment.getApplication().getSharedPreferences("t", 0))),
                RuntimeEnvironment.getApplication()));
        presenter.create(null);
        presenter.takeView(view);
        // Runs startup work queued on the main thread before the test fills in the form.
        shadowOf(Looper.getMainLooper()).idle();
        return presenter;
    }

    @Test
    public void invalidFormShowsEveryErrorAndSendsNothing() {
        // An empty first name, a nine-digit contract number and the 31st of February produce three
        // errors in this order.
        presenter(false).registerContractPartner("", "Muster", "31/02/1990", "123456789");
        // Two empty names, a two-digit year and the ten-character "12a4567890" give a not-numeric
        // error rather than a length error.
        presenter(false).registerFamilyMember("Frau", "Erika", "", "07/03/90", "12a4567890", "", "Muster");

        // Every error of a form is reported, not just the first one.
        assertEquals(List.of("showContractPartnerFirstNameError", "showContractNumberLengthError",
                "showBirthdayError", "showFamilyMemberLastNameError", "showContractPartnerFirstNameError",
                "showContractNumberNotNumeric", "showBirthdayError"), viewCalls);
        assertNull(registered);
    }

    @Test
    public void validFamilyMemberIsRegistered() {
        presenter(false).registerFamilyMember("Frau", "Erika", "Muster", "07/03/1990", "1234567890", "Max", "Muster");
        // Lets the registration Completable and its results reach the view before checking.
        shadowOf(Looper.getMainLooper()).idle();

        // Progress is shown and hidden around the send, then success is reported.
        assertEquals(List.of("showProgresstrue", "showProgressfalse", "showRegisterSuccess"), viewCalls);
        // "07/03/1990" is read as day/month/year, giving 7 March 1990.
        assertEquals("1990-03-07", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(registered.getBirthday()));
        // The customer first name is the family member's, not the contract partner's "Erika".
        assertEquals("Max", registered.getCustomerFirstName());
    }

    @Test
    public void registeredUserIsAskedToLogOutFirst() {
        // The null birthday raises no error, because an existing registration is checked before
        // any validation.
        presenter(true).registerContractPartner("Max", "Muster", null, "1234567890");

        assertEquals(List.of("showLogoutWarning"), viewCalls);
        assertNull(registered);
    }
}
