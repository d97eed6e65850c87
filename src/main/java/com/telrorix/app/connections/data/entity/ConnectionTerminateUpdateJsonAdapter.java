/*
 * Maps the one-key JSON object {"connectionId": ...} to ConnectionTerminateUpdate and back,
 * treating the key as required and non-null. Unlike the other adapters here, it uses no bit mask
 * and no reflective constructor. A missing key or a null value is reported as an error instead of
 * being replaced by a default, and the result is built directly with the public constructor.
 */
package com.telrorix.app.connections.data.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

public final class ConnectionTerminateUpdateJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("connectionId");
    public final JsonAdapter stringAdapter;


    public ConnectionTerminateUpdateJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "connectionId");
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ConnectionTerminateUpdate");
        sb.append(')');
        return sb.toString();
    }


    @Override
    public ConnectionTerminateUpdate fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String connectionId = null;

        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // With a single option, selectName can only return 0 or -1.
            if (index != -1) {
                // A JSON null value fails at once through Util.unexpectedNull, naming both the
                // property and the JSON key. A repeated key overwrites the earlier value but is
                // checked again each time.
                if (index == 0 && (connectionId = (String) this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("connectionId", "connectionId", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }

        reader.endObject();
        // connectionId can still be null here only if the key never appeared, which is reported as a
        // missing property.
        if (connectionId == null) {
            throw Util.missingProperty("connectionId", "connectionId", reader);
        }
        return new ConnectionTerminateUpdate(connectionId);
    }


    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        ConnectionTerminateUpdate connectionTerminateUpdate = (ConnectionTerminateUpdate) value;
        if (connectionTerminateUpdate != null) {
            writer.beginObject();
            writer.name("connectionId");
            // Reads the public final field directly, since the class has no getter.
            this.stringAdapter.toJson(writer, connectionTerminateUpdate.connectionId);

            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }
}
