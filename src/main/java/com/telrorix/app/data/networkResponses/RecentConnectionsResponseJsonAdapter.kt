/*
 * Reads and writes RecentConnectionsResponse JSON with Moshi, handling its single connections key.
 * fromJson skips unknown names, stores the list in a local and clears bit 0 of a mask when the key
 * is seen. It then either calls the constructor directly or, when the key was missing, goes
 * through a cached reflective constructor that applies the default.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecentConnectionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentConnectionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("connections")

    /**
     * The adapter is built for the parameterized type List<Connection>, so each element is read
     * with Connection's own adapter.
     */
    private val nullableListOfConnectionAdapter: JsonAdapter<List<Connection>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Connection::class.java), emptySet(),
            "connections")

    @Volatile
    private var constructorRef: Constructor<RecentConnectionsResponse>? = null

    /**
     * 47 is the exact length of the result: 21 for the prefix, 25 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RecentConnectionsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RecentConnectionsResponse {
        var localConnections: List<Connection>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localConnections = nullableListOfConnectionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // A present key, even with a JSON null, gives 0xfffffffe and a direct call with that
        // value; an absent key leaves -1, so the reflective call passes a mask whose bit 0 asks
        // for the default.
        return if (mask == 0xfffffffe.toInt()) {
            RecentConnectionsResponse(
                connections = localConnections
            )
        } else {
            // MutableList::class.java is java.util.List, matching the list parameter's erased
            // type.
            val localConstructorRef = this.constructorRef
                ?: RecentConnectionsResponse::class.java.getDeclaredConstructor(MutableList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                        it }
            localConstructorRef.newInstance(localConnections, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecentConnectionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connections")
        nullableListOfConnectionAdapter.toJson(writer, value_.connections)
        writer.endObject()
    }
}
