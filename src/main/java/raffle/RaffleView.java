package raffle;

import de.miritra.picapica.raffle.Participant;
import de.miritra.picapica.raffle.Raffle;

/**
 * The view of the raffle screen: raffle info, the participation form and the thanks panel.
 */
public interface RaffleView {

    /**
     * Each field error has its own call, so several can be shown at once.
     */
    void showSalutationError();

    void showFirstNameError();

    void showLastNameError();

    void showStreetError();

    void showPostalCodeError();

    void showCityError();

    void showEmailError();

    void showPhoneError();

    /**
     * Hides everything but the progress indicator.
     */
    void showProgress();

    /**
     * Shows the participation form; animated from the raffle info when opening is true.
     */
    void showForm(boolean opening);

    /**
     * Shows the thanks panel of a participation; animated from the form when opening is true.
     */
    void showThanks(boolean opening);

    /**
     * Nothing to show; distinct from a raffle that has ended.
     */
    void showNoRaffle();

    void showFinishedRaffle(Raffle raffle);

    void showRaffle(Raffle raffle);

    /**
     * Fills the form with the participant's values.
     */
    void fillParticipant(Participant participant);

    /**
     * True while the participation is being sent.
     */
    void showSendProgress(boolean progress);

    /**
     * The message is shown as given.
     */
    void showError(String message);

    void showNoInternetError();
}
