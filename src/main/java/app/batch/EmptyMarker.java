/*
 * A stateless singleton; INSTANCE is the only instance created here.
 */
package app.batch;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
