/*
 * Converts JSON objects with a string status and a messages list to and from
 * DeleteCandidateResponse values. messages is handled by an adapter for a List of MessageObject,
 * which Moshi resolves from the parameterized type. fromJson clears one mask bit for each of the
 * two keys it reads. It builds the object directly when both keys were read, and otherwise through
 * a cached reflective constructor that receives the mask. toJson writes status and then messages.
 */
package com.telrorix.app.settings.data.entity;

import java.io.IOException;

import com.squareup.moshi.Types;

import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.EmptySet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class DeleteCandidateResponseJsonAdapter extends JsonAdapter {

    /**
     * Index 0 is status and index 1 is messages, matching the branches in fromJson.
     */
    public final Options options;

    public final JsonAdapter listOfMessageObjectAdapter;

    public final JsonAdapter stringAdapter;

    /**
     * Set lazily by fromJson the first time a key is missing; volatile so another thread sees the
     * stored constructor.
     */
    public volatile Constructor constructorRef;

    public DeleteCandidateResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of(new String[]{"status", "messages"});
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "status");
        this.listOfMessageObjectAdapter = moshi.adapter(Types.newParameterizedType(List.class, MessageObject.class), EmptySet.INSTANCE, "messages");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String status = null;
            // With two keys the mask goes -1, then -2 after status, then -4 once messages is also
            // read. If only messages is present the mask stays -3, with bit 0 still set.
            int i = -1;
            List messages = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            messages = (List) this.listOfMessageObjectAdapter.fromJson(reader);
                            i &= -3;
                        }
                    } else {
                        status = (String) this.stringAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    // An unknown key's name is still pending after selectName returns -1, so
                    // skipName must come before skipValue.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -4 means both fields came from the JSON, so the plain constructor can be used.
            if (i == -4) {
                return new DeleteCandidateResponse(status, messages);
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // Kotlin's default-argument constructor takes the mask and a marker parameter
                // after the real ones. Each set bit asks it to use that parameter's default.
                constructor = DeleteCandidateResponse.class.getDeclaredConstructor(new Class[]{String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // A missing status leaves bit 0 set, so the constructor supplies its default even
            // though null is passed in that slot.
            Object newInstance = constructor.newInstance(new Object[]{status, messages, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (DeleteCandidateResponse) newInstance;
        } catch (Throwable th) {
            // Checked exceptions from reflection, such as a missing constructor, are rethrown
            // without wrapping.
            throw rethrow(th);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        DeleteCandidateResponse deleteCandidateResponse = (DeleteCandidateResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (deleteCandidateResponse != null) {
            writer.beginObject();
            writer.name("status");
            this.stringAdapter.toJson(writer, deleteCandidateResponse.getStatus());
            writer.name("messages");
            this.listOfMessageObjectAdapter.toJson(writer, deleteCandidateResponse.getMessages());
            writer.endObject();
            return;
        }
        // There is no null output path; a caller wanting JSON null needs the nullSafe wrapper
        // named in the message.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(DeleteCandidateResponse)";
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
