/*
 * Reads and writes ConnectionTerminateUpdate as a JSON object with one required connectionId key,
 * skipping any other keys. No mask or defaults constructor is needed because the property has no
 * default; a missing or null value makes decoding fail instead.
 */
package com.telrorix.app.data.networkResponses


import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util


class ConnectionTerminateUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionTerminateUpdate>() {
    private val options: Options = Options.of("connectionId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "connectionId")

    override fun fromJson(reader: JsonReader): ConnectionTerminateUpdate {
        reader.beginObject()
        var connectionId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once, before the rest of the object is read,
                // with an error naming connectionId.
                0 ->
                    connectionId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "connectionId",
                            "connectionId",
                            reader,
                        )
            }
        }
        reader.endObject()
        // A key that never appeared leaves the local null, which is reported as a missing property
        // rather than an unexpected null.
        return ConnectionTerminateUpdate(
            connectionId = connectionId ?: throw Util.missingProperty("connectionId", "connectionId", reader),
        )
    }

    /**
     * The connectionId key is written on every call, since the property cannot be null.
     */
    override fun toJson(writer: JsonWriter, value_: ConnectionTerminateUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectionId")
        stringAdapter.toJson(writer, value_.connectionId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ConnectionTerminateUpdate)"
}
