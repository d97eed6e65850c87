/*
 * Converts Team to and from a JSON object with seven string keys. Every field goes through one
 * shared nullable string adapter. fromJson clears one mask bit per key it reads. When all seven
 * were read, it calls the plain constructor. Otherwise a cached reflective constructor receives
 * the mask, so each field whose bit is still set takes its default. toJson writes every key in
 * declaration order, whatever the values are.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Team>() {
  /**
   * Position in this list is the bit number cleared in the mask and the branch index in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "middleName",
      "lastName", "displayName", "jobTitle", "logoUrl")

  /**
   * All seven fields are nullable strings, so this single adapter serves each of them in both
   * directions.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(Team)"

  override fun fromJson(reader: JsonReader): Team {
    var id: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var displayName: String? = null
    var jobTitle: String? = null
    var logoUrl: String? = null
    // A set bit means that field was absent from the JSON; reading a key clears its bit, even when
    // its value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             id = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 0).inv()
        }
        1 -> {
             firstName = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 1).inv()
        }
        2 -> {
             middleName = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 2).inv()
        }
        3 -> {
             lastName = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 3).inv()
        }
        4 -> {
             displayName = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 4).inv()
        }
        5 -> {
             jobTitle = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 5).inv()
        }
        6 -> {
             logoUrl = nullableStringAdapter.fromJson(reader)
             mask = mask and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with the low seven bits cleared, meaning every key appeared. For example, JSON
    // with only id and lastName clears bits 0 and 3, giving -10, which takes the reflective path
    // and defaults the other five fields.
    return if (mask == -128) {
      Team(
        id = id,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        displayName = displayName,
        jobTitle = jobTitle,
        logoUrl = logoUrl
      )
    } else {
      // Looked up on the first partial object and reused afterwards through constructorRef.
      val localConstructor: Constructor<Team> = this.constructorRef ?: Team::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter, and the mask precedes it.
      localConstructor.newInstance(
        id,
        firstName,
        middleName,
        lastName,
        displayName,
        jobTitle,
        logoUrl,
        mask,
        null
      )
    }
  }

  /**
   * The null check throws, so callers writing nullable values need the nullSafe wrapper named in
   * the message.
   */
  override fun toJson(writer: JsonWriter, value_: Team?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("middleName")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("jobTitle")
    nullableStringAdapter.toJson(writer, value_.jobTitle)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.endObject()
  }

  /**
   * Volatile so a constructor stored by one thread is visible to others reading it later.
   */
  @Volatile
  private var constructorRef: Constructor<Team>? = null
}
