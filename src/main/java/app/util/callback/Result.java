package app.util.callback;

/**
 * The outcome of an operation that yields a T, handed to a ResultCallback.
 */
public interface Result<T> {
}
