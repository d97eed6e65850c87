/*
 * Converts between CompanyTeamsListResponse and a JSON object with recruiterDetails and meta keys,
 * passing the list and the metadata to Moshi adapters fetched at construction. Parsing skips
 * unknown keys and records which known keys appeared in a bitmask. It builds the result directly
 * when both keys were present, and otherwise through a cached reflective default-argument
 * constructor. Writing always emits both keys.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyTeamsListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompanyTeamsListResponse>() {

    /**
     * selectName returns the index in this list, so branches 0 and 1 below depend on this order.
     */
    private val options = JsonReader.Options.of(
        "recruiterDetails", "meta"
    )

    private val nullableListOfTeamMemberDetailsAdapter =
        moshi.adapter<List<TeamMemberDetails>?>(
            Types.newParameterizedType(List::class.java, TeamMemberDetails::class.java),
            emptySet(), "recruiterDetails"
        )

    private val nullableMetaAdapter = moshi.adapter<Meta?>(
        Meta::class.java, emptySet(),
        "meta"
    )

    @Volatile
    private var constructorRef: Constructor<CompanyTeamsListResponse>? = null

    override fun fromJson(reader: JsonReader): CompanyTeamsListResponse {
        var recruiterDetails: List<TeamMemberDetails>? = null
        var meta: Meta? = null

        // Bit 0 tracks recruiterDetails and bit 1 tracks meta; a bit still set at the end makes
        // that parameter fall back to its default null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    recruiterDetails = nullableListOfTeamMemberDetailsAdapter.fromJson(reader)
                    // The bit is cleared even for JSON null, and a repeated key keeps the last
                    // value.
                    mask0 = mask0 and 0xfffffffe.toInt()

                }
                1 -> {
                    meta = nullableMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()

                }
            }
        }
        reader.endObject()

        // For example, a body with only meta leaves 0xfffffffd here and goes through the
        // reflective path, with recruiterDetails defaulted.
        return if (mask0 == 0xfffffffc.toInt()) {
            CompanyTeamsListResponse(
                recruiterDetails = recruiterDetails,
                meta = meta
            )
        } else {
            // The lookup happens only once; later calls reuse constructorRef.
            val localConstructor: Constructor<CompanyTeamsListResponse> =
                constructorRef ?: CompanyTeamsListResponse::class.java.getDeclaredConstructor(
                    List::class.java, Meta::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            localConstructor.newInstance(
                recruiterDetails, meta, mask0,
                null
            )

        }
    }

    override fun toJson(writer: JsonWriter, response: CompanyTeamsListResponse?) {
        requireNotNull(response) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("recruiterDetails")
        nullableListOfTeamMemberDetailsAdapter.toJson(writer, response.recruiterDetails)

        writer.name("meta")
        nullableMetaAdapter.toJson(writer, response.meta)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompanyTeamsListResponse)"
}
