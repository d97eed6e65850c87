/*
 * Pairs a class with the Gson TypeAdapter given for it, both fixed at construction.
 */
package serialization;

import com.google.gson.TypeAdapter;

public final class TypeAdapterEntry {
    public final Class type;
    public final TypeAdapter adapter;

    public TypeAdapterEntry(Class cls, TypeAdapter adapter) {
        this.type = cls;
        this.adapter = adapter;
    }
}
