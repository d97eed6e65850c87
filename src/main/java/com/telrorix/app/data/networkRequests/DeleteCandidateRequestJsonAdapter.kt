/*
 * Serializes DeleteCandidateRequest as a JSON object with keys feedbackId, feedbackDescription and
 * feedBackDate, and reads it back. fromJson skips unknown keys and tracks which known keys
 * appeared in a bit mask. It uses the direct constructor when all three were seen, or else a
 * cached reflective default-arguments constructor.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ConstructorRef:
 *   This is a cache for the reflection constructor. When calling fromJson(), after the first call, this caches
 *   the Constructor that will be used for all future calls so we don't need to re-ask the system for
 *   the constructor on each call. It's lock-free, too!
 */
@Suppress("DEPRECATION")
class DeleteCandidateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCandidateRequest>() {
    /**
     * Positions 0, 1 and 2 map to mask bits 0, 1 and 2 in fromJson, so reordering the names needs
     * matching changes there; the mixed case of feedBackDate must match the JSON key exactly.
     */
    private val options: Options = Options.of("feedbackId", "feedbackDescription", "feedBackDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "feedbackId")

    /**
     * Volatile, so a constructor stored by one thread is seen by others; concurrent first calls
     * may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteCandidateRequest>? = null

    override fun toJson(writer: JsonWriter, value_: DeleteCandidateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedbackId")
        nullableStringAdapter.toJson(writer, value_.feedbackId)
        writer.name("feedbackDescription")
        nullableStringAdapter.toJson(writer, value_.feedbackDescription)
        writer.name("feedBackDate")
        nullableStringAdapter.toJson(writer, value_.feedBackDate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DeleteCandidateRequest {
        var feedbackId: String? = null
        var feedbackDescription: String? = null
        var feedBackDate: String? = null
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is stored and still clears the bit, so it counts as
                    // present; a repeated key overwrites the earlier value.
                    feedbackId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    feedbackDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    feedBackDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 cleared, so only a body with all three keys takes this path;
        // for example, {"feedbackId":"7"} leaves 0xfffffffe and goes through the reflective
        // constructor, where the two missing properties get their null defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return DeleteCandidateRequest(
                feedbackId, feedbackDescription, feedBackDate
            )
        } else {
            val localConstructor: Constructor<DeleteCandidateRequest> = this.constructorRef
                ?: DeleteCandidateRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                feedbackId, feedbackDescription, feedBackDate, mask0, null
            )
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeleteCandidateRequest)"
    }
}
