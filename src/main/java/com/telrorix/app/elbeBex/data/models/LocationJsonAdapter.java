/*
 * Converts between JSON objects and Location values, with Strings for the place names and boxed
 * Doubles for the coordinates. Reading matches names against the options table, stores each value
 * and clears that property's bit in an int mask, skipping unknown names. If all eight names were
 * seen the plain constructor runs; otherwise a reflective constructor, cached after the first
 * lookup, gets the mask so the missing properties take their defaults. Writing emits all eight
 * names in the options order.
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

public final class LocationJsonAdapter extends JsonAdapter {

    /**
     * Looked up on the first incomplete object and reused afterwards; volatile for visibility
     * across threads.
     */
    private volatile Constructor<Location> constructorRef;

    /**
     * Indices 0 to 7 here must match the switch cases and mask bits; latitude and longitude are
     * indices 3 and 4.
     */
    private final JsonReader.Options options = JsonReader.Options.of(
        "city",
        "state",
        "country",
        "latitude",
        "longitude",
        "postalCode",
        "region",
        "displayName"
    );

    /**
     * Shared by the six String properties.
     */
    private final JsonAdapter nullableStringAdapter;

    /**
     * Used for latitude and longitude. Boxed, so a JSON null coordinate stays null instead of
     * becoming 0.0.
     */
    private final JsonAdapter nullableDoubleAdapter;

    public LocationJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "city");
        this.nullableDoubleAdapter = moshi.adapter(Double.class, EmptySet.INSTANCE, "latitude");
    }

    @Override
    public Location fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Every bit starts set; bits 0 to 7 are cleared as their names are read.
            int mask0 = -1;
            String city = null;
            String state = null;
            String country = null;
            Double latitude = null;
            Double longitude = null;
            String postalCode = null;
            String region = null;
            String displayName = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // The unknown name and its whole value, even a nested object, are skipped.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        city = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~1;
                        continue;
                    case 1:
                        state = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~2;
                        continue;
                    case 2:
                        country = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~4;
                        continue;
                    case 3:
                        // A present but null latitude still clears bit 3, so null reaches the
                        // constructor instead of the default.
                        latitude = (Double) nullableDoubleAdapter.fromJson(reader);
                        mask0 = mask0 & ~8;
                        continue;
                    case 4:
                        longitude = (Double) nullableDoubleAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x10;
                        continue;
                    case 5:
                        postalCode = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x20;
                        continue;
                    case 6:
                        region = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x40;
                        continue;
                    case 7:
                        displayName = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x80;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -256 is ~0xFF, meaning bits 0 to 7 are all cleared. Example: only city and country
            // give -1 - 1 - 4 = -6, so the reflective path defaults the other six properties.
            if (mask0 == -256) {
                return new Location(
                    city,
                    state,
                    country,
                    latitude,
                    longitude,
                    postalCode,
                    region,
                    displayName
                );
            } else {
                Constructor<Location> localConstructor = constructorRef;
                if (localConstructor == null) {
                    // Matches the constructor with the eight property types, an int mask and
                    // Moshi's marker type, in the same order as the newInstance arguments.
                    localConstructor = Location.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        String.class,
                        Double.class,
                        Double.class,
                        String.class,
                        String.class,
                        String.class,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    );

                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "Location::class.java.get\u2026his.constructorRef = it }");
                }

                // mask0 tells the constructor which coordinates and names to default; the trailing
                // null fills the marker parameter.
                Object result = localConstructor.newInstance(
                    city,
                    state,
                    country,
                    latitude,
                    longitude,
                    postalCode,
                    region,
                    displayName,
                    mask0,
                    null
                );
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (Location) result;
            }
        } catch (Throwable throwable) {
            // Exceptions from the reader or from reflection pass through unchanged; rethrow never
            // returns.
            throw rethrow(throwable);
        }
    }

    /**
     * Every property is written, including nulls. A null Location throws instead of being written
     * as JSON null.
     */
    public void toJson(JsonWriter writer, Location value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("city");
            nullableStringAdapter.toJson(writer, value_.getCity());
            writer.name("state");
            nullableStringAdapter.toJson(writer, value_.getState());
            writer.name("country");
            nullableStringAdapter.toJson(writer, value_.getCountry());
            writer.name("latitude");
            nullableDoubleAdapter.toJson(writer, value_.getLatitude());
            writer.name("longitude");
            nullableDoubleAdapter.toJson(writer, value_.getLongitude());
            writer.name("postalCode");
            nullableStringAdapter.toJson(writer, value_.getPostalCode());
            writer.name("region");
            nullableStringAdapter.toJson(writer, value_.getRegion());
            writer.name("displayName");
            nullableStringAdapter.toJson(writer, value_.getDisplayName());
            writer.endObject();
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Another value type fails with ClassCastException before any output is written.
        toJson(writer, (Location) value);
    }

    @Override
    public String toString() {
        // 30 is exactly the length of the appended text.
        StringBuilder sb = new StringBuilder(30);
        StringBuilder stringBuilder = sb.append("GeneratedJsonAdapter(Location)");
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
