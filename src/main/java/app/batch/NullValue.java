package app.batch;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The value of EvalValue.NULL_VALUE; only that shared instance is used.
 */
public final class NullValue implements EvalValue {
    @Override
    public EvalValue copy() {
        return this;
    }

    @Override
    public Boolean booleanValue() {
        return Boolean.FALSE;
    }

    @Override
    public Double numberValue() {
        return 0.0;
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
        return "null";
    }
}
