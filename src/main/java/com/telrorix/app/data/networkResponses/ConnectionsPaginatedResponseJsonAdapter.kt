/*
 * Converts ConnectionsPaginatedResponse to and from JSON. It reads the connections field through a
 * list adapter and the meta field through the ConnectionsMeta adapter. It uses the same bit-mask
 * scheme as the other response adapters: each field it reads clears its bit, and unknown names are
 * skipped. A full object goes to the normal constructor; a partial one goes to the cached
 * synthetic defaults constructor. Output always contains both names.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ConnectionsPaginatedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConnectionsPaginatedResponse>() {
    private val options: Options = Options.of("connections", "meta")
    /**
     * The parameterized List<Connection> type lets Moshi find the element adapter for Connection.
     */
    private val nullableListOfConnectionAdapter: JsonAdapter<List<Connection>?> = moshi.adapter<List<Connection>?>(
        Types.newParameterizedType(List::class.java, Connection::class.java), emptySet(), "connections")
    private val nullableConnectionsMetaAdapter: JsonAdapter<ConnectionsMeta?> = moshi.adapter<ConnectionsMeta?>(
        ConnectionsMeta::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<ConnectionsPaginatedResponse>? = null

    override fun fromJson(reader: JsonReader): ConnectionsPaginatedResponse {
        var connections: List<Connection>? = null
        var meta: ConnectionsMeta? = null
        // Bit 0 tracks connections and bit 1 tracks meta; a bit that is still set marks a field
        // that was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped here along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    connections = nullableListOfConnectionAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    meta = nullableConnectionsMetaAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 means both low bits were cleared. If only connections was present the mask is -3, and
        // bit 1 being set makes meta take its default.
        return if (mask == -4) {
            ConnectionsPaginatedResponse(connections = connections, meta = meta)
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the bit mask.
            var ctor = constructorRef
            if (ctor == null) {
                // The defaults constructor takes both properties, then the int mask and a marker
                // that is passed as null.
                val args: Array<Class<*>?> = arrayOf(
                    List::class.java,
                    ConnectionsMeta::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                )
                ctor = ConnectionsPaginatedResponse::class.java.getDeclaredConstructor(*args)
                constructorRef = ctor
            }
            ctor.newInstance(connections, meta, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ConnectionsPaginatedResponse?) {
        // A null response object is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connections")
        nullableListOfConnectionAdapter.toJson(writer, value.connections)
        writer.name("meta")
        nullableConnectionsMetaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectionsPaginatedResponse)"
}
