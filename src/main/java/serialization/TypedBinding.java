/*
 * Immutable record of a key class, a value class and a Retrofit converter, taken by the
 * constructor in that order: key class, value class, converter.
 */
package serialization;

import retrofit2.Converter;

public final class TypedBinding {
    public final Class keyType;
    public final Converter converter;
    public final Class valueType;

    public TypedBinding(Class cls, Class cls2, Converter converter) {
        this.keyType = cls;
        this.valueType = cls2;
        this.converter = converter;
    }
}
