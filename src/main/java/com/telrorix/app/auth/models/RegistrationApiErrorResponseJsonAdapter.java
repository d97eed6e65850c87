/*
 * Reads and writes RegistrationApiErrorResponse as a JSON object with a single "message" key,
 * handing the nested value to an adapter obtained from Moshi at construction. Reading walks every
 * key, keeps only "message" and skips the rest. Writing always emits the "message" key.
 */
package com.telrorix.app.auth.models;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.collections.EmptySet;

public final class RegistrationApiErrorResponseJsonAdapter extends JsonAdapter {
    public final Options options = Options.of("message");
    public final JsonAdapter messageAdapter;

    public RegistrationApiErrorResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.messageAdapter = moshi.adapter(RegistrationApiErrorMessage.class, EmptySet.INSTANCE, "message");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Stays null when the key is absent, so a body without "message" yields a response with a
        // null message rather than an error.
        RegistrationApiErrorMessage message = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // selectName returns -1 for an unknown name or an index into options; with one
                // option name, 0 is the only index expected.
                if (index != 0) {
                    continue;
                }
                message = (RegistrationApiErrorMessage) this.messageAdapter.fromJson(reader);
                continue;
            }
            // Skipping both the name and its value leaves the reader on the next name, so unknown
            // keys of any shape are tolerated.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return new RegistrationApiErrorResponse(message);
    }

    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        RegistrationApiErrorResponse registrationApiErrorResponse = (RegistrationApiErrorResponse) object;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response is refused outright; as the message says, nullable values need the
        // adapter wrapped with nullSafe.
        if (registrationApiErrorResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("message");
        this.messageAdapter.toJson(writer, registrationApiErrorResponse.message);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RegistrationApiErrorResponse)";
    }
}
