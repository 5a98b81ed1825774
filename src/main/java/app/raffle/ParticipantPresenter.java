/*
 * Drives the raffle screen: it merges the current raffle, whether the user has participated and a
 * form-open flag into one state that renderState draws, prefills the form from a stored
 * participant or the user's data, and sends validated input to the repository. onCreate registers
 * three restartable tasks: 1 for the state stream, 2 for the prefill and 3 for the submit. It
 * starts 1 and 2 only without a saved Bundle, while submit starts 3 once validation passes. The
 * participant and the form flag go into the Bundle in onSave and come back in onCreate.
 */
package app.raffle;

import android.os.Bundle;
import android.util.Pair;

import api.ApiException;
import api.NetworkException;
import app.di.InputValidator;
import app.di.Navigator;
import app.di.Optional;
import app.sync.NetworkChecker;
import dagger.Lazy;
import presenter.BasePresenter;
import settings.SettingsRepository;

import de.miritra.picapica.raffle.Participant;
import de.miritra.picapica.raffle.Raffle;
import de.miritra.picapica.user.UserData;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import raffle.RaffleView;

public class ParticipantPresenter extends BasePresenter<RaffleView>
{
    private final RaffleRepository repository;
    private final SettingsRepository userStore;
    private final Lazy<Navigator> router;
    private final Lazy<NetworkChecker> network;

    /**
     * Seeded in onCreate, so onBackPressed, onSave and participate need onCreate to have run; each
     * value pushed here reaches renderState through buildRaffleState.
     */
    private BehaviorSubject<Boolean> formOpenSubject;
    /**
     * Set by submit just before task 3 starts and read by submitParticipant when that task runs;
     * also restored from the Bundle.
     */
    private Participant participant;

    /**
     * True between the start of a submit and the next form or thanks render; it is passed to
     * the view and then cleared.
     */
    private boolean pendingSave = false;

    public ParticipantPresenter(RaffleRepository repository,
                                SettingsRepository userStore,
                                Lazy<Navigator> router,
                                Lazy<NetworkChecker> network)
    {
        super();
        this.repository = repository;
        this.userStore = userStore;
        this.router = router;
        this.network = network;
    }

    /**
     * Checks every field without stopping at the first failure, so each invalid field shows its
     * own error in one pass, and returns true only when all eight pass.
     */
    private boolean validateFields(
        String salutation, String firstName, String lastName, String street,
        String postalCode, String city, String email, String phone)
    {
        boolean isValid = true;

        if (!InputValidator.isNotEmpty(salutation)) {
            runOnView(RaffleView::showSalutationError);
            isValid = false;
        }

        if (!InputValidator.hasMinLength(firstName, 3)) {
            runOnView(RaffleView::showFirstNameError);
            isValid = false;
        }

        if (!InputValidator.hasMinLength(lastName, 3)) {
            runOnView(RaffleView::showLastNameError);
            isValid = false;
        }

        if (!InputValidator.hasMinLength(street, 3)) {
            runOnView(RaffleView::showStreetError);
            isValid = false;
        }

        // submit has already turned an empty code into "00000", so an empty field passes here,
        // while "1234" or "123456" fail.
        if (!InputValidator.hasExactLength(String.valueOf(postalCode), 5)) {
            runOnView(RaffleView::showPostalCodeError);
            isValid = false;
        }

        if (!InputValidator.hasMinLength(city, 3)) {
            runOnView(RaffleView::showCityError);
            isValid = false;
        }

        if (!InputValidator.isValidEmail(email, true)) {
            runOnView(RaffleView::showEmailError);
            isValid = false;
        }

        // Only digits match: "030123" passes, while "+49 30" fails on the plus sign and the space.
        if (!InputValidator.matchesRegex(phone, "^[0-9]+$", true)) {
            runOnView(RaffleView::showPhoneError);
            isValid = false;
        }

        return isValid;
    }

    /**
     * Holds the latest value of each of the four streams combined in buildRaffleState, in the
     * order of the constructor's arguments.
     */
    private static class SubmitState
    {
        private final Optional<Raffle> raffle;
        private final boolean participated, formOpen, loading;

        SubmitState(Optional<Raffle> raffle, boolean participated, boolean formOpen, boolean loading) {
            this.raffle = raffle;
            this.participated = participated;
            this.formOpen = formOpen;
            this.loading = loading;
        }

        public static SubmitState initial() {
            // Starts with loading set, so the first render shows loading until the streams emit.
            return new SubmitState(Optional.empty(), false, false, true);
        }
    }

    /**
     * The form flag fills the SubmitState "formOpen" slot, and the constant false fills
     * "loading", so only the initial state ever has loading set.
     */
    private Observable buildRaffleState() {
        // combineLatest emits only after all four sources have emitted once. The subject and
        // just(false) emit at once, so the first combined state waits on the raffle and
        // participation streams, and startWith fills that gap with the loading state. Results move
        // to the main thread before the view is touched.
        return Observable
            .combineLatest(
                repository.observeRaffle().toObservable(),
                repository.observeParticipated(),
                formOpenSubject,
                Observable.just(false),
                SubmitState::new).startWith(SubmitState.initial()
            ).observeOn(AndroidSchedulers.mainThread());
    }

