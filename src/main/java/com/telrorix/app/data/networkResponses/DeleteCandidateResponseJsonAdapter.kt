/*
 * Converts JSON objects to and from DeleteCandidateResponse, whose two fields are both optional
 * and nullable. fromJson records in a bit mask which keys it saw, so that fields missing from the
 * input fall back to their declared defaults. toJson always writes both keys, including null
 * values.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteCandidateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteCandidateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "messages")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val nullableListOfMessageObjectAdapter: JsonAdapter<List<MessageObject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageObject::class.java), emptySet(),
      "messages")

  @Volatile
  private var constructorRef: Constructor<DeleteCandidateResponse>? = null

  override fun fromJson(reader: JsonReader): DeleteCandidateResponse {
    var status: String? = null
    var messages: List<MessageObject>? = null
    // Each bit starts set and is cleared when its key is read: bit 0 for status, bit 1 for
    // messages. A set bit tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          messages = nullableListOfMessageObjectAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when both bits are cleared (0xFFFFFFFC) are all values known, so the plain constructor
    // can be called. Example: input holding only "status" leaves the mask at 0xFFFFFFFE, so the
    // reflective path runs and messages takes its default of null.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DeleteCandidateResponse(
          status = status,
          messages = messages
      )
    }
    // The four-argument constructor is looked up on first use and cached in constructorRef. The
    // trailing null passed below fills the marker parameter.
    val localConstructor: Constructor<DeleteCandidateResponse> = this.constructorRef ?:
        DeleteCandidateResponse::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        status,
        messages,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteCandidateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("messages")
    nullableListOfMessageObjectAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DeleteCandidateResponse").append(')') }
}
