package calculator;

import android.os.Bundle;

import app.di.Navigator;
import app.saving.SavingHistoryItem;
import app.saving.SavingDataSource;

import de.miritra.picapica.offer.Offer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import presenter.BasePresenter;

/**
 * Keypad of the saving calculator. The entry is kept as typed (euros, a comma, at most two cent
 * digits); OK stores it for the saving, which turns a bill of a percent offer into the saving, and
 * shows the saved amount. Keys are ignored once the amount is confirmed.
 */
public class CalculatorPresenter extends BasePresenter<CalculatorView> {

    private static final int LOAD_SAVING = 1;
    private static final int SHOW_INPUT = 2;
    private static final int SAVE_AMOUNT = 3;

    /**
     * Digits before the comma; more could overflow the amount in cents.
     */
    private static final int MAX_EURO_DIGITS = 6;
    private static final int MAX_CENT_DIGITS = 2;
    private static final String COMMA = ",";

    private static final String KEY_SAVING_ID = "saving_id";
    private static final String KEY_INPUT = "input";
    private static final String KEY_CONFIRMED = "confirmed";

    private final SavingDataSource savingRepository;
    private final Navigator navigator;

    private long savingId;
    private boolean confirmed;
    private BehaviorSubject<String> input;

    public CalculatorPresenter(final SavingDataSource savingRepository, final Navigator navigator) {
        this.savingRepository = savingRepository;
        this.navigator = navigator;
    }

    @Override
    protected void onCreate(final Bundle savedState) {
        String typed = "";
        if (savedState != null) {
            savingId = savedState.getLong(KEY_SAVING_ID);
            confirmed = savedState.getBoolean(KEY_CONFIRMED);
            typed = savedState.getString(KEY_INPUT);
        }
        input = BehaviorSubject.createDefault(typed);

        // Reads savingId when the task starts, so load sets it first. Only the first emission is
        // used to pick the description.
        restartableFlowable(LOAD_SAVING, () -> savingRepository.getSavingItemById(savingId).take(1)
                .observeOn(AndroidSchedulers.mainThread()), CalculatorPresenter::showDescription);
        restartableObservable(SHOW_INPUT, () -> input, CalculatorView::showInput);
        // The amount is read from the entry when saving starts, after confirm has frozen it.
        restartableSingle(SAVE_AMOUNT, () -> savingRepository.saveAmount(savingId, toCents(input.getValue()))
                .observeOn(AndroidSchedulers.mainThread()), CalculatorView::showResult);

        // A fresh screen starts with an empty entry shown.
        if (savedState == null) {
            start(SHOW_INPUT);
        }
    }

    @Override
    protected void onSave(final Bundle state) {
        // Kept so a recreated presenter loads and saves the same saving and keeps a confirmed
        // entry locked.
        state.putLong(KEY_SAVING_ID, savingId);
        state.putBoolean(KEY_CONFIRMED, confirmed);
        state.putString(KEY_INPUT, input.getValue());
    }

    /**
     * Loads the saving whose amount is entered.
     */
    public void load(final long savingId) {
        this.savingId = savingId;
        start(LOAD_SAVING);
    }

    public void digit(final int digit) {
        final String typed = input.getValue();
        final int comma = typed.indexOf(COMMA);
        // Before a comma at most 6 digits; after it at most 2. For example, "12,34" takes no more
        // digits.
        if (confirmed || (comma < 0 ? typed.length() >= MAX_EURO_DIGITS : typed.length() - comma - 1 >= MAX_CENT_DIGITS)) {
            return;
        }
        // A leading zero is replaced rather than kept before other euro digits.
        input.onNext(("0".equals(typed) ? "" : typed) + digit);
    }

    public void comma() {
        final String typed = input.getValue();
        if (!confirmed && !typed.contains(COMMA)) {
            // An empty entry becomes "0,". A second comma is ignored.
            input.onNext((typed.isEmpty() ? "0" : typed) + COMMA);
        }
    }

    public void backspace() {
        final String typed = input.getValue();
        if (!confirmed && !typed.isEmpty()) {
            input.onNext(typed.substring(0, typed.length() - 1));
        }
    }

    /**
     * CE: clears the entry.
     */
    public void clear() {
        if (!confirmed) {
            input.onNext("");
        }
    }

    /**
     * ESC: leaves the calculator without saving.
     */
    public void escape() {
        navigator.closeCurrent();
    }

    /**
     * OK: stores the entry for the saving and shows the saved amount; an empty or zero entry is
     * ignored.
     */
    public void confirm() {
        if (confirmed || toCents(input.getValue()) == 0) {
            return;
        }
        // Set before saving starts so repeated OK presses save only once. Stopping SHOW_INPUT
        // freezes the shown entry.
        confirmed = true;
        stop(SHOW_INPUT);
        start(SAVE_AMOUNT);
    }

    /**
     * The receipt animation has ended.
     */
    public void onAnimationFinished() {
        runOnView(CalculatorView::onReceiptPrinted);
    }

    private static void showDescription(final CalculatorView view, final SavingHistoryItem saving) {
        view.setPercentInputDescription(saving.getProfitType() == Offer.ProfitType.PERCENT);
    }

    /**
     * The entry in cents: "12,5" is 1250, "" is 0.
     */
    private static int toCents(final String typed) {
        final int comma = typed.indexOf(COMMA);
        final String euros = comma < 0 ? typed : typed.substring(0, comma);
        // Cent digits are padded to two: "12,5" gives "50", "12," gives "00", and "12,05" gives
        // "05".
        final String cents = comma < 0 ? "" : (typed.substring(comma + 1) + "00").substring(0, MAX_CENT_DIGITS);
        return (euros.isEmpty() ? 0 : Integer.parseInt(euros)) * 100 + (cents.isEmpty() ? 0 : Integer.parseInt(cents));
    }
}
