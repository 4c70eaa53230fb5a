package app.batch;

/**
 * The value of EvalValue.NULL_VALUE; only that shared instance is used.
 */
public final class NullValue extends ScalarValue {
    @Override
    public Boolean booleanValue() {
        return Boolean.FALSE;
    }

    @Override
    public Double numberValue() {
        return 0.0;
    }

    @Override
    public String stringValue() {
        return "null";
    }
}
