/*
 * Maps CompanySocials to and from a JSON object with the string keys name and handle. fromJson
 * collects the values in any key order and clears one mask bit per key it finds. If both bits were
 * cleared it builds the object directly; otherwise it passes the mask to a reflectively found
 * default-argument constructor, which is cached in a volatile field. toJson writes name and then
 * handle through the shared string adapter.
 */
package com.telrorix.app.jobDetails.data.models;

import java.io.IOException;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.EmptySet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class CompanySocialsJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter stringAdapter;
    public volatile Constructor<CompanySocials> constructor;

    public CompanySocialsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is name and index 1 is handle, matching the branches in fromJson.
        this.options = Options.of("name", "handle");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // The mask begins at -1 with all bits set. Bit 0 is cleared for name and bit 1 for
            // handle, giving -4 when both are present.
            int mask = -1;
            String name = null;
            String handle = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // An unrecognised key and its value are skipped, leaving the mask unchanged.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    // A repeated name key keeps only its last value.
                    name = (String) this.stringAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    handle = (String) this.stringAdapter.fromJson(reader);
                    mask &= -3;
                }
            }
            reader.endObject();
            if (mask == -4) {
                return new CompanySocials(name, handle);
            }
            // Reached with a key missing. For example, an empty object leaves the mask at -1, so
            // both name and handle take their declared defaults.
            Constructor<CompanySocials> constructor = this.constructor;
            // The constructor is looked up once and then reused. Two threads racing on the first
            // call would each store the same constructor.
            if (constructor == null) {
                constructor = CompanySocials.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructor = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The arguments follow the order of the declared parameters: name, handle, the mask as
            // an Integer, then null for the marker.
            CompanySocials newInstance = constructor.newInstance(name, handle, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable e) {
            // Any exception from reading or reflection is rethrown as it is.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CompanySocials companySocials = (CompanySocials) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null instance throws immediately rather than producing JSON null.
        if (companySocials == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("name");
        this.stringAdapter.toJson(writer, companySocials.getName());
        writer.name("handle");
        this.stringAdapter.toJson(writer, companySocials.getHandle());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(CompanySocials)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
