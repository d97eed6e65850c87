/*
 * Converts JSON objects to and from CreateConnectionResponse, where both "messages" (a list of
 * strings) and "connection" are required. fromJson reads each known key into a local and skips
 * unknown keys. It then builds the response and fails if either key is absent. toJson writes the
 * two keys in a fixed order, delegating each value to a per-field adapter that is built once, in
 * the constructor, from the supplied Moshi.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateConnectionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateConnectionResponse>() {
  /**
   * Names are matched by position: selectName returns 0 for "messages", 1 for "connection" and -1
   * for any other name, so this order must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messages", "connection")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "messages")

  private val connectionAdapter: JsonAdapter<Connection> = moshi.adapter(Connection::class.java,
      emptySet(), "connection")

  override fun fromJson(reader: JsonReader): CreateConnectionResponse {
    var messages: List<String>? = null
    var connection: Connection? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent key is caught only
        // after the loop by missingProperty; a repeated key overwrites the earlier value.
        0 -> messages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
            "messages", reader)
        1 -> connection = connectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connection",
            "connection", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateConnectionResponse(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
        connection = connection ?: throw Util.missingProperty("connection", "connection", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateConnectionResponse?) {
    if (value_ == null) {
      // Callers that must write a null response wrap this adapter with nullSafe(), which handles
      // null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfStringAdapter.toJson(writer, value_.messages)
    writer.name("connection")
    connectionAdapter.toJson(writer, value_.connection)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CreateConnectionResponse").append(')') }
}
