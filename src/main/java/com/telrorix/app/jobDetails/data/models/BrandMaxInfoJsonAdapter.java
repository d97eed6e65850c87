/*
 * Reads and writes a BrandMaxInfo as a JSON object with the single key "companyInfo", passing its
 * value to a String adapter taken from the Moshi instance given to the constructor. fromJson
 * records in an int mask whether the key was seen. It then builds the result with the one-argument
 * constructor, or, when the key is missing, with a reflected constructor that is looked up once
 * and kept in constructorRef. Any throwable raised while reading leaves through rethrow unchanged.
 */
package com.telrorix.app.jobDetails.data.models;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class BrandMaxInfoJsonAdapter extends JsonAdapter<BrandMaxInfo> {
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Pre-encoded key list. Index 0 here is the case number that selectName returns in fromJson,
     * so reordering the keys means reordering the switch.
     */
    public final JsonReader.Options options;
    /**
     * Volatile, so a constructor stored by one thread is seen by the others. Two threads that race
     * on the first lookup each store an equal constructor.
     */
    public volatile Constructor<BrandMaxInfo> constructorRef;

    public BrandMaxInfoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options options = JsonReader.Options.of(new String[]{
            "companyInfo"
        });
        this.options = options;

        JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "companyInfo");
        this.nullableStringAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer,
                       BrandMaxInfo value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            // The name is always written, even when getCompanyInfo returns null. The writer's
            // serializeNulls setting then decides whether the pair appears in the output.
            writer.name("companyInfo");
            this.nullableStringAdapter.toJson(writer, value.getCompanyInfo());
            writer.endObject();
        }
    }

    @Override
    public BrandMaxInfo fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            String companyInfo;
            BrandMaxInfo result;
            // All 32 bits start set, and bit 0 stands for companyInfo. After the loop, -1 means
            // the key was absent and -2 means it was present.
            int mask = -1;

            reader.beginObject();

            for (companyInfo = null; reader.hasNext();) {
                switch (reader.selectName(options)) {
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        companyInfo = this.nullableStringAdapter.fromJson(reader);
                        // -2 is ~1, which clears bit 0. The bit is cleared even when the JSON
                        // value is null, so an explicit null reaches the constructor instead of
                        // the default.
                        mask &= -2;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            reader.endObject();

            // Bits still set in the mask mark absent properties; the synthetic constructor fills their defaults.
            if (mask == -2) {
                result = new BrandMaxInfo(companyInfo);
            } else {
                Constructor<BrandMaxInfo> localConstructor = this.constructorRef;

                if (localConstructor == null) {
                    // The parameters are the property, then the int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER. This order
                    // must match the newInstance call below.
                    localConstructor = BrandMaxInfo.class.getDeclaredConstructor(
                            String.class,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);

                    this.constructorRef = localConstructor;

                    Intrinsics.checkNotNullExpressionValue(localConstructor,
                            "BrandMaxInfo::class.java\u2026his.constructorRef = it }");
                }

                // Example: input {} leaves mask -1, so bit 0 makes the constructor substitute the
                // default for the null placeholder in the companyInfo slot. The final null fills
                // the marker parameter.
                BrandMaxInfo instance = localConstructor.newInstance(
                        companyInfo, mask, null);

                Intrinsics.checkNotNullExpressionValue(instance,
                        "localConstructor.newInst\u2026torMarker */ null\n      )");

                result = instance;
            }

            return result;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public String toString() {
        // 34 is the exact length of the result: 21 for the prefix, 12 for "BrandMaxInfo" and 1 for
        // ')'.
        StringBuilder builderAction = new StringBuilder(34);
        builderAction.append("GeneratedJsonAdapter(");
        builderAction.append("BrandMaxInfo");
        builderAction.append(')');
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through unwrapped. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // rethrow(error).
        throw (T) thrown;
    }
}
