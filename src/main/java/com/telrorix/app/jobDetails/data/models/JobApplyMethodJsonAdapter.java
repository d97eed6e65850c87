/*
 * Reads and writes a JobApplyMethod as a JSON object with eight keys (five strings, two integers
 * and one boolean), using three adapters fetched from Moshi. fromJson takes keys in any order,
 * skips unknown ones and clears one mask bit for each property it reads. With all eight present it
 * calls the plain constructor; otherwise it uses a reflected constructor, cached in
 * constructorRef, that receives the mask. toJson writes all eight keys in options order.
 */
package com.telrorix.app.jobDetails.data.models;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class JobApplyMethodJsonAdapter extends JsonAdapter<JobApplyMethod> {
    /**
     * Shared by url, applicationMethod, distribute, applicationMethodName and applyMethod.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Shared by jobApplyCount and questionnaireId, both handled as boxed Integer values.
     */
    public final JsonAdapter<Integer> nullableIntAdapter;
    public final JsonAdapter<Boolean> nullableBooleanAdapter;
    public final JsonReader.Options options;
    /**
     * Volatile so a constructor cached by one thread is visible to the others; a racing second
     * lookup stores an equal value.
     */
    public volatile Constructor<JobApplyMethod> constructorRef;

    public JobApplyMethodJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Index order sets both the case numbers and the mask bits: "url" is bit 0 and
        // "applyMethod" is bit 7.
        JsonReader.Options options = JsonReader.Options.of(new String[]{
            "url", "applicationMethod", "jobApplyCount", "distribute",
            "questionnaireId", "easyApply", "applicationMethodName",
            "applyMethod"
        });
        this.options = options;

        JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
        this.nullableStringAdapter = adapter;

        adapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "jobApplyCount");
        this.nullableIntAdapter = adapter;

        adapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "easyApply");
        this.nullableBooleanAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer,
                       JobApplyMethod value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("url");
            this.nullableStringAdapter.toJson(writer, value.getUrl());
            writer.name("applicationMethod");
            this.nullableStringAdapter.toJson(writer, value.getApplicationMethod());
            writer.name("jobApplyCount");
            this.nullableIntAdapter.toJson(writer, value.getJobApplyCount());
            writer.name("distribute");
            this.nullableStringAdapter.toJson(writer, value.getDistribute());
            writer.name("questionnaireId");
            this.nullableIntAdapter.toJson(writer, value.getQuestionnaireId());
            writer.name("easyApply");
            this.nullableBooleanAdapter.toJson(writer, value.getEasyApply());
            writer.name("applicationMethodName");
            this.nullableStringAdapter.toJson(writer, value.getApplicationMethodName());
            // This "applyMethod" key lies inside this object. It is separate from the "apply" key
            // under which JobApiModelJsonAdapter nests the whole object.
            writer.name("applyMethod");
            this.nullableStringAdapter.toJson(writer, value.getApplyMethod());
            writer.endObject();
        }
    }

    @Override
    public JobApplyMethod fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            JobApplyMethod result;
            String applyMethod = null;
            Boolean easyApply = null;
            String applicationMethodName = null;
            String distribute = null;
            Integer jobApplyCount = null;
            // All bits start set, and bits 0 to 7 stand for the eight properties. The locals are
            // declared in mixed order; only the case branches tie each one to its key.
            int mask = -1;
            String applicationMethod = null;
            String url = null;
            Integer questionnaireId = null;

            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1: {
                        // Unknown keys are dropped with their values, so extra server fields do
                        // not fail the read.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        url = this.nullableStringAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    }
                    case 1: {
                        applicationMethod = this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    }
                    case 2: {
                        // -5 below is ~4, which clears bit 2 for jobApplyCount.
                        jobApplyCount = this.nullableIntAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    }
                    case 3: {
                        distribute = this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    }
                    case 4: {
                        questionnaireId = this.nullableIntAdapter.fromJson(reader);
                        // -17 is ~16, which clears bit 4 for questionnaireId. This happens even
                        // when the value read is null.
                        mask &= -17;
                        break;
                    }
                    case 5: {
                        easyApply = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    }
                    case 6: {
                        applicationMethodName = this.nullableStringAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    }
                    case 7: {
                        applyMethod = this.nullableStringAdapter.fromJson(reader);
                        // -129 is ~128, which clears bit 7. Once all eight keys have been seen,
                        // mask is -256.
                        mask &= -129;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            reader.endObject();

            // Bits still set in the mask mark absent properties; the synthetic constructor fills their defaults.
            if (mask == -256) {
                // Mask -256, that is -(2^8), means bits 0 to 7 are clear and every key was
                // present.
                result = new JobApplyMethod(
                        url,
                        applicationMethod, jobApplyCount, distribute, questionnaireId, easyApply,
                        applicationMethodName, applyMethod);
            } else {
                // Example: a body with only "url" and "easyApply" gives -1 & -2 & -33 = -34. Bits
                // 1 to 4, 6 and 7 stay set, so six properties take defaults.
                Constructor<JobApplyMethod> localConstructor = this.constructorRef;

                if (localConstructor == null) {
                    // The eight property types come in order, then the int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER. The
                    // newInstance arguments below must match this order.
                    localConstructor = JobApplyMethod.class.getDeclaredConstructor(
                            String.class,
                            String.class,
                            Integer.class,
                            String.class,
                            Integer.class,
                            Boolean.class,
                            String.class,
                            String.class,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);

                    // Cached so getDeclaredConstructor runs only on the first partial body this
                    // adapter sees.
                    this.constructorRef = localConstructor;

                    Intrinsics.checkNotNullExpressionValue(localConstructor,
                            "JobApplyMethod::class.ja\u2026his.constructorRef = it }");
                }

                // The argument order must match the getDeclaredConstructor list: eight values,
                // then the boxed mask, then null for the marker.
                JobApplyMethod instance = localConstructor.newInstance(url, applicationMethod, jobApplyCount,
                        distribute, questionnaireId, easyApply, applicationMethodName, applyMethod, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance,
                        "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = instance;
            }

            return result;
        } catch (Throwable error) {
            // Reader errors and reflection exceptions leave here unwrapped.
            throw rethrow(error);
        }
    }

    @Override
    public String toString() {
        // 36 is the exact length: 21 for the prefix, 14 for "JobApplyMethod" and 1 for ')'.
        StringBuilder builderAction = new StringBuilder(36);
        builderAction.append("GeneratedJsonAdapter(");
        builderAction.append("JobApplyMethod");
        builderAction.append(')');
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the thrown object passes through as it is.
        throw (T) thrown;
    }
}
