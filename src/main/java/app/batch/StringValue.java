package app.batch;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A string; only the empty string counts as false.
 */
public final class StringValue implements EvalValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public EvalValue copy() {
        return this;
    }

    @Override
    public Boolean booleanValue() {
        return !this.value.isEmpty();
    }

    @Override
    public Double numberValue() {
        // Blank reads as 0; text that is not a number reads as NaN.
        if (this.value.trim().isEmpty()) {
            return 0.0;
        }
        try {
            return Double.valueOf(this.value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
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
        return this.value;
    }
}
