package de.miritra.picapica.push;

import app.category.CategoryRepository;
import app.offer.OfferRepository;
import app.raffle.RaffleRepository;
import app.sync.SyncController;
import app.webview.WebviewContentRepository;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.Lazy;
import dagger.android.AndroidInjection;

import java.util.Map;

import pushmessages.PushMessageManager;

import pushmessages.PushMessage;

import settings.SettingsRepository;

/**
 * Receives the push messages: the data changed on the server is synchronized, then the message
 * goes to the screens, pointing at the offer, raffle, category or page it names when that is
 * there to be opened. A new push token is registered with the server.
 */
public class FcmIntentService extends FirebaseMessagingService {

    static final String TYPE_CATEGORY = "category";

    OfferRepository offerRepository;
    /**
     * Lazy defers building the category repository until a category message is checked.
     */
    Lazy<CategoryRepository> categoryRepository;
    RaffleRepository raffleRepository;
    WebviewContentRepository webviewContentRepository;
    SyncController syncManager;
    SettingsRepository userRepository;
    PushMessageManager pushMessageManager;

    @Override
    public void onCreate() {
        // Injected before super.onCreate, so the fields are set before any message or token
        // callback.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(final String token) {
        // Blocks this worker thread until the token is registered; onErrorComplete drops a failed
        // registration so the service does not crash.
        pushMessageManager.registerPushToken(token).onErrorComplete().blockingAwait();
    }

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        final Map<String, String> data = message.getData();
        final RemoteMessage.Notification notification = message.getNotification();
        // The sync runs first so that exists() sees the content the message points at; a failed
        // sync is ignored and the message is still posted.
        syncManager.forceSync().onErrorComplete().blockingAwait();
        final String type = data.get("type");
        // A missing id becomes 0; an id that is not a number throws NumberFormatException.
        final long id = data.containsKey("id") ? Long.parseLong(data.get("id")) : 0;
        // Title and text come from the notification payload when there is one, otherwise from the
        // data.
        pushMessageManager.post(new PushMessage(
                notification != null ? notification.getTitle() : data.get("title"),
                notification != null ? notification.getBody() : data.get("text"),
                exists(type, id) ? type : null, id));
    }

    /**
     * True when the content the message points at is stored, so it can be opened.
     */
    private boolean exists(final String type, final long id) {
        if (PushMessage.TYPE_OFFER.equals(type)) {
            return offerRepository.observeOffer(id).blockingGet() != null;
        } else if (PushMessage.TYPE_RAFFLE.equals(type)) {
            // Ignores the id: true when any raffle is present.
            return raffleRepository.observeRaffle().blockingFirst().isPresent();
        } else if (PushMessage.TYPE_CONTENT.equals(type)) {
            return !webviewContentRepository.getById(id).isEmpty().blockingGet();
        } else if (TYPE_CATEGORY.equals(type)) {
            return categoryRepository.get().getCategory(id).blockingGet() != null;
        }
        return false;
    }
}
