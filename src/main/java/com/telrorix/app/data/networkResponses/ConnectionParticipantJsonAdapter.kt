package com.telrorix.app.data.networkResponses

import Aa.y_2

import J9.G_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2

import K9.f_2

import Za.a_2

import java.lang.reflect.Constructor

class ConnectionParticipantJsonAdapter(moshi: G_2) : k<ConnectionParticipant>() {
    /**
     * Order matters: each entry's position is the index matched in fromJson and the bit cleared in
     * mask0, so "participantType" is index 8 and bit 0x100.
     */
    private val options: o_2 = o_2.a(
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
    private val nullableStringAdapter: k<String?> = moshi.a(String::class.java, y_2.u, "id")
    private val nullableParticipantAdapter: k<Participant?> =
        moshi.a(Participant::class.java, y_2.u, "participantType")

    /**
     * Looked up on first use of the defaults path and then reused; concurrent first calls may each
     * do the lookup and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ConnectionParticipant>? = null

    override fun fromJson(reader: q_2): ConnectionParticipant {
        reader.h()
        // All bits start set, and a set bit marks a field to take its default. Each matched key
        // clears its bit, even when its JSON value is null.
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
            when (reader.L(options)) {
                -1 -> {
                    // Keys outside the nine options have their value skipped rather than stored.
                    reader.S()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its bit stays cleared.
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
                    participantType = nullableParticipantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.p()
        // The plain constructor is used only when all nine keys appeared. Example: with only
        // participantId and displayName present, mask0 is ~0x09. Every ConnectionParticipant
        // default is null, so both branches give equal results unless a default changes.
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
                        f_2.c,
                    ).also { this.constructorRef = it }
            // Arguments must mirror the lookup above: nine fields in declaration order, then
            // mask0, then null in the last slot. Changing the class's property order or types
            // breaks this at runtime.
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

    override fun toJson(writer: w_2, value_: ConnectionParticipant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("participantId")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.F("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.F("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.F("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.F("companyName")
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.F("jobTitle")
        nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.F("profileImageUrl")
        nullableStringAdapter.toJson(writer, value_.profileImageUrl)
        writer.F("profileUrl")
        nullableStringAdapter.toJson(writer, value_.profileUrl)
        writer.F("participantType")
        nullableParticipantAdapter.toJson(writer, value_.participantType)
        writer.q()
    }

    override fun toString(): String = a_2.k("GeneratedJsonAdapter(ConnectionParticipant)", 43, "toString(...)")
}
