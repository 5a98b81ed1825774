/*
 * Publish-subscribe contract: post sends an event, and observe returns a stream of posted events.
 */
package app.network;

import events.Event;

import io.reactivex.Observable;

public interface EventBus {

    void post(Event event);
    Observable<Event> observe();

}
