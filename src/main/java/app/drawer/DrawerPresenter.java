/*
 * Presents the navigation drawer. It binds reactive sources from the settings, raffle and
 * webview-content repositories to DrawerView callbacks under numbered loaders, and turns clicks
 * into Navigator calls. Four loaders start on a fresh creation. The flag-reset loader runs once
 * the cancel-card dialog is used, and the URL loader runs after setSelectedId stores the id it
 * reads. Entries that need an account read the registration and data-storage flags synchronously
 * before choosing a screen.
 */
package app.drawer;

import android.os.Bundle;

import app.di.ActivityPresenter;
import app.di.Navigator;
import app.di.Optional;

import app.raffle.RaffleRepository;

import app.webview.WebviewContentRepository;

import de.miritra.picapica.user.UserData;
import de.miritra.picapica.webview.WebviewContent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import pushmessages.PushMessageManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import settings.SettingsRepository;

import tutorial.TutorialType;

/**
 * Drives the drawer: user state, the review request, the cancel-card dialog, menu entries and
 * navigation for item clicks.
 */
public class DrawerPresenter extends ActivityPresenter<DrawerView> {
    /**
     * Loader ids; each names one source and callback pairing that is bound in onCreate and started
     * through load.
     */
    private final static int USER_LOADER = 1;
    private final static int RAFFLE_LOADER = 2;
    private final static int CANCEL_CARD_LOADER = 3;
    private final static int RESET_FLAG_LOADER = 4;
    private final static int MENU_LOADER = 5;
    private final static int URL_LOADER = 6;

    private final SettingsRepository session;
    private final RaffleRepository raffleRepository;
    private final Navigator router;
    private final WebviewContentRepository webviewContentRepository;
    private final RxSharedPreferences prefs;

    /**
     * Content id read by observeWebviewContent; it is written only through setSelectedId.
     */
    private long selectedId;

    public DrawerPresenter(SettingsRepository session, RaffleRepository raffleRepository,
                           Navigator router, PushMessageManager pushMessageManager, WebviewContentRepository webviewContentRepository, RxSharedPreferences prefs) {
        super(pushMessageManager);
        this.session = session;
        this.raffleRepository = raffleRepository;
        this.router = router;
        this.webviewContentRepository = webviewContentRepository;
        this.prefs = prefs;
    }


    @Override
    protected void onCreate(Bundle extra) {
        super.onCreate(extra);

        bindLoader(USER_LOADER, this::combineUserState,
                (v, data) -> DrawerPresenter.applyUserState(v, data));

        bindSimpleLoader(RAFFLE_LOADER, this::observeRaffleStarted, DrawerView::showRaffleItem);

        bindLoader(CANCEL_CARD_LOADER, this::observeSessionState,
                (v, flag) -> DrawerPresenter.notifyIfTrue(v, flag));

        // RESET_FLAG_LOADER and URL_LOADER are bound but not started below; the click handlers and
        // setSelectedId start them.
        bindDisposableLoader(RESET_FLAG_LOADER, this::resetFlag);

        bindSimpleLoader(MENU_LOADER, this::observeMenuEntries, DrawerView::showContent);

        bindResultLoader(URL_LOADER, this::observeWebviewContent, this::handleWebviewContent);

        // Only start the loaders on a fresh creation, not on restore
        if (extra == null) {
            load(USER_LOADER);
            load(RAFFLE_LOADER);
            load(CANCEL_CARD_LOADER);
            load(MENU_LOADER);
        }
    }

    public void onStartRequested() {
        router.openStart();
    }

