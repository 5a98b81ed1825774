package cancelcard;

/**
 * The cancel-card screen.
 */
public interface CancelCardView {

    /**
     * True while the cancel request runs, false once it ends.
     */
    void showLoading(boolean show);

    /**
     * The card is cancelled.
     */
    void showCanceled();
}
