package app.batch;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A boolean; true counts as 1 and anything else as 0.
 */
public final class BooleanValue implements EvalValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public EvalValue copy() {
        return this;
    }

    @Override
    public Boolean booleanValue() {
        return this.value;
    }

    @Override
    public Double numberValue() {
        return Boolean.TRUE.equals(this.value) ? 1.0 : 0.0;
    }

    @Override
    public EvalValue invoke(String name, Scope scope, List args) {
        throw new IllegalArgumentException(name + " is not a function");
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public String stringValue() {
        return String.valueOf(this.value);
    }
}
