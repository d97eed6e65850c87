/*
 * Converts RecruiterStatusFeedResponse to and from JSON with Moshi, handling its single statusFeed
 * list through a nested adapter built for List<StatusFeed>. fromJson records in a bitmask whether
 * the key appeared. When it did, fromJson builds the object directly. Otherwise it calls a
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes the
 * one key back.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecruiterStatusFeedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecruiterStatusFeedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusFeed")

  private val nullableListOfStatusFeedAdapter: JsonAdapter<List<StatusFeed>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StatusFeed::class.java), emptySet(),
      "statusFeed")

  /**
   * Filled on the first read that lacks statusFeed; concurrent first calls may each look it up and
   * store it, and either stored reference works.
   */
  @Volatile
  private var constructorRef: Constructor<RecruiterStatusFeedResponse>? = null

  override fun toJson(writer: JsonWriter, value: RecruiterStatusFeedResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusFeed")
    nullableListOfStatusFeedAdapter.toJson(writer, value.statusFeed)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): RecruiterStatusFeedResponse {
    var statusFeed: List<StatusFeed>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statusFeed = nullableListOfStatusFeedAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with statusFeed present, mask0 is -1 with bit 0x1 cleared, which is -2. An empty
    // object leaves -1, so it takes the reflective path with mask -1 and the default applies.
    if (mask0 == -2) {
      return RecruiterStatusFeedResponse(
          statusFeed = statusFeed
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<RecruiterStatusFeedResponse> = this.constructorRef
        ?: RecruiterStatusFeedResponse::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    return localConstructor.newInstance(statusFeed, mask0, null)
  }

  /**
   * Capacity 49 is exactly the built text's length: 21 + 27 + 1 characters.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RecruiterStatusFeedResponse").append(')') }
}
