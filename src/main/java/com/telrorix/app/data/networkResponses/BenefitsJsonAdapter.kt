/*
 * Converts Benefits to and from a JSON object with eight list-of-string keys, all handled by one
 * shared nullable list adapter. toJson writes every key in a fixed order. fromJson accepts keys in
 * any order, skips unknown ones, and records each key it sees by clearing one bit of a mask. After
 * the object closes, the mask decides between calling the constructor directly and using the
 * cached reflective defaults constructor for keys that never appeared.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BenefitsJsonAdapter(moshi: Moshi) : JsonAdapter<Benefits>() {

    private val options: JsonReader.Options = JsonReader.Options.of("healthWellness",
        "vacationTimeOff",
        "financialRetirement",
        "professionalDevelopement",
        "perksDiscounts",
        "workCulture",
        "diversityEquityInclusion",
        "childCareParental")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "healthWellness")

    /**
     * Filled on the first decode that lacks a key. It is volatile so other threads see the cached
     * constructor, and concurrent first calls at worst each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<Benefits>? = null

    /**
     * A null Benefits is rejected here. Null lists inside it are passed to the list adapter, and
     * the writer's serializeNulls setting decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value: Benefits?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("healthWellness")
        nullableListOfStringAdapter.toJson(writer, value.healthWellness)
        writer.name("vacationTimeOff")
        nullableListOfStringAdapter.toJson(writer, value.vacationTimeOff)
        writer.name("financialRetirement")
        nullableListOfStringAdapter.toJson(writer, value.financialRetirement)
        writer.name("professionalDevelopement")
        nullableListOfStringAdapter.toJson(writer, value.professionalDevelopment)
        writer.name("perksDiscounts")
        nullableListOfStringAdapter.toJson(writer, value.perksDiscounts)
        writer.name("workCulture")
        nullableListOfStringAdapter.toJson(writer, value.workCulture)
        writer.name("diversityEquityInclusion")
        nullableListOfStringAdapter.toJson(writer, value.diversityEquityInclusion)
        writer.name("childCareParental")
        nullableListOfStringAdapter.toJson(writer, value.childCareParental)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Benefits {
        var healthWellness: List<String>? = null
        var vacationTimeOff: List<String>? = null
        var financialRetirement: List<String>? = null
        var professionalDevelopment: List<String>? = null
        var perksDiscounts: List<String>? = null
        var workCulture: List<String>? = null
        var diversityEquityInclusion: List<String>? = null
        var childCareParental: List<String>? = null
        // All 32 bits start set and branch n clears bit n, so after reading only workCulture the
        // mask is 0xffffffdf.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects, so
                    // unknown keys leave the reader positioned at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier list; its bit is already clear, so the
                    // mask does not change.
                    healthWellness = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    vacationTimeOff = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    financialRetirement = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    professionalDevelopment = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    perksDiscounts = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    workCulture = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    diversityEquityInclusion = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    childCareParental = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all clear, so every one of the eight keys appeared and
        // no property needs its default.
        if (mask0 == 0xffffff00.toInt()) {
            return Benefits(
                healthWellness = healthWellness,
                vacationTimeOff = vacationTimeOff,
                financialRetirement = financialRetirement,
                professionalDevelopment = professionalDevelopment,
                perksDiscounts = perksDiscounts,
                workCulture = workCulture,
                diversityEquityInclusion = diversityEquityInclusion,
                childCareParental = childCareParental
            )
        }
        // Absent fields are filled in by the synthetic defaults constructor.
        val localConstructor: Constructor<Benefits> = this.constructorRef
            ?: Benefits::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is passed as the defaults flag. Each low bit still set, such as bits 0 to 4, 6
        // and 7 in the workCulture-only example, makes that parameter take its declared default of
        // null, and the trailing null fills the marker slot.
        return localConstructor.newInstance(healthWellness, vacationTimeOff, financialRetirement,
            professionalDevelopment, perksDiscounts, workCulture, diversityEquityInclusion,
            childCareParental, mask0, null)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Benefits" + ")"
    }
}
