/*
 * Single callback ReadinessPresenter invokes when its combined state does not send the user back.
 */
package app.ralnevio;

public interface ReadinessView {
    void onReady();
}
