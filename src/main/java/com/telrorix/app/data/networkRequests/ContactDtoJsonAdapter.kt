/*
 * Converts ContactDto to and from JSON with Moshi, using one nullable String adapter for all three
 * fields. Unlike the non-null adapters, a JSON null is kept as null and does not fail. fromJson
 * still tracks the keys present in a bitmask and uses the reflective default-arguments constructor
 * when any key is missing, even though every default here is null. toJson writes each key through
 * the nullable adapter, so how null values appear depends on the writer's settings.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class ContactDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ContactDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "email",
            "firstName",
            "lastName"
        )
    /**
     * Reading a JSON null through this adapter returns null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "email"
        )

    /**
     * Caches the reflected constructor, and Volatile makes the stored reference visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<ContactDto>? = null

    override fun fromJson(reader: JsonReader): ContactDto {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        // All bits start set, and reading key i clears bit i.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means only the three low bits are clear. For example, JSON with only email
        // leaves 0xfffffffe, so firstName and lastName come from their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ContactDto(
                email = email,
                firstName = firstName,
                lastName = lastName
            )
        } else {
            // Reflectively retrieve the synthetic constructor method (marked with
            // DefaultConstructorMarker) and call it
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContactDto> = this.constructorRef ?:
            ContactDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
            // The mask marks which parameters use defaults, and null fills the marker slot.
            localConstructor.newInstance(
                email,
                firstName,
                lastName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, contactDto: ContactDto?) {
        if (contactDto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, contactDto.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, contactDto.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, contactDto.lastName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactDto)"
}
