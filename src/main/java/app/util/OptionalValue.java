/*
 * Wraps a value that may be absent, using null internally to mean absent. of rejects null, absent
 * creates an empty wrapper, and fromNullable chooses between the two; get returns the value or
 * throws when it is absent.
 */
package app.util;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class OptionalValue<T> {
    public final T value;

    public OptionalValue() {
        value = null;
    }

    public OptionalValue(T value) {
        // Passing null throws NullPointerException with this message, so use fromNullable for
        // values that may be missing.
        this.value = Objects.requireNonNull(value, "value for optional is empty.");
    }

    public static <T> OptionalValue<T> absent() {
        return new OptionalValue<>();
    }

    public static <T> OptionalValue<T> fromNullable(T value) {
        return value == null ? absent() : of(value);
    }

    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    public T get() {
        if (value != null) {
            return value;
        }
        // Call isAvailable first to avoid this exception on an absent value.
        throw new NoSuchElementException("No value present");
    }

    public boolean isAvailable() {
        return value != null;
    }
}
