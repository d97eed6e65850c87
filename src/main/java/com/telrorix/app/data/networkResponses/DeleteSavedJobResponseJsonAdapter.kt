/*
 * Converts JSON objects to and from DeleteSavedJobResponse, where status is a non-null string that
 * defaults to empty and messages is a required list. fromJson tracks only status in its bit mask,
 * because messages has no default. A missing messages key fails on either construction path.
 * toJson writes both keys.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteSavedJobResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteSavedJobResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "messages")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val listOfMessageResponseAdapter: JsonAdapter<List<MessageResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MessageResponse::class.java
            ), emptySet(),
            "messages"
        )

    @Volatile
    private var constructorRef: Constructor<DeleteSavedJobResponse>? = null

    override fun fromJson(reader: JsonReader): DeleteSavedJobResponse {
        var status: String? = null
        var messages: List<MessageResponse>? = null
        // Only bit 0 is used, for status. It stays set when status is absent, so the defaults
        // constructor substitutes the empty string.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Status may be left out but may not be sent as null: a JSON null throws
                    // unexpectedNull instead of taking the default.
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status", reader
                    )
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    // Messages leaves the mask untouched, because it has no default and must be
                    // present.
                    messages = listOfMessageResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messages", "messages", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xFFFFFFFE means status was read, so status!! cannot fail here. Example:
        // {"messages": []} leaves the mask at -1 and takes the reflective path, which yields
        // status "".
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DeleteSavedJobResponse(
                status = status!!,
                messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
            )
        }
        // The (String, List, int, marker) constructor is looked up on first use and then cached.
        // Status is passed as null when absent, and mask bit 0 makes the constructor replace it
        // with the default.
        val localConstructor: Constructor<DeleteSavedJobResponse> = this.constructorRef
            ?: DeleteSavedJobResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            status,
            messages ?: throw Util.missingProperty("messages", "messages", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteSavedJobResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("messages")
        listOfMessageResponseAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DeleteSavedJobResponse").append(')')
    }
}
