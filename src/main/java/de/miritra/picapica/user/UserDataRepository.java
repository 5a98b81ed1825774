/*
 * Keeps the local user profile, the auth token and several settings, and calls UserDataRestService
 * for registration, card cancellation and data-collection consent. The token and profile live in
 * SessionManager; consent, startup count, cancel-card flag and electric meter email live in
 * RxSharedPreferences. Each value is read through a small accessor that builds its Preference on
 * demand. Most writing methods return Completables on the io scheduler, so nothing happens until
 * the caller subscribes. Within this class, only register creates a profile; cancelPhysicalCard
 * and applyUpdate only change an existing one.
 */
package de.miritra.picapica.user;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;

import app.di.AppUtils;
import app.di.Optional;

import pushmessages.PushMessageManager;
import app.data.SessionManager;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.Lazy;

import app.sync.SingleUpdateRepository;
import app.sync.SyncController;

import settings.SettingsRepository;
import settings.UserStateListener;

/**
 * Stores information about the customer
 */
public class UserDataRepository implements SettingsRepository, SingleUpdateRepository<User> {

    private final SessionManager dataStore;
    /**
     * The three Lazy dependencies are resolved with get() only when a call actually needs them,
     * not when the repository is built.
     */
    private final Lazy<UserDataRestService> restServiceProvider;
    private final Lazy<PushMessageManager> pushMessageManager;
    private final Lazy<SyncController> syncController;
    /**
     * Every listener in this set is told about registration, clearing and consent changes.
     */
    private final Set<UserStateListener> listeners;
    private final RxSharedPreferences preferences;

    public UserDataRepository(
            RxSharedPreferences preferences,
            SessionManager dataStore,
            Set<UserStateListener> listeners,
            Lazy<PushMessageManager> pushMessageManager,
            Lazy<SyncController> syncController,
            Lazy<UserDataRestService> restServiceProvider
    ) {
        this.preferences = preferences;
        this.dataStore = dataStore;
        this.listeners = listeners;
        this.pushMessageManager = pushMessageManager;
        this.syncController = syncController;
        this.restServiceProvider = restServiceProvider;
    }

    /**
     * Consent defaults to true, so a fresh install registers with data collection allowed, and
     * clearUserData restores that default.
     */
    private Preference<Boolean> acceptDataStorageSetting() {
        return preferences.getBoolean("accept_data_storage", true);
    }

    private Preference<Integer> appStartupCountSetting() {
        return preferences.getInteger("app_startup_count", 0);
    }

    private Preference<String> electricMeterEmailSetting() {
        return preferences.getString("electric_meter_email");
    }

    /**
     * Applies the same profile test that shouldShowCancelCard uses: a profile must exist, have a
     * physical card and name no customer.
     */
    private static boolean isCardCancellable(final Optional<UserData> userData) throws Exception {
        return userData.isPresent() && userData.get().hasPhysicalCardWithoutCustomer();
    }

    /**
     * The profile object is changed in place and written back whole, so all its other fields keep
     * their values.
     */
    private void markCardCancelled(final UserData userData) throws Exception {
        userData.setHasPhysicalCard(false);
        userDataSetting().set(Optional.of(userData));
    }

