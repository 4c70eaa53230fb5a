package app.batch;

import java.util.List;

/**
 * Argument checks of the built-in macros.
 */
public final class ArgChecks {
    private ArgChecks() {
    }

    /**
     * Throws unless exactly count arguments were passed to the named function.
     */
    public static void checkArgCount(String name, int count, List args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(name + " takes " + count + " arguments, got " + args.size());
        }
    }
}
