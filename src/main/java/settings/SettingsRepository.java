package settings;

import app.di.Optional;

import de.miritra.picapica.user.UserData;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The user's registration, token and app flags. The Observables emit the stored value at once and
 * again on every change; the Completables do their work only when subscribed.
 */
public interface SettingsRepository {

    /**
     * True while a profile is stored, that is after a registration and until clear().
     */
    Observable<Boolean> isRegistered();

    /**
     * True when a profile is stored whose contract can not switch to green power.
     */
    Observable<Boolean> isRalneVioSwitchUnavailable();

    /**
     * True when the stored profile was registered as a family member of a customer.
     */
    Observable<Boolean> isFamilyMember();

    /**
     * Stores the address the meter-reading photo is sent with.
     */
    Completable setElectricMeterEmail(String electricMeterEmail);

    /**
     * Forgets profile and token-bound flags and tells the listeners (logout).
     */
    Completable clear();

    /**
     * The stored profile; empty while not registered.
     */
    Observable<Optional<UserData>> getUserData();

    /**
     * Sets whether the cancel-card notice is shown at start.
     */
    Completable setShowCancelCard(boolean showCancelCard);

    /**
     * The address last used for a meter-reading photo; empty when none.
     */
    Observable<String> getElectricMeterEmail();

    /**
     * Cancels the physical card at the server and clears the card flag of the profile.
     */
    Completable cancelPhysicalCard();

    /**
     * The token the server gave at registration; empty before.
     */
    Observable<Optional<String>> getToken();

    /**
     * Whether the user allows the server to store usage data.
     */
    Observable<Boolean> isDataStorageAccepted();

    /**
     * How often the app was started.
     */
    Observable<Integer> getAppStartupCount();

    /**
     * True when the cancel-card notice should be shown at start.
     */
    Observable<Boolean> showCancelCardOnStart();

    /**
     * Registers the profile at the server and stores it with the token returned.
     */
    Completable register(UserData userData);

    /**
     * Tells the server whether usage data may be stored and stores the choice.
     */
    Completable setDataCollectionAllowed(boolean enabled);

    /**
     * Counts one more app start.
     */
    Completable incrementAppStartupCount();

    /**
     * True when a profile is stored whose contract can switch to green power.
     */
    default Observable<Boolean> isRalneVioEnabled() {
        // An empty profile maps to false. This is not the negation of isRalneVioSwitchUnavailable:
        // while no profile is stored, both emit false. It emits again whenever the stored profile
        // changes.
        return getUserData().map(userData -> userData.isPresent() && userData.get().getCanSwitchRalneVio());
    }
}
