/*
 * Tests DrawerPresenter with reflection proxies in place of its collaborators. The settings proxy
 * answers the registration, consent, start-count, cancel-card and user-data queries with fixed
 * values, and answers every other method with a completed Completable. The other repositories
 * never emit. A Navigator subclass and the view proxies append to one shared call list, and the
 * main looper is idled so that queued work reaches the view before the list is checked.
 */
package app.drawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.di.Navigator;
import app.di.Optional;
import app.raffle.RaffleRepository;
import app.webview.WebviewContentRepository;

import de.miritra.picapica.user.UserData;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import pushmessages.PushMessageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.SettingsRepository;

/**
 * The drawer's rules: favourites need a registration and then the data-storage consent, a
 * registered user shows as logged in, and the review prompt comes from the third app start on.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerPresenterTest {

    /**
     * This list is shared by all presenters in a test, so its order shows the order of navigation
     * and view calls across them.
     */
    private final List<String> calls = new ArrayList<>();

    private DrawerPresenter presenter(final boolean registered, final boolean consent, final int starts) {
        final SettingsRepository settings = (SettingsRepository) Proxy.newProxyInstance(
                SettingsRepository.class.getClassLoader(), new Class<?>[]{SettingsRepository.class},
                (proxy, method, args) -> {
                    // Dispatch is by method name only, so overloaded methods would all get the
                    // same answer.
                    switch (method.getName()) {
                        case "isRegistered":
                            return Observable.just(registered);
                        case "isDataStorageAccepted":
                            return Observable.just(consent);
                        case "getAppStartupCount":
                            return Observable.just(starts);
                        case "showCancelCardOnStart":
                            return Observable.just(false);
                        case "getUserData":
                            return Observable.just(Optional.of(new UserData("Frau", "Erika", "Muster", null, "1234567890", null, null)));
                        default:
                            // Every other method, including the setters, gets a completed
                            // Completable. A method with a different return type would fail with a
                            // ClassCastException at its caller.
                            return Completable.complete();
                    }
                });
        // One proxy implements all three interfaces. Methods returning Flowable get Flowable.never
        // and all others get Observable.never, so these sources stay silent and only the settings
        // drive the drawer.
        final Object never = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RaffleRepository.class, WebviewContentRepository.class, PushMessageManager.class},
                (proxy, method, args) -> method.getReturnType() == Flowable.class ? Flowable.never() : Observable.never());
        // Only the three navigation targets under test are overridden to record their names.
        final Navigator navigator = new Navigator(null, null) {
            @Override
            public void openLoginPrompt() {
                calls.add("openLoginPrompt");
            }

            @Override
            public void requireCustomer() {
                calls.add("requireCustomer");
            }

            @Override
            public void openFavorites() {
                calls.add("openFavorites");
            }
        };
        return new DrawerPresenter(settings, (RaffleRepository) never, navigator, (PushMessageManager) never, (WebviewContentRepository) never, null);
    }

    @Test
    public void favoritesNeedRegistrationThenConsent() {
        // Each case uses a fresh presenter. An unregistered user is sent to the login prompt, a
        // registered user without consent to requireCustomer, and a user with both to the
        // favourites.
        presenter(false, true, 0).onDrawerItemClicked(DrawerItem.FAVORITES);
        presenter(true, false, 0).onDrawerItemClicked(DrawerItem.FAVORITES);
        presenter(true, true, 0).onDrawerItemClicked(DrawerItem.FAVORITES);

        assertEquals(List.of("openLoginPrompt", "requireCustomer", "openFavorites"), calls);
    }

    @Test
    public void registeredUserWithoutConsentIsShownLoggedIn() {
        final DrawerPresenter presenter = presenter(true, false, 0);
        presenter.create(null);
        // The proxy records each view call as its name plus its second argument, so "showUser
        // true" means the user is shown as logged in despite the missing consent. A view method
        // with fewer than two arguments would throw here.
        presenter.takeView((DrawerView) Proxy.newProxyInstance(DrawerView.class.getClassLoader(),
                new Class<?>[]{DrawerView.class}, (proxy, method, args) -> calls.add(method.getName() + " " + args[1])));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("showUser true"), calls);
    }

    @Test
    public void reviewIsAskedFromTheThirdStart() {
        // With 2 starts only showUser is recorded; with 3 starts requestReview follows, which puts
        // the threshold at the third start.
        for (final int starts : new int[]{2, 3}) {
            final DrawerPresenter presenter = presenter(true, true, starts);
            presenter.create(null);
            presenter.takeView((DrawerView) Proxy.newProxyInstance(DrawerView.class.getClassLoader(),
                    new Class<?>[]{DrawerView.class}, (proxy, method, args) -> calls.add(starts + method.getName())));
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("2showUser", "3showUser", "3requestReview"), calls);
    }
}
