/*
 * Reads and writes SaveJobRequest as a JSON object with keys jobId and jobTitle, using one shared
 * String adapter for both. fromJson records which keys arrived in a bitmask. When both arrive it
 * calls the plain constructor; otherwise a cached reflective constructor fills the absent ones
 * with empty-string defaults. Explicit null values throw.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SaveJobRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SaveJobRequest>() {
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  @Volatile
  private var constructorRef: Constructor<SaveJobRequest>? = null

  init {
    val options = JsonReader.Options.of("jobId", "jobTitle")

    val emptySet = emptySet<Annotation>()
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "jobId")

    this.options = options
    this.stringAdapter = stringAdapter
  }

  public override fun fromJson(reader: JsonReader): SaveJobRequest {
    var jobId: String? = null
    var jobTitle: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          jobId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobId", "jobId", reader)
          // Clears bit 0 for jobId, and the line below clears bit 1 for jobTitle; with both keys
          // present -1 becomes -4.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          jobTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobTitle", "jobTitle",
              reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // The casts hold because -4 means both keys were read, and a null would already have thrown.
    if (mask0 == -4) {
      return SaveJobRequest(
        jobId = jobId as String,
        jobTitle = jobTitle as String
      )
    }
    // Example: if only jobId is sent the mask is -2, so bit 1 stays set and the constructor uses
    // "" in place of the null jobTitle passed in.
    val localConstructor: Constructor<SaveJobRequest> = this.constructorRef ?:
        SaveJobRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        jobId,
        jobTitle,
        mask0,
        /*DefaultConstructorMarker*/null)
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: SaveJobRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jobId")
    stringAdapter.toJson(writer, value_.jobId)
    writer.name("jobTitle")
    stringAdapter.toJson(writer, value_.jobTitle)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(")
      .append("SaveJobRequest").append(")") }
}
