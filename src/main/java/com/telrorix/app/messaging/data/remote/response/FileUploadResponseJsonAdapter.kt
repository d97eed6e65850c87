package com.telrorix.app.messaging.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.telrorix.app.data.networkResponses.FileUploadResponse
import java.lang.reflect.Constructor

class FileUploadResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FileUploadResponse>() {
  /**
   * Each name's position in this list is the branch number matched in fromJson. Reordering names
   * without renumbering the branches puts values in the wrong fields. The JSON key "content-type"
   * fills contentType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shareableUrl", "filename",
      "content-type", "size", "key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shareableUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "size")

  @Volatile
  private var constructorCache: Constructor<FileUploadResponse>? = null

  override fun fromJson(reader: JsonReader): FileUploadResponse {
    reader.beginObject()
    // Every bit starts set, and each field read clears its own bit (shareableUrl 1, filename 2,
    // contentType 4, size 8, key 16). Any bit still set marks a field absent from the JSON.
    var mask = -1
    var shareableUrl: String? = null
    var filename: String? = null
    var contentType: String? = null
    var size: Int? = 0
    var key: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to a default. Only an absent key
          // is left for the constructor to default.
          shareableUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareableUrl",
              "shareableUrl", reader)
          mask = mask and (1.inv())
        }
        1 -> {
          filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename",
              "filename", reader)
          mask = mask and (2.inv())
        }
        2 -> {
          contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
              "content-type", reader)
          mask = mask and (4.inv())
        }
        3 -> {
          size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
          mask = mask and (8.inv())
        }
        4 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          mask = mask and (16.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // -1 with the low five bits cleared is -32, so all five fields were read and each !! holds.
    if (mask == -32) {
      return FileUploadResponse(
        shareableUrl!!,
        filename!!,
        contentType!!,
        size!!,
        key!!
      )
    } else {
      // Otherwise the Kotlin default-argument constructor receives the mask, and each set bit
      // makes its parameter take the default. The lookup is cached; threads racing here only
      // repeat it.
      val localConstructor: Constructor<FileUploadResponse> = this.constructorCache ?:
          FileUploadResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      return localConstructor.newInstance(
          shareableUrl,
          filename,
          contentType,
          size,
          key,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FileUploadResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shareableUrl")
    stringAdapter.toJson(writer, value.shareableUrl)
    writer.name("filename")
    stringAdapter.toJson(writer, value.filename)
    writer.name("content-type")
    stringAdapter.toJson(writer, value.contentType)
    writer.name("size")
    intAdapter.toJson(writer, value.size)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FileUploadResponse)"
}
