/*
 * Converts CompanyProfileResponse to and from a JSON object with the keys general,
 * classifications, team and jobs, passing each value to a sub-adapter fetched once from Moshi.
 * fromJson fills local variables while it scans the keys and marks which optional keys were
 * present in a bitmask. It then builds the result with either the plain constructor or a cached
 * reflective default-argument constructor. toJson writes all four keys in a fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyProfileResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompanyProfileResponse>() {

    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * order.
     */
    private val options = JsonReader.Options.of(
        "general", "classifications", "team", "jobs"
    )

    private val companyProfileDetailsAdapter = moshi.adapter<CompanyProfileDetails>(
        CompanyProfileDetails::class.java, emptySet(),
        "general"
    )

    private val nullableClassificationsAdapter = moshi.adapter<Classifications?>(
        Classifications::class.java, emptySet(),
        "classifications"
    )

    private val nullableListOfTeamAdapter = moshi.adapter<List<Team>?>(
        Types.newParameterizedType(
            List::class.java, Team::class.java
        ),
        emptySet(), "team"
    )

    private val nullableListOfJobPostedAdapter = moshi.adapter<List<JobPosted>?>(
        Types.newParameterizedType(
            List::class.java, JobPosted::class.java
        ),
        emptySet(), "jobs"
    )

    /**
     * Looked up the first time it is needed and reused after that; it is volatile so the written
     * reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CompanyProfileResponse>? = null

    override fun fromJson(reader: JsonReader): CompanyProfileResponse {
        var general: CompanyProfileDetails? = null
        var classifications: Classifications? = null
        var team: List<Team>? = null
        var jobs: List<JobPosted>? = null

        // All bits start set. Reading classifications clears bit 1, team clears bit 2 and jobs
        // clears bit 3, and any bit still set makes that parameter use its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, while a missing general fails at
                    // construction with missingProperty.
                    general = companyProfileDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("general", "general", reader)
                }
                1 -> {
                    classifications = nullableClassificationsAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // overrides the default; a repeated key keeps the last value.
                    mask0 = mask0 and 0xfffffffd.toInt()

                }
                2 -> {
                    team = nullableListOfTeamAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()

                }
                3 -> {
                    jobs = nullableListOfJobPostedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()

                }
            }
        }
        reader.endObject()

        // Equal only when all three optional keys appeared: -1 with bits 1 to 3 cleared is
        // 0xfffffff1.
        return if (mask0 == 0xfffffff1.toInt()) {
            CompanyProfileResponse(
                general = general ?: throw Util.missingProperty("general", "general", reader),
                classifications = classifications,
                team = team,
                jobs = jobs
            )
        } else {
            // The Kotlin synthetic constructor takes the mask as an extra int, and the trailing
            // null fills its marker parameter. For example, a body without jobs leaves bit 3 set,
            // so jobs gets its declared default.
            val localConstructor: Constructor<CompanyProfileResponse> =
                constructorRef ?: CompanyProfileResponse::class.java.getDeclaredConstructor(
                    CompanyProfileDetails::class.java, Classifications::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            localConstructor.newInstance(
                general ?: throw Util.missingProperty("general", "general", reader),
                classifications, team, jobs, mask0, null
            )

        }
    }

    override fun toJson(writer: JsonWriter, value_: CompanyProfileResponse?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("general")
        companyProfileDetailsAdapter.toJson(writer, value_.general)

        writer.name("classifications")
        nullableClassificationsAdapter.toJson(writer, value_.classifications)

        writer.name("team")
        nullableListOfTeamAdapter.toJson(writer, value_.team)

        writer.name("jobs")
        nullableListOfJobPostedAdapter.toJson(writer, value_.jobs)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompanyProfileResponse)"
}
