/*
 * Converts CreateConnectionBody to and from a JSON object with the string keys candidateId and
 * recruiterId. toJson writes both keys in a fixed order. fromJson matches keys against options and
 * records which ones appeared in a bit mask. It then picks either the plain constructor or a
 * cached reflective one that lets the class supply defaults for absent keys.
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
class CreateConnectionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateConnectionBody>() {
    /**
     * The index order here must match the when branches and the mask bits in fromJson: 0 is
     * candidateId and 1 is recruiterId.
     */
    private val options: Options = Options.of("candidateId", "recruiterId")

    /**
     * Both properties are nullable strings, so they share this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "candidateId")

    @Volatile
    private var constructorRef: Constructor<CreateConnectionBody>? = null

    override fun toJson(writer: JsonWriter, value_: CreateConnectionBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("candidateId")
        nullableStringAdapter.toJson(writer, value_.candidateId)
        writer.name("recruiterId")
        nullableStringAdapter.toJson(writer, value_.recruiterId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateConnectionBody {
        var candidateId: String? = null
        var recruiterId: String? = null
        reader.beginObject()
        // Starts with every bit set, and each key found clears its own bit, so a bit still set
        // marks an absent property that should take its default; for example, a body with only
        // candidateId leaves 0xfffffffe.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    candidateId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    recruiterId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // This is equal only when bits 0 and 1 are both cleared, which means both keys appeared
        // and no defaults are needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return CreateConnectionBody(
                candidateId, recruiterId
            )
        } else {
            // Looks up Kotlin's synthetic default-arguments constructor once and stores it; mask0
            // tells that constructor which parameters to default, and the trailing null fills the
            // marker parameter.
            val localConstructor: Constructor<CreateConnectionBody> = this.constructorRef ?: CreateConnectionBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                candidateId, recruiterId, mask0, null
            )
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateConnectionBody)"
    }
}
