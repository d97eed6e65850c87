/*
 * Reads and writes AppliedJobResponse as a JSON object with one string key, message, and skips any
 * other keys when reading. No default is used, so fromJson needs message to be present and
 * non-null, and toJson always writes it.
 */
package com.telrorix.app.jobDetails.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.telrorix.app.data.networkResponses.AppliedJobResponse

class AppliedJobResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppliedJobResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppliedJobResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AppliedJobResponse? {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here with unexpectedNull, and a duplicate key keeps the last
        // value.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
      }
    }
    reader.endObject()
    // A missing key leaves message null, so construction fails with missingProperty rather than
    // producing an empty message.
    return AppliedJobResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppliedJobResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
