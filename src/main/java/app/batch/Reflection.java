package app.batch;

/**
 * Marker type ParserFactory implements; it has no members.
 */
public interface Reflection {
}
