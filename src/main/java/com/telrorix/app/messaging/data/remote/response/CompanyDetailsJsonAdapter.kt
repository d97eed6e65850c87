package com.telrorix.app.messaging.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorCache: Constructor<CompanyDetails>? = null

  override fun fromJson(reader: JsonReader): CompanyDetails {
    reader.beginObject()
    // id clears bit 1 and name clears bit 2. Reading both leaves -1 and not 3 = -4.
    var mask = -1
    var id: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown key, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws; only an absent key falls back to the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask = mask and (1.inv())
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask = mask and (2.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    if (mask == -4) {
      return CompanyDetails(
        id!!,
        name!!
      )
    } else {
      // Otherwise the mask tells the default-argument constructor which of the two parameters to
      // default. Racing threads may each perform the cached lookup, which only repeats it.
      val localConstructor: Constructor<CompanyDetails> = this.constructorCache ?:
          CompanyDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it }
      return localConstructor.newInstance(
          id,
          name,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CompanyDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CompanyDetails)"
}
