/*
 * A fluent builder whose superclass starts from c2_2.u(). setLimit and addAll each call b(), pass
 * field b cast to c2_2 into a static c2_2 method, and then return this for chaining. The
 * EventAccess argument is ignored.
 */
package app.batch;

public final class EntryListBuilder extends com.google.android.gms.internal.measurement.k3_2 {
    public EntryListBuilder() {
        super(com.google.android.gms.internal.measurement.c2_2.u());
    }

    public EntryListBuilder(EventAccess access) {
        super(com.google.android.gms.internal.measurement.c2_2.u());
    }

    public final EntryListBuilder setLimit(int limit) {
        b();
        com.google.android.gms.internal.measurement.c2_2.v((com.google.android.gms.internal.measurement.c2_2) this.b, limit);
        return this;
    }

    public final EntryListBuilder addAll(Iterable entries) {
        b();
        com.google.android.gms.internal.measurement.c2_2.w((com.google.android.gms.internal.measurement.c2_2) this.b, entries);
        return this;
    }
}
