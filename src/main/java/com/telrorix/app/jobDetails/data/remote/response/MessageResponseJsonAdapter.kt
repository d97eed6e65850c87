/*
 * Converts MessageResponse to and from a JSON object with the string keys code, properties and
 * userMessage, using one shared String adapter for all three. fromJson tracks which keys it has
 * seen in a bit mask. It builds the object directly when all keys are present, and otherwise goes
 * through a constructor found by reflection and cached in constructorRef. toJson writes all three
 * keys in a fixed order.
 */
package com.telrorix.app.jobDetails.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for MessageResponse object
 */
public class MessageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageResponse>() {
  /**
   * Key order fixes what selectName returns: 0 for code, 1 for properties, 2 for userMessage and
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "properties", "userMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  // constructorRef is lazy initialize descriptor by reflection
  @Volatile
  private var constructorRef: Constructor<MessageResponse>? = null

  /**
   * 37 is the exact length of the built text: 21 for the prefix, 15 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MessageResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): MessageResponse {
    var code: String? = null
    var properties: String? = null
    var userMessage: String? = null
    // Each key read clears its own bit (bit 0 for code, 1 for properties, 2 for userMessage), so a
    // bit that is still set marks a missing key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of being treated as a missing key.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          properties = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("properties",
              "properties", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userMessage",
              "userMessage", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields were present, so no defaults are needed
    if (mask0 == 0xfffffff8.toInt()) {
      return MessageResponse(
         code = code!!,
         properties = properties!!,
         userMessage = userMessage!!)
    }

    // Example: if only code is present, the mask is left at 0xfffffffe, so properties and
    // userMessage are passed as null with bits 1 and 2 still set, and Kotlin's synthetic
    // constructor uses the defaults for those parameters.
    val localConstructor: Constructor<MessageResponse> = this.constructorRef ?:
        MessageResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      code,
      properties,
      userMessage,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("properties")
    stringAdapter.toJson(writer, value_.properties)
    writer.name("userMessage")
    stringAdapter.toJson(writer, value_.userMessage)
    writer.endObject()
  }
}
