package com.telrorix.app.data.networkResponses

import Aa.y_2

import J9.G_2
import J9.L_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2

import K9.f_2

import Za.a_2

import java.lang.reflect.Constructor

class ConnectionJsonAdapter(moshi: G_2) : k<Connection>() {
    /**
     * Order matters: each entry's position is the index matched in fromJson and the bit cleared in
     * mask0, so "participants" is index 6 and bit 0x40.
     */
    private val options: o_2 = o_2.a(
        "connectionId",
        "connectionType",
        "connectionStatus",
        "startDate",
        "responseDate",
        "endDate",
        "participants",
    )
    private val nullableStringAdapter: k<String?> = moshi.a(String::class.java, y_2.u, "id")
    private val nullableListOfConnectionParticipantAdapter: k<List<ConnectionParticipant>?> =
        moshi.a(
            L_2.f(List::class.java, ConnectionParticipant::class.java),
            y_2.u,
            "participants",
        )

    /**
     * Looked up on first use of the defaults path and then reused; concurrent first calls may each
     * do the lookup and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Connection>? = null

    override fun fromJson(reader: q_2): Connection {
        reader.h()
        // All bits start set, and a set bit marks a field to take its declared default. Each
        // matched key clears its bit, even when its JSON value is null.
        var mask0 = -1
        var id: String? = null
        var type: String? = null
        var status: String? = null
        var startDate: String? = null
        var responseDate: String? = null
        var endDate: String? = null
        var participants: List<ConnectionParticipant>? = null
        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    // Keys outside the seven options have their value skipped rather than stored.
                    reader.S()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its bit stays cleared.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    responseDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    participants = nullableListOfConnectionParticipantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.p()
        // The plain constructor is used only when all seven keys appeared. Example: with only
        // connectionId and participants present, mask0 is ~0x41, so bits 0x02 through 0x20 still
        // request defaults.
        if (mask0 == 0x0000007F.inv()) {
            return Connection(
                id = id,
                type = type,
                status = status,
                startDate = startDate,
                responseDate = responseDate,
                endDate = endDate,
                participants = participants,
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies defaults by mask.
            val localConstructor: Constructor<Connection> =
                this.constructorRef
                    ?: Connection::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Integer.TYPE,
                        f_2.c,
                    ).also { this.constructorRef = it }
            // Arguments must mirror the lookup above: the seven fields in declaration order, then
            // mask0, then null in the last slot. Reordering or retyping Connection's properties
            // breaks this at runtime.
            return localConstructor.newInstance(
                id,
                type,
                status,
                startDate,
                responseDate,
                endDate,
                participants,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: w_2, value_: Connection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("connectionId")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.F("connectionType")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.F("connectionStatus")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.F("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.F("responseDate")
        nullableStringAdapter.toJson(writer, value_.responseDate)
        writer.F("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.F("participants")
        nullableListOfConnectionParticipantAdapter.toJson(writer, value_.participants)
        writer.q()
    }

    override fun toString(): String = a_2.k("GeneratedJsonAdapter(Connection)", 32, "toString(...)")
}
