/*
 * Converts a Technologies value to and from a JSON object with the keys name and url, both strings
 * handled by one shared adapter. fromJson clears mask bit 1 for name and bit 2 for url as it reads
 * them. It calls the two-argument constructor only when both were present. Otherwise it goes
 * through a cached reflective constructor that receives the mask. toJson writes name then url.
 */
package com.telrorix.app.companyProfile.data.entity;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class TechnologiesJsonAdapter extends JsonAdapter {
    /**
     * Looked up the first time name or url is missing, then reused. It is volatile so threads see
     * the stored reference.
     */
    public volatile Constructor<Technologies> constructorRef;
    public final Options options;
    public final JsonAdapter stringAdapter;

    public TechnologiesJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is name and index 1 is url, matching the cases and mask bits in fromJson.
        options = Options.of("name", "url");
        
        // Initialize adapters
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            
            reader.beginObject();
            
            String tempName = null;
            String tempUrl = null;

            // A bit is cleared for each property read; all cleared means no defaults are needed.
            int mask0 = -1;

            // Keys are consumed in payload order, and a repeated key overwrites the earlier value.
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case 0:
                        tempName = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~1;
                        break;
                    case 1:
                        tempUrl = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~2;
                        break;
                    // Any other key is skipped along with its value, so extra fields do not fail
                    // the read.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();

            // Two keys clear bits 1 and 2, so the full mask is 0xfffffffc. An object with only
            // name leaves 0xfffffffe and an empty object leaves -1, and both go through the
            // reflective constructor.
            if (mask0 == 0xfffffffc) {
                return new Technologies(tempName, tempUrl);
            } else {
                Constructor<Technologies> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // Matches a constructor with two Strings, an int mask and the marker class.
                    // Without that constructor, the first partial object throws
                    // NoSuchMethodException.
                    localConstructor = Technologies.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "Technologies::class.java\u2026his.constructorRef = it }");
                }
                // The mask passed here tells the constructor which of name and url were never
                // read, and the null fills the marker slot.
                Technologies result = localConstructor.newInstance(
                    tempName, 
                    tempUrl, 
                    mask0,
                    null
                );
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return result;
            }
        } catch (Throwable thrown) {
            // Reflection and I/O failures leave as the original Throwable.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        Technologies value_ = (Technologies) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is refused before anything is written.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        
        // Both keys are always written, name first, then url.
        writer.beginObject();
        writer.name("name");
        stringAdapter.toJson(writer, value_.getName());
        
        writer.name("url");
        stringAdapter.toJson(writer, value_.getUrl());
        
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Technologies)";
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
