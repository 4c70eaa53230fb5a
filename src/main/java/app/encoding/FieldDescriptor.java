/*
 * Describes one named field for the encoders in this package: a name plus a map from annotation
 * type to annotation instance, used as extra field metadata. Instances come from the static
 * factories or from a Builder that collects annotations with withProperty and then freezes them in
 * build. Equality and hashing use both the name and the property map. Two descriptors with the
 * same name but different annotations are therefore unequal and act as separate map keys.
 */
package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public static final class Builder {

        public final String name;

        /**
         * Stays null until the first withProperty call, so a builder that never adds an annotation
         * yields the shared empty map in build.
         */
        public Map<Class<?>, Object> properties = null;

        public Builder(String name2) {
            this.name = name2;
        }

        @NonNull
        public FieldDescriptor build() {
            Map map;
            String str = this.name;
            Map<Class<?>, Object> map2 = this.properties;
            if (map2 == null) {
                map = Collections.emptyMap();
            } else {
                // Copies before wrapping, so later withProperty calls on the same builder do not
                // change descriptors already built.
                map = Collections.unmodifiableMap(new HashMap(this.properties));
            }
            return new FieldDescriptor(str, map);
        }

        @NonNull
        public <T extends Annotation> Builder withProperty(@NonNull T t) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }
            // Keyed by annotationType(), so adding a second annotation of the same type replaces
            // the first instead of adding another entry.
            this.properties.put(t.annotationType(), t);
            return this;
        }
    }

    public FieldDescriptor(String name2, Map<Class<?>, Object> properties2) {
        this.name = name2;
        this.properties = properties2;
    }

    @NonNull
    public static Builder builder(@NonNull String str) {
        return new Builder(str);
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String str) {
        // Same result as builder(str).build() with no properties added.
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        // Prints only the annotation values, not their type keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    @Nullable
    public <T extends Annotation> T getProperty(@NonNull Class<T> cls) {
        // Unchecked cast that relies on each entry being stored under its own annotation type, as
        // withProperty does. An absent type returns null.
        return (T) this.properties.get(cls);
    }
}
