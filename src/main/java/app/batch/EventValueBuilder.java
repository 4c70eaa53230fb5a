/*
 * A fluent builder whose superclass starts from d2_2.u(). Each method calls b(), passes field b
 * cast to d2_2 (plus any argument) into a static d2_2 method, and returns this so calls can chain.
 * The EventAccess constructor argument is ignored.
 */
package app.batch;

public final class EventValueBuilder extends com.google.android.gms.internal.measurement.k3_2 {
    public EventValueBuilder() {
        super(com.google.android.gms.internal.measurement.d2_2.u());
    }

    public EventValueBuilder(EventAccess access) {
        super(com.google.android.gms.internal.measurement.d2_2.u());
    }

    /**
     * setLong and setInt both take a long but forward it to different methods: z here and v in
     * setInt.
     */
    public final EventValueBuilder setLong(long value) {
        b();
        com.google.android.gms.internal.measurement.d2_2.z((com.google.android.gms.internal.measurement.d2_2) this.b, value);
        return this;
    }

    /**
     * setStringValue forwards to x, while setString forwards to w.
     */
    public final EventValueBuilder setStringValue(String value) {
        b();
        com.google.android.gms.internal.measurement.d2_2.x((com.google.android.gms.internal.measurement.d2_2) this.b, value);
        return this;
    }

    public final EventValueBuilder setNumber(double value) {
        b();
        com.google.android.gms.internal.measurement.d2_2.B((com.google.android.gms.internal.measurement.d2_2) this.b, value);
        return this;
    }

    /**
     * The three clear methods take no value and pass only the held instance, to y, C and A
     * respectively.
     */
    public final EventValueBuilder clearNumber() {
        b();
        com.google.android.gms.internal.measurement.d2_2.y((com.google.android.gms.internal.measurement.d2_2) this.b);
        return this;
    }

    public final EventValueBuilder clearBoolean() {
        b();
        com.google.android.gms.internal.measurement.d2_2.C((com.google.android.gms.internal.measurement.d2_2) this.b);
        return this;
    }

    public final EventValueBuilder clearString() {
        b();
        com.google.android.gms.internal.measurement.d2_2.A((com.google.android.gms.internal.measurement.d2_2) this.b);
        return this;
    }

    public final EventValueBuilder setString(String value) {
        b();
        com.google.android.gms.internal.measurement.d2_2.w((com.google.android.gms.internal.measurement.d2_2) this.b, value);
        return this;
    }

    public final EventValueBuilder setInt(long value) {
        b();
        com.google.android.gms.internal.measurement.d2_2.v((com.google.android.gms.internal.measurement.d2_2) this.b, value);
        return this;
    }
}
