/*
 * Converts JobApplicationRequest to and from a JSON object with Moshi. Adapters for each value
 * type are fetched once, when the adapter is built. fromJson matches each key to an index in
 * options and records in a bitmask which keys appeared. It then calls either the primary
 * constructor or the Kotlin default-arguments constructor. toJson writes the eight fields in a
 * fixed order.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class JobApplicationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JobApplicationRequest>() {
  /**
   * Each name's position is the index selectName returns, so the when branches in fromJson depend
   * on this order; reordering here without changing them puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("candidate_id",
      "job_id",
      "is_internal_apply",
      "correlation_id",
      "cover_letter_id",
      "people_id",
      "ofccp",
      "screener")

  /**
   * This one String adapter reads and writes candidate_id, job_id, correlation_id and
   * cover_letter_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "candidateId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInternalApply")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "peopleId")

  private val nullableOfccpAdapter: JsonAdapter<Ofccp?> =
      moshi.adapter(Ofccp::class.java, emptySet(), "ofccp")

  private val nullableScreenerAdapter: JsonAdapter<Screener?> = moshi.adapter(Screener::class.java,
      emptySet(), "screener")

  /**
   * Caches the default-arguments constructor after its first reflective lookup; concurrent first
   * calls may each look it up, and the later write only replaces an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<JobApplicationRequest>? = null

  override fun fromJson(reader: JsonReader): JobApplicationRequest {
    var candidateId: String? = null
    var jobId: String? = null
    var isInternalApply: Boolean? = null
    var correlationId: String? = null
    var coverLetterId: String? = null
    var peopleId: Int? = null
    var ofccp: Ofccp? = null
    var screener: Screener? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; an explicit JSON null still clears the bit
      // but leaves the value null, which equals its default.
      when (reader.selectName(options)) {
        0 -> {
          candidateId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          jobId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          isInternalApply = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          correlationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          coverLetterId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          peopleId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          ofccp = nullableOfccpAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          screener = nullableScreenerAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -256 is -1 with its eight low bits cleared, so this holds only when all eight keys appeared;
    // with only job_id and people_id, mask0 is -1 with 0x2 and 0x20 cleared, which is -35, and the
    // else branch runs.
    if (mask0 == -256) {
      // All properties were present.
      return JobApplicationRequest(
          candidateId = candidateId,
          jobId = jobId,
          isInternalApply = isInternalApply,
          correlationId = correlationId,
          coverLetterId = coverLetterId,
          peopleId = peopleId,
          ofccp = ofccp,
          screener = screener
      )
    } else {
      // Some properties were absent; use the synthetic constructor that applies defaults.
      val localConstructor: Constructor<JobApplicationRequest> = this.constructorRef
          ?: JobApplicationRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaObjectType, String::class.java,
              String::class.java, Int::class.javaObjectType, Ofccp::class.java,
              Screener::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The default-arguments constructor uses the default for each parameter whose mask bit is
      // still set; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          candidateId,
          jobId,
          isInternalApply,
          correlationId,
          coverLetterId,
          peopleId,
          ofccp,
          screener,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: JobApplicationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight names are written in this order; whether null values reach the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("candidate_id")
    nullableStringAdapter.toJson(writer, value.candidateId)
    writer.name("job_id")
    nullableStringAdapter.toJson(writer, value.jobId)
    writer.name("is_internal_apply")
    nullableBooleanAdapter.toJson(writer, value.isInternalApply)
    writer.name("correlation_id")
    nullableStringAdapter.toJson(writer, value.correlationId)
    writer.name("cover_letter_id")
    nullableStringAdapter.toJson(writer, value.coverLetterId)
    writer.name("people_id")
    nullableIntAdapter.toJson(writer, value.peopleId)
    writer.name("ofccp")
    nullableOfccpAdapter.toJson(writer, value.ofccp)
    writer.name("screener")
    nullableScreenerAdapter.toJson(writer, value.screener)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JobApplicationRequest)"
}
