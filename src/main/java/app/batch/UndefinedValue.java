package app.batch;

/**
 * The value of EvalValue.UNDEFINED; only that shared instance is used.
 */
public final class UndefinedValue extends ScalarValue {
    @Override
    public Boolean booleanValue() {
        return Boolean.FALSE;
    }

    @Override
    public String stringValue() {
        return "undefined";
    }
}
