/*
 * Sends a RalneVio registration through RalneVioApi, which the Lazy resolves on the first send
 * call rather than at construction; the request is subscribed on the io scheduler.
 */
package app.ralnevio;

import de.miritra.picapica.ralnevio.RalneVio;

import dagger.Lazy;

import io.reactivex.Completable;

import io.reactivex.schedulers.Schedulers;

/**
 * Sends a {@link RalneVio} registration to the server.
 */
public class RalneVioSender {

    private final Lazy<RalneVioApi> api;

    public RalneVioSender(Lazy<RalneVioApi> api) {
        this.api = api;
    }

    public Completable send(RalneVio ralneVio) {
        return api.get().sendRalneVio(ralneVio)
                .subscribeOn(Schedulers.io());
    }
}
