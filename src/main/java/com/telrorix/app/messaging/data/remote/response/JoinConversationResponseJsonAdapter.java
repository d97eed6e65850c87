/*
 * Converts JSON objects to and from JoinConversationResponse, reading and writing only the "data"
 * key through a list adapter for ConversationDetails that Moshi resolves once at construction.
 * Reading walks the object's names, skips any other key and requires "data" to be present and
 * non-null. Writing emits a single "data" field and rejects a null response.
 */
package com.telrorix.app.messaging.data.remote.response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.Types;

import kotlin.collections.EmptySet;

public final class JoinConversationResponseJsonAdapter extends JsonAdapter {

    public final Options options;

    public final JsonAdapter dataAdapter;

    public JoinConversationResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 in these options is "data", which selectName returns for that key; any other
        // name gives -1.
        this.options = Options.of("data");
        this.dataAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConversationDetails.class), EmptySet.INSTANCE, "data");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List data = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Unknown keys are skipped with their values, so {"data":[],"extra":1} decodes like
            // {"data":[]}; if "data" appears twice, the later value wins.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0 && (data = (List) this.dataAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("data_", "data", jsonReader);
            }
        }
        jsonReader.endObject();
        if (data != null) {
            return new JoinConversationResponse(data);
        }
        // Reached when the object had no "data" key at all, e.g. {}, since a present but null
        // value already threw above.
        throw Util.missingProperty("data_", "data", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        JoinConversationResponse joinConversationResponse = (JoinConversationResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value throws below; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (joinConversationResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("data");
            this.dataAdapter.toJson(jsonWriter, (Object) joinConversationResponse.data);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(JoinConversationResponse)";
    }
}
