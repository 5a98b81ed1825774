package app.ralnevio;

import de.miritra.picapica.ralnevio.RalneVio;

import lazy.LazyInstance;

import io.reactivex.Completable;

import scheduling.BackgroundSchedulers;

/**
 * Sends a {@link RalneVio} registration to the server.
 */
public class RalneVioSender {

    private final LazyInstance<RalneVioApi> api;

    public RalneVioSender(LazyInstance<RalneVioApi> api) {
        this.api = api;
    }

    /**
     * The API is created lazily on first send, and the request runs on a background scheduler.
     */
    public Completable send(RalneVio ralneVio) {
        return api.get().sendRalneVio(ralneVio)
                .subscribeOn(BackgroundSchedulers.background());
    }
}
