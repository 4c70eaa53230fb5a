package app.batch;

import android.content.Context;

/**
 * Calls l2_2.zza with the stored context on every get; this class keeps no result.
 */
public final class AppInstanceProvider implements ValueSupplier {
    public final Context context;

    public AppInstanceProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        // Read for its side effect of loading s2_2; the value is unused.
        int flagState = com.google.android.gms.internal.measurement.s2_2.zzc;
        return com.google.android.gms.internal.measurement.l2_2.zza(this.context);
    }
}
