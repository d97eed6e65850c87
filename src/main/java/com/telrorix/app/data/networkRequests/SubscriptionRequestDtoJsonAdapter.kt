/*
 * Reads and writes SubscriptionRequestDto as a JSON object with the keys contact, password,
 * subscription and thirdParty. Each value goes through a nullable adapter from Moshi, including
 * ones for the nested ContactDto and SubscriptionDto objects. fromJson clears one bitmask bit per
 * key it reads. If all four keys were seen it calls the constructor directly; otherwise it calls
 * the cached defaults-aware constructor with the mask. toJson writes the four keys in a fixed
 * order.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SubscriptionRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionRequestDto>() {
  /**
   * The order here fixes the index selectName returns, and so which branch and mask bit belong to
   * each key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("contact", "password", "subscription", "thirdParty")

  private val nullableContactDtoAdapter: JsonAdapter<ContactDto?> =
      moshi.adapter(ContactDto::class.java, emptySet(), "contact")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "password")

  private val nullableSubscriptionDtoAdapter: JsonAdapter<SubscriptionDto?> =
      moshi.adapter(SubscriptionDto::class.java, emptySet(), "subscription")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "thirdParty")

  @Volatile
  private var constructorRef: Constructor<SubscriptionRequestDto>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SubscriptionRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionRequestDto {
    var contact: ContactDto? = null
    var password: String? = null
    var subscription: SubscriptionDto? = null
    var thirdParty: Boolean? = null
    // Bits 0 to 3 map to contact, password, subscription and thirdParty, and a set bit means the
    // key was not seen. A repeated key overwrites the earlier value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contact = nullableContactDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subscription = nullableSubscriptionDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          thirdParty = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only all four bits cleared gives 0xfffffff0. Example: an object with only password leaves
    // 0xfffffffd, so contact, subscription and thirdParty fall back to null through the
    // constructor below.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters were present
      return SubscriptionRequestDto(
          contact = contact,
          password = password,
          subscription = subscription,
          thirdParty = thirdParty
      )
    }
    // Reflection inlined mechanics
    val constructor = this.constructorRef ?:
        SubscriptionRequestDto::class.java.getDeclaredConstructor(ContactDto::class.java,
        String::class.java, SubscriptionDto::class.java, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return constructor.newInstance(
        contact,
        password,
        subscription,
        thirdParty,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each nullable adapter writes a JSON null for a null field, so whether that name appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("contact")
    nullableContactDtoAdapter.toJson(writer, value_.contact)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("subscription")
    nullableSubscriptionDtoAdapter.toJson(writer, value_.subscription)
    writer.name("thirdParty")
    nullableBooleanAdapter.toJson(writer, value_.thirdParty)
    writer.endObject()
  }
}
