/*
 * Converts JSON objects to and from DeleteConnectionResponse, mapping the JSON key
 * "updateConnectionTerminate" to the Kotlin property update. fromJson reads that one required key
 * through the ConnectionTerminateUpdate adapter and skips every other key. toJson writes the same
 * key back, so the rename holds in both directions.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteConnectionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteConnectionResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("updateConnectionTerminate")

  private val connectionTerminateUpdateAdapter: JsonAdapter<ConnectionTerminateUpdate> =
      moshi.adapter(ConnectionTerminateUpdate::class.java, emptySet(), "update")

  override fun fromJson(reader: JsonReader): DeleteConnectionResponse {
    var update: ConnectionTerminateUpdate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name both the Kotlin property and the JSON key. A JSON null fails here;
        // an absent key fails after the loop.
        0 -> update = connectionTerminateUpdateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("update", "updateConnectionTerminate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys are not rejected: each occurrence overwrites update, so the last one wins.
    return DeleteConnectionResponse(
        update = update ?: throw Util.missingProperty("update", "updateConnectionTerminate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteConnectionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateConnectionTerminate")
    connectionTerminateUpdateAdapter.toJson(writer, value_.update)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DeleteConnectionResponse").append(')') }
}
