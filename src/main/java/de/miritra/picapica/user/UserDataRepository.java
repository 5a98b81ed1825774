package de.miritra.picapica.user;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.q_2;
import io.reactivex.z_2;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;

import app.di.AppUtils;
import app.di.Optional2;

import installation.InstallationManager;
import storage.SessionManager;

import r2.f_2;
import r2.h_2;

import app.sync.SingleUpdateRepository;
import app.sync.SyncController;

import settings.SettingsRepository;
import settings.UserStateListener;

/**
 * Stores information about the customer
 */
public class UserDataRepository implements SettingsRepository, SingleUpdateRepository<User> {

    private final SessionManager dataStore;
    private final ib.a_2<UserDataRestService> restServiceProvider;
    private final ib.a_2<InstallationManager> installationProvider;
    private final ib.a_2<SyncController> errorHandler;
    private final Set<UserStateListener> listeners;
    private final h_2 preferences;

    public UserDataRepository(
            h_2 preferences,
            SessionManager dataStore,
            Set<UserStateListener> listeners,
            ib.a_2<InstallationManager> installationProvider,
            ib.a_2<SyncController> errorHandler,
            ib.a_2<UserDataRestService> restServiceProvider
    ) {
        this.preferences = preferences;
        this.dataStore = dataStore;
        this.listeners = listeners;
        this.installationProvider = installationProvider;
        this.errorHandler = errorHandler;
        this.restServiceProvider = restServiceProvider;
    }

    /**
     * If nothing is stored yet, the value defaults to true, so data collection counts as accepted
     * before the user decides.
     */
    private f_2<Boolean> acceptDataStorageSetting() {
        return preferences.c("accept_data_storage", true);
    }

    private f_2<Integer> appStartupCountSetting() {
        return preferences.d("app_startup_count", 0);
    }

    private f_2<String> electricMeterEmailSetting() {
        return preferences.h("electric_meter_email");
    }

    /**
     * This matches shouldShowCancelCard, so a card is only cancellable when it would also be
     * offered.
     */
    private static boolean isCardCancellable(final Optional2<UserData> userData) throws Exception {
        return userData.isPresent() && userData.get().hasPhysicalCardWithoutCustomer();
    }

    private void markCardCancelled(final UserData userData) throws Exception {
        userData.setHasPhysicalCard(false);
        userDataSetting().set(Optional2.of(userData));
    }

    /**
     * The card is marked as cancelled locally only after the server call completes; on error, the
     * stored flag stays set.
     */
    private CompletableSource cancelCard(final UserData userData) throws Exception {
        return restServiceProvider.get()
                .cancelCard("00" + userData.getContractNumber())
                .l(() -> markCardCancelled(userData));
    }

    /**
     * This reads and then writes without any lock, so two increments running at the same time can
     * lose one.
     */
    private void incrementStartupCount() throws Exception {
        appStartupCountSetting().set(appStartupCountSetting().b().blockingFirst() + 1);
    }

    private static Boolean shouldShowCancelCard(final Optional2<UserData> userData,
                                                final Boolean acceptDataStorage, final Boolean showCancelCard)
            throws Exception {
        return userData.isPresent() && userData.get().hasPhysicalCardWithoutCustomer() && acceptDataStorage
                && showCancelCard;
    }

    /**
     * This resets every flag to its default, then tells listeners. An empty email is stored, not
     * removed.
     */
    private void clearUserData() throws Exception {
        userDataSetting().set(Optional2.empty());
        acceptDataStorageSetting().set(true);
        showCancelCardSetting().set(false);
        electricMeterEmailSetting().set("");
        for (final UserStateListener listener : listeners) {
            listener.onUserCleared();
        }
    }

    /**
     * Listeners are told before the token and data are written, so a listener that reads them at
     * once still sees the old state.
     */
    private void storeRegistration(final UserData userData, final UserDataRestService.TokenResponse
            response) throws Exception {
        showCancelCardSetting().set(false);
        for (final UserStateListener listener : listeners) {
            listener.onUserRegistered();
        }
        tokenSetting().set(Optional2.of(response.token));
        userDataSetting().set(Optional2.of(userData));
    }

    /**
     * The original error is dropped, and the result is whatever forceSync does.
     */
    private CompletableSource handleRegistrationError(final Throwable throwable) throws Exception {
        return errorHandler.get()
                .forceSync();
    }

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

    private f_2<Boolean> showCancelCardSetting() {
        return preferences.c("show_cancel_card_on_start", false);
    }

    private f_2<Optional2<String>> tokenSetting() {
        return dataStore.getOptionalString("token");
    }

    private f_2<Optional2<UserData>> userDataSetting() {
        return dataStore.getOptionalObject("user_data", UserData.class);
    }

    /**
     * This merges only the fields the server sent. It does nothing if no local profile exists yet;
     * data collection is still forwarded first. The Completable from setDataCollectionAllowed is
     * never subscribed here, so that request is not run.
     */
    @Override
    public void applyUpdate(final User user) {

        if (user == null) {
            return;
        }

        final Boolean acceptDataStorage = user.getDataCollection();
        if (acceptDataStorage != null) {
            setDataCollectionAllowed(acceptDataStorage);
        }

        final Optional2<UserData> userDataOpt = userDataSetting().get();
        if (!userDataOpt.isPresent()) return;
        final UserData userData = userDataOpt.get();

        // Empty names are ignored so that a server blank does not wipe the local name.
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

        userDataSetting().set(Optional2.of(userData));
    }

