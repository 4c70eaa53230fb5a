/*
 * Hands out one DefaultExperimentFlag wrapped by SupplierUtil.ofInstance and SupplierUtil.memoize.
 * The static isEnabled reaches that flag through the shared INSTANCE.
 */
package app.batch;

public final class ExperimentGate implements ValueSupplier {
    public static final ExperimentGate INSTANCE = new ExperimentGate();
    public final ValueSupplier supplier = SupplierUtil.memoize(SupplierUtil.ofInstance(new DefaultExperimentFlag()));

    @Override
    public final ExperimentFlag get() {
        return (ExperimentFlag) this.supplier.get();
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }
}
