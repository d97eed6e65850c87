/*
 * Converts ApiErrorMessage to and from a JSON object with the keys code, properties and
 * userMessage, using one String adapter from Moshi for all three values. fromJson gathers values
 * into locals as keys arrive in any order and constructs the object after the closing brace.
 * toJson writes the three keys in a fixed order. Moshi can resolve this class for the
 * ApiErrorMessage elements of the messages list in RegistrationApiErrorMessage.
 */
package com.telrorix.app.auth.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;


import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

public final class ApiErrorMessageJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public ApiErrorMessageJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The switch cases follow this order: 0 is code, 1 is properties and 2 is userMessage.
        this.options = JsonReader.Options.of("code", "properties", "userMessage");
        // The code label names only the first field; this same adapter parses all three String
        // values.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "code");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every local starts null, so a key absent from the input yields a null field, and no key
        // is required.
        String userMessage = null;
        String properties = null;
        String code = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unmatched keys are skipped together with their values. A repeated known key
                // keeps its last value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    code = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 1:
                    properties = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 2:
                    userMessage = (String) this.stringAdapter.fromJson(reader);
            }
        }

        // Consumes the closing brace before building the result, leaving the reader just past this
        // object for any enclosing parse.
        reader.endObject();
        return new ApiErrorMessage(code, properties, userMessage);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ApiErrorMessage message = (ApiErrorMessage) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected rather than written as JSON null, which is why the message
        // suggests nullSafe().
        if (message == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("code");
            this.stringAdapter.toJson(writer, message.code);
            writer.name("properties");
            this.stringAdapter.toJson(writer, message.properties);
            writer.name("userMessage");
            this.stringAdapter.toJson(writer, message.userMessage);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the model type this adapter handles.
        return "GeneratedJsonAdapter(ApiErrorMessage)";
    }
}
