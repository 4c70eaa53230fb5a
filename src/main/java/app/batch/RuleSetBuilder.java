/*
 * A builder whose superclass starts from l1_2.u(); it adds no methods, and the RuleSetAccess
 * argument is ignored.
 */
package app.batch;

public final class RuleSetBuilder extends com.google.android.gms.internal.measurement.k3_2 {
    public RuleSetBuilder() {
        super(com.google.android.gms.internal.measurement.l1_2.u());
    }

    public RuleSetBuilder(RuleSetAccess access) {
        super(com.google.android.gms.internal.measurement.l1_2.u());
    }
}
