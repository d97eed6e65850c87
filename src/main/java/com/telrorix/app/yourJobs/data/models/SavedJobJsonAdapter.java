/*
 * Converts a SavedJob to and from a JSON object with nine keys: seven strings plus a nested
 * company and position, each read through an adapter obtained from Moshi. fromJson walks the
 * object's keys, stores each recognized value in a local, and clears one mask bit per key seen. It
 * then calls the plain constructor when all nine keys appeared, and otherwise a cached reflective
 * constructor that takes the mask and fills defaults for the missing ones. toJson writes every
 * property in the same key order.
 */
package com.telrorix.app.yourJobs.data.models;

import java.io.IOException;


import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class SavedJobJsonAdapter extends JsonAdapter<SavedJob> {
    private final Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Company> nullableCompanyAdapter;
    private final JsonAdapter<Position> nullablePositionAdapter;
    /**
     * Lazily cached reflective constructor shared by all fromJson calls; two threads may both look
     * it up, each storing an equivalent reference.
     */
    private volatile Constructor<SavedJob> constructorRef;

    public SavedJobJsonAdapter(Moshi moshi) {
        // The position of each name is the index selectName returns and the bit it clears in the
        // mask, so reordering names requires reordering cases and constructor arguments.
        Options options = Options.of("href", "userId", "jobId", "jobTitle", "createdDate","company","position", "webUrl","status");

        this.options = options;
        // One nullable String adapter serves all seven string properties, not only href; the field
        // name only labels error messages.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "href");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter<Company> companyAdapter = moshi.adapter(Company.class, EmptySet.INSTANCE, "company");

        this.nullableCompanyAdapter = companyAdapter;
        JsonAdapter<Position> positionAdapter = moshi.adapter(Position.class, EmptySet.INSTANCE, "position");

        this.nullablePositionAdapter = positionAdapter;
    }

    @Override
    public SavedJob fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            String href = null;
            String userId= null;
            String jobId = null;
            String jobTitle= null;
            String createdDate= null;
            Company company = null;
            Position position = null;
            String webUrl= null;
            String status = null;

            // Each property read from JSON clears its bit; set bits fall back to defaults
            int mask = -1;

            // Keys may arrive in any order; a duplicate key overwrites the earlier value.
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                switch (index) {
                    // Unrecognized keys are consumed with their values and change neither the
                    // locals nor the mask.
                    case -1:
                        reader.skipName();
                        reader.skipValue();

                        break;
                    case 0:
                        href = this.nullableStringAdapter.fromJson(reader);
                        // Index n clears bit n using -(2^n)-1: index 0 uses -2, index 8 uses -257.
                        // The bit is cleared even when the JSON value is null, so null is passed
                        // rather than a default.
                        mask &= -2;
                        break;
                    case 1:
                        userId = this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        jobId = this.nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        jobTitle = this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        createdDate = this.nullableStringAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        company = this.nullableCompanyAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        position = this.nullablePositionAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        webUrl = this.nullableStringAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    case 8:
                        status = this.nullableStringAdapter.fromJson(reader);
                        mask &= -257;
                        break;


                }


            }

            reader.endObject();

            // -512 is -1 with its nine low bits cleared, meaning every key was present. If only
            // href and jobId arrived, the mask is -1 & -2 & -5 = -6, leaving bits 1 and 3–8 set
            // for the constructor to default.
            if (mask == -512) {
                return new SavedJob(href,userId,jobId,jobTitle,createdDate,company,position,
                    webUrl,status);
            } else {
                Constructor<SavedJob> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list must mirror the nine property types in order, followed by
                    // the int mask and the marker type. A mismatch throws NoSuchMethodException,
                    // which sneakyThrow rethrows.
                    constructor = SavedJob.class.getDeclaredConstructor(String.class, String.class,
                        String.class, String.class, String.class, Company.class,Position.class,
                        String.class,String.class,Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);

                    this.constructorRef = constructor;
                }

                Object result =
                    constructor.newInstance(href,userId,jobId,jobTitle,createdDate,company,position,
                        webUrl,status,mask,null);
                return (SavedJob) result;

            }


        } catch (Throwable e) {
            // Rethrows IOExceptions and reflection failures as they are, without wrapping them.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SavedJob value) throws IOException {
        // This adapter rejects a null SavedJob outright; callers needing null output must wrap it
        // with nullSafe().
        if(value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Keys are written in the same order as the options, each value delegated to the
            // matching adapter.
            writer.beginObject();
            writer.name("href");
            this.nullableStringAdapter.toJson(writer, value.getHref());

            writer.name("userId");
            this.nullableStringAdapter.toJson(writer, value.getUserId());

            writer.name("jobId");
            this.nullableStringAdapter.toJson(writer, value.getJobId());

            writer.name("jobTitle");
            this.nullableStringAdapter.toJson(writer, value.getJobTitle());

            writer.name("createdDate");
            this.nullableStringAdapter.toJson(writer, value.getCreatedDate());

            writer.name( "company");
            this.nullableCompanyAdapter.toJson(writer, value.getCompany());

            writer.name("position");
            this.nullablePositionAdapter.toJson(writer, value.getPosition());

            writer.name("webUrl");
            this.nullableStringAdapter.toJson(writer, value.getWebUrl());

            writer.name("status");
            this.nullableStringAdapter.toJson(writer, value.getStatus());


            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SavedJob)";
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
