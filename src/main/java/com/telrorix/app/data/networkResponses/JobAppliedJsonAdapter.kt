package com.telrorix.app.data.networkResponses

import Aa.y_2
import J9.G_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2
import K9.f_2
import Za.a_2
import com.telrorix.app.data.entity.MyJobsCompany
import com.telrorix.app.data.entity.Position
import java.lang.reflect.Constructor

/**
 * Reads and writes JobApplied by name; keys not listed in options are skipped, and properties
 * whose keys never appear fall back to their constructor defaults.
 */
class JobAppliedJsonAdapter(
    moshi: G_2
) : k<JobApplied>() {
    /**
     * Order matters: the when branches in fromJson rely on it, with userId at 0 and href at 7.
     */
    private val options: o_2 =
        o_2.a(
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
     * One adapter serves all six String? properties, not only userId.
     */
    private val nullableStringAdapter: k<String?> =
        moshi.a(
            String::class.java,
            y_2.u,
            "userId",
        ) as k<String?>
    private val nullableMyJobsCompanyAdapter: k<MyJobsCompany?> =
        moshi.a(
            MyJobsCompany::class.java,
            y_2.u,
            "company",
        ) as k<MyJobsCompany?>
    private val nullablePositionAdapter: k<Position?> =
        moshi.a(
            Position::class.java,
            y_2.u,
            "position",
        ) as k<Position?>

    @Volatile
    private var constructorRef: Constructor<JobApplied>? = null

    override fun toJson(
        writer: w_2,
        value_: JobApplied?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.h()
        // Every key is written in this fixed order, so output never depends on which properties
        // are null.
        writer.F("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.F("jobId")
        nullableStringAdapter.toJson(writer, value_.jobId)
        writer.F("jobTitle")
        nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.F("createdDate")
        nullableStringAdapter.toJson(writer, value_.createdDate)
        writer.F("company")
        nullableMyJobsCompanyAdapter.toJson(writer, value_.company)
        writer.F("position")
        nullablePositionAdapter.toJson(writer, value_.position)
        writer.F("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.F("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.q()
    }

    override fun fromJson(reader: q_2): JobApplied {
        reader.h()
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
            when (reader.L(this.options)) {
                -1 -> {
                    // Unknown keys have their value skipped, so extra fields never fail the parse.
                    reader.S()
                    reader.skipValue()
                }

                0 -> {
                    userId = this.nullableStringAdapter.fromJson(reader)
                    // Each branch clears its own bit: -2 clears bit 0, -3 bit 1, up to -129 for
                    // bit 7.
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
        reader.p()
        // -256 means all eight low bits were cleared, so every key was present and the plain
        // constructor is enough. If only href is missing, mask is -128 and the reflective path
        // runs.
        if (mask == -256) {
            return JobApplied(userId, jobId, jobTitle, createdDate, company, position, status, href)
        } else {
            // The looked-up constructor is cached in a volatile field. Two threads may both look
            // it up, but each stores an equal constructor.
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
                        f_2.c,
                    )
                this.constructorRef = localConstructor
            }

            // Mask goes in the Int slot so the constructor knows which arguments to replace with
            // defaults; the last argument is null.
            val result = localConstructor.newInstance(userId, jobId, jobTitle, createdDate, company, position, status, href, mask, null)
            return result
        }
    }

    /**
     * 32 is the length of the literal string.
     */
    override fun toString(): String = a_2.k("GeneratedJsonAdapter(JobApplied)", 32, "toString(...)")
}
