package app.di;

import java.util.NoSuchElementException;

/**
 * A value that may be absent. Unlike null it can travel through Rx streams, which reject null.
 */
public final class Optional<T> {

    /**
     * One instance shared by all types; empty() casts it, which holds because it carries no value.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(final T value) {
        this.value = value;
    }

    public static <T> Optional<T> of(final T value) {
        // of(null) gives an absent value instead of throwing.
        return new Optional<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public boolean isPresent() {
        // Absence is stored as null, so a present value is never null.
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
