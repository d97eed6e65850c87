/*
 * Reads and writes SubscriptionDto as a JSON object with the single key memberCommunications. It
 * uses a nullable Boolean adapter, so a JSON null stays null. fromJson records in a bitmask
 * whether the key appeared. It then builds the object directly, or, when the key was missing,
 * through a cached reflective constructor that lets the constructor apply its default.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SubscriptionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memberCommunications")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "memberCommunications")

  @Volatile
  private var constructorRef: Constructor<SubscriptionDto>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SubscriptionDto").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionDto {
    var memberCommunications: Boolean? = null
    // Bit 0 stays set while memberCommunications is unread; reading it clears the bit, leaving
    // 0xfffffffe (-2).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          memberCommunications = nullableBooleanAdapter.fromJson(reader)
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
    // Only an object lacking the key, where the mask is still -1, reaches the reflective path
    // below; a key with a null value takes the direct path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were present
      return SubscriptionDto(
          memberCommunications = memberCommunications
      )
    }
    // Reflection inlined mechanics
    val constructor = this.constructorRef ?: SubscriptionDto::class.java.getDeclaredConstructor(
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // A set bit in mask0 tells the constructor to use the default for that parameter; the trailing
    // null fills the marker argument.
    return constructor.newInstance(
        memberCommunications,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberCommunications")
    nullableBooleanAdapter.toJson(writer, value_.memberCommunications)
    writer.endObject()
  }
}
