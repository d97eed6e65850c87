/*
 * Converts CreateConnectionBody values to and from JSON objects with the string keys candidateId
 * and recruiterId, for use by Moshi. fromJson reads the keys in any order and records which ones
 * it saw in a bitmask. When both keys are present it calls the two-argument constructor; otherwise
 * it calls a cached reflective default-argument constructor. toJson writes both keys in a fixed
 * order. Every call shares the options table and string adapter, which are built once in the
 * constructor.
 */
package com.telrorix.app.connections.data.remote.request;

import java.io.IOException;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.EmptySet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class CreateConnectionBodyJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter stringAdapter;
    public volatile Constructor<CreateConnectionBody> constructor;

    public CreateConnectionBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The key order fixes the indices that selectName returns: 0 for candidateId and 1 for
        // recruiterId.
        this.options = Options.of("candidateId", "recruiterId");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "candidateId");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each set bit marks a parameter not yet read, so -1 means nothing has been read.
            // Clearing bit 0 (&= -2) and then bit 1 (&= -3) gives -4 once both keys have appeared.
            int mask = -1;
            String candidateId = null;
            String recruiterId = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // An unknown name is skipped together with its value, so extra fields in the
                // payload do not stop parsing.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    // If a key appears twice, the later value replaces the earlier one and the bit
                    // stays cleared.
                    candidateId = (String) this.stringAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    recruiterId = (String) this.stringAdapter.fromJson(reader);
                    mask &= -3;
                }
            }
            reader.endObject();
            if (mask == -4) {
                return new CreateConnectionBody(candidateId, recruiterId);
            }
            // Reached only when a key was absent. For example, if only candidateId was read the
            // mask is -2, so bit 1 is still set and recruiterId takes its declared Kotlin default.
            Constructor<CreateConnectionBody> constructor = this.constructor;
            // The reflective lookup runs once and is kept in the volatile field. Concurrent first
            // calls may each repeat the same lookup, which produces the same constructor.
            if (constructor == null) {
                constructor = CreateConnectionBody.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructor = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The trailing null fills the marker parameter that only Kotlin's default-argument
            // constructor has.
            CreateConnectionBody newInstance = constructor.newInstance(candidateId, recruiterId, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable e) {
            // Any throwable, including checked reflection exceptions from the lookup or
            // newInstance, is rethrown unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CreateConnectionBody createConnectionBody = (CreateConnectionBody) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null body is rejected instead of being written as JSON null.
        if (createConnectionBody == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("candidateId");
        this.stringAdapter.toJson(writer, createConnectionBody.getCandidateId());
        writer.name("recruiterId");
        this.stringAdapter.toJson(writer, createConnectionBody.getRecruiterId());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(CreateConnectionBody)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
