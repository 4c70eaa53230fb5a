package app.batch;

/**
 * The two supplier factories the gates build their single flag with.
 */
public final class SupplierUtil {
    private SupplierUtil() {
    }

    /**
     * Always hands back the given instance.
     */
    public static ValueSupplier ofInstance(final Object instance) {
        return () -> instance;
    }

    /**
     * Asks the delegate once, on the first get, and hands back that value from then on.
     */
    public static ValueSupplier memoize(final ValueSupplier delegate) {
        return new ValueSupplier() {
            private boolean done;
            private Object value;

            @Override
            public synchronized Object get() {
                if (!done) {
                    value = delegate.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