    private void renderState(RaffleView view, SubmitState state) throws Exception {
        // Order matters: loading comes before the formOpen and participated branches, and raffle content
        // is shown only when none of those apply.
        if (state.loading) {
            view.showProgress();
        }
        else if (state.formOpen && !state.participated) {
            // A later render while the form stays open, for instance after a new raffle emission,
            // gets false because of the reset below.
            view.showForm(pendingSave);
            pendingSave = false;
        } else if (state.participated) {
            view.showThanks(pendingSave);
            pendingSave = false;
        } else {
            if (!state.raffle.isPresent()) {
                view.showNoRaffle();
            } else {
                final Raffle raffle = state.raffle.get();
                if (raffle.hasEnded()) {
                    view.showFinishedRaffle(raffle);
                } else {
                    view.showRaffle(raffle);
                }
            }
        }
    }

    /**
     * The participant Maybe is wrapped in Optional and defaults to empty, so zip still emits when
     * no participant is stored; the user data is the stream's first item, and an empty user stream
     * ends the Single with an error.
     */
    private Single loadRaffleAndUser() {
        return Single
            .zip(repository.observeParticipant().map(Optional::of).toSingle(Optional.empty()), userStore.getUserData().firstOrError(), Pair::new)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A stored participant wins over the user's profile data; when both are empty the form is left
     * as it is.
     */
    private static void applyParticipant(RaffleView view, Pair pair) throws Exception {
        if (((Optional) pair.first).isPresent()) {
            view.fillParticipant((Participant) ((Optional) pair.first).get());
        } else if (((Optional) pair.second).isPresent()) {
            view.fillParticipant(Participant.fromUserData((UserData) ((Optional) pair.second).get()));
        }
    }

    /**
     * Runs when the save is subscribed, before it completes, so the next form or thanks render
     * after sending receives true.
     */
    private void markSubmitting(Disposable d) throws Exception
    {
        pendingSave = true;
    }

    /**
     * Reads the participant field when the task runs, so submit must assign it before start(3).
     */
    private Completable submitParticipant() {
        return repository.saveParticipant(participant)
                    .doOnSubscribe(this::markSubmitting)
                    .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Hides the send progress first, then picks one outlet: network failures go to the navigator's
     * network error, API errors with a user message are shown inline, and everything else gets the
     * general error.
     */
    private void handleError(RaffleView view, Throwable e) throws Exception {
        view.showSendProgress(false);
        if (e instanceof NetworkException) {
            router.get().showNetworkError();
        } else if (e instanceof ApiException && ((ApiException) e).hasUserMessage()) {
            view.showError(e.getMessage());
        } else {
            router.get().showGeneralError();
        }
    }

    /**
     * Invalid input only shows field errors and sends nothing; valid input replaces participant
     * and starts the save task.
     */
    public void submit(String salutation, String firstName, String lastName, String street,
                       String postalCode, String city, String email, String phone)
    {
        // An empty postal code becomes "00000" so that it passes the exact-length check in
        // validateFields.
        if (postalCode.equals("")) {
            postalCode = "00000";
        }
        final boolean isValid = validateFields(salutation, firstName, lastName, street, postalCode, city, email, phone);
        if (isValid) {
            participant = new Participant(salutation, firstName, lastName, street, postalCode, city, email, phone);
            start(3);
        }
    }

    public void confirmThanks() {
        router.get().openStart();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // The form flag survives recreation under the key "state"; it defaults to false.
        final boolean formOpen = state != null && state.getBoolean("state");
        formOpenSubject = BehaviorSubject.createDefault(formOpen);

        if (state != null) {
            participant = (Participant) state.getSerializable("participant");
        }

        // Tasks are registered before any start call, since start(1) and start(2) below and
        // start(3) in submit refer to these ids.
        restartableObservable(1, this::buildRaffleState, this::renderState);
        restartableSingle(2, this::loadRaffleAndUser, ParticipantPresenter::applyParticipant);
        restartableCompletable(3, this::submitParticipant, RaffleView::showSendProgress, this::handleError);

        if (state == null) {
            start(1);
            start(2);
        }
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        state.putSerializable("participant", participant);
        state.putBoolean("state", formOpenSubject.getValue());
    }

    public void showPrivacyRequirements() {
        router.get().openPrivacy();
    }

    public boolean onBackPressed() {
        // While the form is open, Back only closes it, and true tells the caller to skip
        // navigation.
        final boolean skipNavigation = formOpenSubject.getValue();
        if (skipNavigation) {
            formOpenSubject.onNext(false);
        }
        return skipNavigation;
    }

    /**
     * Opens the form only when a network is available; the flag set here makes the form's first
     * render receive true.
     */
    public void participate() {
        if (network.get().isNetworkAvailable()) {
            pendingSave = true;
            formOpenSubject.onNext(true);
        } else {
            runOnView(RaffleView::showNoInternetError);
        }
    }

    public void showEligibilityRequirements() {
        router.get().openRules();
    }
}
