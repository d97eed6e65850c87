/*
 * Reads and writes CompanySocials as a JSON object with name and handle keys, using one nullable
 * String adapter for both values. fromJson records the keys it finds in a bitmask. It calls the
 * plain constructor only when both keys appeared, and otherwise a cached reflective
 * default-argument constructor.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanySocialsJsonAdapter(moshi: Moshi) : JsonAdapter<CompanySocials>() {

    private val options = JsonReader.Options.of(
        "name", "handle"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "name"
    )

    @Volatile
    private var constructorRef: Constructor<CompanySocials>? = null

    override fun fromJson(reader: JsonReader): CompanySocials {
        var name: String? = null
        var handle: String? = null

        // Reading name clears bit 0 and reading handle clears bit 1; any bit left set tells the
        // default-argument constructor to use the declared default.
        var mask0 = -1

        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        name = nullableStringAdapter.fromJson(reader)

                        // The bit is cleared even when the value was JSON null, so an explicit
                        // null stays null.
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        handle = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                }
            }
            endObject()
        }

        // Both keys were seen: -1 with bits 0 and 1 cleared gives 0xfffffffc.
        return if (mask0 == 0xfffffffc.toInt()) {
            CompanySocials(
                name = name,
                handle = handle
            )
        } else {
            val localConstructor: Constructor<CompanySocials> =
                constructorRef ?: CompanySocials::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // If only handle was present, the mask is 0xfffffffd, so name takes its default null
            // and handle keeps the parsed value.
            localConstructor.newInstance(
                name,
                handle,
                mask0,
                null
            )

        }
    }

    override fun toJson(writer: JsonWriter, socials: CompanySocials?) {
        requireNotNull(socials) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, socials.name)

        writer.name("handle")
        nullableStringAdapter.toJson(writer, socials.handle)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompanySocials)"
}
