/*
 * Accepts a number only when EnumValues.forNumber gives a nonzero result for it.
 */
package app.batch;

public final class EnumVerifier implements NumberVerifier {
    public static final NumberVerifier INSTANCE = new EnumVerifier();

    @Override
    public final boolean isValid(int number) {
        return EnumValues.forNumber(number) != 0;
    }
}
