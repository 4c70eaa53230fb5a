package app.batch;

import java.util.List;

/**
 * A named callable value. call gets the caller's scope and the unevaluated arguments.
 */
public abstract class BaseFunction extends ScalarValue {
    public final String name;

    public BaseFunction(String name) {
        this.name = name;
    }

    public abstract EvalValue call(Scope scope, List args);

    @Override
    public Boolean booleanValue() {
        return Boolean.TRUE;
    }

    @Override
    public String stringValue() {
        return this.name;
    }
}