    /**
     * The card is marked as cancelled locally only after the server call completes; on error, the
     * stored flag stays set.
     * The call gets an io thread of its own, apart from the profile read that leads here, which
     * is disposed as soon as it emits.
     */
    private CompletableSource cancelCard(final UserData userData) throws Exception {
        return restServiceProvider.get()
                .cancelCard("00" + userData.getContractNumber())
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> markCardCancelled(userData));
    }

    /**
     * Reads the current count from the observable's first emission and writes it plus one. A
     * stored 3 becomes 4, and with nothing stored the default 0 gives 1.
     */
    private void incrementStartupCount() throws Exception {
        appStartupCountSetting().set(appStartupCountSetting().asObservable().blockingFirst() + 1);
    }

    /**
     * Example: a profile with a physical card and no customer, consent true and flag true gives
     * true. Flipping any one of these, or having no profile, gives false.
     */
    private static Boolean shouldShowCancelCard(final Optional<UserData> userData,
                                                final Boolean acceptDataStorage, final Boolean showCancelCard)
            throws Exception {
        return userData.isPresent() && userData.get().hasPhysicalCardWithoutCustomer() && acceptDataStorage
                && showCancelCard;
    }

    /**
     * This resets every flag to its default and forgets the token, then tells listeners. An empty
     * email is stored, not removed.
     */
    private void clearUserData() throws Exception {
        userDataSetting().set(Optional.empty());
        tokenSetting().set(Optional.empty());
        acceptDataStorageSetting().set(true);
        showCancelCardSetting().set(false);
        electricMeterEmailSetting().set("");
        for (final UserStateListener listener : listeners) {
            listener.onUserCleared();
        }
    }

    /**
     * Listeners are called before the token and profile are written, so a listener that reads them
     * right away still sees the previous values.
     */
    private void storeRegistration(final UserData userData, final UserDataRestService.TokenResponse
            response) throws Exception {
        showCancelCardSetting().set(false);
        for (final UserStateListener listener : listeners) {
            listener.onUserRegistered();
        }
        tokenSetting().set(Optional.of(response.token));
        userDataSetting().set(Optional.of(userData));
    }

    /**
     * Reached only when the sync after registration fails. The error itself is dropped, and the
     * result of forceSync decides how register finishes.
     */
    private CompletableSource handleRegistrationError(final Throwable throwable) throws Exception {
        return syncController.get()
                .forceSync();
    }

    /**
     * Stores the new consent before notifying, so listeners that read the setting see the updated
     * value.
     */
    private void applyDataCollection(final boolean enabled) throws Exception {
        acceptDataStorageSetting().set(enabled);
        for (final UserStateListener listener : listeners) {
            listener.onDataCollectionChanged(enabled);
        }
    }

    private void saveElectricMeterEmail(final String email) throws Exception {
        electricMeterEmailSetting().set(email);
    }

    private void saveShowCancelCard(final boolean showCancelCard) throws Exception {
        showCancelCardSetting().set(showCancelCard);
    }

    private Preference<Boolean> showCancelCardSetting() {
        return preferences.getBoolean("show_cancel_card_on_start", false);
    }

    /**
     * The token and profile go through SessionManager rather than the plain preferences, under the
     * keys token and user_data.
     */
    private Preference<Optional<String>> tokenSetting() {
        return dataStore.getOptionalString("token");
    }

    private Preference<Optional<UserData>> userDataSetting() {
        return dataStore.getOptionalObject("user_data", UserData.class);
    }

    /**
     * This merges only the fields the server sent. It does nothing if no local profile exists yet;
     * data collection is still forwarded first. The Completable from setDataCollectionAllowed is
     * subscribed here and waited for.
     */
    @Override
    public void applyUpdate(final User user) {

        // A null update is ignored entirely, including consent.
        if (user == null) {
            return;
        }

        final Boolean acceptDataStorage = user.getDataCollection();
        if (acceptDataStorage != null) {
            // An error from the consent call is thrown from here, so the profile merge below is
            // skipped.
            setDataCollectionAllowed(acceptDataStorage).blockingAwait();
        }

        final Optional<UserData> userDataOpt = userDataSetting().get();
        if (!userDataOpt.isPresent()) return;
        final UserData userData = userDataOpt.get();

        // Names are copied only when AppUtils.isEmptyString rejects them as empty. The setters
        // trim them, so " Anna " is stored as "Anna".
        if (!AppUtils.isEmptyString(user.getFirstName())) {
            userData.setFirstName(user.getFirstName());
        }
        if (!AppUtils.isEmptyString(user.getLastName())) {
            userData.setLastName(user.getLastName());
        }
        if (user.getCardValidUntil() != null) {
            userData.setCardValidUntil(user.getCardValidUntil());
        }
        if (user.getHasPhysicalCard() != null) {
            userData.setHasPhysicalCard(user.getHasPhysicalCard());
        }
        if (user.getCanSwitchRalneVio() != null) {
            userData.setCanSwitchRalneVio(user.getCanSwitchRalneVio());
        }

        // Writing the merged object back is what lets getUserData subscribers see the change.
        userDataSetting().set(Optional.of(userData));
    }

    @Override
    public Observable<Boolean> isRegistered() {
        return getUserData()
                .map(Optional::isPresent);
    }

    @Override
    public Observable<Boolean> isRalneVioSwitchUnavailable() {
        // Blocks the caller until the stored profile is read once. The returned Observable emits
        // that snapshot and does not follow later changes.
        final Optional<UserData> optionalUserData = getUserData().blockingFirst();
        return Observable.just(optionalUserData.isPresent()
                && !optionalUserData.get().getCanSwitchRalneVio());
    }

    @Override
    public Observable<Boolean> isFamilyMember() {
        // Same one-time blocking snapshot as above; when no profile exists, the result is false.
        final Optional<UserData> optionalUserData = getUserData().blockingFirst();
        return Observable.just(optionalUserData.isPresent() ? optionalUserData.get()
                .hasCustomer() : false);
    }

    @Override
    public Completable setElectricMeterEmail(final String electricMeterEmail) {
        return Completable.fromAction(() -> saveElectricMeterEmail(electricMeterEmail)).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable clear() {
        return Completable.fromAction(this::clearUserData)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Optional<UserData>> getUserData() {
        return userDataSetting().asObservable().subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setShowCancelCard(final boolean showCancelCard) {
        return Completable.fromAction(() -> saveShowCancelCard(showCancelCard))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> getElectricMeterEmail() {
        return electricMeterEmailSetting().asObservable().subscribeOn(Schedulers.io());
    }

    @Override
    public Completable cancelPhysicalCard() {
        // Takes the profile current at subscription time. If it cannot be cancelled, the filter
        // yields an empty Maybe and the Completable finishes without any server call.
        return getUserData().firstOrError()
                .filter(UserDataRepository::isCardCancellable)
                .map(Optional::get)
                .flatMapCompletable(this::cancelCard);
    }

    @Override
    public Observable<Optional<String>> getToken() {
        return tokenSetting().asObservable().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Boolean> isDataStorageAccepted() {
        return acceptDataStorageSetting().asObservable().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Integer> getAppStartupCount() {
        return appStartupCountSetting().asObservable().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Boolean> showCancelCardOnStart() {
        // combineLatest emits nothing until all three preferences have emitted, then re-evaluates
        // shouldShowCancelCard whenever any one of them changes.
        return Observable.combineLatest(
                userDataSetting().asObservable(),
                acceptDataStorageSetting().asObservable(),
                showCancelCardSetting().asObservable(),
                UserDataRepository::shouldShowCancelCard
        )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable register(final UserData userData) {
        // Example: a birthday of 5 March 1990 is sent as "1990-03-05"; a missing birthday is sent
        // as null.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("y-MM-dd", Locale.US);
        final String dateString = userData.getBirthday() != null ? dateFormatter.format(userData.getBirthday()) : null;
        // The stored contract number gets the "00" prefix before AppUtils.sha256Base64 is applied,
        // so "12345" goes in as "0012345". cancelCard sends the same prefixed number without this
        // call.
        final String contractNumber = AppUtils.sha256Base64("00" + userData.getContractNumber());
        // Blocks the calling thread until the installation id is known; an empty result is sent as
        // null.
        final Optional<String> optionalInstallationId = pushMessageManager.get()
                .getInstallationId()
                .blockingGet();

        final Single<UserDataRestService.TokenResponse> registerCall;
        // A customer name selects the family-member endpoint; otherwise the contract-partner
        // endpoint is used. Both send the consent value stored at this moment.
        if (userData.hasCustomer()) {
            registerCall = restServiceProvider.get()
                    .registerFamilyMember(new FamilyMember(
                            userData.getSalutation(),
                            userData.getFirstName(),
                            userData.getLastName(),
                            dateString,
                            contractNumber,
                            optionalInstallationId.orElse(null),
                            "android",
                            acceptDataStorageSetting().get(),
                            userData.getCustomerFirstName(),
                            userData.getCustomerLastName()
                    ));
        } else {
            registerCall = restServiceProvider.get()
                    .registerContractPartner(new ContractPartner(
                            userData.getFirstName(),
                            userData.getLastName(),
                            dateString,
                            contractNumber,
                            optionalInstallationId.orElse(null),
                            "android",
                            acceptDataStorageSetting().get()
                    ));
        }
        // The order is: server call, then storeRegistration on success, then a sync. A
        // registration error ends the chain before anything is stored, while a sync error falls
        // back to handleRegistrationError.
        return registerCall.subscribeOn(Schedulers.io())
                .doOnSuccess(response -> storeRegistration(userData, response))
                .ignoreElement()
                .andThen(syncController.get()
                        .sync(true)
                        .ignoreElements()
                        .onErrorResumeNext(this::handleRegistrationError));
    }

    @Override
    public Completable setDataCollectionAllowed(final boolean enabled) {
        // When the stored consent already equals the request, no server call is made and the
        // Completable completes at once.
        final boolean currentlyEnabled = acceptDataStorageSetting().get();
        if (currentlyEnabled == enabled) {
            return Completable.complete();
        }

        final Completable call;
        final UserDataRestService restService = restServiceProvider.get();
        if (enabled) {
            call = restService.allowDataCollection();
        } else {
            call = restService.disallowDataCollection();
        }

        // The new value is stored and listeners are notified only after the server call completes.
        // If the call fails, the stored consent stays as it was.
        return call.subscribeOn(Schedulers.io()).doOnComplete(() -> applyDataCollection(enabled));
    }

    @Override
    public Completable incrementAppStartupCount() {
        return Completable.fromAction(this::incrementStartupCount)
                .subscribeOn(Schedulers.io());
    }
}