    @Override
    public q_2<Boolean> isRegistered() {
        return getUserData()
                .map(Optional2::isPresent);
    }

    /**
     * This blocks on the first stored value. If no profile is stored, it reports false.
     */
    @Override
    public q_2<Boolean> isRalneVioSwitchUnavailable() {
        final Optional2<UserData> optionalUserData = getUserData().blockingFirst();
        return q_2.just(optionalUserData.isPresent()
                && !optionalUserData.get().getCanSwitchRalneVio());
    }

    @Override
    public q_2<Boolean> isFamilyMember() {
        final Optional2<UserData> optionalUserData = getUserData().blockingFirst();
        return q_2.just(optionalUserData.isPresent() ? optionalUserData.get()
                .hasCustomer() : false);
    }

    @Override
    public Completable setElectricMeterEmail(final String electricMeterEmail) {
        return Completable.q(() -> saveElectricMeterEmail(electricMeterEmail)).x(qe.a_2.c());
    }

    @Override
    public Completable clear() {
        return Completable.q(this::clearUserData)
                .x(qe.a_2.c());
    }

    @Override
    public q_2<Optional2<UserData>> getUserData() {
        return userDataSetting().b().subscribeOn(qe.a_2.c());
    }

    @Override
    public Completable setShowCancelCard(final boolean showCancelCard) {
        return Completable.q(() -> saveShowCancelCard(showCancelCard))
                .x(qe.a_2.c());
    }

    @Override
    public q_2<String> getElectricMeterEmail() {
        return electricMeterEmailSetting().b().subscribeOn(qe.a_2.c());
    }

    /**
     * This reads the profile once. If the card is not cancellable, the filter yields an empty
     * result, which ends without a server call.
     */
    @Override
    public Completable cancelPhysicalCard() {
        return getUserData().firstOrError()
                .i(UserDataRepository::isCardCancellable)
                .l(Optional2::get)
                .g(this::cancelCard);
    }

    @Override
    public q_2<Optional2<String>> getToken() {
        return tokenSetting().b().subscribeOn(qe.a_2.c());
    }

    @Override
    public q_2<Boolean> isDataStorageAccepted() {
        return acceptDataStorageSetting().b().subscribeOn(qe.a_2.c());
    }

    @Override
    public q_2<Integer> getAppStartupCount() {
        return appStartupCountSetting().b().subscribeOn(qe.a_2.c());
    }

    /**
     * This re-evaluates whenever the profile, the consent or the prompt flag changes, and it is
     * true only when all conditions hold.
     */
    @Override
    public q_2<Boolean> showCancelCardOnStart() {
        return q_2.combineLatest(
                userDataSetting().b(),
                acceptDataStorageSetting().b(),
                showCancelCardSetting().b(),
                UserDataRepository::shouldShowCancelCard
        )
                .subscribeOn(qe.a_2.c());
    }

    /**
     * The birthday is sent as year-month-day with Locale.US, so the digits do not depend on the
     * device locale; for example 1990-03-07. A null birthday is sent as null.
     */
    @Override
    public Completable register(final UserData userData) {
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("y-MM-dd", Locale.US);
        final String dateString = userData.getBirthday() != null ? dateFormatter.format(userData.getBirthday()) : null;
        // The same "00" prefix is used when cancelling, so the server hash and the plain number
        // stay consistent. For example, "12345" becomes the SHA-256 of "0012345".
        final String contractNumber = AppUtils.sha256Base64("00" + userData.getContractNumber());
        // This takes the installation id once; if it is absent, null is sent.
        final Optional2<String> optionalInstallationId = installationProvider.get()
                .getInstallationId()
                .c();

        final z_2<UserDataRestService.TokenResponse> registerCall;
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
        // After a successful registration, a sync is run. If anything fails, the error is replaced
        // by forceSync, so a failed registration does not reach the caller as an error.
        return registerCall.x(qe.a_2.c())
                .f(response -> storeRegistration(userData, response))
                .o()
                .c(errorHandler.get()
                        .sync(true)
                        .ignoreElements()
                        .u(this::handleRegistrationError));
    }

    /**
     * When the value does not change, no request is made. The local setting only changes after the
     * server accepts it.
     */
    @Override
    public Completable setDataCollectionAllowed(final boolean enabled) {
        final boolean currentlyEnabled = acceptDataStorageSetting().get();
        if (currentlyEnabled == enabled) {
            return Completable.h();
        }

        final Completable call;
        final UserDataRestService restService = restServiceProvider.get();
        if (enabled) {
            call = restService.allowDataCollection();
        } else {
            call = restService.disallowDataCollection();
        }

        return call.x(qe.a_2.c()).l(() -> applyDataCollection(enabled));
    }

    @Override
    public Completable incrementAppStartupCount() {
        return Completable.q(this::incrementStartupCount)
                .x(qe.a_2.c());
    }
}
