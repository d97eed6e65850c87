/*
 * Converts between a JSON object with keys "data" and "meta" and JobSearchPostedResponse. Reading
 * fills a List of JobPosted and a Metadata through delegates that Moshi resolves in the
 * constructor, and records in a bit mask which of the two keys appeared. If both appeared the
 * plain constructor runs; otherwise a cached reflective constructor fills in defaults for the
 * missing ones. Writing always emits both keys.
 */
package com.telrorix.app.elbeBex.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Types;

public final class JobSearchPostedResponseJsonAdapter extends JsonAdapter {

    /**
     * Set on the first read that lacks a key and reused by later reads. Volatile, so other threads
     * see the stored reference.
     */
    private volatile Constructor<JobSearchPostedResponse> constructorRef;

    /**
     * Index 0 is "data" and 1 is "meta", matching the switch cases and mask bits 0 and 1.
     */
    private final JsonReader.Options options = JsonReader.Options.of("data", "meta");

    private final JsonAdapter nullableListOfJobPostedAdapter;

    private final JsonAdapter nullableMetadataAdapter;

    public JobSearchPostedResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Types.newParameterizedType builds List<JobPosted>, so Moshi supplies a list adapter that
        // reads each element with the JobPosted adapter. The JSON key "data" fills the property
        // named jobsPosted.
        this.nullableListOfJobPostedAdapter = moshi.adapter(Types.newParameterizedType(List.class, JobPosted.class), EmptySet.INSTANCE, "jobsPosted");
        this.nullableMetadataAdapter = moshi.adapter(Metadata.class, EmptySet.INSTANCE, "meta");
    }

    @Override
    public JobSearchPostedResponse fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            int mask0 = -1;
            List data = null;
            Metadata metadata = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // An unrecognised key and its value are both skipped so the reader stays
                    // aligned.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        data = (List) nullableListOfJobPostedAdapter.fromJson(reader);
                        mask0 = mask0 & ~1;
                        continue;
                    case 1:
                        metadata = (Metadata) nullableMetadataAdapter.fromJson(reader);
                        mask0 = mask0 & ~2;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -4 means bits 0 and 1 are both cleared. Example: {"data":[]} alone leaves mask0 =
            // -2, so meta is left to its default through the reflective path.
            if (mask0 == -4) {
                return new JobSearchPostedResponse(data, metadata);
            } else {
                Constructor<JobSearchPostedResponse> localConstructor = constructorRef;
                if (localConstructor == null) {
                    // Looks up the constructor that takes an extra int mask and Moshi's marker
                    // type after the two properties.
                    localConstructor = JobSearchPostedResponse.class.getDeclaredConstructor(
                        List.class,
                        Metadata.class,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    );

                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "JobSearchPostedResponse:\u2026his.constructorRef = it }");
                }

                // A key that was present but null still cleared its bit, so the null is kept
                // rather than defaulted.
                Object result = localConstructor.newInstance(data, metadata, mask0, null);
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (JobSearchPostedResponse) result;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void toJson(JsonWriter writer, JobSearchPostedResponse value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("data");
            // jobsPosted is written under the JSON key "data", mirroring how fromJson reads it.
            nullableListOfJobPostedAdapter.toJson(writer, value_.getJobsPosted());
            writer.name("meta");
            nullableMetadataAdapter.toJson(writer, value_.getMeta());
            writer.endObject();
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (JobSearchPostedResponse) value);
    }

    @Override
    public String toString() {
        // 45 is exactly the length of the appended text.
        StringBuilder sb = new StringBuilder(45);
        StringBuilder stringBuilder = sb.append("GeneratedJsonAdapter(JobSearchPostedResponse)");
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
