/*
 * Converts between a JobDetailsResponse and a JSON object with the keys recruiter, jobDetail and
 * similarJobs. Reading walks the object once and passes each known key's value to a nested adapter
 * obtained from the shared Moshi instance. It also records in a bit mask which keys it has seen.
 * If all three appeared, it calls the plain constructor; otherwise it calls a reflected
 * constructor that takes the mask, looked up on first need and then cached. Writing passes the
 * three fields, in a fixed order, to the same nested adapters.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class JobDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobDetailsResponse>() {
    /**
     * The position of each name here is the index that selectName returns below, so this order
     * must match the when branches and the mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recruiter", "jobDetail",
        "similarJobs")

    private val nullableRecruiterAdapter: JsonAdapter<Recruiter?> =
        moshi.adapter(Recruiter::class.java, emptySet(), "recruiter")

    private val nullableJobApiModelAdapter: JsonAdapter<JobApiModel?> =
        moshi.adapter(JobApiModel::class.java, emptySet(), "jobDetail")

    /**
     * A parameterized type is built because List::class.java alone would lose the JobPosted
     * element type.
     */
    private val nullableListOfJobPostedAdapter: JsonAdapter<List<JobPosted>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, JobPosted::class.java),
            emptySet(), "similarJobs")

    @Volatile
    private var constructorRef: Constructor<JobDetailsResponse>? = null

    override fun fromJson(reader: JsonReader): JobDetailsResponse {
        var recruiter: Recruiter? = null
        var jobDetail: JobApiModel? = null
        var similarJobs: List<JobPosted>? = null
        // All 32 bits start set, and bit i stays set until key i has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields in the
                    // JSON do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so it overrides the class
                    // default; if a key repeats, its later value replaces the earlier one.
                    recruiter = nullableRecruiterAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    jobDetail = nullableJobApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    similarJobs = nullableListOfJobPostedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means that bits 0 to 2 were all cleared. For example, JSON holding only
        // recruiter leaves 0xfffffffe, so jobDetail and similarJobs keep their set bits and take
        // the class defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            JobDetailsResponse(
                recruiter = recruiter,
                jobDetail = jobDetail,
                similarJobs = similarJobs
            )
        } else {
            // Missing fields: the synthetic constructor applies their defaults from the mask.
            val localConstructor: Constructor<JobDetailsResponse>? = constructorRef
            if (localConstructor == null) {
                // The parameter types mirror the constructor's fields, followed by the Int mask
                // and the marker; the list must change if a field is added or reordered.
                val constructorToSet: Constructor<JobDetailsResponse> =
                    JobDetailsResponse::class.java.getDeclaredConstructor(
                    Recruiter::class.java,
                    JobApiModel::class.java,
                    List::class.java,
                    Integer.TYPE,
                DefaultConstructorMarker::class.java)
                constructorRef = constructorToSet
                constructorToSet
            } else {
                localConstructor
            }.newInstance(
                recruiter,
                jobDetail,
                similarJobs,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JobDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nulls in the fields are handed to the nested adapters rather than being skipped here.
        writer.beginObject()
        writer.name("recruiter")
        nullableRecruiterAdapter.toJson(writer, value.recruiter)
        writer.name("jobDetail")
        nullableJobApiModelAdapter.toJson(writer, value.jobDetail)
        writer.name("similarJobs")
        nullableListOfJobPostedAdapter.toJson(writer, value.similarJobs)
        writer.endObject()
    }

    /**
     * A capacity of 40 is exactly the length of the result: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("JobDetailsResponse").append(')')
    }
}
