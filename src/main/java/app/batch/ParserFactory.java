/*
 * Implements Reflection with an empty body; the constructor ignores source.
 */
package app.batch;

public final class ParserFactory implements Reflection {
    public ParserFactory(ReflectionSource source) {
    }
}
