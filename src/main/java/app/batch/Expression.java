package app.batch;

import java.util.List;

/**
 * An unevaluated call: a name and its argument values. It has no value of its own until a Scope
 * evaluates it.
 */
public final class Expression extends ScalarValue {
    public final String method;
    public final List args;

    public Expression(String method, List args) {
        this.method = method;
        this.args = args;
    }

    @Override
    public Boolean booleanValue() {
        throw new UnsupportedOperationException("Expression " + method + " is not evaluated");
    }

    @Override
    public Double numberValue() {
        throw new UnsupportedOperationException("Expression " + method + " is not evaluated");
    }

    @Override
    public String stringValue() {
        throw new UnsupportedOperationException("Expression " + method + " is not evaluated");
    }
}
