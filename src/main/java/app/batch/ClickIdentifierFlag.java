/*
 * Reports the flag "measurement.client.click_identifier_control.dev", which the static initializer
 * builds once; isEnabled casts the result of zzb to Boolean and unboxes it on each call.
 */
package app.batch;

public final class ClickIdentifierFlag implements FeatureFlag {
    public static final com.google.android.gms.internal.measurement.s2_2 CLICK_ID_CONTROL;

    static {
        CLICK_ID_CONTROL = new com.google.android.gms.internal.measurement.q2_2(FlagUris.forPackage("com.google.android.gms.measurement"))
                .zza().zzf("measurement.client.click_identifier_control.dev", false);
    }

    public ClickIdentifierFlag() {
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) CLICK_ID_CONTROL.zzb()).booleanValue();
    }
}
