package app.batch;

/**
 * A string; only the empty string counts as false.
 */
public final class StringValue extends ScalarValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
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
    public String stringValue() {
        return this.value;
    }
}
