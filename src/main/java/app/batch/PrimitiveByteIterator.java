package app.batch;

import java.util.Iterator;

/**
 * An Iterator of bytes that can also hand out each byte unboxed.
 */
public interface PrimitiveByteIterator extends Iterator<Byte> {
    byte nextByte();
}
