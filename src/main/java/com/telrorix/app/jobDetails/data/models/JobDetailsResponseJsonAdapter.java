/*
 * Reads and writes the top-level job details response by handing a recruiter, a nested JobApiModel
 * and a list of JobPosted values to adapters obtained from Moshi. fromJson tracks the three
 * properties in bits 0 to 2 of an int mask. When all three are present it calls the plain
 * constructor; otherwise it uses a reflected constructor that is looked up once, cached in
 * constructorRef, and passed the mask so absent properties take their defaults. toJson writes the
 * three keys in the same order as options.
 */
package com.telrorix.app.jobDetails.data.models;

import java.io.IOException;

import com.telrorix.app.elbeBex.data.models.JobPosted;
import com.telrorix.app.elbeBex.data.models.Recruiter;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.Types;

import kotlin.collections.EmptySet;

/**
 * Reads and writes the response object with keys "recruiter", "jobDetail" and "similarJobs".
 * Recruiter and JobPosted come from the elbeBex models package.
 */
public final class JobDetailsResponseJsonAdapter extends JsonAdapter<JobDetailsResponse> {
    public final JsonAdapter<Recruiter> nullableRecruiterAdapter;
    /**
     * Moshi supplies whatever adapter it has for JobApiModel. The nested object is read and
     * written entirely through it.
     */
    public final JsonAdapter<JobApiModel> nullableJobApiModelAdapter;
    /**
     * Built for the List<JobPosted> type, so Moshi's list handling decodes each element with its
     * JobPosted adapter.
     */
    public final JsonAdapter<List<JobPosted>> nullableListOfJobPostedAdapter;
    public final JsonReader.Options options;
    /**
     * Volatile so a constructor cached by one thread is visible to the others.
     */
    public volatile Constructor<JobDetailsResponse> constructorRef;

    public JobDetailsResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options options = JsonReader.Options.of(new String[]{
            "recruiter", "jobDetail", "similarJobs"
        });
        this.options = options;

        JsonAdapter adapter = moshi.adapter(Recruiter.class, EmptySet.INSTANCE, "recruiter");
        this.nullableRecruiterAdapter = adapter;

        adapter = moshi.adapter(JobApiModel.class, EmptySet.INSTANCE, "jobDetail");
        this.nullableJobApiModelAdapter = adapter;

        adapter = moshi.adapter(Types.newParameterizedType(List.class, JobPosted.class), EmptySet.INSTANCE, "similarJobs");
        this.nullableListOfJobPostedAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer,
                       JobDetailsResponse value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) throw new NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        else {
            writer.beginObject();
            writer.name("recruiter");
            // Each name is written before its value; whether a null value keeps its name depends
            // on the writer's serializeNulls setting.
            this.nullableRecruiterAdapter.toJson(writer, value.getRecruiter());
            writer.name("jobDetail");
            this.nullableJobApiModelAdapter.toJson(writer, value.getJobDetail());
            writer.name("similarJobs");
            this.nullableListOfJobPostedAdapter.toJson(writer, value.getSimilarJobs());
            writer.endObject();
        }
    }

    @Override
    public JobDetailsResponse fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            List<JobPosted> similarJobs;
            JobDetailsResponse result;
            // All bits start set: bit 0 is recruiter, bit 1 is jobDetail and bit 2 is similarJobs.
            int mask = -1;
            JobApiModel jobApiModel = null;
            Recruiter recruiter = null;
            similarJobs = null;

            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1: {
                        reader.skipName();
                        // Keys other than the three in options are skipped together with their
                        // values.
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        recruiter = this.nullableRecruiterAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    }
                    case 1: {
                        jobApiModel = this.nullableJobApiModelAdapter.fromJson(reader);
                        // The "jobDetail" key fills the jobApiModel local. -3 is ~2, which clears
                        // bit 1.
                        mask &= -3;
                        break;
                    }
                    case 2: {
                        similarJobs = this.nullableListOfJobPostedAdapter.fromJson(reader);
                        // -5 is ~4, which clears bit 2. After all three keys, mask is -8.
                        mask &= -5;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            reader.endObject();

            // Bits still set in the mask mark absent properties; the synthetic constructor fills their defaults.
            if (mask == -8) {
                // Mask -8, that is -(2^3), means every key was present.
                result = new JobDetailsResponse(recruiter, jobApiModel,
                        similarJobs);
            } else {
                // Example: a body with only "jobDetail" gives mask -1 & -3 = -3. Bits 0 and 2 stay
                // set, so recruiter and similarJobs take their defaults.
                Constructor<JobDetailsResponse> localConstructor = this.constructorRef;

                if (localConstructor == null) {
                    // The three property types come first, then the int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER. The
                    // newInstance call must use this order.
                    localConstructor = JobDetailsResponse.class.getDeclaredConstructor(
                            Recruiter.class,
                            JobApiModel.class,
                            List.class,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);

                    this.constructorRef = localConstructor;

                    Intrinsics.checkNotNullExpressionValue(localConstructor,
                            "JobDetailsResponse::clas\u2026his.constructorRef = it }");
                }

                // The arguments are the three values, the boxed mask and null for the marker, in
                // the same order as the getDeclaredConstructor list.
                result = (localConstructor.newInstance(recruiter, jobApiModel, similarJobs, mask, null));

                Intrinsics.checkNotNullExpressionValue(result,
                        "localConstructor.newInst\u2026torMarker */ null\n      )");
            }

            return result;
        } catch (Throwable error) {
            // Reader, nested-adapter and reflection failures all leave here unwrapped.
            throw rethrow(error);
        }
    }

    @Override
    public String toString() {
        // 40 is the exact length: 21 for the prefix, 18 for "JobDetailsResponse" and 1 for ')'.
        StringBuilder builderAction = new StringBuilder(40);
        builderAction.append("GeneratedJsonAdapter(");
        builderAction.append("JobDetailsResponse");
        builderAction.append(')');
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any Throwable escape without being declared.
        throw (T) thrown;
    }
}
