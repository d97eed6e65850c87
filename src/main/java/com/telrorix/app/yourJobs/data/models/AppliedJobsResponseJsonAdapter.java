/*
 * Converts between JSON objects and AppliedJobsResponse, a page of JobApplied items with paging
 * counts and a documents string. Reading matches keys against a fixed options table, skips unknown
 * keys and records in a bitmask which of the seven known keys appeared. If all seven appeared, the
 * plain constructor builds the result; otherwise a synthetic constructor that takes the mask
 * supplies default values for the absent ones, looked up by reflection once and cached. Writing
 * emits all seven keys in fixed order, null values included.
 */
package com.telrorix.app.yourJobs.data.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.Types;

import kotlin.collections.EmptySet;

public final class AppliedJobsResponseJsonAdapter extends JsonAdapter<AppliedJobsResponse> {
    /**
     * Cached synthetic constructor; volatile so a lookup made on one thread is visible to others,
     * and a race only repeats the lookup
     */
    private volatile Constructor<AppliedJobsResponse> constructorRef;
    /**
     * Key order fixes the index selectName returns: page is 0 through totalNumberOfItems at 6,
     * matching the switch cases and mask bits
     */
    private final Options options = Options.of("page", "count", "total", "pageCount", "documents", "items", "totalNumberOfItems");
    /**
     * Serves all five Integer fields, so page, count, total, pageCount and totalNumberOfItems
     * share one adapter
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<JobApplied>> nullableListOfJobAppliedAdapter;

    public AppliedJobsResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // EmptySet means no JSON qualifier annotations select the adapter
        this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "page");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "documents");
        this.nullableListOfJobAppliedAdapter = moshi.adapter(Types.newParameterizedType(List.class, JobApplied.class), EmptySet.INSTANCE, "items");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AppliedJobsResponse)";
    }

    @Override
    public AppliedJobsResponse fromJson(JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // One bit per field, cleared when the field is read
            int mask = -1;
            Integer page = null;
            Integer count = null;
            Integer total = null;
            Integer pageCount = null;
            String documents = null;
            List items = null;
            Integer totalNumberOfItems = null;
            while (jsonReader.hasNext()) {
                // Yields -1 for a key not in options; its name and value are then both skipped so
                // the reader stays on the next key
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        page = this.nullableIntAdapter.fromJson(jsonReader);
                        // -2 is ~1, clearing bit 0 for page; the later cases clear bits 1 to 6 the
                        // same way, from -3 (~2) to -65 (~64)
                        mask &= -2;
                        break;
                    case 1:
                        count = this.nullableIntAdapter.fromJson(jsonReader);
                        mask &= -3;
                        break;
                    case 2:
                        total = this.nullableIntAdapter.fromJson(jsonReader);
                        mask &= -5;
                        break;
                    case 3:
                        pageCount = this.nullableIntAdapter.fromJson(jsonReader);
                        mask &= -9;
                        break;
                    case 4:
                        documents = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -17;
                        break;
                    case 5:
                        items = this.nullableListOfJobAppliedAdapter.fromJson(jsonReader);
                        mask &= -33;
                        break;
                    case 6:
                        totalNumberOfItems = this.nullableIntAdapter.fromJson(jsonReader);
                        mask &= -65;
                        break;
                }
            }
            jsonReader.endObject();
            // -128 is -1 with the low seven bits cleared, so every key was present, even with a
            // null value. A body lacking only documents keeps bit 4, giving -112, and goes the
            // reflective way
            if (mask == -128) {
                return new AppliedJobsResponse(page, count, total, pageCount, documents, items, totalNumberOfItems);
            }
            Constructor<AppliedJobsResponse> constructor = this.constructorRef;
            if (constructor == null) {
                // Seven field types, then the int mask, then Kotlin's default-constructor marker
                // type; the marker argument is always null
                Constructor<AppliedJobsResponse> declaredConstructor = AppliedJobsResponse.class.getDeclaredConstructor(Integer.class, Integer.class, Integer.class, Integer.class, String.class, List.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "AppliedJobsResponse::cla\u2026his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            // Set mask bits tell the synthetic constructor which arguments to replace with their
            // default values
            AppliedJobsResponse newInstance = constructor.newInstance(page, count, total, pageCount, documents, items, totalNumberOfItems, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            // Reflection and adapter failures, checked ones included, are rethrown as they are,
            // without wrapping
            throw sneakyThrow(thrown);
        }
    }

    public void toJson(JsonWriter jsonWriter, AppliedJobsResponse appliedJobsResponse) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null response is refused instead of written as JSON null; a nullSafe() wrapper handles
        // nulls before reaching here
        if (appliedJobsResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("page");
            this.nullableIntAdapter.toJson(jsonWriter, appliedJobsResponse.getPage());
            jsonWriter.name("count");
            this.nullableIntAdapter.toJson(jsonWriter, appliedJobsResponse.getCount());
            jsonWriter.name("total");
            this.nullableIntAdapter.toJson(jsonWriter, appliedJobsResponse.getTotal());
            jsonWriter.name("pageCount");
            this.nullableIntAdapter.toJson(jsonWriter, appliedJobsResponse.getPageCount());
            jsonWriter.name("documents");
            this.nullableStringAdapter.toJson(jsonWriter, appliedJobsResponse.getDocuments());
            jsonWriter.name("items");
            this.nullableListOfJobAppliedAdapter.toJson(jsonWriter, appliedJobsResponse.getItems());
            jsonWriter.name("totalNumberOfItems");
            this.nullableIntAdapter.toJson(jsonWriter, appliedJobsResponse.getTotalNumberOfItems());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
