/*
 * Holds one Boolean and answers the truth, number and string reads from it; a null value reads as
 * 0.0.
 */
package app.batch;

/**
 * A boolean; true counts as 1 and anything else as 0.
 */
public final class BooleanValue extends ScalarValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public Boolean booleanValue() {
        return this.value;
    }

    @Override
    public Double numberValue() {
        // Boolean.TRUE.equals avoids unboxing, so a null value, like false, gives 0.0.
        return Boolean.TRUE.equals(this.value) ? 1.0 : 0.0;
    }

    @Override
    public String stringValue() {
        return String.valueOf(this.value);
    }
}
