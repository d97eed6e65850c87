/*
 * Converts ElbeBexResponse to and from JSON, handing each property to a nested adapter that Moshi
 * supplies once, when the adapter is built. fromJson walks the object's keys, keeps each known
 * value in a local and clears that property's bit in an int mask. The mask then picks the plain
 * constructor or the Kotlin default-argument constructor, which is found by reflection once and
 * cached. toJson writes the three keys in a fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Maps ElbeBexResponse: an optional recruiter and two optional lists. Unknown keys are
 * skipped.
 */
class ElbeBexResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ElbeBexResponse>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader
        .Options.of("recruiter", "jobs", "statusFeed")

    private val nullableRecruiterAdapter: JsonAdapter<Recruiter?> =
        moshi.adapter(Recruiter::class.java,emptySet(), "recruiter")

    private val nullableListOfJobPostedAdapter: JsonAdapter<List<JobPosted>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, JobPosted::class.java),
            emptySet(), "jobs")

    private val nullableListOfStatusFeedAdapter: JsonAdapter<List<StatusFeed>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatusFeed::class.java),
            emptySet(), "statusFeed")

    /**
     * Holds the cached default-argument constructor. It is volatile so one thread's lookup is
     * visible to others, though threads calling at the same time may each look it up before it is
     * cached.
     */
    @Volatile
    private var constructorRef: Constructor<ElbeBexResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ElbeBexResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ElbeBexResponse {
        // Starts with every bit set. Bit 0 is recruiter, bit 1 jobs and bit 2 statusFeed, and a
        // bit still set at the end marks a key that never appeared.
        var localMask = -1
        var recruiter: Recruiter? = null
        var jobs: List<JobPosted>? = null
        var statusFeed: List<StatusFeed>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when(index) {
                0 -> {
                    recruiter = nullableRecruiterAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present and clears the bit. A repeated
                    // key overwrites the earlier value.
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    jobs = nullableListOfJobPostedAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    statusFeed = nullableListOfStatusFeedAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the low three bits of -1 gives -8, meaning all keys appeared. If only jobs was
        // missing, bit 1 stays set and the mask is -6.
        if (localMask == -8) {
            return ElbeBexResponse(recruiter, jobs, statusFeed)
        } else {
            // Some properties were absent: use the synthetic constructor so they take their defaults.
            val localConstructor: Constructor<ElbeBexResponse> =
                constructorRef ?: ElbeBexResponse::class.java
                    .getDeclaredConstructor(Recruiter::class.java, List::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Each bit still set tells the constructor to use that parameter's default. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(recruiter, jobs, statusFeed, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ElbeBexResponse?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("recruiter")
            nullableRecruiterAdapter.toJson(writer, value.recruiter)
            writer.name("jobs")
            nullableListOfJobPostedAdapter.toJson(writer, value.jobs)
            writer.name("statusFeed")
            nullableListOfStatusFeedAdapter.toJson(writer, value.statusFeed)
            writer.endObject()
        }
    }
}
