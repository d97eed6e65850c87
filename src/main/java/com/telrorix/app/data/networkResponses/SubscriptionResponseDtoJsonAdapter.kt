/*
 * Converts SubscriptionResponseDto to and from a JSON object with the keys href, subscription,
 * error, errorDescription and message. fromJson reads the keys in any order and uses a bit mask to
 * track which constructor parameters appeared. Three flags track which of the other keys appeared.
 * It builds the object, then assigns error, errorDescription and message afterwards. toJson writes
 * all five keys in a fixed order through adapters taken from the Moshi instance.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionResponseDto>() {
  /**
   * The when branches in fromJson match on these index positions, so reordering the names would
   * route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("href", "subscription", "error",
      "errorDescription", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "href")

  private val nullableSubscriptionDetailsDtoAdapter: JsonAdapter<SubscriptionDetailsDto?> =
      moshi.adapter(SubscriptionDetailsDto::class.java, emptySet(), "subscription")

  private val nullableMessageDtoAdapter: JsonAdapter<MessageDto?> = moshi.adapter(MessageDto::class.java,
      emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionResponseDto)"

  override fun fromJson(reader: JsonReader): SubscriptionResponseDto {
    var href: String? = null
    var subscription: SubscriptionDetailsDto? = null
    var error: String? = null
    var errorDescription: String? = null
    var message: MessageDto? = null
    // Every bit starts set. Bit 0 is cleared when href is read and bit 1 when subscription is
    // read, even if the value read is null.
    var mask = -1
    var error_Unset = false
    var errorDescription_Unset = false
    var message_Unset = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             href = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 0).inv()
        }
        1 -> {
             subscription = nullableSubscriptionDetailsDtoAdapter.fromJson(reader)
             mask = mask and (1 shl 1).inv()
        }
        2 -> {
             error = nullableStringAdapter.fromJson(reader)
             error_Unset = true
        }
        3 -> {
             errorDescription = nullableStringAdapter.fromJson(reader)
             errorDescription_Unset = true
        }
        4 -> {
             message = nullableMessageDtoAdapter.fromJson(reader)
             message_Unset = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared. If only href came, the mask
    // stays -2, and its set bit 1 tells the reflective constructor to use the default for
    // subscription.
    val result = if (mask == -4) {
      SubscriptionResponseDto(
        href = href,
        subscription = subscription
      )
    } else {
      // The constructor that takes the mask and a marker is looked up once and kept in
      // constructorRef for later calls.
      val localConstructor: Constructor<SubscriptionResponseDto> = this.constructorRef ?: SubscriptionResponseDto::class.java.getDeclaredConstructor(String::class.java, SubscriptionDetailsDto::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        href,
        subscription,
        mask,
        null
      )
    }
    // Assigned only when the key was read, so a missing key leaves the value the constructed
    // object already holds.
    if (error_Unset) {
      result.error = error
    }
    if (errorDescription_Unset) {
      result.errorDescription = errorDescription
    }
    if (message_Unset) {
      result.message = message
    }
    return result
  }

  /**
   * A null value is rejected here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    nullableStringAdapter.toJson(writer, value_.href)
    writer.name("subscription")
    nullableSubscriptionDetailsDtoAdapter.toJson(writer, value_.subscription)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("errorDescription")
    nullableStringAdapter.toJson(writer, value_.errorDescription)
    writer.name("message")
    nullableMessageDtoAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
   * each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionResponseDto>? = null
}
