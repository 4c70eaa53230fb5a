/*
 * Reports the flag "measurement.collection.synthetic_data_mitigation", which the static
 * initializer builds once; isEnabled casts the result of zzb to Boolean and unboxes it.
 */
package app.batch;

public final class SyntheticDataFlag implements CollectionFlag {
    public static final com.google.android.gms.internal.measurement.s2_2 FLAG;

    static {
        FLAG = new com.google.android.gms.internal.measurement.q2_2(FlagUris.forPackage("com.google.android.gms.measurement"))
                .zza().zzf("measurement.collection.synthetic_data_mitigation", false);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) FLAG.zzb()).booleanValue();
    }
}
