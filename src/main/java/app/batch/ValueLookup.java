package app.batch;

/**
 * Where GetValueMacro reads its values; null means the key has no value.
 */
public interface ValueLookup {
    String get(String key);
}
