package com.telrorix.app.data.networkResponses

import Aa.y_2
import J9.G_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2
import K9.f_2

class AppliedJobResponseJsonAdapter(moshi: G_2) : k<AppliedJobResponse>() {
    private val options = o_2.a("message")
    private val stringAdapter = moshi.a(String::class.java, y_2.u, "message")
    override fun fromJson(reader: q_2): AppliedJobResponse {
        var message: String? = null
        reader.h()
        while (reader.hasNext()) {
            // Keys other than "message" are skipped, so extra fields never fail decoding; a
            // repeated "message" keeps the last value.
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }
                // A "message" key whose value is JSON null fails here rather than leaving the
                // field unset.
                0 -> message = stringAdapter.fromJson(reader) ?: throw f_2.j(
                    "message",
                    "message",
                    reader
                )
            }
        }
        reader.p()
        // An object with no "message" key fails as well, so the result always holds a non-null
        // message.
        return AppliedJobResponse(
            message = message ?: throw f_2.e("message", "message", reader)
        )
    }
    override fun toJson(writer: w_2, value: AppliedJobResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("message")
        stringAdapter.toJson(writer, value.message)
        writer.q()
    }
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AppliedJobResponse").append(')')
    }
}
