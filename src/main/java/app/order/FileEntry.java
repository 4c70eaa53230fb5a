/*
 * Holds a file name and a display name, neither of which may be null. The no-argument constructor
 * goes through the mask constructor with mask 3 (bits 1 and 2 set), so both nulls are replaced and
 * a default entry holds an empty string for each field.
 */
package app.order;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileEntry {
    public final String fileName;
    public final String displayName;

    public FileEntry() {
        this(null, null, 3, null);
    }

    public FileEntry(String fileName, String displayName) {
        // Both checks throw before any field is set, so a half-built entry never exists.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.fileName = fileName;
        this.displayName = displayName;
    }

    // Arguments whose bit is set in the mask fall back to an empty string
    public FileEntry(String fileName, String displayName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : fileName, (mask & 2) != 0 ? "" : displayName);
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getFileName() {
        return this.fileName;
    }
}
