/*
 * Reads and writes SubscriptionsRequest as a JSON object with the key memberCommunications. It
 * uses Moshi's primitive Boolean adapter, so the value can never be null. fromJson rejects a JSON
 * null for the key. When the key is absent, it builds the object through a cached reflective
 * constructor that applies the false default.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SubscriptionsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memberCommunications")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "memberCommunications")

  @Volatile
  private var constructorRef: Constructor<SubscriptionsRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubscriptionsRequest").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionsRequest {
    // The false here is only a placeholder: when the key is missing, bit 0 stays set and the
    // constructor uses its own default.
    var memberCommunications: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here with an error naming the property, rather than being stored.
          memberCommunications =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberCommunications",
              "memberCommunications", reader)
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
      return SubscriptionsRequest(
          memberCommunications = memberCommunications as Boolean
      )
    }
    // Reflection inlined mechanics
    val constructor = this.constructorRef ?:
        SubscriptionsRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Example: an empty object leaves mask0 at -1, so bit 0 tells the constructor to use the
    // default false.
    return constructor.newInstance(
        memberCommunications,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberCommunications")
    booleanAdapter.toJson(writer, value_.memberCommunications)
    writer.endObject()
  }
}
