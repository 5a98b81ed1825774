package pushdialog;

import app.di.Navigator;

import dagger.Lazy;

import pushmessages.PushMessageManager;

import pushmessages.PushMessage;

/**
 * Presenter of the push message dialog: opens what the message points at, and marks the message
 * as handled either way.
 */
public class PushMessageViewModel {

    private final PushMessageManager pushMessageManager;
    /**
     * Lazy, so the navigator is only obtained when the message is acted on.
     */
    private final Lazy<Navigator> navigator;

    public PushMessageViewModel(final PushMessageManager pushMessageManager, final Lazy<Navigator> navigator) {
        this.pushMessageManager = pushMessageManager;
        this.navigator = navigator;
    }

    /**
     * Opens the offer, raffle, category or page of the message.
     */
    public void open(final String type, final long id) {
        // Cleared before navigating, so the message is not shown again over the opened screen.
        pushMessageManager.clear();
        if (PushMessage.TYPE_OFFER.equals(type)) {
            navigator.get().openOffer(id);
        } else if (PushMessage.TYPE_RAFFLE.equals(type)) {
            navigator.get().openRaffles();
        } else if (PushMessage.TYPE_CONTENT.equals(type)) {
            navigator.get().openWebviewContent(id);
        } else {
            // Any other non-null type, including unknown ones, opens the category offers with the
            // id.
            navigator.get().openCategoryOffers(id);
        }
    }

    /**
     * The message was read and is not to be shown again.
     */
    public void dismiss() {
        pushMessageManager.clear();
    }
}
