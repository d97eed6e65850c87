/*
 * Converts JobApplied to and from a JSON object of eight keys. The six string fields share one
 * nullable String adapter, and company and position each get their own adapter; all three are
 * taken from Moshi when the adapter is built. Reading matches each key by index against options
 * and records in a bit mask which keys were seen. It then calls either the primary constructor or
 * Kotlin's default-argument constructor, which is found by reflection once and cached.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.telrorix.app.data.entity.MyJobsCompany
import com.telrorix.app.data.entity.Position
import java.lang.reflect.Constructor

class JobAppliedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobApplied>() {
    /**
     * Indices in this table are both the branch numbers in fromJson and the bit positions in the
     * mask, so reordering or inserting a name means renumbering both.
     */
    private val options: Options =
        Options.of(
            "userId",
            "jobId",
            "jobTitle",
            "createdDate",
            "company",
            "position",
            "status",
            "href",
        )
    /**
     * One adapter serves all six String properties, not only userId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "userId",
        ) as JsonAdapter<String?>
    private val nullableMyJobsCompanyAdapter: JsonAdapter<MyJobsCompany?> =
        moshi.adapter<MyJobsCompany?>(
            MyJobsCompany::class.java,
            emptySet(),
            "company",
        ) as JsonAdapter<MyJobsCompany?>
    private val nullablePositionAdapter: JsonAdapter<Position?> =
        moshi.adapter<Position?>(
            Position::class.java,
            emptySet(),
            "position",
        ) as JsonAdapter<Position?>

    /**
     * Filled on the first read that lacks a key; if two threads race, both look it up and either
     * result works.
     */
    @Volatile
    private var constructorRef: Constructor<JobApplied>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: JobApplied?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Each name is written in options order whatever its value; a null value goes to the
        // writer, whose null setting decides whether the entry appears.
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("jobId")
        nullableStringAdapter.toJson(writer, value_.jobId)
        writer.name("jobTitle")
        nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.name("createdDate")
        nullableStringAdapter.toJson(writer, value_.createdDate)
        writer.name("company")
        nullableMyJobsCompanyAdapter.toJson(writer, value_.company)
        writer.name("position")
        nullablePositionAdapter.toJson(writer, value_.position)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): JobApplied {
        reader.beginObject()
        var userId: String? = null
        var jobId: String? = null
        var jobTitle: String? = null
        var createdDate: String? = null
        var company: MyJobsCompany? = null
        var position: Position? = null
        var status: String? = null
        var href: String? = null
        // Each bit still set marks a property absent from the JSON, to be filled with its default
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any other key; unknown
            // keys are skipped with their values, and a repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    userId = this.nullableStringAdapter.fromJson(reader)
                    // Each branch clears its own bit: -2 clears bit 0, -3 clears bit 1, and so on
                    // up to -129 for bit 7. A key present with a JSON null still clears its bit,
                    // so that null is passed on instead of a default.
                    mask = mask and -2
                }

                1 -> {
                    jobId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    jobTitle = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    createdDate = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    company = this.nullableMyJobsCompanyAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    position = this.nullablePositionAdapter.fromJson(reader)
                    mask = mask and -33
                }

                6 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -65
                }

                7 -> {
                    href = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -129
                }

                else -> {}
            }
        }
        reader.endObject()
        // -256 means all eight low bits were cleared, so every key appeared. For example, a body
        // with only userId and jobId gives -1 and -2 and -3 = -4, so the else path runs with the
        // other six bits still set.
        if (mask == -256) {
            return JobApplied(userId, jobId, jobTitle, createdDate, company, position, status, href)
        } else {
            // The default-argument constructor takes the eight values, the mask as an int and a
            // marker. With null as the marker, it fills each field whose bit is still set with its
            // default.
            var localConstructor: Constructor<JobApplied>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    JobApplied::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        MyJobsCompany::class.java,
                        Position::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = localConstructor
            }

            val result = localConstructor.newInstance(userId, jobId, jobTitle, createdDate, company, position, status, href, mask, null)
            return result
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(JobApplied)"
}
