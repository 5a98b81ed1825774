package events;

/**
 * An event that describes a state; the bus replays the latest one to new observers.
 */
public interface StateEvent extends Event {
}
