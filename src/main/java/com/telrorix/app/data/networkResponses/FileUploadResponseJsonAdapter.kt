/*
 * Converts between a five-field JSON object and FileUploadResponse with Moshi, reading and writing
 * the JSON name "content-type" for the contentType property. fromJson matches each name against
 * the options table and records which properties arrived in a bit mask. It then builds the object
 * with the plain constructor, or, when any field was absent, through a reflected constructor
 * cached in constructorRef. toJson writes the same five names in a fixed order, and both
 * directions share the string and int adapters built once from the Moshi instance.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class FileUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FileUploadResponse>() {
    /**
     * selectName returns the position in this list, so the case numbers 0 to 4 in fromJson must
     * stay aligned with this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("shareableUrl", "filename", "content-type", "size", "key")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "shareableUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "size")
    /**
     * fromJson reads this into a local once per call, so the null check and newInstance see the
     * same value; two threads may both look the constructor up, and each stores an equivalent
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<FileUploadResponse>? = null

    override fun fromJson(reader: JsonReader): FileUploadResponse {
        // One bit per property; a cleared bit means the property was read
        var mask: Int = -1
        var shareableUrl: String? = null
        var filename: String? = null
        var contentType: String? = null
        var key: String? = null
        // Starts at 0 rather than null, so the size!! below cannot fail, and 0 is what reaches the
        // reflected constructor when the key is absent.
        var size: Int? = 0
        reader.beginObject();

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // response do not fail parsing.
                    reader.skipName()
                    reader.skipValue();
                }
                0 -> {
                    val parsed = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("shareableUrl", "shareableUrl", reader)
                    }
                    shareableUrl = parsed
                    // Each case clears only its own bit: -2, -3, -5, -9 and -17 clear bits 0 to 4,
                    // so reading every field leaves -1 with its low five bits cleared, which is
                    // -32.
                    mask = mask and -2
                }
                1 -> {
                    val parsed = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("filename", "filename", reader)
                    }
                    filename = parsed
                    mask = mask and -3
                }
                2 -> {
                    val parsed = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("contentType", "content-type", reader)
                    }
                    contentType = parsed
                    mask = mask and -5
                }
                3 -> {
                    val parsed = this.intAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                    size = parsed
                    mask = mask and -9
                }
                4 -> {
                    val parsed = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                    key = parsed
                    mask = mask and -17
                }
                else -> {

                }
            }
        }
        reader.endObject();
        // All five properties present: use the primary constructor
        if (mask == -32) {
            val intValue: Int = size!!
            return FileUploadResponse(
                shareableUrl as String,
                filename as String,
                contentType as String,
                intValue,
                key as String
            )
        } else {
            // Otherwise the synthetic defaults constructor fills in the missing ones
            var constructorRef: Constructor<FileUploadResponse>? = this.constructorRef
            if (constructorRef == null) {
                // The parameters are the five properties, then an int bit mask, then a trailing
                // Util.DEFAULT_CONSTRUCTOR_MARKER parameter.
                constructorRef = FileUploadResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Integer.TYPE,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // Example: a body with only shareableUrl and filename gives mask -1 & -2 & -3 = -4,
            // leaving bits 2, 3 and 4 set for contentType, size and key; a Kotlin defaults
            // constructor fills each parameter whose bit is set from its declared default, and the
            // absent strings are passed as null.
            val args = arrayOfNulls<Any>(7)
            args[0] = shareableUrl
            args[1] = filename
            args[2] = contentType
            args[3] = size
            args[4] = key
            args[5] = mask
            args[6] = null
            val instance = constructorRef.newInstance(*args)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: FileUploadResponse?) {
        // A null value is rejected instead of being written as JSON null; callers that need null
        // go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shareableUrl")
        this.stringAdapter.toJson(writer, value.shareableUrl)
        writer.name("filename")
        this.stringAdapter.toJson(writer, value.filename)
        // The Kotlin property contentType goes out under the JSON name content-type, the same name
        // fromJson reads, so output parses back.
        writer.name("content-type")
        this.stringAdapter.toJson(writer, value.contentType)
        writer.name("size")
        this.intAdapter.toJson(writer, value.size)
        writer.name("key")
        this.stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FileUploadResponse)"
    }
}
