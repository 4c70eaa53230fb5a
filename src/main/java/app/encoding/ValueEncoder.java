/*
 * Same single-method shape as ObjectValueEncoder, declared as a separate generic interface.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueEncoder<T> {
    void encode(@NonNull Object obj, @NonNull Object obj2) throws IOException;
}
