/*
 * Converts ApplyJobRequest to and from a JSON object with the keys applicant, appliedJob, sourceId
 * and coverLetterText. It hands nested objects and strings to adapters obtained from the Moshi
 * instance. fromJson accepts the keys in any order and records in a bitmask which ones appeared.
 * It then builds the object with the plain constructor, or, when a key is missing, with a
 * reflectively found constructor that fills in defaults. toJson writes all four keys in a fixed
 * order.
 */
package com.telrorix.app.jobDetails.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApplyJobRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApplyJobRequest>() {
  /**
   * The order of these names sets the indices that selectName returns, and the when branches below
   * match those indices. Reordering the names means renumbering both the branches and the mask
   * bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicant", "appliedJob",
      "sourceId", "coverLetterText")

  private val applicantAdapter: JsonAdapter<Applicant> = moshi.adapter(Applicant::class.java,
      emptySet(), "applicant")

  private val appliedJobAdapter: JsonAdapter<AppliedJob> = moshi.adapter(AppliedJob::class.java,
      emptySet(), "appliedJob")

  /**
   * This one adapter serves both sourceId and coverLetterText.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sourceId")

  @Volatile
  private var constructorRef: Constructor<ApplyJobRequest>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApplyJobRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ApplyJobRequest? {
    var applicant: Applicant? = null
    var appliedJob: AppliedJob? = null
    var sourceId: String? = null
    var coverLetterText: String? = null
    // All bits start set, and reading a key clears its bit: applicant 1, appliedJob 2, sourceId 4,
    // coverLetterText 8. Any bit still set marks a parameter that needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here, while an absent key only leaves its bit set. A
          // repeated key overwrites the earlier value.
          applicant = applicantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicant",
              "applicant", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          appliedJob = appliedJobAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appliedJob",
              "appliedJob", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          sourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
              "sourceId", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          coverLetterText = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("coverLetterText", "coverLetterText", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // This is true only when all four low bits are cleared, meaning every key was read. For
    // example, reading only applicant and sourceId gives 0xfffffffa, which sends control to the
    // reflective branch, where appliedJob and coverLetterText take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApplyJobRequest(
          applicant = applicant!!,
          appliedJob = appliedJob!!,
          sourceId = sourceId!!,
          coverLetterText = coverLetterText!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ApplyJobRequest> = this.constructorRef ?:
          ApplyJobRequest::class.java.getDeclaredConstructor(Applicant::class.java,
          AppliedJob::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Unread fields are passed as null alongside mask0, and the constructor uses defaults for
      // the parameters whose bit is still set.
      localConstructor.newInstance(
          applicant,
          appliedJob,
          sourceId,
          coverLetterText,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApplyJobRequest?) {
    // A null value must be handled by a nullSafe wrapper, because this adapter rejects it
    // outright.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicant")
    applicantAdapter.toJson(writer, value_.applicant)
    writer.name("appliedJob")
    appliedJobAdapter.toJson(writer, value_.appliedJob)
    writer.name("sourceId")
    stringAdapter.toJson(writer, value_.sourceId)
    writer.name("coverLetterText")
    stringAdapter.toJson(writer, value_.coverLetterText)
    writer.endObject()
  }
}
