/*
 * Encodes an arbitrary object either into a given Writer or into a returned String.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

public interface ObjectEncoder {
    void encode(@NonNull Object obj, @NonNull Writer writer) throws IOException;

    @NonNull
    String encode(@NonNull Object obj);
}
