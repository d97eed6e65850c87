/*
 * Converts ConnectionParticipant values to and from JSON objects with nine keys. Eight string
 * properties are read through one shared adapter, and participantType through a Participant
 * adapter from the same Moshi instance. fromJson clears one mask bit per key found, then uses the
 * plain constructor if all nine appeared. Otherwise it uses a cached reflective constructor that
 * fills absent properties from their declared defaults, all null for this class. Unknown keys are
 * skipped, and toJson writes the nine keys in the order listed in options.
 */
package com.telrorix.app.data.networkResponses


import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class ConnectionParticipantJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionParticipant>() {
    /**
     * Index n here is both the branch number in fromJson and the mask bit 1 shl n, so this order
     * must stay in step with those branches.
     */
    private val options: Options = Options.of(
        "participantId",
        "firstName",
        "lastName",
        "displayName",
        "companyName",
        "jobTitle",
        "profileImageUrl",
        "profileUrl",
        "participantType",
    )
    /**
     * Shared by all eight string properties, although it is requested under the name id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableParticipantAdapter: JsonAdapter<Participant?> =
        moshi.adapter(Participant::class.java, emptySet(), "participantType")

    /**
     * Filled on the first decode that lacks some key and reused afterwards; volatile so that other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ConnectionParticipant>? = null

    override fun fromJson(reader: JsonReader): ConnectionParticipant {
        reader.beginObject()
        // All bits set means no key has been seen yet; only bits 0 to 8 are ever cleared.
        var mask0 = -1
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var displayName: String? = null
        var companyName: String? = null
        var jobTitle: String? = null
        var profileImageUrl: String? = null
        var profileUrl: String? = null
        var participantType: Participant? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    companyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    jobTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    profileUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    // Decoding of the participantType value is left entirely to the Participant
                    // adapter; a JSON null here clears the bit like any other key.
                    participantType = nullableParticipantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // Holds only when bits 0 to 8 were all cleared. Example: a payload with participantId,
        // displayName and participantType clears bits 0, 3 and 8, leaving mask0 = ~0x109. The else
        // branch then runs with the six other bits set.
        if (mask0 == 0x000001FF.inv()) {
            return ConnectionParticipant(
                id = id,
                firstName = firstName,
                lastName = lastName,
                displayName = displayName,
                companyName = companyName,
                jobTitle = jobTitle,
                profileImageUrl = profileImageUrl,
                profileUrl = profileUrl,
                participantType = participantType,
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies defaults by mask.
            val localConstructor: Constructor<ConnectionParticipant> =
                this.constructorRef
                    ?: ConnectionParticipant::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Participant::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Each set bit picks the declared default, null here, for that position. Because the
            // locals for absent keys are also null, the result matches the plain constructor. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                firstName,
                lastName,
                displayName,
                companyName,
                jobTitle,
                profileImageUrl,
                profileUrl,
                participantType,
                mask0,
                null,
            )
        }
    }

    /**
     * Null input throws rather than writing JSON null; null properties are emitted or dropped
     * according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ConnectionParticipant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participantId")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.name("jobTitle")
        nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, value_.profileImageUrl)
        writer.name("profileUrl")
        nullableStringAdapter.toJson(writer, value_.profileUrl)
        writer.name("participantType")
        nullableParticipantAdapter.toJson(writer, value_.participantType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectionParticipant)"
}
