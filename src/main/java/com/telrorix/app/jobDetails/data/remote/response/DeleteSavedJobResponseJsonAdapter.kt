/*
 * Reads and writes DeleteSavedJobResponse as a JSON object holding a status string and a messages
 * array. Each array element is handled by the MessageResponse adapter that Moshi supplies.
 * fromJson uses a bitmask to record whether status was read, since status has a default and
 * messages does not. It then picks either the direct constructor or a cached reflective one that
 * can fill the default. toJson always writes both keys.
 */
package com.telrorix.app.jobDetails.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteSavedJobResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteSavedJobResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "messages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Built from a parameterized List<MessageResponse> type, so each element is decoded by Moshi's
   * adapter for MessageResponse.
   */
  private val listOfMessageResponseAdapter: JsonAdapter<List<MessageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageResponse::class.java),
      emptySet(), "messages")

  @Volatile
  private var constructorRef: Constructor<DeleteSavedJobResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DeleteSavedJobResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DeleteSavedJobResponse? {
    var status: String? = null
    var messages: List<MessageResponse>? = null
    // Only the lowest bit is ever cleared, and only when status is read. Unknown keys and messages
    // leave the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        // No mask bit is cleared here because messages has no default. If the key is absent,
        // missingProperty catches it in either constructor path below.
        1 -> messages = listOfMessageResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messages", "messages", reader)
      }
    }
    reader.endObject()
    // For example, {"messages":[]} leaves mask0 at -1 rather than 0xfffffffe, so status gets its
    // default through the reflective constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DeleteSavedJobResponse(
          status = status!!,
          messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DeleteSavedJobResponse> = this.constructorRef ?:
          DeleteSavedJobResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          status,
          messages ?: throw Util.missingProperty("messages", "messages", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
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
}
