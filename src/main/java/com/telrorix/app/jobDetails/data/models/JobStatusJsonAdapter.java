/*
 * Converts between a JSON object with the keys "applied", "saved", "viewed" and "disinterested"
 * and a JobStatus, using one Boolean adapter for all four values. fromJson clears one mask bit for
 * each key it finds. If all four keys were seen, it builds the object with the public constructor.
 * Otherwise it calls a constructor found by reflection that takes the mask, and caches that
 * constructor in constructorRef. toJson writes the four keys in the same order they are listed in
 * options.
 */
package com.telrorix.app.jobDetails.data.models;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class JobStatusJsonAdapter extends JsonAdapter {
    /**
     * Shared by all four properties, so each one is read and written with the same Boolean
     * handling.
     */
    public final JsonAdapter booleanAdapter;

    /**
     * Looked up only when first needed; volatile so other threads see the cached constructor.
     */
    public volatile Constructor constructorRef;

    public final Options options;

    public JobStatusJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        String[] names = new String[]{"applied", "saved", "viewed", "disinterested"};
        this.options = Options.of(names);
        // "applied" is only the property name this adapter is requested under; the adapter is
        // reused for the other three keys.
        this.booleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "applied");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            Boolean applied = null;
            Boolean saved = null;
            Boolean viewed = null;
            Boolean disinterested = null;

            while (reader.hasNext()) {
                // -1 means the key is not one of the four in options.
                int option = reader.selectName(this.options);
                if (option != -1) {
                    if (option != 0) {
                        if (option != 1) {
                            if (option != 2) {
                                if (option == 3) {
                                    disinterested = (Boolean) this.booleanAdapter.fromJson(reader);
                                    // -9 is ~8 and clears bit 3; the other masks, -5, -3 and -2,
                                    // clear bits 2, 1 and 0.
                                    mask &= -9;
                                }
                            } else {
                                viewed = (Boolean) this.booleanAdapter.fromJson(reader);
                                mask &= -5;
                            }
                        } else {
                            saved = (Boolean) this.booleanAdapter.fromJson(reader);
                            mask &= -3;
                        }
                    } else {
                        applied = (Boolean) this.booleanAdapter.fromJson(reader);
                        mask &= -2;
                    }
                } else {
                    // Unlisted keys and their values are skipped instead of failing the parse.
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();
            JobStatus instance;
            // Clearing bits 0 to 3 of -1 leaves ...11110000, which is -16. If only "applied" and
            // "saved" arrived, the mask is -4 and the reflective constructor is used.
            if (mask == -16) {
                instance = new JobStatus(applied, saved, viewed, disinterested);
            } else {
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = JobStatus.class.getDeclaredConstructor(Boolean.class, Boolean.class, Boolean.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "JobStatus::class.java.ge\u2026his.constructorRef = it }");
                }

                // The mask still holds a set bit for every missing key, which lets the constructor
                // tell which arguments were absent; the marker slot gets null.
                Object created = localConstructor.newInstance(applied, saved, viewed, disinterested, mask, null);
                Intrinsics.checkNotNullExpressionValue(created, "localConstructor.newInst\u2026torMarker */ null\n      )");
                instance = (JobStatus) created;
            }

            return instance;
        } catch (Throwable thrown) {
            // Rethrows anything caught, checked reflection exceptions included, without wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        JobStatus status = (JobStatus) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (status == null) {
            // Null is rejected here; the message points to nullSafe() for writing nulls.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("applied");
            this.booleanAdapter.toJson(writer, status.getApplied());
            writer.name("saved");
            this.booleanAdapter.toJson(writer, status.getSaved());
            writer.name("viewed");
            this.booleanAdapter.toJson(writer, status.getViewed());
            writer.name("disinterested");
            this.booleanAdapter.toJson(writer, status.getDisinterested());
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(JobStatus)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
