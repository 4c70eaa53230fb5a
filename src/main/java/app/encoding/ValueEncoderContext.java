/*
 * Sink for unnamed single values: primitives, a nullable String or a byte array. Each add returns
 * the context so writes chain, unlike ObjectEncoderContext, which names every field.
 */
package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueEncoderContext {
    @NonNull
    ValueEncoderContext add(double d) throws IOException;

    @NonNull
    ValueEncoderContext add(float f) throws IOException;

    @NonNull
    ValueEncoderContext add(int i) throws IOException;

    @NonNull
    ValueEncoderContext add(long j) throws IOException;

    @NonNull
    ValueEncoderContext add(@Nullable String str) throws IOException;

    @NonNull
    ValueEncoderContext add(boolean z) throws IOException;

    /**
     * The byte array must be non-null, unlike the String overload.
     */
    @NonNull
    ValueEncoderContext add(@NonNull byte[] bArr) throws IOException;
}
