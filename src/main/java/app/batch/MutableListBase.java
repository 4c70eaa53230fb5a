package app.batch;

import java.util.AbstractList;

/**
 * Base of the primitive lists: mutable until makeImmutable is called, after which every change
 * that goes through ensureMutable throws.
 */
public abstract class MutableListBase extends AbstractList implements CopyableList {
    private boolean isMutable = true;

    public final void makeImmutable() {
        this.isMutable = false;
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
