/*
 * Hands out one SyntheticDataFlag wrapped by SupplierUtil.ofInstance and SupplierUtil.memoize. The
 * static isEnabled asks that flag through the shared INSTANCE.
 */
package app.batch;

public final class SyntheticDataGate implements ValueSupplier {
    public static final SyntheticDataGate INSTANCE = new SyntheticDataGate();
    public final ValueSupplier supplier = SupplierUtil.memoize(SupplierUtil.ofInstance(new SyntheticDataFlag()));

    @Override
    public final CollectionFlag get() {
        return (CollectionFlag) this.supplier.get();
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }
}
