/*
 * A single lookup that returns an r3_2 for the given Class key.
 */
package app.batch;

public interface ServiceLocator {
    com.google.android.gms.internal.measurement.r3_2 getService(Class className);
}
