/*
 * Converts RecommendedJob to and from a JSON object with Moshi, using per-type adapters resolved
 * once from the Moshi instance. fromJson reads names in any order and matches each against a fixed
 * options list; the matched index picks the `when` branch and the bit cleared in mask0. That mask
 * then chooses between the plain constructor and a reflective constructor that fills in defaults,
 * cached in a volatile field. toJson writes every property in options order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendedJobJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendedJob>() {
  /**
   * Order matters: selectName returns an index into this list, and that index is both the `when`
   * branch and the mask0 bit, so adding or reordering names means updating all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyLogoUrl", "companyName",
      "easyApply", "id", "isRemote", "jobId", "jobLocation", "postedDate", "title", "viewed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyLogoUrl")

  /**
   * The boxed Boolean type lets a JSON null read as null for easyApply and isRemote.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "easyApply")

  private val nullableJobLocationAdapter: JsonAdapter<JobLocation?> =
      moshi.adapter(JobLocation::class.java, emptySet(), "jobLocation")

  /**
   * Boolean::class.java is the primitive boolean class, so the non-null viewed property gets its
   * own adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "viewed")

  @Volatile
  private var constructorRef: Constructor<RecommendedJob>? = null

  /**
   * The capacity 36 is 21 + 14 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RecommendedJob").append(')') }

  override fun fromJson(reader: JsonReader): RecommendedJob {
    var companyLogoUrl: String? = null
    var companyName: String? = null
    var easyApply: Boolean? = null
    var id: String? = null
    var isRemote: Boolean? = null
    var jobId: String? = null
    var jobLocation: JobLocation? = null
    var postedDate: String? = null
    var title: String? = null
    // This false is used only when viewed is present; if viewed is absent, bit 9 stays set and the
    // constructor applies RecommendedJob's own default instead.
    var viewed: Boolean = false
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options; the name and its whole value are skipped,
      // so unknown fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          companyLogoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          easyApply = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isRemote = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          jobId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          jobLocation = nullableJobLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          postedDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // Unlike the other properties, a JSON null here raises an exception that names viewed.
          viewed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewed",
              "viewed", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with its low ten bits cleared, meaning all ten properties were read; for
    // example, a body with only id and viewed leaves 0xfffffdf7 and takes the else branch.
    if (mask0 == 0xfffffc00.toInt()) {
      return RecommendedJob(
          companyLogoUrl = companyLogoUrl,
          companyName = companyName,
          easyApply = easyApply,
          id = id,
          isRemote = isRemote,
          jobId = jobId,
          jobLocation = jobLocation,
          postedDate = postedDate,
          title = title,
          viewed = viewed,
      )
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<RecommendedJob> = this.constructorRef
          ?: RecommendedJob::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, String::class.java, JobLocation::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Argument order must match the parameter list above; set bits in mask0 tell the constructor
      // which parameters get defaults, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          companyLogoUrl,
          companyName,
          easyApply,
          id,
          isRemote,
          jobId,
          jobLocation,
          postedDate,
          title,
          viewed,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RecommendedJob?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all ten names every time; whether null-valued entries appear depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("companyLogoUrl")
    nullableStringAdapter.toJson(writer, value.companyLogoUrl)
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value.companyName)
    writer.name("easyApply")
    nullableBooleanAdapter.toJson(writer, value.easyApply)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("isRemote")
    nullableBooleanAdapter.toJson(writer, value.isRemote)
    writer.name("jobId")
    nullableStringAdapter.toJson(writer, value.jobId)
    writer.name("jobLocation")
    nullableJobLocationAdapter.toJson(writer, value.jobLocation)
    writer.name("postedDate")
    nullableStringAdapter.toJson(writer, value.postedDate)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("viewed")
    booleanAdapter.toJson(writer, value.viewed)
    writer.endObject()
  }
}
