package pushmessages;

import app.di.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The push-message side of the app that presenters and the settings store are handed: it knows
 * this installation's push id and hands received push messages to the screens.
 */
public interface PushMessageManager {

    /**
     * The id the push service gave this installation; empty while none is known.
     */
    Single<Optional<String>> getInstallationId();

    /**
     * Registers the push token of this installation with the server, which answers with the
     * installation id.
     */
    Completable registerPushToken(String token);

    /**
     * Hands a received message to the screens.
     */
    void post(PushMessage message);

    /**
     * The message not handled yet, as long as there is one, and each one that arrives.
     */
    Observable<PushMessage> observeMessages();

    /**
     * Marks the current message as handled.
     */
    void clear();
}
