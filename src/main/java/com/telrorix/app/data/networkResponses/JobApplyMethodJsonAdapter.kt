/*
 * Converts JobApplyMethod to and from a JSON object with eight optional members: five strings, two
 * whole numbers and one flag. toJson writes every member in a fixed order, and fromJson accepts
 * the members in any order. fromJson matches each name against the options table, keeps one
 * nullable local per property, and builds the object once the closing brace is read. The three
 * delegate adapters are fetched from the given Moshi once, at construction.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JobApplyMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JobApplyMethod>() {
  /**
   * The position in this list is the index selectName returns, so the numbered branches in
   * fromJson depend on this exact order. Inserting a name without renumbering them would send
   * values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "applicationMethod",
      "jobApplyCount", "distribute", "questionnaireId", "easyApply", "applicationMethodName",
      "applyMethod")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * javaObjectType requests the boxed Integer, so a JSON null comes back as null instead of
   * failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "jobApplyCount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "easyApply")

  /**
   * 36 is the exact length: 21 prefix characters, 14 for the type name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("JobApplyMethod").append(')') }

  public override fun toJson(writer: JsonWriter, value: JobApplyMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("applicationMethod")
    nullableStringAdapter.toJson(writer, value.applicationMethod)
    writer.name("jobApplyCount")
    nullableIntAdapter.toJson(writer, value.jobApplyCount)
    writer.name("distribute")
    nullableStringAdapter.toJson(writer, value.distribute)
    writer.name("questionnaireId")
    nullableIntAdapter.toJson(writer, value.questionnaireId)
    writer.name("easyApply")
    nullableBooleanAdapter.toJson(writer, value.easyApply)
    writer.name("applicationMethodName")
    nullableStringAdapter.toJson(writer, value.applicationMethodName)
    writer.name("applyMethod")
    nullableStringAdapter.toJson(writer, value.applyMethod)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): JobApplyMethod {
    var url: String? = null
    var applicationMethod: String? = null
    var jobApplyCount: Int? = null
    var distribute: String? = null
    var questionnaireId: Int? = null
    var easyApply: Boolean? = null
    var applicationMethodName: String? = null
    var applyMethod: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from the input leaves its local at null, and a repeated key keeps the last
      // value read.
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> applicationMethod = nullableStringAdapter.fromJson(reader)
        2 -> jobApplyCount = nullableIntAdapter.fromJson(reader)
        3 -> distribute = nullableStringAdapter.fromJson(reader)
        4 -> questionnaireId = nullableIntAdapter.fromJson(reader)
        5 -> easyApply = nullableBooleanAdapter.fromJson(reader)
        6 -> applicationMethodName = nullableStringAdapter.fromJson(reader)
        7 -> applyMethod = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is not consumed by selectName, so the name and then its whole value,
          // nested or not, are skipped to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JobApplyMethod(
        url = url,
        applicationMethod = applicationMethod,
        jobApplyCount = jobApplyCount,
        distribute = distribute,
        questionnaireId = questionnaireId,
        easyApply = easyApply,
        applicationMethodName = applicationMethodName,
        applyMethod = applyMethod
    )
  }
}
