/*
 * Converts DeleteConnectionResponse between JSON and objects with Moshi. It maps the JSON key
 * updateConnectionTerminate to the update field and decodes its value with a
 * ConnectionTerminateUpdate adapter. fromJson requires the key to be present and non-null and
 * throws otherwise, and it skips every other key. toJson writes the single key back under the same
 * JSON name.
 */
package com.telrorix.app.connections.data.entity;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

public final class DeleteConnectionResponseJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter updateAdapter;

    public DeleteConnectionResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This is the only name matched, so selectName returns 0 for it and -1 for any other key.
        this.options = Options.of("updateConnectionTerminate");
        this.updateAdapter = moshi.adapter(ConnectionTerminateUpdate.class, EmptySet.INSTANCE, "update");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        ConnectionTerminateUpdate connectionTerminateUpdate = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    connectionTerminateUpdate = (ConnectionTerminateUpdate) this.updateAdapter.fromJson(reader);
                    if (connectionTerminateUpdate == null) {
                        // The error reports both the property name and the JSON key, because the
                        // two differ here.
                        throw Util.unexpectedNull("update", "updateConnectionTerminate", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {} or {"other":1} leaves the local null and ends in missingProperty below. Only
        // a non-null update reaches the constructor.
        if (connectionTerminateUpdate != null) {
            return new DeleteConnectionResponse(connectionTerminateUpdate);
        }
        throw Util.missingProperty("update", "updateConnectionTerminate", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        DeleteConnectionResponse deleteConnectionResponse = (DeleteConnectionResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (deleteConnectionResponse == null) {
            // A null value is rejected instead of being written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("updateConnectionTerminate");
        // The field is written under the JSON name, not the property name, so the output can be
        // read back by fromJson.
        this.updateAdapter.toJson(writer, deleteConnectionResponse.update);
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(DeleteConnectionResponse)";
    }
}
