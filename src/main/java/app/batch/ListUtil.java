package app.batch;

/**
 * The two helpers DoubleArrayList uses for hashing and argument checks.
 */
public final class ListUtil {
    private ListUtil() {
    }

    /**
     * Folds a long into an int the way Long.hashCode does.
     */
    public static int hashLong(long n) {
        return (int) (n ^ (n >>> 32));
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
