/*
 * Converts a RecommendedJobsResponse to and from a JSON object with the keys "data" and "meta",
 * using an adapter from Moshi for each value. Reading records in a bit mask which keys appeared.
 * It then builds the object either directly or through a reflective constructor that supplies
 * defaults for the keys that were absent. Writing emits both keys in a fixed order.
 */
package com.telrorix.app.yourJobs.data.models;

import java.io.IOException;


import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.Types;

import kotlin.collections.EmptySet;

public final class RecommendedJobsResponseJsonAdapter extends JsonAdapter<RecommendedJobsResponse> {
    private final Options options;
    private final JsonAdapter<List<RecommendedJob>> nullableListOfRecommendedJobAdapter;
    private final JsonAdapter<Metadata> nullableMetadataAdapter;
    /**
     * Reflective constructor taking both properties plus an int mask and a marker, looked up on
     * first need and cached; volatile so a cached reference stored by one thread is visible to
     * others.
     */
    private volatile Constructor<RecommendedJobsResponse> constructorRef;

    public RecommendedJobsResponseJsonAdapter(Moshi moshi) {
        // selectName returns a key's position in this list, so the switch cases in fromJson and
        // the mask bits must follow this order.
        Options options = Options.of("data", "meta");
        this.options = options;
        // Builds the List<RecommendedJob> type; the empty set means no qualifier annotations, and
        // "data" names the property in Moshi's error messages.
        JsonAdapter<List<RecommendedJob>> listAdapter = moshi.adapter(Types.newParameterizedType(
            List.class,
            RecommendedJob.class
        ), EmptySet.INSTANCE, "data");

        this.nullableListOfRecommendedJobAdapter = listAdapter;
        JsonAdapter<Metadata> metadataAdapter = moshi.adapter(
            Metadata.class, EmptySet.INSTANCE, "meta");

        this.nullableMetadataAdapter = metadataAdapter;
    }

    @Override
    public RecommendedJobsResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            List data = null;
            Metadata meta = null;
            // Each property read from JSON clears its bit; set bits fall back to defaults
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                switch (index) {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();

                        break;
                    case 0:
                        data = (List)this.nullableListOfRecommendedJobAdapter.fromJson(reader);
                        // Clears bit 0, so -1 becomes -2; a JSON null still clears the bit, so
                        // null is passed explicitly rather than the default.
                        mask &= -2;
                        break;
                    case 1:
                        meta = this.nullableMetadataAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                }
            }

            reader.endObject();
            // -4 means bits 0 and 1 are both clear, so both keys were present. If only "data"
            // appeared the mask is -2, bit 1 stays set, and the reflective path lets the
            // constructor substitute its default for meta.
            if (mask == -4) {
                return new RecommendedJobsResponse(data,meta);
            } else {
                Constructor<RecommendedJobsResponse> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = RecommendedJobsResponse.class.getDeclaredConstructor(List.class,Metadata.class,Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }

                // The trailing null fills the marker parameter; a repeated key just overwrites the
                // earlier value, its bit already clear.
                Object result =
                    constructor.newInstance(data,meta,mask,null);
                return (RecommendedJobsResponse)result;
            }

        } catch (Throwable e) {
            // Every failure, including reader IOExceptions and reflection exceptions, propagates
            // unwrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RecommendedJobsResponse value) throws IOException {
        if(value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("data");
        this.nullableListOfRecommendedJobAdapter.toJson(writer, value.getData());

        writer.name("meta");
        this.nullableMetadataAdapter.toJson(writer, value.getMeta());

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RecommendedJobsResponse)";
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
