/*
 * Reads and writes CreateConnectionResponse with Moshi, delegating messages to a List<String>
 * adapter and connection to a Connection adapter. fromJson requires both keys. It throws at once
 * when either value is JSON null, and it throws after the object closes when either key never
 * appeared, so every returned object has both fields set. toJson writes both names in a fixed
 * order.
 */
package com.telrorix.app.connections.data.entity;

import java.io.IOException;

import com.squareup.moshi.Types;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

public final class CreateConnectionResponseJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter messagesAdapter;
    public final JsonAdapter connectionAdapter;

    public CreateConnectionResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("messages", "connection");
        // The parameterised List<String> type makes Moshi decode each message as a string.
        this.messagesAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "messages");
        this.connectionAdapter = moshi.adapter(Connection.class, EmptySet.INSTANCE, "connection");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<String> messages = null;
        Connection connection = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    messages = (List<String>) this.messagesAdapter.fromJson(reader);
                    // The null is rejected at the offending value rather than after the loop, so
                    // the exception carries both the property name and the JSON name.
                    if (messages == null) {
                        throw Util.unexpectedNull("messages", "messages", reader);
                    }
                } else if (index == 1) {
                    connection = (Connection) this.connectionAdapter.fromJson(reader);
                    if (connection == null) {
                        throw Util.unexpectedNull("connection", "connection", reader);
                    }
                }
            } else {
                reader.skipName();
                // An unknown key is discarded with its value, whether that value is a scalar, an
                // array or an object.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A key that never appeared leaves its local null. The check runs after endObject, so the
        // whole object has already been consumed. Example: {"messages":[]} passes this test and
        // then fails on connection below.
        if (messages == null) {
            throw Util.missingProperty("messages", "messages", reader);
        }
        if (connection != null) {
            return new CreateConnectionResponse(messages, connection);
        }
        throw Util.missingProperty("connection", "connection", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CreateConnectionResponse createConnectionResponse = (CreateConnectionResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected instead of being written as JSON null.
        if (createConnectionResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("messages");
        this.messagesAdapter.toJson(writer, createConnectionResponse.messages);
        writer.name("connection");
        this.connectionAdapter.toJson(writer, createConnectionResponse.connection);
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(CreateConnectionResponse)";
    }
}
