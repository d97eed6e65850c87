package com.telrorix.app.messaging.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TwilioTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TwilioTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val tokenDataAdapter: JsonAdapter<TokenData> = moshi.adapter(TokenData::class.java,
      emptySet(), "data")

  @Volatile
  private var constructorCache: Constructor<TwilioTokenResponse>? = null

  override fun fromJson(reader: JsonReader): TwilioTokenResponse {
    reader.beginObject()
    var data_: TokenData? = null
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
          // An explicit "data": null throws; only an absent key falls back to TokenData().
          data_ = tokenDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          mask0 = mask0 and (1.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return TwilioTokenResponse(
        data_!!
      )
    } else {
      // Reached only when data was absent. mask0 keeps bit 1 set, so the constructor uses its
      // default. Under a race the cached lookup may run more than once.
      val localConstructor: Constructor<TwilioTokenResponse> = this.constructorCache ?:
          TwilioTokenResponse::class.java.getDeclaredConstructor(TokenData::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it }
      return localConstructor.newInstance(
          data_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TwilioTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    tokenDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TwilioTokenResponse)"
}
