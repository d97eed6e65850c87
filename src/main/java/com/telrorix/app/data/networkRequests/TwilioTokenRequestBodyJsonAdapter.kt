/*
 * Reads and writes the user-id request body as a JSON object with the single key userId, using a
 * non-null String adapter. fromJson rejects a JSON null for userId. If the key is missing, it
 * constructs through a cached reflective constructor so the empty-string default applies.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class TwilioTokenRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TwilioTokenRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  /**
   * Cached after the first lookup; Volatile so other threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TwilioTokenRequestBody>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TwilioTokenRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): TwilioTokenRequestBody {
    // Stays null only when the key is missing; it then reaches the reflective constructor with bit
    // 0 still set, so the constructor uses its default instead.
    var userId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of reaching the String cast below.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were present
      return TwilioTokenRequestBody(
          userId = userId as String
      )
    }
    // Reflection inlined mechanics
    val constructor = this.constructorRef ?:
        TwilioTokenRequestBody::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return constructor.newInstance(
        userId, 
        mask0, 
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: TwilioTokenRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
