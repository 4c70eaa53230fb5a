package app.batch;

/**
 * Hands out one value; the gates narrow the return type of get to the flag they wrap.
 */
public interface ValueSupplier {
    Object get();
}
