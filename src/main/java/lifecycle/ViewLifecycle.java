package lifecycle;

import app.di.Optional2;

import io.reactivex.Single;

/**
 * The push-message side of the app that presenters and the settings store are handed: it knows
 * this installation's push id.
 */
public interface ViewLifecycle {

    /**
     * The id the push service gave this installation; empty while none is known.
     */
    Single<Optional2<String>> getInstallationId();
}
