/*
 * Converts Connection values to and from JSON objects whose seven keys map onto its properties.
 * Strings are decoded through one shared adapter, and the participant list through a list adapter
 * from the same Moshi instance. fromJson records in a bitmask which keys appeared. If all seven
 * did, it calls the ordinary constructor; otherwise it uses a reflective defaults constructor,
 * looked up once and cached in constructorRef. Unknown keys are skipped, and toJson writes every
 * key in a fixed order.
 */
package com.telrorix.app.data.networkResponses


import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class ConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<Connection>() {
    /**
     * The position of each name is both the index selectName returns and the mask bit cleared in
     * fromJson, so reordering these strings means renumbering the branches to match.
     */
    private val options: Options = Options.of(
        "connectionId",
        "connectionType",
        "connectionStatus",
        "startDate",
        "responseDate",
        "endDate",
        "participants",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableListOfConnectionParticipantAdapter: JsonAdapter<List<ConnectionParticipant>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ConnectionParticipant::class.java),
            emptySet(),
            "participants",
        )

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; if two threads
     * decode at the same time on first use, each simply repeats the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Connection>? = null

    override fun fromJson(reader: JsonReader): Connection {
        reader.beginObject()
        // Every bit starts set and each recognized key clears its own bit, so a bit still set
        // after the loop marks a key that never appeared.
        var mask0 = -1
        var id: String? = null
        var type: String? = null
        var status: String? = null
        var startDate: String? = null
        var responseDate: String? = null
        var endDate: String? = null
        var participants: List<ConnectionParticipant>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit and stores null, unlike an absent
                    // key; a repeated key overwrites the earlier value.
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
        reader.endObject()
        // ~0x7F has bits 0 to 6 clear, so this holds only when all seven keys were read. Example:
        // a body with just connectionId and participants gives -1 and ~0x01 and ~0x40 = ~0x41,
        // which fails and falls through to the else branch.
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
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which positions take Connection's
            // declared defaults instead of the null locals passed there; the last null fills the
            // marker parameter.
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

    /**
     * Null input throws instead of emitting JSON null; whether null properties produce keys
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Connection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectionId")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("connectionType")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("connectionStatus")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("responseDate")
        nullableStringAdapter.toJson(writer, value_.responseDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("participants")
        nullableListOfConnectionParticipantAdapter.toJson(writer, value_.participants)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Connection)"
}
