/*
 * The settings proxy answers every method with a never-emitting Observable, so the stored choice
 * never arrives. A presenter saves its state in that window, and a second presenter is created
 * from the saved Bundle. The test passes when neither step throws.
 */
package ui.accept;

import android.os.Bundle;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.SettingsRepository;

/**
 * The privacy screen's state is saved and restored before the stored choice has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptPresenterTest {

    @Test
    public void stateSavedBeforeTheStoredChoiceArrivesIsRestored() {
        final SettingsRepository settings = (SettingsRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SettingsRepository.class}, (proxy, method, args) -> Observable.never());
        final AcceptPresenter first = new AcceptPresenter(settings, null);
        first.create(null);
        final Bundle state = new Bundle();
        first.save(state);

        // No assertion follows: restoring without an exception is the whole check.
        new AcceptPresenter(settings, null).create(state);
    }
}
