/*
 * Converts a LocationsDisplay to and from a JSON object with the keys location, latitude and
 * longitude. fromJson reads keys in any order into locals and clears one mask bit per recognized
 * key. It then builds the object with the plain three-argument constructor when all keys were
 * seen, or otherwise with a reflective constructor that also takes the mask. The location value
 * goes through the adapter Moshi supplies for Locations, and both coordinates share one Double
 * adapter. toJson writes all three keys in a fixed order.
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

public final class LocationsDisplayJsonAdapter extends JsonAdapter {
    /**
     * Looked up only the first time an object lacks a key, then reused. It is volatile so other
     * threads see the stored reference; a race just repeats the lookup.
     */
    public volatile Constructor<LocationsDisplay> constructorRef;
    public final Options options;
    public final JsonAdapter locationAdapter;
    public final JsonAdapter doubleAdapter;

    public LocationsDisplayJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order (0 location, 1 latitude, 2 longitude) must match the case labels in fromJson
        // and the bit each case clears.
        options = Options.of("location", "latitude", "longitude");
        
        // Initialize adapters
        locationAdapter = moshi.adapter(Locations.class, EmptySet.INSTANCE, "location");
        // Both latitude and longitude are read and written through this one adapter.
        doubleAdapter = moshi.adapter(Double.class, EmptySet.INSTANCE, "latitude");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            
            // Fails unless the next token opens an object; endObject later consumes its close so
            // the caller's reader is left after it.
            reader.beginObject();
            
            Locations tempLocation = null;
            Double tempLatitude = null;
            Double tempLongitude = null;

            // A bit is cleared for each property read; all cleared means no defaults are needed.
            int mask0 = -1;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case 0:
                        tempLocation = (Locations) locationAdapter.fromJson(reader);
                        
                        // A repeated key overwrites the earlier value, and because its bit is
                        // already clear the mask does not change.
                        mask0 = mask0 & ~1;
                        break;
                    case 1:
                        tempLatitude = (Double) doubleAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~2;
                        break;
                    case 2:
                        tempLongitude = (Double) doubleAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~4;
                        break;
                    // Unknown keys give -1. The name must be skipped before its value so the loop
                    // lands on the next key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();

            // Reading all three keys clears bits 1, 2 and 4 from -1, giving 0xfffffff8. For
            // example, {"latitude":1.5} alone leaves 0xfffffffd, so the reflective branch runs
            // with the location and longitude bits still set.
            if (mask0 == 0xfffffff8) {
                return new LocationsDisplay(
                    tempLocation, 
                    tempLatitude, 
                    tempLongitude
                );
            } else {
                Constructor<LocationsDisplay> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // This constructor takes the three values, then the int mask and a marker
                    // argument. Set bits in the mask mark the arguments that were never read.
                    localConstructor = LocationsDisplay.class.getDeclaredConstructor(
                        Locations.class,
                        Double.class,
                        Double.class,
                        int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "LocationsDisplay::class.\u2026his.constructorRef = it }");
                }
                LocationsDisplay result = localConstructor.newInstance(
                    tempLocation, 
                    tempLatitude, 
                    tempLongitude, 
                    mask0,
                    null
                );
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return result;
            }
        } catch (Throwable thrown) {
            // Every failure, including checked reflection exceptions from the lookup or
            // newInstance, leaves as the same Throwable without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        LocationsDisplay value_ = (LocationsDisplay) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is rejected rather than written as JSON null, so callers needing null output must
        // wrap this adapter.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        
        writer.beginObject();
        writer.name("location");
        locationAdapter.toJson(writer, value_.getLocation());
        
        writer.name("latitude");
        doubleAdapter.toJson(writer, value_.getLatitude());
        
        writer.name("longitude");
        doubleAdapter.toJson(writer, value_.getLongitude());
        
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(LocationsDisplay)";
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
