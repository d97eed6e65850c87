/*
 * Maps Metadata to and from a JSON object of seven properties: the counts currentPage, pageCount,
 * pageSize and totalResults, the includeRemote flag, the status string and the untyped
 * recommendedSearches. Four shared adapters cover the four value kinds, and each integer property
 * reuses the single Integer adapter. fromJson clears one mask bit per key found and picks the
 * plain constructor when all seven were present. Otherwise it picks a cached reflective
 * default-arguments constructor that fills in defaults for the absent keys. toJson writes all
 * seven names in the options order.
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

public final class MetadataJsonAdapter extends JsonAdapter {
    /**
     * Handles recommendedSearches, whose value can be any JSON shape and so is kept as a plain
     * Object.
     */
    private final JsonAdapter nullableAnyAdapter;
    private final JsonAdapter nullableBooleanAdapter;
    private final JsonAdapter nullableIntAdapter;
    private final JsonAdapter nullableStringAdapter;
    private final JsonReader.Options options;
    /**
     * Lazily stored handle to the default-arguments constructor, volatile so a reference stored by
     * one thread is visible to others.
     */
    private volatile Constructor<Metadata> constructorRef;

    public MetadataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0 to 6 in this list are the case labels used in fromJson; they must stay in
        // step.
        this.options = JsonReader.Options.of("currentPage", "includeRemote", "pageCount", "pageSize", "recommendedSearches", "status", "totalResults");
        Class<Integer> type = Integer.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        // currentPage, pageCount, pageSize and totalResults all share this one Integer adapter.
        this.nullableIntAdapter = moshi.adapter(type, emptySet, "currentPage");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, emptySet, "includeRemote");
        // Moshi's Object adapter yields maps, lists, strings, doubles, booleans or null, so
        // readers of recommendedSearches must handle each shape.
        this.nullableAnyAdapter = moshi.adapter(Object.class, emptySet, "recommendedSearches");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "status");
    }

    @Override
    public String toString() {
        // Capacity 30 matches the label's length.
        String text = new StringBuilder(30).append("GeneratedJsonAdapter(Metadata)").toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
        return text;
    }

    @Override
    public Metadata fromJson(JsonReader reader) {
        try {
            Metadata objectInstance;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            Integer currentPage = null;
            Boolean includeRemote = null;
            Integer pageCount = null;
            Integer pageSize = null;
            Object recommendedSearches = null;
            String status = null;
            Integer totalResults = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1: {
                        reader.skipName();
                        // Consumes the unknown name and its whole value, nested or not, before
                        // moving on.
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        currentPage = (Integer) nullableIntAdapter.fromJson(reader);
                        // Bits 1, 2, 4, 8, 16, 32 and 64 mark the seven properties in constructor
                        // order; a JSON null still clears its bit.
                        mask &= -2;
                        continue;
                    }
                    case 1: {
                        includeRemote = (Boolean) nullableBooleanAdapter.fromJson(reader);
                        mask &= -3;
                        continue;
                    }
                    case 2: {
                        pageCount = (Integer) nullableIntAdapter.fromJson(reader);
                        mask &= -5;
                        continue;
                    }
                    case 3: {
                        pageSize = (Integer) nullableIntAdapter.fromJson(reader);
                        mask &= -9;
                        continue;
                    }
                    case 4: {
                        // No cast is needed since the target is Object; whatever structure was in
                        // the JSON is kept as is.
                        recommendedSearches = nullableAnyAdapter.fromJson(reader);
                        mask &= -17;
                        continue;
                    }
                    case 5: {
                        status = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -33;
                        continue;
                    }
                    case 6: {
                        totalResults = (Integer) nullableIntAdapter.fromJson(reader);
                        // With no continue, control leaves the switch and the loop tests for the
                        // next key, the same effect as the other cases.
                        mask &= -65;
                    }
                }
            }
            reader.endObject();
            // -128 is -1 with the low seven bits cleared, meaning all properties arrived. Example:
            // only currentPage and status present gives -1 & -2 & -33 = -34, which takes the
            // reflective branch.
            if (mask == -128) {
                objectInstance = new Metadata(currentPage, includeRemote, pageCount, pageSize, recommendedSearches, status, totalResults);
            } else {
                // Missing properties fall back to the Kotlin default-arguments constructor.
                Constructor<Metadata> constructorRef = this.constructorRef;
                if (constructorRef == null) {
                    // The types must match Metadata's constructor in order, with Object for
                    // recommendedSearches, then the int mask and the marker.
                    constructorRef = Metadata.class.getDeclaredConstructor(Integer.class, Boolean.class, Integer.class, Integer.class, Object.class, String.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructorRef;
                    Intrinsics.checkNotNullExpressionValue(constructorRef, "Metadata::class.java.get\u2026his.constructorRef = it }");
                }
                // Set bits in the mask make the constructor ignore the passed nulls and use
                // declared defaults; the last null is the marker argument.
                objectInstance = constructorRef.newInstance(new Object[]{currentPage, includeRemote, pageCount, pageSize, recommendedSearches, status, totalResults, mask, null});
                Intrinsics.checkNotNullExpressionValue(objectInstance, "localConstructor.newInst…torMarker */ null\n      )");
            }
            return objectInstance;
        } catch (Throwable thrown) {
            // Checked exceptions from the reader or reflection are rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, Metadata metadata) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (metadata == null) {
            // Null input is refused; nullSafe() must wrap this adapter to write JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("currentPage");
        this.nullableIntAdapter.toJson(writer, metadata.getCurrentPage());
        writer.name("includeRemote");
        this.nullableBooleanAdapter.toJson(writer, metadata.getIncludeRemote());
        writer.name("pageCount");
        this.nullableIntAdapter.toJson(writer, metadata.getPageCount());
        writer.name("pageSize");
        this.nullableIntAdapter.toJson(writer, metadata.getPageSize());
        writer.name("recommendedSearches");
        // The Object adapter writes the value according to its runtime type, such as a map or a
        // list.
        this.nullableAnyAdapter.toJson(writer, metadata.getRecommendedSearches());
        writer.name("status");
        this.nullableStringAdapter.toJson(writer, metadata.getStatus());
        writer.name("totalResults");
        this.nullableIntAdapter.toJson(writer, metadata.getTotalResults());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Casts and delegates, so a value of any other type throws ClassCastException.
        toJson(writer, (Metadata) value);
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
