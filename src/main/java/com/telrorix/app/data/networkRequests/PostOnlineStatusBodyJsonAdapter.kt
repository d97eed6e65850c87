/*
 * Reads and writes PostOnlineStatusBody as a JSON object with status and activeTime string fields
 * through Moshi. fromJson records in a bit mask which of the two keys appeared, then chooses
 * between the primary constructor and Kotlin's synthetic defaults constructor. It caches the
 * reflective lookup of the synthetic constructor in constructorRef. toJson emits both names every
 * time and throws on a null body.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostOnlineStatusBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostOnlineStatusBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "activeTime")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(PostOnlineStatusBody)"

  @Volatile
  private var constructorRef: Constructor<PostOnlineStatusBody>? = null

  override fun fromJson(reader: JsonReader): PostOnlineStatusBody {
    var status: String? = null
    var activeTime: String? = null
    // Starts with all bits set; bit 0 tracks status and bit 1 tracks activeTime, and an explicit
    // JSON null still clears its bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          activeTime = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were seen; if only status came, mask is 0xfffffffe and the
    // reflective path fills activeTime from its default.
    return if (mask == 0xfffffffc.toInt()) {
      PostOnlineStatusBody(
          status = status,
          activeTime = activeTime
      )
    } else {
      val localConstructor: Constructor<PostOnlineStatusBody> = this.constructorRef ?:
          PostOnlineStatusBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it}
      localConstructor.newInstance(
          status,
          activeTime,
          mask,
          null
      )
    }
  }

  /**
   * Null fields still reach the writer, which by Moshi's rules drops them unless serializeNulls is
   * on.
   */
  override fun toJson(writer: JsonWriter, value_: PostOnlineStatusBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("activeTime")
    nullableStringAdapter.toJson(writer, value_.activeTime)
    writer.endObject()
  }
}
