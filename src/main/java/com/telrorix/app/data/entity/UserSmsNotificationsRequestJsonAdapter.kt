/*
 * Converts UserSmsNotificationsRequest to and from a JSON object with Moshi. fromJson matches keys
 * by index against options, hands each value to a type-specific adapter, and records in mask0
 * whether smsPhoneNumber appeared. It then builds the object through the normal constructor or
 * through a cached reflective constructor that lets the class supply its default. toJson writes
 * all three properties in a fixed order.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSmsNotificationsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserSmsNotificationsRequest>() {
  /**
   * The order of names fixes the indices that selectName returns: 0 userType, 1 smsOptInStatus, 2
   * smsPhoneNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userType", "smsOptInStatus",
      "smsPhoneNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "smsOptInStatus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "smsPhoneNumber")

  @Volatile
  private var constructorRef: Constructor<UserSmsNotificationsRequest>? = null

  public override fun fromJson(reader: JsonReader): UserSmsNotificationsRequest {
    var userType: String? = null
    var smsOptInStatus: Boolean? = null
    var smsPhoneNumber: String? = null
    // Bit 2 is cleared once smsPhoneNumber is present, so its default value is not applied
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userType = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here, while a key that is absent is reported only after
          // the object ends.
          if (userType == null) {
            throw Util.unexpectedNull("userType", "userType", reader)
          }
        }
        1 -> {
          smsOptInStatus = booleanAdapter.fromJson(reader)
          if (smsOptInStatus == null) {
            throw Util.unexpectedNull("smsOptInStatus", "smsOptInStatus", reader)
          }
        }
        2 -> {
          smsPhoneNumber = nullableStringAdapter.fromJson(reader)
          // The expression -1 and 0xfffffffb clears only the bit with value 4. A repeated key
          // leaves the mask unchanged, and the later value wins.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when smsPhoneNumber appeared, even as null. For example,
    // {"userType":"a","smsOptInStatus":false} leaves mask0 at -1, so the path below is taken.
    if (mask0 == 0xfffffffb.toInt()) {
      return UserSmsNotificationsRequest(
          userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
          smsOptInStatus = smsOptInStatus ?: throw Util.missingProperty("smsOptInStatus",
          "smsOptInStatus", reader),
          smsPhoneNumber = smsPhoneNumber
      )
    }
    // Absent smsPhoneNumber: go through the synthetic defaults constructor
    val localConstructor: Constructor<UserSmsNotificationsRequest> = this.constructorRef
        ?: UserSmsNotificationsRequest::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the synthetic constructor's layout: the three properties, then the mask,
    // where a set bit requests that parameter's default, then a null marker.
    return localConstructor.newInstance(
        userType ?: throw Util.missingProperty("userType", "userType", reader),
        smsOptInStatus ?: throw Util.missingProperty("smsOptInStatus", "smsOptInStatus", reader),
        smsPhoneNumber,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserSmsNotificationsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userType")
    stringAdapter.toJson(writer, value_.userType)
    writer.name("smsOptInStatus")
    booleanAdapter.toJson(writer, value_.smsOptInStatus)
    writer.name("smsPhoneNumber")
    nullableStringAdapter.toJson(writer, value_.smsPhoneNumber)
    writer.endObject()
  }

  /**
   * 49 is the exact length of the built string.
   */
  public override fun toString(): String = buildString(49) {

        append("GeneratedJsonAdapter(").append("UserSmsNotificationsRequest").append(')')
      }
}
