/*
 * Reads and writes Location values as JSON objects with four nullable string properties: country,
 * city, region and postalCode. fromJson walks the object's keys, fills a local for each known
 * name, ignores the rest and clears one mask bit per key found. When all four are present it uses
 * the ordinary constructor. Otherwise it uses a reflected default-arguments constructor, cached in
 * constructorRef, that keeps the declared defaults for missing keys. toJson emits the four names
 * in the same order as the options table.
 */
package com.telrorix.app.yourJobs.data.models;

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
    private final JsonAdapter nullableStringAdapter;
    private final JsonReader.Options options;
    /**
     * Filled lazily on the first object that lacks some key, then reused. Being volatile, other
     * threads see the stored handle, and a concurrent first lookup merely repeats the reflection.
     */
    private volatile Constructor<Location> constructorRef;

    public LocationJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Case labels in fromJson depend on this order: country is 0, city 1, region 2 and
        // postalCode 3.
        this.options = JsonReader.Options.of("country", "city", "region", "postalCode");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "country");
    }

    @Override
    public String toString() {
        // Capacity 30 matches the label's length.
        String text = new StringBuilder(30).append("GeneratedJsonAdapter(Location)").toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
        return text;
    }

    @Override
    public Location fromJson(JsonReader reader) {
        try {
            Location objectInstance;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            String country = null;
            String city = null;
            String region = null;
            String postalCode = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1: {
                        // Unlisted keys are skipped along with their values, so extra server
                        // fields do not break parsing.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        country = (String) nullableStringAdapter.fromJson(reader);
                        // Bit values 1, 2, 4 and 8 stand for country, city, region and postalCode,
                        // matching constructor parameter positions. A JSON null still counts as
                        // present.
                        mask &= -2;
                        continue;
                    }
                    case 1: {
                        city = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        continue;
                    }
                    case 2: {
                        region = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                        continue;
                    }
                    case 3: {
                        postalCode = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        continue;
                    }
                }
            }
            reader.endObject();
            // -16 is -1 with bits 0 to 3 cleared, so every key was seen. Example: only country and
            // postalCode present gives -1 & -2 & -9 = -10, and city and region fall back to
            // defaults.
            if (mask == -16) {
                objectInstance = new Location(country, city, region, postalCode);
            } else {
                // Missing properties fall back to the Kotlin default-arguments constructor.
                Constructor<Location> constructorRef = this.constructorRef;
                if (constructorRef == null) {
                    // The parameter list must mirror the property types plus the int mask and the
                    // marker; a change to Location's constructor requires the same change here.
                    constructorRef = Location.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructorRef;
                    Intrinsics.checkNotNullExpressionValue(constructorRef, "Location::class.java.get\u2026his.constructorRef = it }");
                }
                // The mask tells the constructor which parameters to default; the null values
                // standing in for missing keys are not used, and the last null fills the marker
                // slot.
                objectInstance = constructorRef.newInstance(new Object[]{country, city, region, postalCode, mask, null});
                Intrinsics.checkNotNullExpressionValue(objectInstance, "localConstructor.newInst…torMarker */ null\n      )");
            }
            return objectInstance;
        } catch (Throwable thrown) {
            // Any Throwable, including checked reflection and IO exceptions, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, Location location) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (location == null) {
            // Null is refused here; wrapping with nullSafe() is the way to write a null Location.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("country");
        this.nullableStringAdapter.toJson(writer, location.getCountry());
        writer.name("city");
        this.nullableStringAdapter.toJson(writer, location.getCity());
        writer.name("region");
        this.nullableStringAdapter.toJson(writer, location.getRegion());
        writer.name("postalCode");
        this.nullableStringAdapter.toJson(writer, location.getPostalCode());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Delegates to the typed overload; a value of another type fails the cast.
        toJson(writer, (Location) value);
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
