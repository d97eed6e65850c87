/*
 * Converts a Locations to and from a JSON object with the keys city, country, state, displayName
 * and headquarters. Four string properties share one String adapter and headquarters uses a
 * Boolean adapter. fromJson fills locals and clears one mask bit per recognized key. When every
 * bit for the five keys is clear, it calls the plain constructor. Otherwise it passes the mask to
 * a cached reflective constructor so unread properties can be filled by the class itself. toJson
 * writes all five keys in the same fixed order.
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

public final class LocationsJsonAdapter extends JsonAdapter {
    /**
     * Filled lazily the first time a payload misses a key, then reused by later calls. It is
     * volatile so the reference written by one thread is seen by others.
     */
    public volatile Constructor<Locations> constructorRef;
    public final Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter booleanAdapter;

    public LocationsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Position in this list is the index selectName returns, so cases 0 to 4 and bits 1, 2, 4,
        // 8 and 16 follow this exact order.
        options = Options.of("city", "country", "state", "displayName", "headquarters");
        
        // Initialize adapters
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "city");
        // Only headquarters is read through this adapter; every other property uses stringAdapter.
        booleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "headquarters");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            
            reader.beginObject();
            
            String tempCity = null;
            String tempCountry = null;
            String tempState = null;
            String tempDisplayName = null;
            Boolean tempHeadquarters = null;

            // A bit is cleared for each property read; all cleared means no defaults are needed.
            int mask0 = -1;

            // Keys may arrive in any order, and the loop ends when the object has no more names.
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case 0:
                        tempCity = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~1;
                        break;
                    case 1:
                        tempCountry = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~2;
                        break;
                    case 2:
                        tempState = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~4;
                        break;
                    case 3:
                        tempDisplayName = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~8;
                        break;
                    case 4:
                        tempHeadquarters = (Boolean) booleanAdapter.fromJson(reader);
                        
                        // Each case clears a distinct bit, so the mask records which properties
                        // appeared, not how often.
                        mask0 = mask0 & ~16;
                        break;
                    // An unrecognized key is consumed together with its value, so extra fields in
                    // the payload are ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();

            // Five keys clear 1+2+4+8+16 = 31, so the full mask is 0xffffffe0. For example,
            // {"city":"X","headquarters":true} clears bits 1 and 16, leaving 0xffffffee, and the
            // reflective branch runs with the country, state and displayName bits still set.
            if (mask0 == 0xffffffe0) {
                return new Locations(
                    tempCity, 
                    tempCountry, 
                    tempState, 
                    tempDisplayName, 
                    tempHeadquarters
                );
            } else {
                Constructor<Locations> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // Parameter types must list the five property types in declaration order, then
                    // int for the mask and the marker class. A mismatch throws
                    // NoSuchMethodException on the first partial payload.
                    localConstructor = Locations.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        Boolean.class,
                        int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "Locations::class.java.ge\u2026his.constructorRef = it }");
                }
                // The trailing null fills the marker parameter. The mask tells the constructor
                // which of the five arguments were not read.
                Locations result = localConstructor.newInstance(
                    tempCity, 
                    tempCountry, 
                    tempState, 
                    tempDisplayName, 
                    tempHeadquarters, 
                    mask0,
                    null
                );
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return result;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reflection pass through unchanged, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        Locations value_ = (Locations) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Locations cannot be written directly and raises this exception before anything
        // reaches the writer.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        
        // Every property is written even when its value is null, and what a null produces depends
        // on the delegate adapter.
        writer.beginObject();
        writer.name("city");
        stringAdapter.toJson(writer, value_.getCity());
        
        writer.name("country");
        stringAdapter.toJson(writer, value_.getCountry());
        
        writer.name("state");
        stringAdapter.toJson(writer, value_.getState());
        
        writer.name("displayName");
        stringAdapter.toJson(writer, value_.getDisplayName());
        
        writer.name("headquarters");
        booleanAdapter.toJson(writer, value_.getHeadquarters());
        
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Locations)";
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
