/*
 * Context that an object encoder writes fields into, naming each field by a String or by a
 * FieldDescriptor. Every add and nested call returns an ObjectEncoderContext, so calls can be
 * chained. The String-keyed overloads are deprecated in favour of the FieldDescriptor ones, which
 * can also carry annotation properties. A float overload exists only for descriptors.
 */
package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ObjectEncoderContext {
    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String str, double d) throws IOException;

    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String str, int i) throws IOException;

    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String str, long j) throws IOException;

    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String str, @Nullable Object obj) throws IOException;

    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String str, boolean z) throws IOException;

    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, double d) throws IOException;

    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, float f) throws IOException;

    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, int i) throws IOException;

    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, long j) throws IOException;

    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object obj) throws IOException;

    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, boolean z) throws IOException;

    /**
     * Unlike every add overload, takes only a value and no field name or descriptor.
     */
    @NonNull
    ObjectEncoderContext inline(@Nullable Object obj) throws IOException;

    /**
     * Takes a field descriptor but no value, and returns a context, which further fields are then
     * added to.
     */
    @NonNull
    ObjectEncoderContext nested(@NonNull FieldDescriptor fieldDescriptor) throws IOException;

    @NonNull
    ObjectEncoderContext nested(@NonNull String str) throws IOException;
}
