package com.telrorix.app.data.networkResponses

import Aa.y_2

import J9.G_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2

import K9.f_2

import Za.a_2

class ConnectionTerminateUpdateJsonAdapter(moshi: G_2) : k<ConnectionTerminateUpdate>() {
    private val options: o_2 = o_2.a("connectionId")
    private val stringAdapter: k<String> = moshi.a(String::class.java, y_2.u, "connectionId")

    override fun fromJson(reader: q_2): ConnectionTerminateUpdate {
        reader.h()
        var connectionId: String? = null
        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }
                // A JSON null for connectionId throws at once. A repeated key keeps the last
                // value.
                0 ->
                    connectionId =
                        stringAdapter.fromJson(reader) ?: throw f_2.j(
                            "connectionId",
                            "connectionId",
                            reader,
                        )
            }
        }
        reader.p()
        // A missing connectionId throws here, only after the whole object has been read.
        return ConnectionTerminateUpdate(
            connectionId = connectionId ?: throw f_2.e("connectionId", "connectionId", reader),
        )
    }

    override fun toJson(writer: w_2, value_: ConnectionTerminateUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("connectionId")
        stringAdapter.toJson(writer, value_.connectionId)
        writer.q()
    }

    override fun toString(): String =
        a_2.k("GeneratedJsonAdapter(ConnectionTerminateUpdate)", 47, "toString(...)")
}
