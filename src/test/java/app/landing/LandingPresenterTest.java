/*
 * Tests which navigation a card click on the landing screen triggers. Each click builds a new
 * LandingPresenter whose source is a proxy that answers every method with the flag of the same
 * name. A Navigator subclass records each target as a short string in one list. The main looper is
 * idled after each click so the reaction runs before the next click, and the list's order
 * therefore matches the order of the clicks.
 */
package app.landing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.di.Navigator;
import app.landing.card.Card;
import app.landing.card.ServiceCard;
import app.landing.card.WebviewContentCard;

import de.miritra.picapica.webview.WebviewContent;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Card clicks: electric meter and green power ask for a login first, green power and projects open
 * only with green power enabled, web content opens in the browser or in the app as the content says.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingPresenterTest {

    private final List<String> opened = new ArrayList<>();

    private final Navigator navigator = new Navigator(null, null) {
        @Override
        public void openOffers() {
            opened.add("offers");
        }

        @Override
        public void openElectricMeter() {
            opened.add("meter");
        }

        @Override
        public void openRalneVio() {
            opened.add("ralnevio");
        }

        @Override
        public void openSponsoring() {
            opened.add("projects");
        }

        @Override
        public void openLoginPrompt() {
            opened.add("login");
        }

        @Override
        public void openUrl(final String url) {
            opened.add(url);
        }

        @Override
        public void openWebviewContent(final long id) {
            opened.add("content " + id);
        }
    };

    private void click(final boolean registered, final Card card) {
        // The single flag sets the electric meter, green power and projects flags together,
        // standing for a registered user with every feature.
        click(Map.of("isElectricMeterEnabled", registered, "isRalneVioEnabled", registered,
                "isProjectsEnabled", registered), card);
    }

    /**
     * Clicks the card while the landing source answers each flag as given.
     */
    private void click(final Map<String, Boolean> flags, final Card card) {
        final LandingSource source = (LandingSource) Proxy.newProxyInstance(LandingSource.class.getClassLoader(),
                new Class<?>[]{LandingSource.class}, (proxy, method, args) -> Observable.just(flags.get(method.getName())));
        new LandingPresenter(source, null, null, navigator, null).onCardClicked(card);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Card card(final Card.CardType type) {
        // Only the card type matters for these clicks; the other fields stay null.
        return new ServiceCard(null, null, null, null, type, null);
    }

    private static Card content(final long id, final boolean external) {
        // The id is built into the URL, so the recorded entry shows how the content was opened: an
        // external content records its URL, while an in-app one records its content id.
        return new WebviewContentCard(new WebviewContent(id, null, null, null, "T", "https://x.example/" + id,
                null, false, true, external, null, 0));
    }

    @Test
    public void meterAndGreenPowerNeedALogin() {
        click(false, card(Card.CardType.ELECTRIC_METER));
        click(false, card(Card.CardType.GREEN_POWER));
        click(true, card(Card.CardType.ELECTRIC_METER));
        click(true, card(Card.CardType.GREEN_POWER));
        // A plain card opens the offers even for an unregistered user.
        click(false, card(Card.CardType.CARD));

        assertEquals(List.of("login", "login", "meter", "ralnevio", "offers"), opened);
    }

    @Test
    public void greenPowerAndProjectsFollowTheGreenPowerFlag() {
        final Map<String, Boolean> greenPowerOnly = Map.of("isElectricMeterEnabled", false,
                "isRalneVioEnabled", true, "isProjectsEnabled", false);
        final Map<String, Boolean> meterOnly = Map.of("isElectricMeterEnabled", true,
                "isRalneVioEnabled", false, "isProjectsEnabled", false);
        click(greenPowerOnly, card(Card.CardType.GREEN_POWER));
        // With green power off and the meter on, the green power card still asks for a login, so
        // it follows the green power flag alone. The projects card behaves the same way.
        click(meterOnly, card(Card.CardType.GREEN_POWER));
        click(greenPowerOnly, card(Card.CardType.PROJECTS));
        click(meterOnly, card(Card.CardType.PROJECTS));

        assertEquals(List.of("ralnevio", "login", "projects", "login"), opened);
    }

    @Test
    public void webContentOpensInBrowserOrApp() {
        // All flags are false here, which shows that web content opens regardless of registration.
        click(false, content(4, true));
        click(false, content(5, false));

        assertEquals(List.of("https://x.example/4", "content 5"), opened);
    }
}
