/*
 * Converts between JSON objects and Metadata, whose one property, totalResults, is a nullable
 * Integer. Reading records in bit 0 of a mask whether "totalResults" appeared: if it did the plain
 * constructor runs, otherwise a cached reflective constructor is given the mask so the property
 * takes its default. Writing always emits the "totalResults" name.
 */
package com.telrorix.app.elbeBex.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class MetadataJsonAdapter extends JsonAdapter {

    /**
     * Used only when "totalResults" is absent; filled on first need and kept for later reads.
     */
    private volatile Constructor<Metadata> constructorRef;

    /**
     * "totalResults" is index 0, matching case 0 and mask bit 0.
     */
    private final JsonReader.Options options = JsonReader.Options.of("totalResults");

    /**
     * Boxed Integer adapter, so a JSON null stays null rather than 0.
     */
    private final JsonAdapter nullableIntAdapter;

    public MetadataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "totalResults");
    }

    @Override
    public Metadata fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Only bit 0 is ever cleared in this adapter.
            int mask0 = -1;
            Integer totalResults = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Any other name is skipped with its value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        totalResults = (Integer) nullableIntAdapter.fromJson(reader);
                        mask0 = mask0 & ~1;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -2 means bit 0 was cleared, so "totalResults" appeared, even if only as null. An
            // empty object {} leaves -1 and takes the reflective path.
            if (mask0 == -2) {
                return new Metadata(totalResults);
            } else {
                Constructor<Metadata> localConstructor = constructorRef;
                if (localConstructor == null) {
                    // Matches the constructor taking the Integer, an int mask and Moshi's marker
                    // type.
                    localConstructor = Metadata.class.getDeclaredConstructor(
                        Integer.class,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    );

                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "Metadata::class.java.get\u2026his.constructorRef = it }");
                }

                // mask0 is -1 here, so bit 0 is set and totalResults gets its default.
                Object result = localConstructor.newInstance(totalResults, mask0, null);
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (Metadata) result;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void toJson(JsonWriter writer, Metadata value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("totalResults");
            nullableIntAdapter.toJson(writer, value_.getTotalResults());
            writer.endObject();
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (Metadata) value);
    }

    @Override
    public String toString() {
        // 30 is exactly the length of the appended text.
        StringBuilder sb = new StringBuilder(30);
        StringBuilder stringBuilder = sb.append("GeneratedJsonAdapter(Metadata)");
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
