/*
 * Converts between a JSON object with "id", "title" and "location" keys and a JobPosition. Both
 * string fields are read through one shared String adapter, and the location goes through a
 * Location adapter from the same Moshi instance. Reading records which keys appeared in a bit
 * mask. When all three appeared, the public constructor is used; otherwise a constructor that also
 * takes the mask is looked up by reflection once and cached. Writing emits the three keys in a
 * fixed order.
 */
package com.telrorix.app.jobDetails.data.models;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Set;

import com.telrorix.app.elbeBex.data.models.Location;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class JobPositionJsonAdapter extends JsonAdapter {
    /**
     * Caches the constructor found by reflection; volatile so a lookup made on one thread is seen
     * by others, and a race only repeats the same lookup.
     */
    public volatile Constructor constructorRef;

    public final JsonAdapter locationAdapter;

    /**
     * fromJson's option numbers follow this order: 0 is "id", 1 is "title", 2 is "location".
     */
    public final Options options;

    public final JsonAdapter stringAdapter;

    public JobPositionJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        String[] names = new String[]{"id", "title", "location"};
        this.options = Options.of(names);
        Set<Annotation> annotations = (Set) EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, annotations, "id");
        this.locationAdapter = moshi.adapter(Location.class, annotations, "location");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String id = null;
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            String title = null;
            Location location = null;
            while (reader.hasNext()) {
                // Returns the index of the matched name in options, or -1 for a name outside it.
                int option = reader.selectName(this.options);
                if (option != -1) {
                    if (option != 0) {
                        if (option != 1) {
                            if (option == 2) {
                                location = (Location) this.locationAdapter.fromJson(reader);
                                mask &= ~4;
                            }
                        } else {
                            title = (String) this.stringAdapter.fromJson(reader);
                            mask &= ~2;
                        }
                    } else {
                        id = (String) this.stringAdapter.fromJson(reader);
                        mask &= ~1;
                    }
                } else {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // JSON do not break parsing.
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();
            JobPosition instance;
            // Clearing bits 0 to 2 of -1 leaves ...11111000, which is -8. A missing "location"
            // instead leaves the mask at -4 and takes the reflective path.
            if (mask == -8) {
                instance = new JobPosition(id, title, location);
            } else {
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The extra int parameter receives the mask, and the marker type keeps this
                    // signature distinct from the public constructor.
                    localConstructor = JobPosition.class.getDeclaredConstructor(String.class, String.class, Location.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "JobPosition::class.java.\u2026his.constructorRef = it }");
                }

                // The bits still set in the mask tell the constructor which of the three arguments
                // were absent from the JSON; the marker argument is passed as null.
                Object created = localConstructor.newInstance(id, title, location, mask, null);
                Intrinsics.checkNotNullExpressionValue(created, "localConstructor.newInst\u2026torMarker */ null\n      )");
                instance = (JobPosition) created;
            }

            return instance;
        } catch (Throwable thrown) {
            // Passes IOException and the checked reflection exceptions on unchanged instead of
            // wrapping them.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        JobPosition position = (JobPosition) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused here rather than written as JSON null.
        if (position == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            this.stringAdapter.toJson(writer, position.getId());
            writer.name("title");
            this.stringAdapter.toJson(writer, position.getTitle());
            writer.name("location");
            this.locationAdapter.toJson(writer, position.getLocation());
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(JobPosition)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
