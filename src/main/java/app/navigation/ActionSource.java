/*
 * Supplies a stream of navigation actions that a dispatcher subscribes to and performs.
 */
package app.navigation;

import io.reactivex.Observable;

public interface ActionSource {

    Observable<NavigationAction> actions();

}
