/*
 * Routes each posted event to one of two subjects by its type and exposes both as one merged
 * stream. StateEvents are kept for late subscribers, while other events reach only current ones.
 */
package app.network;

import events.Event;
import events.StateEvent;

import io.reactivex.Observable;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

public class EventBusImpl implements EventBus {

    private final Subject<Event> defaultSubject = PublishSubject.create();
    /**
     * Keeps the latest StateEvent and emits it first to each new subscriber. The PublishSubject
     * above drops any event posted while nobody is subscribed.
     */
    private final Subject<Event> stateSubject = BehaviorSubject.create();

    @Override
    public void post(Event event) {
        if (event instanceof StateEvent) {
            stateSubject.onNext(event);
        } else {
            defaultSubject.onNext(event);
        }
    }

    @Override
    public Observable<Event> observe() {
        return Observable.merge(stateSubject, defaultSubject);
    }
}
