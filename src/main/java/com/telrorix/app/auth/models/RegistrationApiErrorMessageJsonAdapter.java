/*
 * Maps RegistrationApiErrorMessage to and from a JSON object holding a status string and a
 * messages array. The messages value goes through a Moshi list adapter whose element type is
 * ApiErrorMessage, so each array entry is parsed by the adapter Moshi holds for that class.
 * fromJson collects both values, in either order, before constructing the result, and toJson
 * writes status and then messages.
 */
package com.telrorix.app.auth.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;


import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Types;

import kotlin.collections.EmptySet;

public final class RegistrationApiErrorMessageJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    /**
     * Adapter for the whole List<ApiErrorMessage>, including the array brackets and every element.
     */
    public final JsonAdapter listAdapter;

    public RegistrationApiErrorMessageJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("status", "messages");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "status");
        // Types.newParameterizedType describes List<ApiErrorMessage> at runtime, so Moshi knows
        // the element type and can resolve its adapter once, when this adapter is built.
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, ApiErrorMessage.class), EmptySet.INSTANCE, "messages");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String status = null;
        // Raw List because the delegate adapter returns Object; its elements are the
        // ApiErrorMessage values produced by the element adapter.
        List messages = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys and their values are skipped. A missing key leaves its field null,
                // so callers cannot assume messages is non-null.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    status = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 1:
                    messages = (List) this.listAdapter.fromJson(reader);
                    break;
                // With a two-name table, selectName only returns -1, 0 or 1, so this branch takes
                // no action.
                default:
                    break;
            }
        }

        reader.endObject();
        return new RegistrationApiErrorMessage(status, messages);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        RegistrationApiErrorMessage message = (RegistrationApiErrorMessage) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is refused; wrapping the adapter with nullSafe() would make a null value
        // write as JSON null instead.
        if (message == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("status");
            this.stringAdapter.toJson(writer, message.status);
            writer.name("messages");
            this.listAdapter.toJson(writer, message.messages);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the model type this adapter handles.
        return "GeneratedJsonAdapter(RegistrationApiErrorMessage)";
    }
}
