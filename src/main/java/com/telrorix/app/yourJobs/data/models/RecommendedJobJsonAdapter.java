/*
 * Converts RecommendedJob to and from a JSON object of ten properties. Nine are nullable strings,
 * booleans or a nested JobLocation, and viewed is a primitive boolean that must not be null.
 * fromJson reads recognised keys into locals, skips unknown ones and clears one mask bit per key.
 * It rejects an explicit null for viewed, then uses the plain constructor if all ten keys
 * appeared, or else a cached reflected default-arguments constructor. toJson writes every property
 * in options order, with the nested location written by the JobLocation adapter from the Moshi
 * instance.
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

public final class RecommendedJobJsonAdapter extends JsonAdapter {
    /**
     * Adapter for the primitive boolean type, used only for viewed; unlike the nullable one, its
     * result must not be null.
     */
    private final JsonAdapter booleanAdapter;
    private final JsonAdapter nullableBooleanAdapter;
    private final JsonAdapter nullableJobLocationAdapter;
    private final JsonAdapter nullableStringAdapter;
    private final JsonReader.Options options;
    /**
     * The reflective constructor is stored on first need and shared through this volatile field.
     */
    private volatile Constructor<RecommendedJob> constructorRef;

    public RecommendedJobJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order here defines fromJson's cases, 0 for companyLogoUrl through 9 for viewed.
        this.options = JsonReader.Options.of("companyLogoUrl", "companyName", "easyApply", "id", "isRemote", "jobId", "jobLocation", "postedDate", "title", "viewed");
        Class<String> type = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(type, emptySet, "companyLogoUrl");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, emptySet, "easyApply");
        // Nested jobLocation objects are handled by whatever adapter this Moshi instance supplies
        // for JobLocation.
        this.nullableJobLocationAdapter = moshi.adapter(JobLocation.class, emptySet, "jobLocation");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "viewed");
    }

    @Override
    public String toString() {
        // Capacity 36 matches the label's length.
        String text = new StringBuilder(36).append("GeneratedJsonAdapter(RecommendedJob)").toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
        return text;
    }

    @Override
    public RecommendedJob fromJson(JsonReader reader) {
        try {
            RecommendedJob recommendedJob;
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Starts as FALSE, not null, because the reflective constructor takes a primitive
            // boolean and cannot be given null. When the key is absent this placeholder is passed
            // but ignored, since its mask bit stays set.
            Boolean viewed = Boolean.FALSE;
            reader.beginObject();
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            String companyLogoUrl = null;
            String companyName = null;
            Boolean easyApply = null;
            String id = null;
            Boolean isRemote = null;
            String jobId = null;
            JobLocation jobLocation = null;
            String postedDate = null;
            String title = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1: {
                        reader.skipName();
                        // The value of an unknown key is skipped whole, including nested
                        // structures.
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        companyLogoUrl = (String) nullableStringAdapter.fromJson(reader);
                        // Bits 1 through 512 mark the ten properties in constructor order;
                        // nullable properties clear their bit even for an explicit JSON null.
                        mask &= -2;
                        continue;
                    }
                    case 1: {
                        companyName = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        continue;
                    }
                    case 2: {
                        easyApply = (Boolean) nullableBooleanAdapter.fromJson(reader);
                        mask &= -5;
                        continue;
                    }
                    case 3: {
                        id = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        continue;
                    }
                    case 4: {
                        isRemote = (Boolean) nullableBooleanAdapter.fromJson(reader);
                        mask &= -17;
                        continue;
                    }
                    case 5: {
                        jobId = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -33;
                        continue;
                    }
                    case 6: {
                        // A nested object is built by the JobLocation adapter; its errors
                        // propagate out of this call.
                        jobLocation = (JobLocation) nullableJobLocationAdapter.fromJson(reader);
                        mask &= -65;
                        continue;
                    }
                    case 7: {
                        postedDate = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -129;
                        continue;
                    }
                    case 8: {
                        title = (String) nullableStringAdapter.fromJson(reader);
                        mask &= -257;
                        continue;
                    }
                    case 9: {
                        viewed = (Boolean) booleanAdapter.fromJson(reader);
                        if (viewed == null) {
                            // A JSON null for viewed cannot fill the primitive parameter, so it
                            // fails at once with an error naming the property and the reader's
                            // path.
                            throw Util.unexpectedNull("viewed", "viewed", reader);
                        }
                        mask &= -513;
                        continue;
                    }
                }
            }
            reader.endObject();
            // -1024 is -1 with the low ten bits cleared, so all ten keys appeared. Example: only
            // id and viewed present gives -1 & -9 & -513 = -521, which goes to the reflective
            // constructor.
            if (mask == -1024) {
                recommendedJob = new RecommendedJob(companyLogoUrl, companyName, easyApply, id, isRemote, jobId, jobLocation, postedDate, title, viewed.booleanValue());
            } else {
                // Missing properties fall back to the Kotlin default-arguments constructor.
                Constructor<RecommendedJob> constructorRef = this.constructorRef;
                if (constructorRef == null) {
                    // Boolean.TYPE here matches the primitive viewed parameter; the boxed
                    // Boolean.class entries match the nullable ones.
                    constructorRef = RecommendedJob.class.getDeclaredConstructor(String.class, String.class, Boolean.class, String.class, Boolean.class, String.class, JobLocation.class, String.class, String.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructorRef;
                    Intrinsics.checkNotNullExpressionValue(constructorRef, "RecommendedJob::class.ja\u2026his.constructorRef = it }");
                }
                // viewed is unboxed by reflection, which is why it must not be null. The mask
                // picks the defaults, and the final null fills the marker slot.
                recommendedJob = constructorRef.newInstance(new Object[]{companyLogoUrl, companyName, easyApply, id, isRemote, jobId, jobLocation, postedDate, title, viewed, mask, null});
                Intrinsics.checkNotNullExpressionValue(recommendedJob, "localConstructor.newInst…torMarker */ null\n      )");
            }
            return recommendedJob;
        } catch (Throwable thrown) {
            // Exceptions from reading, the nested adapter or reflection are rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, RecommendedJob job) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (job == null) {
            // Null jobs are refused; nullSafe() must wrap this adapter to write JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("companyLogoUrl");
        this.nullableStringAdapter.toJson(writer, job.getCompanyLogoUrl());
        writer.name("companyName");
        this.nullableStringAdapter.toJson(writer, job.getCompanyName());
        writer.name("easyApply");
        this.nullableBooleanAdapter.toJson(writer, job.getEasyApply());
        writer.name("id");
        this.nullableStringAdapter.toJson(writer, job.getId());
        writer.name("isRemote");
        this.nullableBooleanAdapter.toJson(writer, job.isRemote());
        writer.name("jobId");
        this.nullableStringAdapter.toJson(writer, job.getJobId());
        writer.name("jobLocation");
        this.nullableJobLocationAdapter.toJson(writer, job.getJobLocation());
        writer.name("postedDate");
        this.nullableStringAdapter.toJson(writer, job.getPostedDate());
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, job.getTitle());
        writer.name("viewed");
        // getViewed() is boxed for the adapter, so this always writes true or false, never null.
        this.booleanAdapter.toJson(writer, job.getViewed());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Delegates after a cast, so values of other types throw ClassCastException.
        toJson(writer, (RecommendedJob) value);
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