    /**
     * Emits only once user data, the login flag and the startup count have each emitted at least
     * once, then again on every change.
     */
    private Observable<UserState> combineUserState() {
        Observable<Optional<UserData>> user = session.getUserData();
        Observable<Boolean> flag = session.isRegistered();
        Observable<Integer> startups = session.getAppStartupCount();

        // combineLatest hands the latest user data, registration flag and startup count to
        // UserState in that order. Results are delivered on the main thread so the view callbacks
        // can touch views.
        return Observable.combineLatest(user, flag, startups, UserState::new)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * With no user data the view is shown logged out and no review is requested.
     */
    private static void applyUserState(DrawerView v, UserState data) throws Exception {
        if (!data.userData.isPresent()) {
            v.showUser(null, false);
            return;
        }

        v.showUser(data.userData.get(), data.loggedIn);

        // The review is requested only from the third app start on.
        if (data.startupCount >= 3) v.requestReview();
    }

    private Flowable<Boolean> observeRaffleStarted() {
        return raffleRepository.observeRaffleStarted()
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Boolean> observeSessionState() {
        return session.showCancelCardOnStart()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A false value does nothing; only true shows the cancel-card dialog.
     */
    private static void notifyIfTrue(DrawerView view, Boolean value) throws Exception {
        // A null Boolean would throw NullPointerException when it is unboxed here.
        if (value) view.showCancelCardDialog();
    }

    private Disposable resetFlag() {
        // Writes false to the flag that observeSessionState reads; the returned Disposable goes to
        // the loader binding.
        return session.setShowCancelCard(false).subscribe();
    }

    private Flowable<List<WebviewContent>> observeMenuEntries() {
        return webviewContentRepository.getMenuEntries()
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<WebviewContent> observeWebviewContent() {
        // Reads selectedId when the loader runs, so setSelectedId must store the id before calling
        // load.
        return webviewContentRepository.getById(selectedId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void handleWebviewContent(DrawerView view, WebviewContent content) throws Exception {
        // External entries open their URL in a browser through the router; all others open an
        // in-app webview screen by content id.
        if (content.isOpeningExternalBrowser()) {
            router.openUrl(content.getUrl());
        } else {
            router.openWebviewContent(content.getId());
        }
    }

    /**
     * Confirming and dismissing the dialog both clear the flag; on confirm the reset is started
     * before the cancel-card screen opens.
     */
    public void onCancelCardClicked() {
        load(RESET_FLAG_LOADER);
        router.openCancelCard();
    }

    public void onCancelCardDismissed() {
        load(RESET_FLAG_LOADER);
    }

    private void onUnhandledItem(DrawerItem item) {
    }

    public void onSupportItemClicked(TutorialType item) {
        // Only CUSTOMER_SERVICE, SPONSORING and OFFERS navigate. Any other TutorialType, such as
        // BASE, matches no case and does nothing.
        switch (item) {
            case CUSTOMER_SERVICE:
                router.openCustomerService();
                break;
            case SPONSORING:
                router.openSponsoring();
                break;
            case OFFERS:
                router.openOffers();
                break;
        }
    }

    public void onDrawerItemClicked(DrawerItem item) {
        switch (item) {
            case USER:
                // blockingFirst waits on the calling thread for the registration flag's first
                // value; every blockingFirst below does the same.
                router.openUser(session.isRegistered().blockingFirst());
                break;
            case SEARCH:
                router.openSearch();
                break;
            case RAFFLES:
                router.openRaffles();
                break;
            case FAVORITES:
                // A three-way gate. Without registration the login prompt opens. If registered but
                // without data-storage consent, customer data is required. Only when both flags
                // are true does the list open. SAVING_HISTORY repeats this gate.
                if (!session.isRegistered().blockingFirst()) {
                    router.openLoginPrompt();
                } else if (!session.isDataStorageAccepted().blockingFirst()) {
                    router.requireCustomer();
                } else {
                    router.openFavorites();
                }
                break;
            case SAVING_HISTORY:
                if (!session.isRegistered().blockingFirst()) {
                    router.openLoginPrompt();
                } else if (!session.isDataStorageAccepted().blockingFirst()) {
                    router.requireCustomer();
                } else {
                    router.openSavingHistory();
                }
                break;
            case OFFER_FINDER:
                router.openOfferFinder(null);
                break;
            case ALL_OFFERS:
                router.openOffers();
                break;
            case ELECTRIC_METER:
                // Needs registration only; data-storage consent is not checked for this entry.
                if (!session.isRegistered().blockingFirst()) {
                    router.openLoginPrompt();
                } else {
                    router.openElectricMeter();
                }
                break;
            case SETTINGS:
                router.openSettings();
                break;
            case CUSTOMER_SERVICE:
                router.openCustomerService();
                break;
            case PRIVACY:
                router.openPrivacy();
                break;
            case TUTORIAL:
                router.openTutorial(TutorialType.BASE, true);
                break;
            case ABOUT:
                router.openAbout();
                break;
            case CANCEL_CARD:
                if (!session.isRegistered().blockingFirst()) {
                    router.openLoginPrompt();
                    // return has the same effect as break here, because nothing follows the
                    // switch.
                    return;
                }
                router.openCancelCard();
                break;
            case CONTACT:
                router.openContact();
                break;
            case LIMITED_OFFERS:
                router.openLimitedOffers();
                break;
            case WEBSITE:
                router.openWebsite();
                break;
            case LOGOUT:
                // openStart, reached by the fall-through, is not chained on the completion of the
                // clear Completable.
                session.clear().subscribe();
                // after logging out, continue to the start screen
            case START:
                router.openStart();
                break;
            default:
                // Reached only by BIRTHDAY_PRESENT, the one DrawerItem without a case.
                // onUnhandledItem has an empty body, so such a click does nothing.
                onUnhandledItem(item);
        }
    }

    public void onCategoryIdSelected(Long categoryId) {
        router.openCategoryOffers(categoryId);
    }

    public void onLocationIdSelected(Long locationId) {
        router.openOfferFinder(locationId);
    }

    public void onSponsoringSelected() {
        router.openSponsoring();
    }

    /**
     * The id is stored before URL_LOADER starts because observeWebviewContent reads the field;
     * swapping the two lines could load the previously selected content.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        load(URL_LOADER);
    }

    /**
     * Immutable snapshot of the three values combineUserState joins; the constructor's parameter
     * order is the order in which combineLatest supplies them.
     */
    private static class UserState {
        private final Optional<UserData> userData;
        private final boolean loggedIn;
        private final int startupCount;


        UserState(Optional<UserData> userData, boolean loggedIn, int startupCount) {
            this.userData = userData;
            this.loggedIn = loggedIn;
            this.startupCount = startupCount;
        }

    }

}
