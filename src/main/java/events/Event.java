package events;

/**
 * Marker for everything posted on the app's event bus.
 */
public interface Event {
}
