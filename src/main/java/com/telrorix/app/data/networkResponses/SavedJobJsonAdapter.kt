/*
 * Moshi adapter for SavedJob covering nine properties: seven strings share one nullable String
 * adapter, while company and position use the MyJobsCompany and Position adapters. toJson writes
 * all nine names in declaration order. fromJson matches names against options by index and records
 * each match as a cleared bit in mask0. It calls the primary constructor when all nine keys
 * appeared. Otherwise it passes the mask to a default-argument constructor found once by
 * reflection and cached in constructorRef.
 */
package com.telrorix.app.data.networkResponses

import com.telrorix.app.data.entity.MyJobsCompany
import com.telrorix.app.data.entity.Position
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SavedJobJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SavedJob>() {
  /**
   * The index of each name here is the case number in fromJson and the bit position in mask0, so
   * any reordering must keep all three in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("href", "userId", "jobId",
      "jobTitle", "createdDate", "company", "position", "webUrl", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "href")

  private val nullableMyJobsCompanyAdapter: JsonAdapter<MyJobsCompany?> =
      moshi.adapter(MyJobsCompany::class.java, emptySet(), "company")

  private val nullablePositionAdapter: JsonAdapter<Position?> =
      moshi.adapter(Position::class.java, emptySet(), "position")

  /**
   * Set lazily on the first incomplete object; concurrent first reads may each look it up and
   * store it, and any stored reference works.
   */
  @Volatile
  private var constructorRef: Constructor<SavedJob>? = null

  override fun toJson(writer: JsonWriter, value: SavedJob?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    nullableStringAdapter.toJson(writer, value.href)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("jobId")
    nullableStringAdapter.toJson(writer, value.jobId)
    writer.name("jobTitle")
    nullableStringAdapter.toJson(writer, value.jobTitle)
    writer.name("createdDate")
    nullableStringAdapter.toJson(writer, value.createdDate)
    writer.name("company")
    nullableMyJobsCompanyAdapter.toJson(writer, value.company)
    writer.name("position")
    nullablePositionAdapter.toJson(writer, value.position)
    writer.name("webUrl")
    nullableStringAdapter.toJson(writer, value.webUrl)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * Fields start null, so an absent key leaves null in place. A repeated key overwrites the
   * earlier value, and an explicit JSON null still clears its bit.
   */
  override fun fromJson(reader: JsonReader): SavedJob {
    var href: String? = null
    var userId: String? = null
    var jobId: String? = null
    var jobTitle: String? = null
    var createdDate: String? = null
    var company: MyJobsCompany? = null
    var position: Position? = null
    var webUrl: String? = null
    var status: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index for a known name and -1 otherwise.
      when (reader.selectName(options)) {
        0 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          jobId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          jobTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          createdDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          company = nullableMyJobsCompanyAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          position = nullablePositionAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          webUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with the low nine bits (0x1FF) cleared, meaning every key was read.
    if (mask0 == -512) {
      return SavedJob(
          href = href,
          userId = userId,
          jobId = jobId,
          jobTitle = jobTitle,
          createdDate = createdDate,
          company = company,
          position = position,
          webUrl = webUrl,
          status = status
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<SavedJob> = this.constructorRef
        ?: SavedJob::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, MyJobsCompany::class.java,
            Position::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // Example: JSON with only jobId and status clears 0x4 and 0x100, giving mask0 = -261. The bits
    // still set for the other seven positions make the constructor use their null defaults. The
    // final null fills the marker parameter.
    return localConstructor.newInstance(
        href,
        userId,
        jobId,
        jobTitle,
        createdDate,
        company,
        position,
        webUrl,
        status,
        mask0,
        null
    )
  }

  /**
   * 30 is the exact length of the text: 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SavedJob")
      .append(')') }
}
