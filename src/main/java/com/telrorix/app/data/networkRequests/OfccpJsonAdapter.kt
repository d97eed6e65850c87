/*
 * Converts between JSON objects and Ofccp through Moshi, sending every field value through one
 * shared nullable String adapter. fromJson walks the object's keys, stores each recognized value
 * and clears that field's bit in a mask. It then builds Ofccp either directly or through Kotlin's
 * synthetic defaults constructor, which it looks up once and caches in constructorRef. toJson
 * writes all three names in a fixed order and rejects a null value.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfccpJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Ofccp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ethnicity", "gender",
      "veteranStatus")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ethnicity")

  override fun toString(): String = "GeneratedJsonAdapter(Ofccp)"

  @Volatile
  private var constructorRef: Constructor<Ofccp>? = null

  override fun fromJson(reader: JsonReader): Ofccp {
    var ethnicity: String? = null
    var gender: String? = null
    var veteranStatus: String? = null
    // Bit i stays set while field i is missing; for example, if only gender arrives, mask ends as
    // 0xfffffffd, with bits 0 and 2 still set.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ethnicity = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          veteranStatus = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff8 only when all three low bits were cleared, meaning every key appeared, so
    // the plain constructor is enough.
    return if (mask == 0xfffffff8.toInt()) {
      Ofccp(
          ethnicity = ethnicity,
          gender = gender,
          veteranStatus = veteranStatus
      )
    } else {
      // Set mask bits tell the synthetic constructor to use the declared defaults for those
      // parameters, and the trailing null fills the marker slot.
      val localConstructor: Constructor<Ofccp> = this.constructorRef ?:
          Ofccp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          ethnicity,
          gender,
          veteranStatus,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Ofccp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ethnicity")
    nullableStringAdapter.toJson(writer, value_.ethnicity)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("veteranStatus")
    nullableStringAdapter.toJson(writer, value_.veteranStatus)
    writer.endObject()
  }
}
