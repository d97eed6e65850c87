/*
 * Converts UserSmsNotificationsRequestOptOut to and from a two-key JSON object. fromJson gathers
 * both values with keys in any order, ignores other keys, and fails if either value is null or
 * absent. toJson writes both keys in a fixed order. Neither property has a default, so no mask or
 * reflective constructor is needed.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserSmsNotificationsRequestOptOutJsonAdapter(moshi: Moshi) : JsonAdapter<UserSmsNotificationsRequestOptOut>() {
  /**
   * selectName returns index 0 or 1 following this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userType", "smsOptInStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "smsOptInStatus")

  public override fun fromJson(reader: JsonReader): UserSmsNotificationsRequestOptOut {
    var userType: String? = null
    var smsOptInStatus: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userType = stringAdapter.fromJson(reader)
          // An explicit null fails at once through unexpectedNull, whereas a missing key fails
          // later through missingProperty.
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
        -1 -> {
          // Unknown keys, such as smsPhoneNumber sent to this type, are skipped along with their
          // values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject, so a repeated key has already settled to its last value.
    return UserSmsNotificationsRequestOptOut(
        userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
        smsOptInStatus = smsOptInStatus ?: throw Util.missingProperty("smsOptInStatus",
        "smsOptInStatus", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserSmsNotificationsRequestOptOut?) {
    // Nullable values must be handled by wrapping the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userType")
    stringAdapter.toJson(writer, value_.userType)
    writer.name("smsOptInStatus")
    booleanAdapter.toJson(writer, value_.smsOptInStatus)
    writer.endObject()
  }

  /**
   * 55 is the exact length of GeneratedJsonAdapter(UserSmsNotificationsRequestOptOut), so the
   * builder never grows.
   */
  public override fun toString(): String = buildString(55) {

        append("GeneratedJsonAdapter(").append("UserSmsNotificationsRequestOptOut").append(')')
      }
}
