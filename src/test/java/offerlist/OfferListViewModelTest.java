/*
 * Tests OfferListViewModel over dynamic-proxy fakes and a Navigator subclass that all write into
 * one calls list, so the order of view, store and navigation calls can be asserted together. The
 * flush method runs the main looper, then returns and clears what was recorded. Each assertion
 * therefore sees only the calls since the previous flush. The settings proxy reads the registered
 * and customer flags when it is called, so a test can flip them between actions.
 */
package offerlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.di.Navigator;
import app.favorite.FavoriteStore;
import app.offer.OfferListItem;
import app.offer.OfferRecord;
import app.offer.OfferRepository;

import company.db.OfferGroup;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import offers.OfferListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.SettingsRepository;

/**
 * The search list shows the matching offers or the empty message; a favourite is toggled only
 * for a registered customer, else the registration or the consent is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferListViewModelTest {

    /**
     * Records view, favourite-store and navigation calls in the order they happen.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Both flags start false, so a freshly opened list belongs to an unregistered non-customer.
     */
    private boolean registered;
    private boolean customer;

    private OfferListViewModel open() {
        // Offer id 7 is the id the favourite test toggles, and it shows up there as "sync 7".
        final OfferRecord record = new OfferRecord(7, "Rabatt", "img", null, null, null, false, false, false, false,
                null, "Bäcker", "logo", null, null, null, null, null);
        final OfferListItem offer = new OfferListItem(record, new OfferGroup(record, Collections.emptyList()));
        // Any repository call gets one offer only when its first argument is exactly "bäck", and
        // an empty list otherwise.
        final OfferRepository offers = proxy(OfferRepository.class, (name, args) -> Flowable.just(
                "bäck".equals(args[0]) ? Collections.singletonList(offer) : Collections.emptyList()));
        // isRegistered answers with the registered flag; every other settings method answers with
        // the customer flag.
        final SettingsRepository settings = proxy(SettingsRepository.class,
                (name, args) -> Observable.just(name.equals("isRegistered") ? registered : customer));
        // fromAction records "sync" plus the first argument only when the Completable is
        // subscribed, so a recorded sync proves the store call was actually run.
        final FavoriteStore favorites = proxy(FavoriteStore.class,
                (name, args) -> Completable.fromAction(() -> calls.add("sync " + args[0])));
        // Only these two overrides record anything; the null constructor arguments are never
        // touched by them.
        final Navigator navigator = new Navigator(null, null) {
            @Override
            public void openLoginPrompt() {
                calls.add("login");
            }

            @Override
            public void requireCustomer() {
                calls.add("customer");
            }
        };
        final OfferListViewModel presenter = new OfferListViewModel(offers, settings, favorites, navigator);
        presenter.create(null);
        // Calls without arguments record the method name; calls with arguments are assumed to pass
        // a list first and record its size, e.g. "offers 1".
        presenter.takeView(proxy(OfferListView.class, (name, args) -> calls.add(args == null ? name
                : "offers " + ((List<?>) args[0]).size())));
        return presenter;
    }

    @SuppressWarnings("unchecked")
    private <T> T proxy(final Class<T> type, final Answer answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, method, args) -> answer.call(method.getName(), args));
    }

    /**
     * Java proxies pass null arguments for methods without parameters, which the view recorder
     * checks for.
     */
    private interface Answer {
        Object call(String name, Object[] args) throws Exception;
    }

    private List<String> flush() {
        // Idling runs results posted to the main thread, so they are recorded before the copy is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        final List<String> out = new ArrayList<>(calls);
        calls.clear();
        return out;
    }

    @Test
    public void searchShowsMatchesOrTheEmptyMessage() {
        final OfferListViewModel presenter = open();
        // Before any search, the view gets only the empty message.
        assertEquals(Collections.singletonList("showEmptyMessage"), flush());
        presenter.search("bäck");
        // "bäck" matches the repository proxy's single offer, so the view gets a list of size 1.
        assertEquals(Collections.singletonList("offers 1"), flush());
    }

    @Test
    public void favouriteNeedsRegistrationThenConsent() {
        final OfferListViewModel presenter = open();
        // Discards the calls made while opening, so only the toggles below are asserted.
        flush();
        customer = true;
        presenter.toggleFavorite(7);
        // Being a customer without registration still leads to the login prompt and no store call.
        assertEquals(Collections.singletonList("login"), flush());
        registered = true;
        customer = false;
        presenter.toggleFavorite(7);
        // Registered but not a customer: the consent is required instead, again without syncing.
        assertEquals(Collections.singletonList("customer"), flush());
        customer = true;
        presenter.toggleFavorite(7);
        // With both flags set, the store call runs before the list is refreshed.
        assertEquals(Arrays.asList("sync 7", "refreshOffers"), flush());
    }
}
