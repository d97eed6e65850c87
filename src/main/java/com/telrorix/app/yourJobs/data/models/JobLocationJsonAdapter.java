/*
 * Converts between JSON objects and JobLocation values through Moshi, using five nullable string
 * properties: city, country, displayName, region and state. fromJson matches each key against a
 * fixed options table, skips unknown keys and records in a bitmask which properties it saw. If
 * every property appeared it calls the plain constructor. Otherwise it calls a default-arguments
 * constructor, found by reflection once and cached in constructorRef, so absent properties keep
 * their declared defaults. toJson writes the same five names in a fixed order through one shared
 * string adapter.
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

public final class JobLocationJsonAdapter extends JsonAdapter {
    private final JsonAdapter nullableStringAdapter;
    private final JsonReader.Options options;
    /**
     * Holds the reflected default-arguments constructor after its first lookup. It is volatile so
     * a reference stored by one thread is seen by others; two threads racing here each do the
     * lookup and store equivalent handles.
     */
    private volatile Constructor<JobLocation> constructorRef;

    public JobLocationJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The case numbers in fromJson are indices into this list, so reordering or inserting a
        // name here changes which variable each key fills.
        this.options = JsonReader.Options.of("city", "country", "displayName", "region", "state");
        // One adapter serves all five properties because they share the nullable String type.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "city");
    }

    @Override
    public String toString() {
        // Capacity 33 is exactly the length of the label, so the builder never grows.
        String text = new StringBuilder(33).append("GeneratedJsonAdapter(JobLocation)").toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
        return text;
    }

    @Override
    public JobLocation fromJson(JsonReader reader) {
        try {
            JobLocation objectInstance;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            String city = null;
            String country = null;
            String state = null;
            String region = null;
            String displayName = null;
            while (reader.hasNext()) {
                // selectName returns the position of the matched name in options, or -1 for a key
                // not listed there.
                switch (reader.selectName(options)) {
                    case -1: {
                        // Both the name and its value are consumed so the reader stays aligned on
                        // the next pair.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        city = (String) nullableStringAdapter.fromJson(reader);
                        // Clearing bit 0 (value 1) marks city as seen. The later cases clear bits
                        // worth 2, 4, 8 and 16 in constructor parameter order. An explicit JSON
                        // null still clears the bit, so null replaces the default.
                        mask &= -2;
                        continue;
                    }
                    case 1: {
                        country = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        continue;
                    }
                    case 2: {
                        displayName = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                        continue;
                    }
                    case 3: {
                        region = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        continue;
                    }
                    case 4: {
                        state = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -17;
                        continue;
                    }
                }
            }
            reader.endObject();
            // -32 is -1 with its low five bits cleared, meaning all five keys appeared. Example:
            // JSON with only city and country gives -1 & -2 & -3 = -4, which takes the reflective
            // path.
            if (mask == -32) {
                objectInstance = new JobLocation(city, country, displayName, region, state);
            } else {
                // Missing properties fall back to the Kotlin default-arguments constructor.
                Constructor<JobLocation> constructorRef = this.constructorRef;
                if (constructorRef == null) {
                    // The trailing int parameter receives the mask, and the marker type separates
                    // this constructor from the plain one with the same visible parameters.
                    constructorRef = JobLocation.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructorRef;
                    Intrinsics.checkNotNullExpressionValue(constructorRef, "JobLocation::class.java.…his.constructorRef = it }");
                }
                // Bits still set in mask select defaults; for -4 those are displayName, region and
                // state. The nulls passed for those slots are ignored, and the final null fills
                // the marker parameter.
                objectInstance = constructorRef.newInstance(new Object[]{city, country, displayName, region, state, mask, null});
                Intrinsics.checkNotNullExpressionValue(objectInstance, "localConstructor.newInst…torMarker */ null\n      )");
            }
            return objectInstance;
        } catch (Throwable thrown) {
            // Reflection failures and reader IOExceptions are rethrown as they are, not wrapped,
            // even though fromJson declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, JobLocation location) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (location == null) {
            // A null location is refused rather than written as JSON null; callers that need null
            // output must wrap this adapter with nullSafe().
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Names are written in the same order as options. Null property values are passed on to
        // the string adapter.
        writer.beginObject();
        writer.name("city");
        this.nullableStringAdapter.toJson(writer, location.getCity());
        writer.name("country");
        this.nullableStringAdapter.toJson(writer, location.getCountry());
        writer.name("displayName");
        this.nullableStringAdapter.toJson(writer, location.getDisplayName());
        writer.name("region");
        this.nullableStringAdapter.toJson(writer, location.getRegion());
        writer.name("state");
        this.nullableStringAdapter.toJson(writer, location.getState());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast means a value that is not a JobLocation fails here with ClassCastException.
        toJson(writer, (JobLocation) value);
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
