package app.batch;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A named callable value. call gets the caller's scope and the unevaluated arguments.
 */
public abstract class BaseFunction implements EvalValue {
    public final String name;

    public BaseFunction(String name) {
        this.name = name;
    }

    public abstract EvalValue call(Scope scope, List args);

    @Override
    public EvalValue copy() {
        return this;
    }

    @Override
    public Boolean booleanValue() {
        return Boolean.TRUE;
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

    @Override
    public String stringValue() {
        return this.name;
    }
}
