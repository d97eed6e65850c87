/*
 * Converts a paged SavedJobsResponse to and from JSON: four integer counters and a "documents"
 * list of SavedJob, the list read through an adapter Moshi resolves for List<SavedJob>. fromJson
 * clears one bit of a mask for each recognized key. It then calls the plain constructor when all
 * five keys were present, and otherwise a lazily cached reflective constructor that receives the
 * mask and defaults the rest. toJson writes all five keys in option order.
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

public final class SavedJobsResponseJsonAdapter extends JsonAdapter<SavedJobsResponse> {

    private final Options options;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<List<SavedJob>> nullableListOfSavedJobAdapter;
    /**
     * Cached on first use by fromJson; volatile so the stored reference is visible across threads.
     */
    private volatile Constructor<SavedJobsResponse> constructorRef;

    public SavedJobsResponseJsonAdapter(Moshi moshi) {
        // A name's index here is the switch case and mask bit that handles it, so the three must
        // stay aligned.
        Options savedJobOptions = Options.of("page", "count", "total", "pageCount", "documents");
        this.options = savedJobOptions;
        // One boxed Integer adapter is shared by page, count, total and pageCount, so a JSON null
        // becomes a null Integer.
        JsonAdapter<Integer> nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "page");
        this.nullableIntAdapter = nullableIntAdapter;
        JsonAdapter<List<SavedJob>> listOfSavedJob = moshi.adapter(Types.newParameterizedType(
            List.class, SavedJob.class), EmptySet.INSTANCE, "documents");
        this.nullableListOfSavedJobAdapter = listOfSavedJob;
    }

    @Override
    public SavedJobsResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            // Each property read from JSON clears its bit; set bits fall back to defaults
            int mask = -1;

            Integer page = null;
            Integer count = null;
            Integer total = null;
            Integer pageCount = null;
            List<SavedJob> documents = null;

            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                switch (index) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();

                        break;
                    case 0:
                        // Clears bit 0 even when the value is JSON null, so an explicit null
                        // overrides any constructor default.
                        page = this.nullableIntAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1:
                        count = this.nullableIntAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        total = this.nullableIntAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        pageCount = this.nullableIntAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        documents = (List)this.nullableListOfSavedJobAdapter.fromJson(reader);
                        mask &= -17;
                        break;

                }

            }

            reader.endObject();

            // -32 means all five low bits are cleared. Reading only "page" and "documents" gives
            // -1 & -2 & -17 = -18, leaving bits 1–3 set so count, total and pageCount take their
            // defaults.
            if (mask == -32) {
                return new SavedJobsResponse(page,count,total,pageCount,documents);
            } else {
                Constructor<SavedJobsResponse> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter types must match the five properties in order, then the int
                    // mask and the marker type.
                    constructor = SavedJobsResponse.class.getDeclaredConstructor(Integer.class,
                        Integer.class, Integer.class, Integer.class, List.class,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;

                }

                Object result =
                    constructor.newInstance(page,count,total,pageCount,documents,mask,null);
                return (SavedJobsResponse)result;

            }

        } catch (Throwable e) {
            // Rethrows any failure, including NoSuchMethodException from the lookup above, without
            // wrapping it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SavedJobsResponse value) throws IOException {
        if(value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Writes page, count, total, pageCount and documents in that fixed order.
            writer.beginObject();

            writer.name("page");
            this.nullableIntAdapter.toJson(writer, value.getPage());

            writer.name("count");
            this.nullableIntAdapter.toJson(writer, value.getCount());

            writer.name("total");
            this.nullableIntAdapter.toJson(writer, value.getTotal());

            writer.name("pageCount");
            this.nullableIntAdapter.toJson(writer, value.getPageCount());

            writer.name("documents");
            this.nullableListOfSavedJobAdapter.toJson(writer, value.getDocuments());

            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SavedJobsResponse)";
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
