/*
 * Moshi adapter that reads and writes AppliedJob as a JSON object with four string fields.
 * fromJson records in a bit mask which fields appeared, then builds the object directly when all
 * four are present, or through the Kotlin default-arguments constructor so that missing fields
 * take their empty-string defaults. toJson always writes all four fields in a fixed order.
 */
package com.telrorix.app.jobDetails.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppliedJobJsonAdapter(moshi: Moshi) : JsonAdapter<AppliedJob>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("companyId", "jobTitle", "jobId", "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyId")

  @Volatile
  private var constructorRef: Constructor<AppliedJob>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AppliedJob").append(')')
   }

  public override fun fromJson(reader: JsonReader): AppliedJob {
    var companyId: String? = null
    var jobTitle: String? = null
    var jobId: String? = null
    var location: String? = null
    reader.beginObject()
    // Starts with every bit set; reading field n clears bit n, so the set low bits mark fields
    // still missing.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a null value throws instead of falling back to the default.
          companyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId",
              "companyId", reader)
          mask0 = mask0 and 0x01.inv()
        }
        1 -> {
          jobTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobTitle",
              "jobTitle", reader)
          mask0 = mask0 and 0x02.inv()
        }
        2 -> {
          jobId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobId", "jobId",
              reader)
          mask0 = mask0 and 0x04.inv()
        }
        3 -> {
          location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
              "location", reader)
          mask0 = mask0 and 0x08.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all four low bits leaves 0xfffffff0, meaning every field was read.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return AppliedJob(
          companyId = companyId as String,
          jobTitle = jobTitle as String,
          jobId = jobId as String,
          location = location as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AppliedJob> = this.constructorRef ?: AppliedJob::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The set low bits tell the constructor which parameters take their defaults: with only jobId
    // and location present, mask0 ends in 0x3, so companyId and jobTitle become empty strings. The
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        companyId,
        jobTitle,
        jobId,
        location,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppliedJob?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every field, empty strings included, in declaration order.
    writer.beginObject()
    writer.name("companyId")
    stringAdapter.toJson(writer, value_.companyId)
    writer.name("jobTitle")
    stringAdapter.toJson(writer, value_.jobTitle)
    writer.name("jobId")
    stringAdapter.toJson(writer, value_.jobId)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
