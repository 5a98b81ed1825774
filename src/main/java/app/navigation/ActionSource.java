package app.navigation;

import io.reactivex.q_2;

/**
 * Emits the navigation actions that a dispatcher should carry out.
 */
public interface ActionSource {

    q_2<NavigationAction> actions();

}
