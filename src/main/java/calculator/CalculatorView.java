package calculator;

/**
 * The saving calculator: a cash-register keypad whose entry becomes the amount of a saving.
 */
public interface CalculatorView {

    /**
     * The receipt with the saved amount has slid into place.
     */
    void onReceiptPrinted();

    /**
     * Shows the entry as typed, e.g. "12,5"; an empty text hides it.
     */
    void showInput(String formattedValue);

    /**
     * True when the entry is the bill of a percent offer, false when it is the saving itself.
     */
    void setPercentInputDescription(boolean percentSupported);

    /**
     * Shows the saved amount, in cents, on the receipt.
     */
    void showResult(int value);
}
