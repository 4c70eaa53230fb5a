/*
 * Fluent builder for an event batch whose state lives in a u1_2 message reached by casting the
 * inherited b. Each setter or list change calls b() first, forwards to a static u1_2 method with
 * the message and value, and returns this so calls can chain. Each getter reads an accessor on the
 * message directly, without calling b().
 */
package app.batch;

import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.google.android.gms.internal.measurement.w1_2;

import java.util.Collections;
import java.util.List;

public final class EventBatchBuilder extends k3_2 {

    public EventBatchBuilder() {
        // Both constructors start from the same u1_2.u() value, so either gives the same initial
        // state.
        super(u1_2.u());
    }

    // Marker-only constructor; the argument is not used.
    public EventBatchBuilder(BuilderToken token) {
        super(u1_2.u());
    }

    public final int getCount() {
        return ((u1_2) this.b).zzb();
    }

    public final long getStartTime() {
        return ((u1_2) this.b).zzc();
    }

    public final long getEndTime() {
        return ((u1_2) this.b).zzd();
    }

    public final EventBatchBuilder addAllEvents(Iterable<? extends w1_2> iterable) {
        b();
        u1_2.x((u1_2) this.b, iterable);
        return this;
    }

    public final EventBatchBuilder addEventBuilder(EventBuilder eventBuilder) {
        b();
        // An EventBuilder is turned into an event through zzaC() and a cast to w1_2, then stored
        // like addEvent.
        u1_2.w((u1_2) this.b, (w1_2) eventBuilder.zzaC());
        return this;
    }

    public final EventBatchBuilder addEvent(w1_2 event) {
        b();
        u1_2.w((u1_2) this.b, event);
        return this;
    }

    public final EventBatchBuilder clearEvents() {
        b();
        u1_2.y((u1_2) this.b);
        return this;
    }

    public final EventBatchBuilder setCount(int value) {
        b();
        u1_2.z((u1_2) this.b, value);
        return this;
    }

    public final EventBatchBuilder setName(String value) {
        b();
        u1_2.A((u1_2) this.b, value);
        return this;
    }

    public final EventBatchBuilder setEventBuilder(int index, EventBuilder eventBuilder) {
        b();
        // This uses the same conversion as addEventBuilder but goes through the indexed u1_2.v,
        // not u1_2.w.
        u1_2.v((u1_2) this.b, index, (w1_2) eventBuilder.zzaC());
        return this;
    }

    public final EventBatchBuilder setEvent(int index, w1_2 event) {
        b();
        u1_2.v((u1_2) this.b, index, event);
        return this;
    }

    public final EventBatchBuilder setStartTime(long value) {
        b();
        // Start time goes through u1_2.C and end time through u1_2.B, so keep that pairing when
        // editing.
        u1_2.C((u1_2) this.b, value);
        return this;
    }

    public final EventBatchBuilder setEndTime(long value) {
        b();
        u1_2.B((u1_2) this.b, value);
        return this;
    }

    public final w1_2 getEvent(int index) {
        return ((u1_2) this.b).zzg(index);
    }

    public final String getName() {
        return ((u1_2) this.b).zzh();
    }

    public final List<w1_2> getEventList() {
        // Callers get a read-only view and must change events through the builder's methods.
        return Collections.unmodifiableList(((u1_2) this.b).zzi());
    }

    public final boolean hasName() {
        return ((u1_2) this.b).zzu();
    }
}
