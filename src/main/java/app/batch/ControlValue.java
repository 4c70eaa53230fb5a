package app.batch;

/**
 * A statement result that ends a MacroFunction call (continue, break, return). It carries no
 * value, so the call's result, getValue, is UNDEFINED.
 */
public final class ControlValue extends ScalarValue {
    public final String kind;

    public ControlValue(String kind) {
        this.kind = kind;
    }

    public EvalValue getValue() {
        return EvalValue.UNDEFINED;
    }

    @Override
    public Boolean booleanValue() {
        return Boolean.FALSE;
    }

    @Override
    public String stringValue() {
        return this.kind;
    }
}
