/*
 * Converts TeamMemberDetails to and from JSON with the keys id, jobTitle, displayName and logoUrl,
 * each through one shared nullable string adapter. fromJson clears a mask bit per key it reads. It
 * uses the plain constructor when all four keys appeared, and otherwise a cached reflective
 * constructor that defaults the fields whose bits stay set. toJson always writes all four keys.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamMemberDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamMemberDetails>() {
  /**
   * Index here equals the mask bit cleared for that key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jobTitle", "displayName",
      "logoUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(TeamMemberDetails)"

  override fun fromJson(reader: JsonReader): TeamMemberDetails {
    var id: String? = null
    var jobTitle: String? = null
    var displayName: String? = null
    var logoUrl: String? = null
    // The low four bits start set and each is cleared when its key is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             id = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 0).inv()
        }
        1 -> {
             jobTitle = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 1).inv()
        }
        2 -> {
             displayName = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 2).inv()
        }
        3 -> {
             logoUrl = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with bits 0 to 3 cleared. JSON holding only displayName gives -5, so that path
    // defaults id, jobTitle and logoUrl.
    return if (mask == -16) {
      TeamMemberDetails(
        id = id,
        jobTitle = jobTitle,
        displayName = displayName,
        logoUrl = logoUrl
      )
    } else {
      // Cached in constructorRef after the first lookup.
      val localConstructor: Constructor<TeamMemberDetails> = this.constructorRef ?:
          TeamMemberDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        id,
        jobTitle,
        displayName,
        logoUrl,
        mask,
        null
      )
    }
  }

  /**
   * Rejects null input instead of emitting a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TeamMemberDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("jobTitle")
    nullableStringAdapter.toJson(writer, value_.jobTitle)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.endObject()
  }

  /**
   * Volatile so the cached constructor is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<TeamMemberDetails>? = null
}
