package app.batch;

/**
 * Marker type of the source ParserFactory accepts and drops; it has no members.
 */
public interface ReflectionSource {
}
