/*
 * Builds two RalneVioPresenters whose API proxy records every order it is given and returns
 * Completable.never, so each send stays pending. The first presenter's state is saved to a Bundle
 * while its send is open. The second presenter is created from that Bundle and must send an equal
 * order again.
 */
package app.ralnevio;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import de.miritra.picapica.ralnevio.RalneVio;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.SettingsRepository;

/**
 * The green-energy order: one still being sent when the process ends is sent again, as it was,
 * once the screen is restored.
 */
@RunWith(RobolectricTestRunner.class)
public class RalneVioPresenterTest {

    /**
     * Shared by both presenters, so it holds the first send and the resent one.
     */
    private final List<RalneVio> sent = new ArrayList<>();

    /**
     * A presenter whose server never answers and whose user data never arrives.
     */
    private RalneVioPresenter presenter() {
        // Every API method records its first argument as a RalneVio and returns a Completable that
        // never finishes.
        final RalneVioApi api = (RalneVioApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RalneVioApi.class}, (proxy, method, args) -> {
                    sent.add((RalneVio) args[0]);
                    return Completable.never();
                });
        // Every settings method returns Observable.never, so no user data ever arrives.
        final SettingsRepository settings = (SettingsRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SettingsRepository.class}, (proxy, method, args) -> Observable.never());
        // The third constructor argument is null.
        return new RalneVioPresenter(settings, new RalneVioSender(() -> api), null);
    }

    @Test
    public void pendingOrderIsSentAgainAfterARestore() {
        final RalneVioPresenter first = presenter();
        first.create(null);
        first.submit(0, false, "Erika Muster", "erika@example.org", "0170 1234", "", "Herne", "44623",
                "Markt 1", "NRW", "DE", "01/01/1990", "Frau", "de", true);
        final Bundle state = new Bundle();
        // Saved while the first send is still pending.
        first.save(state);

        // Restoring from the saved state is enough to trigger the resend; no submit is called.
        presenter().create(state);

        // Exactly two sends, and the second equals the first under equals.
        assertEquals(2, sent.size());
        assertEquals(sent.get(0), sent.get(1));
    }
}
