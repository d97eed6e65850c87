package com.telrorix.app.messaging.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnreadMessagesCountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnreadMessagesCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val unreadMessagesCountDataAdapter: JsonAdapter<UnreadMessagesCountData> = moshi.adapter(UnreadMessagesCountData::class.java,
      emptySet(), "data")

  @Volatile
  private var constructorCache: Constructor<UnreadMessagesCountResponse>? = null

  override fun fromJson(reader: JsonReader): UnreadMessagesCountResponse {
    reader.beginObject()
    var data_: UnreadMessagesCountData? = null
    // Only bit 1 is used. It clears when data is read, leaving -2.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit "data": null throws; only an absent key falls back to UnreadMessagesCountData().
          data_ = unreadMessagesCountDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          mask0 = mask0 and (1.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return UnreadMessagesCountResponse(
        data_!!
      )
    } else {
      // Reached only when data was absent. mask0 keeps bit 1 set, so the constructor uses its
      // default. Under a race the cached lookup may run more than once.
      val localConstructor: Constructor<UnreadMessagesCountResponse> = this.constructorCache ?:
          UnreadMessagesCountResponse::class.java.getDeclaredConstructor(UnreadMessagesCountData::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it }
      return localConstructor.newInstance(
          data_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UnreadMessagesCountResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    unreadMessagesCountDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UnreadMessagesCountResponse)"
}
