/*
 * Reads and writes ApiError as a JSON object with the keys error and error_description. Both
 * values go through one String adapter obtained from Moshi when the adapter is built. fromJson
 * walks the object key by key and builds the ApiError only after the closing brace, while toJson
 * writes the two keys in a fixed order.
 */
package com.telrorix.app.auth.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;


import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

public final class ApiErrorJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public ApiErrorJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Key order fixes the indexes that selectName returns: 0 for error and 1 for
        // error_description. Reordering the keys here means renumbering the switch cases below.
        this.options = JsonReader.Options.of("error", "error_description");
        // The error label names only the first field; the same adapter parses both String values.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "error");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String error = null;
        String errorDescription = null;

        while (reader.hasNext()) {
            // A result of -1 means the key matched neither name, so the name and its value are
            // both skipped and extra fields do not break parsing. A repeated key overwrites the
            // earlier value, and a missing key leaves its field null.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    error = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 1:
                    errorDescription = (String) this.stringAdapter.fromJson(reader);
            }
        }

        reader.endObject();
        return new ApiError(error, errorDescription);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ApiError apiError = (ApiError) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused here rather than written as JSON null, which is why the message
        // points to nullSafe().
        if (apiError == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("error");
            this.stringAdapter.toJson(writer, apiError.error);
            writer.name("error_description");
            this.stringAdapter.toJson(writer, apiError.errorDescription);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the model type this adapter handles.
        return "GeneratedJsonAdapter(ApiError)";
    }
}
