/*
 * Reads and writes ViewedJobRequest as a JSON object with the keys peopleId, jobId and viewed.
 * Both ids share one non-null String adapter and viewed uses the primitive Boolean adapter, so a
 * JSON null for any key throws. fromJson tracks the keys it has seen in a bitmask. Unless all
 * three keys appear, it uses a cached reflective constructor, so missing keys take their defaults
 * of empty strings and true.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ViewedJobRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViewedJobRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("peopleId", "jobId", "viewed")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "peopleId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "viewed")

  @Volatile
  private var constructorRef: Constructor<ViewedJobRequest>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ViewedJobRequest").append(')') }

  override fun fromJson(reader: JsonReader): ViewedJobRequest {
    var peopleId: String? = null
    var jobId: String? = null
    // The false is a placeholder; if viewed is missing, bit 2 stays set and the constructor's
    // default true is used instead.
    var viewed: Boolean? = false
    // Bits 0, 1 and 2 stand for peopleId, jobId and viewed; clearing all three gives 0xfffffff8
    // (-8).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          peopleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peopleId",
              "peopleId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          jobId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobId", "jobId",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          viewed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewed", "viewed",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with peopleId and jobId but no viewed leaves 0xfffffffc, so the
    // reflective call yields viewed = true.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were present
      return ViewedJobRequest(
          peopleId = peopleId as String,
          jobId = jobId as String,
          viewed = viewed as Boolean
      )
    }
    // Reflection inlined mechanics
    val constructor = this.constructorRef ?: ViewedJobRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return constructor.newInstance(
        peopleId,
        jobId,
        viewed,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ViewedJobRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, since none of the fields can be null.
    writer.beginObject()
    writer.name("peopleId")
    stringAdapter.toJson(writer, value_.peopleId)
    writer.name("jobId")
    stringAdapter.toJson(writer, value_.jobId)
    writer.name("viewed")
    booleanAdapter.toJson(writer, value_.viewed)
    writer.endObject()
  }
}
