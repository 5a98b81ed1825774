package app.di;

import java.util.NoSuchElementException;

/**
 * A value that may be absent. Unlike null it can travel through Rx streams, which reject null.
 */
public final class Optional2<T> {

    private static final Optional2<?> EMPTY = new Optional2<>(null);

    private final T value;

    private Optional2(final T value) {
        this.value = value;
    }

    public static <T> Optional2<T> of(final T value) {
        return new Optional2<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional2<T> empty() {
        return (Optional2<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * @throws NoSuchElementException when empty
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(final T other) {
        return value != null ? value : other;
    }
}
