/*
 * A List that also offers copy, getAt, asList and a d3_2 format setter.
 */
package app.batch;

import java.util.List;

public interface ValueList extends List {
    ValueList copy();

    Object getAt(int index);

    List asList();

    void setFormat(com.google.android.gms.internal.measurement.d3_2 dataFormat);
}
