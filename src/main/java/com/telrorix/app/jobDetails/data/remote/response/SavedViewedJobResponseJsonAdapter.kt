/*
 * Converts SavedViewedJobResponse to and from a JSON object with a single string key, href.
 * fromJson clears a mask bit when it reads href and then calls the constructor directly. If href
 * is absent, it calls a constructor found by reflection and cached in constructorRef, passing the
 * mask so that href gets its declared default.
 */
package com.telrorix.app.jobDetails.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for SavedViewedJobResponse object
 */
public class SavedViewedJobResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SavedViewedJobResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  // constructorRef is lazy initialize descriptor by reflection
  @Volatile
  private var constructorRef: Constructor<SavedViewedJobResponse>? = null

  /**
   * 44 is the exact length of the built text: 21 for the prefix, 22 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SavedViewedJobResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): SavedViewedJobResponse {
    var href: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default.
          href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The field was present, so no default is needed
    if (mask0 == 0xfffffffe.toInt()) {
      return SavedViewedJobResponse(
         href = href!!)
    }

    // This path runs only when href is missing: the mask stays -1, so bit 0 is set, the synthetic
    // constructor uses the default, and the null passed for href is ignored.
    val localConstructor: Constructor<SavedViewedJobResponse> = this.constructorRef ?:
        SavedViewedJobResponse::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      href,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SavedViewedJobResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }
}
