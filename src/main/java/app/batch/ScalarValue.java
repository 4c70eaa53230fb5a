package app.batch;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * What the engine's non-collection values share: a value is its own copy, is not callable, iterates
 * nothing, and reads as NaN unless it says otherwise.
 */
public abstract class ScalarValue implements EvalValue {
    @Override
    public EvalValue copy() {
        return this;
    }

    @Override
    public Double numberValue() {
        return Double.NaN;
    }

    @Override
    public EvalValue invoke(String name, Scope scope, List args) {
        throw new IllegalArgumentException(name + " is not a function");
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
