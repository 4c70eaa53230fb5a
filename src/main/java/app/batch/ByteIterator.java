/*
 * Base for byte iterators: the boxed next() delegates to the subclass's nextByte(), and remove()
 * is always rejected.
 */
package app.batch;

public abstract class ByteIterator implements PrimitiveByteIterator {
    @Override
    public final Byte next() {
        return nextByte();
    }

    @Override
    public abstract byte nextByte();

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
