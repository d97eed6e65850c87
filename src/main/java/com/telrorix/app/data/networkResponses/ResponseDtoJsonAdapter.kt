/*
 * Moshi adapter for ResponseDto that reads the keys error, errorDescription and message and writes
 * them back in that order. Both strings share one nullable String adapter, and message goes
 * through the MessageDto adapter. fromJson clears one bit of mask0 per key seen. When all three
 * keys appear it calls the constructor directly; otherwise it uses a default-argument constructor
 * found by reflection and cached in constructorRef.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error",
      "errorDescription", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  private val nullableMessageDtoAdapter: JsonAdapter<MessageDto?> =
      moshi.adapter(MessageDto::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<ResponseDto>? = null

  override fun toJson(writer: JsonWriter, value: ResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("errorDescription")
    nullableStringAdapter.toJson(writer, value.errorDescription)
    writer.name("message")
    nullableMessageDtoAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  /**
   * A key repeated in the JSON overwrites the earlier value, and an explicit JSON null still
   * counts as present.
   */
  override fun fromJson(reader: JsonReader): ResponseDto {
    var error: String? = null
    var errorDescription: String? = null
    var message: MessageDto? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          errorDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          message = nullableMessageDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0x1, 0x2 and 0x4 cleared. Example: with only error present the mask is
    // -2, so the reflective call gets mask -2 and errorDescription and message take their
    // defaults.
    if (mask0 == -8) {
      return ResponseDto(
          error = error,
          errorDescription = errorDescription,
          message = message
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<ResponseDto> = this.constructorRef
        ?: ResponseDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            MessageDto::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter; the set bits of mask0 tell the constructor
    // which arguments to replace with defaults.
    return localConstructor.newInstance(error, errorDescription, message, mask0, null)
  }

  /**
   * 33 is the exact length of the text: 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ResponseDto").append(')') }
}
