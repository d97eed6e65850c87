/*
 * Reads and writes a JobApiModel as a JSON object with 19 keys, handing each value to one of seven
 * adapters fetched from Moshi. Strings, booleans, integers and string lists each share one
 * adapter, while company, position, job status and apply method have their own. toJson writes
 * every key in options order. fromJson accepts keys in any order, skips unknown ones and clears
 * one mask bit per property it sees. With all 19 present it calls the plain constructor; otherwise
 * it uses a cached reflected constructor that takes the mask.
 */
package com.telrorix.app.jobDetails.data.models;

import java.io.IOException;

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

public final class JobApiModelJsonAdapter extends JsonAdapter<JobApiModel> {
    /**
     * Shared by the eight string properties: id, jobUUID, payRate, description, appliedDate,
     * postedDate, webURL and status.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<JobCompany> jobCompanyAdapter;
    public final JsonAdapter<JobPosition> jobPositionAdapter;
    /**
     * Shared by remote, showOfccpQuestions and includeVeteransQuestions.
     */
    public final JsonAdapter<Boolean> nullableBooleanAdapter;
    /**
     * Shared by skills, employmentTypes and skillsShare, so all three lists are decoded by the
     * same adapter.
     */
    public final JsonAdapter<List<String>> listOfStringAdapter;
    public final JsonAdapter<JobStatus> jobStatusAdapter;
    public final JsonAdapter<Integer> nullableIntAdapter;
    public final JsonAdapter<JobApplyMethod> jobApplyMethodAdapter;
    /**
     * Each key's index here is both its case number in fromJson and its bit in the mask. For
     * example, "posterId" at index 16 is cleared with -65537. Adding or moving a key means
     * changing the array, the switch and the mask constants together.
     */
    public final JsonReader.Options options;
    /**
     * Volatile cache of the reflected constructor, filled on the first body that lacks at least
     * one key.
     */
    public volatile Constructor<JobApiModel> constructorRef;

    public JobApiModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options options = JsonReader.Options.of(new String[]{
            "id", "jobUUID", "company", "position", "remote",
            "payRate", "skills", "description", "appliedDate", "postedDate",
            "employmentTypes", "jobStatus", "webURL", "skillsShare",
            "showOfccpQuestions", "includeVeteransQuestions", "posterId", "status", "apply"
        });
        this.options = options;

        JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.nullableStringAdapter = adapter;

        adapter = moshi.adapter(JobCompany.class, EmptySet.INSTANCE, "company");
        this.jobCompanyAdapter = adapter;

        adapter = moshi.adapter(JobPosition.class, EmptySet.INSTANCE, "position");
        this.jobPositionAdapter = adapter;

        adapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "remote");
        this.nullableBooleanAdapter = adapter;

        // Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter for
        // lists of strings rather than for a raw List.
        adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "skills");
        this.listOfStringAdapter = adapter;

        adapter = moshi.adapter(JobStatus.class, EmptySet.INSTANCE, "jobStatus");
        this.jobStatusAdapter = adapter;

        adapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "posterId");
        this.nullableIntAdapter = adapter;

        // The third argument only names the property in Moshi's lookup error messages. It is
        // "applyMethod" here, while the JSON key used for this value is "apply".
        adapter = moshi.adapter(JobApplyMethod.class, EmptySet.INSTANCE, "applyMethod");
        this.jobApplyMethodAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer,
                       JobApiModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            this.nullableStringAdapter.toJson(writer, value.getId());
            writer.name("jobUUID");
            this.nullableStringAdapter.toJson(writer, value.getJobUUID());
            writer.name("company");
            this.jobCompanyAdapter.toJson(writer, value.getCompany());
            writer.name("position");
            this.jobPositionAdapter.toJson(writer, value.getPosition());
            writer.name("remote");
            this.nullableBooleanAdapter.toJson(writer, value.getRemote());
            writer.name("payRate");
            this.nullableStringAdapter.toJson(writer, value.getPayRate());
            writer.name("skills");
            this.listOfStringAdapter.toJson(writer, value.getSkills());
            writer.name("description");
            this.nullableStringAdapter.toJson(writer, value.getDescription());
            writer.name("appliedDate");
            this.nullableStringAdapter.toJson(writer, value.getAppliedDate());
            writer.name("postedDate");
            this.nullableStringAdapter.toJson(writer, value.getPostedDate());
            writer.name("employmentTypes");
            this.listOfStringAdapter.toJson(writer, value.getEmploymentTypes());
            writer.name("jobStatus");
            this.jobStatusAdapter.toJson(writer, value.getJobStatus());
            // The JSON key "webURL" differs in case from the property webUrl. It must stay
            // identical to options index 12 so written output can be read back.
            writer.name("webURL");
            this.nullableStringAdapter.toJson(writer, value.getWebUrl());
            writer.name("skillsShare");
            this.listOfStringAdapter.toJson(writer, value.getSkillsShare());
            writer.name("showOfccpQuestions");
            this.nullableBooleanAdapter.toJson(writer, value.getShowOfccpQuestions());
            writer.name("includeVeteransQuestions");
            this.nullableBooleanAdapter.toJson(writer, value.getIncludeVeteransQuestions());
            writer.name("posterId");
            this.nullableIntAdapter.toJson(writer, value.getPosterId());
            writer.name("status");
            this.nullableStringAdapter.toJson(writer, value.getStatus());
            // Written under "apply", the key at options index 18, not under the property name
            // applyMethod.
            writer.name("apply");
            this.jobApplyMethodAdapter.toJson(writer, value.getApplyMethod());
            writer.endObject();
        }
    }

    @Override
    public JobApiModel fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            JobApiModel result;
            // Every local starts null, so an absent key still fills its constructor slot. The mask
            // bit then tells the constructor to ignore that null.
            String jobUuid = null;
            JobPosition position = null;
            List<String> skills = null;
            List<String> employmentTypes = null;
            List<String> skillsShare = null;
            JobApplyMethod applyMethod = null;
            JobStatus jobStatus = null;
            Boolean remote = null;
            Boolean showOfccpQuestions = null;
            Boolean includeVeteransQuestions = null;

            String webUrl = null;
            String appliedDate = null;
            String payRate = null;
            String id = null;
            String postedDate = null;
            String description = null;
            String status = null;

            Integer posterId = null;
            JobCompany company = null;
            // Bits 0 to 18 track the 19 properties in options order, which leaves 13 of the int's
            // 32 bits unused.
            int mask = -1;

            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1: {
                        // selectName returned -1 because the key is not in options. skipValue
                        // discards the whole value, including nested objects or arrays.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        id = this.nullableStringAdapter.fromJson(reader);
                        // Each case clears bit i with ~(1 << i), written as -(2^i) - 1: -2 for bit
                        // 0 here, -3 for bit 1, up to -262145 for bit 18. A repeated key reruns
                        // the adapter and keeps the last value, and clearing an already-clear bit
                        // changes nothing.
                        mask &= -2;
                        break;
                    }
                    case 1: {
                        jobUuid = this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    }
                    case 2: {
                        company = this.jobCompanyAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    }
                    case 3: {
                        position = this.jobPositionAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    }
                    case 4: {
                        remote = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    }
                    case 5: {
                        payRate = this.nullableStringAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    }
                    case 6: {
                        skills = this.listOfStringAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    }
                    case 7: {
                        description = this.nullableStringAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    }
                    case 8: {
                        appliedDate = this.nullableStringAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                    }
                    case 9: {
                        postedDate = this.nullableStringAdapter.fromJson(reader);
                        mask &= -513;
                        break;
                    }
                    case 10: {
                        employmentTypes = this.listOfStringAdapter.fromJson(reader);
                        mask &= -1025;
                        break;
                    }
                    case 11: {
                        jobStatus = this.jobStatusAdapter.fromJson(reader);
                        mask &= -2049;
                        break;
                    }
                    case 12: {
                        webUrl = this.nullableStringAdapter.fromJson(reader);
                        mask &= -4097;
                        break;
                    }
                    case 13: {
                        skillsShare = this.listOfStringAdapter.fromJson(reader);
                        mask &= -8193;
                        break;
                    }
                    case 14: {
                        showOfccpQuestions = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -16385;
                        break;
                    }
                    case 15: {
                        includeVeteransQuestions = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -32769;
                        break;
                    }
                    case 16: {
                        posterId = this.nullableIntAdapter.fromJson(reader);
                        mask &= -65537;
                        break;
                    }
                    case 17: {
                        status = this.nullableStringAdapter.fromJson(reader);
                        mask &= -131073;
                        break;
                    }
                    case 18: {
                        applyMethod = this.jobApplyMethodAdapter.fromJson(reader);
                        // Once all 19 keys are read, only bits 19 to 31 remain set, which is
                        // -524288, the value tested below.
                        mask &= -262145;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            reader.endObject();

            // Bits still set in the mask mark absent properties; the synthetic constructor fills their defaults.
            if (mask == -524288) {
                // Reached only with mask -524288, that is -(2^19), meaning every key was present,
                // possibly with a JSON null.
                result = new JobApiModel(
                        id, jobUuid, company, position, remote, payRate, skills,
                        description, appliedDate, postedDate, employmentTypes,
                        jobStatus, webUrl, skillsShare, showOfccpQuestions,
                        includeVeteransQuestions, posterId, status, applyMethod);
            } else {
                // Example: a body with only "id" and "company" gives -1 & -2 & -5 = -6. Bits 1 and
                // 3 to 18 stay set, so those 17 properties take their defaults.
                Constructor<JobApiModel> localConstructor = this.constructorRef;

                if (localConstructor == null) {
                    // The 19 property types come in declaration order, then the int mask, then
                    // Util.DEFAULT_CONSTRUCTOR_MARKER. A type or order change in JobApiModel must be mirrored here and in
                    // newInstance.
                    localConstructor = JobApiModel.class.getDeclaredConstructor(
                            String.class,
                            String.class,
                            JobCompany.class,
                            JobPosition.class,
                            Boolean.class,

                            String.class,
                            List.class,
                            String.class,
                            String.class,
                            String.class,

                            List.class,
                            JobStatus.class,
                            String.class,
                            List.class,
                            Boolean.class,

                            Boolean.class,
                            Integer.class,
                            String.class,
                            JobApplyMethod.class,
                            Integer.TYPE,

                            Util.DEFAULT_CONSTRUCTOR_MARKER);

                    // Later partial bodies reuse this constructor. If JobApiModel's parameters no
                    // longer match the list above, getDeclaredConstructor throws
                    // NoSuchMethodException, which leaves through rethrow.
                    this.constructorRef = localConstructor;

                    Intrinsics.checkNotNullExpressionValue(localConstructor,
                            "JobApiModel::class.java.\u2026his.constructorRef = it }");
                }

                // The arguments follow the getDeclaredConstructor list exactly. mask is boxed to
                // Integer for the int parameter, and the trailing null fills the marker slot.
                JobApiModel instance = localConstructor.newInstance(
                        id, jobUuid, company, position, remote,
                        payRate, skills, description, appliedDate, postedDate,
                        employmentTypes, jobStatus, webUrl, skillsShare, showOfccpQuestions,
                        includeVeteransQuestions, posterId, status, applyMethod,

                        mask,
                        null);

                Intrinsics.checkNotNullExpressionValue(instance,
                        "localConstructor.newInst\u2026torMarker */ null\n      )");

                result = instance;
            }

            return result;
        } catch (Throwable error) {
            // This catches IOException from the reader, reflection exceptions and failures from
            // nested adapters, and passes each through unchanged. An exception thrown inside the
            // constructor arrives wrapped in InvocationTargetException, as newInstance reports it.
            throw rethrow(error);
        }
    }

    @Override
    public String toString() {
        // 33 is the exact length: 21 for the prefix, 11 for "JobApiModel" and 1 for ')'.
        StringBuilder builderAction = new StringBuilder(33);
        builderAction.append("GeneratedJsonAdapter(");
        builderAction.append("JobApiModel");
        builderAction.append(')');
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the erased cast lets checked exceptions escape a method that
        // does not declare them.
        throw (T) thrown;
    }
}
