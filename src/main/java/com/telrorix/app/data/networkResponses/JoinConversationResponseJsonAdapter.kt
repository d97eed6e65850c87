/*
 * Reads and writes JoinConversationResponse, whose single "data" list of ConversationDetails is
 * mandatory. fromJson skips every other key and fails at once on an explicit JSON null for "data".
 * It also fails after the object closes if the key never appeared, so any returned object holds a
 * list. No bit mask or reflection is needed because the field has no default.
 */
package com.telrorix.app.data.networkResponses


import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class JoinConversationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JoinConversationResponse>() {
    private val options: Options = Options.of("data")

    private val listOfConversationDetailsAdapter = moshi.adapter<List<ConversationDetails>>(
        Types.newParameterizedType(
            List::class.java, ConversationDetails::class.java
        ), emptySet(), "data"
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("JoinConversationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): JoinConversationResponse {
        reader.beginObject()

        // Stays null until a "data" value is read. Since a null value throws earlier, null after
        // the loop can only mean the key was missing.
        var data: List<ConversationDetails>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If "data" repeats, the later list replaces the earlier one.
                    data = listOfConversationDetailsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        return data?.let {
            JoinConversationResponse(data = data)
        } ?: throw Util.missingProperty("data_", "data", reader)
    }

    override fun toJson(writer: JsonWriter, value_: JoinConversationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfConversationDetailsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
