/*
 * Reads and writes RecruiterCompany, five optional strings, through one shared String adapter.
 * fromJson records in an int mask which keys it met. It builds the object directly when all five
 * were present, and otherwise through the cached Kotlin default-argument constructor, so missing
 * ones take their declared defaults. toJson always writes the five keys in one order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecruiterCompanyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecruiterCompany>() {
    /**
     * Positions here drive the when in fromJson: id is 0, name 1, jobsUrl 2, largeImageUrl 3 and
     * smallImageUrl 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name", "jobsUrl", "largeImageUrl", "smallImageUrl")

    /**
     * One adapter serves all five String properties; the last argument only names the property in
     * lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<RecruiterCompany>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RecruiterCompany").append(')')
    }

    override fun fromJson(reader: JsonReader): RecruiterCompany {
        // Each key read clears the bit matching its option position, from bit 0 to bit 4.
        var localMask = -1
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var jobsUrl: String? = null
        var largeImageUrl: String? = null
        var smallImageUrl: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Unknown keys are dropped here as both name and value, so the when below only sees
            // indexes 0 to 4.
            if(index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when(index) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    jobsUrl = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    largeImageUrl = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    smallImageUrl = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 16.inv()
                }
            }

        }
        reader.endObject()
        // Clearing bits 0 to 4 of -1 gives -32. If only smallImageUrl was missing, bit 4 stays set
        // and the mask is -16, so this path is skipped.
        if(localMask == -32) {
            return RecruiterCompany(id,name,jobsUrl,largeImageUrl,smallImageUrl)
        } else {
            // Some properties were absent: use the synthetic constructor so they take their defaults.
            val localConstructor: Constructor<RecruiterCompany> = this.constructorRef
                ?: RecruiterCompany::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the constructor which parameters to default, and the final null is
            // the marker argument.
            return localConstructor.newInstance(id,name,jobsUrl,largeImageUrl,smallImageUrl,localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RecruiterCompany?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether the null shows in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("jobsUrl")
        nullableStringAdapter.toJson(writer, value.jobsUrl)
        writer.name("largeImageUrl")
        nullableStringAdapter.toJson(writer, value.largeImageUrl)
        writer.name("smallImageUrl")
        nullableStringAdapter.toJson(writer, value.smallImageUrl)
        writer.endObject()
    }
}
