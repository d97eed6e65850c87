package com.telrorix.app.messaging.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  @Volatile
  private var constructorCache: Constructor<TokenData>? = null

  override fun fromJson(reader: JsonReader): TokenData {
    reader.beginObject()
    // userId clears bit 1 and token clears bit 2. Reading both leaves -1 and not 3 = -4.
    var mask = -1
    var userId: String? = null
    var token: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws; only an absent key falls back to the default.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask = mask and (1.inv())
        }
        1 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
          mask = mask and (2.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    if (mask == -4) {
      return TokenData(
        userId!!,
        token!!
      )
    } else {
      // Otherwise the mask tells the default-argument constructor which of the two parameters to
      // default. Racing threads may each perform the cached lookup, which only repeats it.
      val localConstructor: Constructor<TokenData> = this.constructorCache ?:
          TokenData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it }
      return localConstructor.newInstance(
          userId,
          token,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TokenData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TokenData)"
}
