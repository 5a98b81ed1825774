/*
 * Each test sets the fields for registration, first sync, network, full sync, sync result and
 * listed versions, then calls start. start builds a SyncPresenter whose collaborators are proxies
 * or anonymous subclasses that read those fields. Navigation is performed on a Robolectric
 * activity, so each started intent can be taken back with getNextStartedActivity. View calls are
 * recorded by method name. Tests assert which screen the presenter chose and what its positive and
 * negative actions start or finish.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import api.NetworkException;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.di.Navigator;
import app.navigation.NavigationAction;
import app.prefs.PreferenceStore;

import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.start.appversion.AppVersion;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.miritra.picapica.user.register.RegisterActivity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import settings.SettingsRepository;

import tutorial.TutorialType;

/**
 * The start screen's rules: old app version, first-start tutorial, login notice, first sync and
 * then the main screen, each with its two buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncPresenterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same store is handed to the presenter and the navigator. Tests call setShown on it to
     * mark the first-start tutorial as seen.
     */
    private final PreferenceStore tutorials = new PreferenceStore(
            RxSharedPreferences.create(context.getSharedPreferences("prefs", Context.MODE_PRIVATE)));
    /**
     * Receives every navigation action, so started intents and finishing can be inspected on it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> shown = new ArrayList<>();
    private boolean registered;
    private boolean firstSync;
    private boolean online = true;
    private boolean fullSync;
    /**
     * Observable.never by default, so the sync stays pending unless a test sets a result.
     */
    private Observable<?> syncResult = Observable.never();
    /**
     * Defaults to "3.1"; the test that sets "4.0" instead gets showOldAppVersion.
     */
    private List<AppVersion> versions = Collections.singletonList(new AppVersion("3.1"));

    /**
     * A presenter with the given state, showing on a view that records what it is told; the
     * navigation it asks for is carried out on the test activity.
     */
    private SyncPresenter start() {
        // isRegistered reports the field's value when called; every other method completes at
        // once.
        final SettingsRepository user = (SettingsRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SettingsRepository.class}, (proxy, method, args) ->
                        method.getName().equals("isRegistered") ? Observable.just(registered) : Completable.complete());
        // isFirstSync and needsFullSync wrap the fields' current values. Every other method
        // returns syncResult, so these fields must be set before start.
        final SyncController sync = (SyncController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SyncController.class}, (proxy, method, args) ->
                        method.getName().equals("isFirstSync") ? Observable.just(firstSync)
                                : method.getName().equals("needsFullSync") ? Observable.just(fullSync) : syncResult);
        // Performs each action directly on the test activity.
        final Navigator navigator = new Navigator(tutorials, context) {
            @Override
            public void execute(final NavigationAction action) {
                action.perform(activity);
            }
        };
        final NetworkChecker network = new NetworkChecker(context) {
            @Override
            public boolean isNetworkAvailable() {
                return online;
            }
        };
        // The version source emits the current list once.
        final SyncPresenter presenter = new SyncPresenter(user, sync, tutorials, () -> Flowable.just(versions),
                navigator, network);
        presenter.create(null);
        presenter.takeView((SyncView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SyncView.class}, (proxy, method, args) -> shown.add(method.getName())));
        // Lets the presenter's start-up run before the test inspects shown.
        ShadowLooper.idleMainLooper();
        return presenter;
    }

    private Intent started() {
        // Removes and returns the oldest started intent not yet read, or null once none is left.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginNoticeOpensRegistrationOrIsSkippedToMain() {
        tutorials.setShown(TutorialType.FIRST_START);
        final SyncPresenter presenter = start();
        // Compared as a set: showLoginNotice must be the only kind of call, however often it is
        // made.
        assertEquals(Collections.singleton("showLoginNotice"), new HashSet<>(shown));

        presenter.onPositiveAction();
        assertEquals(RegisterActivity.class.getName(), started().getComponent().getClassName());

        // The negative action must start MainActivity and finish the activity.
        presenter.onNegativeAction();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unlistedAppVersionOpensStoreOrClosesApp() {
        versions = Collections.singletonList(new AppVersion("4.0"));
        final SyncPresenter presenter = start();
        assertEquals(Collections.singleton("showOldAppVersion"), new HashSet<>(shown));

        presenter.onPositiveAction();
        // The positive action starts an ACTION_VIEW intent; the negative one finishes the
        // activity.
        assertEquals(Intent.ACTION_VIEW, started().getAction());

        presenter.onNegativeAction();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFirstSyncStopsLoadingAndOffersRetry() {
        tutorials.setShown(TutorialType.FIRST_START);
        registered = true;
        fullSync = true;
        // The sync fails with a NetworkException around an IOException.
        syncResult = Observable.error(new NetworkException(new IOException("offline")));
        start();
        // The last two calls must stop the loading animation and offer the offline retry.
        assertEquals(List.of("showLogoAnimation", "showOfflineFirstStart"), shown.subList(shown.size() - 2, shown.size()));
    }

    @Test
    public void firstStartShowsTutorialOnceThenOfflineSyncOffersRetry() {
        registered = true;
        firstSync = true;
        online = false;
        final SyncPresenter presenter = start();
        // The tutorial is not yet marked as seen, so it is started first, with its type in
        // "extra_type".
        assertEquals(TutorialType.FIRST_START, started().getSerializableExtra("extra_type"));

        // Marking the tutorial as seen while the presenter runs lets it go on without starting
        // anything new. Since online is false, it ends at the offline screen.
        tutorials.setShown(TutorialType.FIRST_START);
        ShadowLooper.idleMainLooper();
        assertNull(started());
        assertEquals(List.of("showLogoAnimation", "showOfflineFirstStart"), shown);

        // A retry while still offline adds showNoInternetError as the third call.
        presenter.onPositiveAction();
        ShadowLooper.idleMainLooper();
        assertEquals("showNoInternetError", shown.get(2));
    }
}
