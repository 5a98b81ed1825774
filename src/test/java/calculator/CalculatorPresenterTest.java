/*
 * Runs CalculatorPresenter against a SavingDataSource for a 20 % offer and a view that both write
 * into one list, calls. That list therefore holds inputs, stores and results in the order they
 * happened. A single test types a sequence and compares the whole list.
 */
package calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.saving.SavingHistoryItem;
import app.saving.SavingDataSource;

import de.miritra.picapica.offer.Offer;
import de.miritra.picapica.saving.Saving;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import meterreading.history.ReadingsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The keypad rules of the saving calculator: how the entry is typed, that OK stores it in cents
 * for the saving and shows the saved amount, and that the keypad is locked afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorPresenterTest {

    /**
     * Filled in call order by both the data source and the view.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * A 20 % offer; the stored amount is worked out by the app's own rule.
     */
    private final SavingDataSource savings = new SavingDataSource() {
        @Override
        public Flowable<SavingHistoryItem> getSavingItemById(final long id) {
            // A percent offer of 20 for whatever id is asked for.
            return Flowable.just(new SavingHistoryItem(id, new Date(), null, "Firma", "logo", "bild", Offer.ProfitType.PERCENT, 20));
        }

        @Override
        public Single<Integer> saveAmount(final long id, final int energyReading) {
            calls.add("store " + id + " " + energyReading);
            return Single.just(Saving.calculateAmount(energyReading, Offer.ProfitType.PERCENT, 20));
        }

        @Override
        public Completable uploadPending() {
            // Each method the presenter must not reach throws, so reaching one fails the test.
            throw new UnsupportedOperationException();
        }

        @Override
        public Flowable<ReadingsResult> getRecentSavings(final int months) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Maybe<SavingHistoryItem> redeemOffer(final long offerId, final Date time) {
            throw new UnsupportedOperationException();
        }
    };

    private final CalculatorView view = new CalculatorView() {
        @Override
        public void onReceiptPrinted() {
            calls.add("printed");
        }

        @Override
        public void showInput(final String formattedValue) {
            calls.add("input " + formattedValue);
        }

        @Override
        public void setPercentInputDescription(final boolean percentSupported) {
            calls.add("percent " + percentSupported);
        }

        @Override
        public void showResult(final int value) {
            calls.add("result " + value);
        }
    };

    @Test
    public void typesEntryStoresItInCentsAndLocksKeypad() {
        // The second constructor argument is null.
        final CalculatorPresenter presenter = new CalculatorPresenter(savings, null);
        presenter.create(null);
        presenter.takeView(view);
        presenter.load(7);
        // Confirming the empty entry stores nothing; only "input " appears before typing starts.
        presenter.confirm();
        // Traced against the expected list: 0 then 8 gives "8", and the second comma changes
        // nothing. The 9 after "8,50" is not shown, and backspace gives "8,5". OK then stores 850
        // for offer 7.
        presenter.digit(0);
        presenter.digit(8);
        presenter.comma();
        presenter.comma();
        presenter.digit(5);
        presenter.digit(0);
        presenter.digit(9);
        presenter.backspace();
        presenter.digit(0);
        presenter.confirm();
        // A digit typed after the store records nothing, because the keypad is locked.
        presenter.digit(1);
        // The percent description and the result 213 appear after the store. "printed" comes last,
        // after onAnimationFinished.
        shadowOf(Looper.getMainLooper()).idle();
        presenter.onAnimationFinished();

        assertEquals(Arrays.asList("input ", "input 0", "input 8", "input 8,", "input 8,5", "input 8,50", "input 8,5",
                "input 8,50", "store 7 850", "percent true", "result 213", "printed"), calls);
    }
}
