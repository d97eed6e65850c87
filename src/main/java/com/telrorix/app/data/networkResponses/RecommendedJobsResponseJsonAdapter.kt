/*
 * Reads and writes a RecommendedJobsResponse object holding a data list and a meta object, using
 * the same present-property mask and cached default-filling constructor as the single-job adapter.
 * The list adapter is requested from Moshi for List<RecommendedJob>, so each element is parsed by
 * whichever RecommendedJob adapter Moshi resolves.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendedJobsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendedJobsResponse>() {
  /**
   * Index 0 maps to bit 0 and index 1 to bit 1 of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  private val nullableListOfRecommendedJobAdapter: JsonAdapter<List<RecommendedJob>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendedJob::class.java),
      emptySet(), "data")

  private val nullableMetadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java,
      emptySet(), "meta")

  @Volatile
  private var constructorRef: Constructor<RecommendedJobsResponse>? = null

  /**
   * The capacity 45 is 21 + 23 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RecommendedJobsResponse").append(')') }

  override fun fromJson(reader: JsonReader): RecommendedJobsResponse {
    var data: List<RecommendedJob>? = null
    var meta: Metadata? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableListOfRecommendedJobAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          meta = nullableMetadataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared; a body with only data leaves 0xfffffffd, so
    // meta takes its default of null through the constructor path.
    if (mask0 == 0xfffffffc.toInt()) {
      return RecommendedJobsResponse(
          data = data,
          meta = meta,
      )
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<RecommendedJobsResponse> = this.constructorRef
          ?: RecommendedJobsResponse::class.java.getDeclaredConstructor(List::class.java,
          Metadata::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order matches the getDeclaredConstructor call above: the two properties, the
      // mask, then null for the marker.
      return localConstructor.newInstance(
          data,
          meta,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; both names are always written, with null
   * entries kept or dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: RecommendedJobsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfRecommendedJobAdapter.toJson(writer, value.data)
    writer.name("meta")
    nullableMetadataAdapter.toJson(writer, value.meta)
    writer.endObject()
  }
}
