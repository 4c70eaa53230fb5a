package app.batch;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A statement result that ends a MacroFunction call (continue, break, return). It carries no
 * value, so the call's result, getValue, is UNDEFINED.
 */
public final class ControlValue implements EvalValue {
    public final String kind;

    public ControlValue(String kind) {
        this.kind = kind;
    }

    public EvalValue getValue() {
        return EvalValue.UNDEFINED;
    }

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
        return this.kind;
    }
}
