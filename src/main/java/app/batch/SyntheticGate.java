/*
 * Hands out one DefaultExperimentFlags wrapped by SupplierUtil.memoize; both static helpers reach
 * it through INSTANCE.
 */
package app.batch;

public final class SyntheticGate implements ValueSupplier {
    public static final SyntheticGate INSTANCE = new SyntheticGate();
    public final ValueSupplier supplier;

    public SyntheticGate() {
        this.supplier = SupplierUtil.memoize(SupplierUtil.ofInstance(new DefaultExperimentFlags()));
    }

    public static boolean isEnabled() {
        // This reports isOverridden, not isEnabled.
        return INSTANCE.get().isOverridden();
    }

    public static boolean ensureEnabled() {
        // isEnabled is called only for its effect and its result is dropped; the method always
        // returns true.
        INSTANCE.get().isEnabled();
        return true;
    }

    @Override
    public final ExperimentFlags get() {
        return (ExperimentFlags) this.supplier.get();
    }
}
