package app.network;

import events.Event;
import events.StateEvent;

import io.reactivex.Observable;

import streams.BehaviorEventSubject;
import streams.EventSubject;
import streams.PublishEventSubject;

public class EventBusImpl implements EventBus {

    /**
     * Ordinary events go only to current subscribers; state events are kept separately so the
     * latest is replayed.
     */
    private final EventSubject<Event> defaultSubject = PublishEventSubject.create();
    private final EventSubject<Event> stateSubject = BehaviorEventSubject.create();

    @Override
    public void post(Event event) {
        // StateEvent goes to the behavior subject, so new observers receive the most recent state
        // first.
        if (event instanceof StateEvent) {
            stateSubject.onNext(event);
        } else {
            defaultSubject.onNext(event);
        }
    }

    @Override
    public Observable<Event> observe() {
        // Merge emits events from both subjects as they arrive, with no ordering between them.
        return Observable.merge(stateSubject, defaultSubject);
    }
}
