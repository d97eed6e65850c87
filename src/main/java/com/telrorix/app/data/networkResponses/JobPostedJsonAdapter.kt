/*
 * Converts JobPosted to and from JSON with Moshi, delegating each property to a nullable String,
 * Float, Boolean or Location adapter obtained once in init. fromJson matches names against a fixed
 * options list whose index order is tied to bit positions in a mask and to the constructor's
 * parameter order; unknown names are skipped. When every property appears, the primary constructor
 * is called. Otherwise Kotlin's synthetic defaults constructor is looked up by reflection, cached,
 * and passed the mask so missing properties take their defaults.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobPostedJsonAdapter(moshi: Moshi) : JsonAdapter<JobPosted>() {
    /**
     * The index of each name in this list is what selectName returns, so it must stay aligned with
     * the when branches and bit numbers in fromJson.
     */
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableFloatAdapter: JsonAdapter<Float?>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    private val nullableLocationAdapter: JsonAdapter<Location?>

    @Volatile
    private var constructorRef: Constructor<JobPosted>? = null

    init {
        val options = JsonReader.Options.of("id", "title", "postedDate", "companyName", "score", "easyApply", "isRemote", "companyLogoUrl", "workFromHomeAvailability", "jobLocation")
        this.options = options
        val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
        this.nullableStringAdapter = nullableStringAdapter
        val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(java.lang.Float::class.java, emptySet(), "score")
        this.nullableFloatAdapter = nullableFloatAdapter
        val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(java.lang.Boolean::class.java, emptySet(), "easyApply")
        this.nullableBooleanAdapter = nullableBooleanAdapter
        val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java, emptySet(), "jobLocation")
        this.nullableLocationAdapter = nullableLocationAdapter
    }

    override fun fromJson(reader: JsonReader): JobPosted? {
        reader.beginObject()
        // Each property read clears its bit; remaining set bits select constructor defaults.
        var i = -1
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var f: Float? = null
        var bool: Boolean? = null
        var bool2: Boolean? = null
        var str5: String? = null
        var bool3: Boolean? = null
        var location: Location? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and that branch skips both the name
            // and its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    str = this.nullableStringAdapter.fromJson(reader)
                    // Branch n clears bit n using the mask -(2^n)-1. Here -2 clears bit 0 for id;
                    // likewise score, at index 4, uses -17 to clear the 16 bit. A repeated name
                    // just overwrites the value and clears the same bit again.
                    i = i and -2
                }
                1 -> {
                    str2 = this.nullableStringAdapter.fromJson(reader)
                    i = i and -3
                }
                2 -> {
                    str3 = this.nullableStringAdapter.fromJson(reader)
                    i = i and -5
                }
                3 -> {
                    str4 = this.nullableStringAdapter.fromJson(reader)
                    i = i and -9
                }
                4 -> {
                    f = this.nullableFloatAdapter.fromJson(reader)
                    i = i and -17
                }
                5 -> {
                    bool = this.nullableBooleanAdapter.fromJson(reader)
                    i = i and -33
                }
                6 -> {
                    bool2 = this.nullableBooleanAdapter.fromJson(reader)
                    i = i and -65
                }
                7 -> {
                    str5 = this.nullableStringAdapter.fromJson(reader)
                    i = i and -129
                }
                8 -> {
                    bool3 = this.nullableBooleanAdapter.fromJson(reader)
                    i = i and -257
                }
                9 -> {
                    location = this.nullableLocationAdapter.fromJson(reader)
                    i = i and -513
                }
            }
        }
        reader.endObject()
        // -1024 has the low ten bits clear and all higher bits set, which happens only when all
        // ten properties were read.
        if (i == -1024) {
            return JobPosted(
                str, str2, str3, str4, f, bool, bool2, str5, bool3,
                location
            )
        }
        var constructor: Constructor<JobPosted>? = this.constructorRef
        if (constructor == null) {
            // The parameters are the ten property types, then an Int mask, then the marker type,
            // matching the signature Kotlin generates for a constructor with default arguments. If
            // JobPosted's properties change order or type, this lookup throws
            // NoSuchMethodException.
            constructor = JobPosted::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Float::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                String::class.java,
                java.lang.Boolean::class.java,
                Location::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // Set bits in the mask tell the synthetic constructor which arguments to replace with
        // their declared defaults. For example, if only id and title arrived, i is -4 and the
        // other eight properties become null. The trailing null fills the marker parameter.
        val newInstance = constructor.newInstance(
            str,
            str2,
            str3,
            str4,
            f,
            bool,
            bool2,
            str5,
            bool3,
            location,
            Integer.valueOf(i),
            null
        )
        return newInstance
    }

    /**
     * Writes every property under its JSON name in declaration order. A null JobPosted is rejected
     * with NullPointerException, so callers that need nullable values must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: JobPosted?) {
        value_?.let {
            writer.beginObject()
            writer.name("id")
            this.nullableStringAdapter.toJson(writer, it.id)
            writer.name("title")
            this.nullableStringAdapter.toJson(writer, it.title)
            writer.name("postedDate")
            this.nullableStringAdapter.toJson(writer, it.postedDate)
            writer.name("companyName")
            this.nullableStringAdapter.toJson(writer, it.companyName)
            writer.name("score")
            this.nullableFloatAdapter.toJson(writer, it.score)
            writer.name("easyApply")
            this.nullableBooleanAdapter.toJson(writer, it.easyApply)
            writer.name("isRemote")
            this.nullableBooleanAdapter.toJson(writer, it.isRemote)
            writer.name("companyLogoUrl")
            this.nullableStringAdapter.toJson(writer, it.companyLogoUrl)
            writer.name("workFromHomeAvailability")
            this.nullableBooleanAdapter.toJson(writer, it.workFromHomeAvailability)
            writer.name("jobLocation")
            this.nullableLocationAdapter.toJson(writer, it.jobLocation)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }


    override fun toString(): String {
        // The capacity 31 equals the length of the label appended below.
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter(JobPosted)")
        return sb.toString()
    }
}
