package com.telrorix.app.data.networkResponses

import Aa.y_2

import J9.G_2
import J9.L_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2

import K9.f_2

class JoinConversationResponseJsonAdapter(moshi: G_2) : k<JoinConversationResponse>() {
    private val options: o_2 = o_2.a("data")

    private val listOfConversationDetailsAdapter = moshi.a(
        L_2.f(
            List::class.java, ConversationDetails::class.java
        ), y_2.u, "data"
    )

    /**
     * Capacity 46 matches 21 + 24 + 1 characters of the result.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("JoinConversationResponse").append(')')
    }

    override fun fromJson(reader: q_2): JoinConversationResponse {
        reader.h()

        var data: List<ConversationDetails>? = null

        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }

                // An explicit null for "data" throws immediately instead of being stored.
                0 -> {
                    data = listOfConversationDetailsAdapter.fromJson(reader) ?:
                            throw f_2.j("data_", "data", reader)
                }
            }
        }
        reader.p()
        // A missing "data" key is only detectable after the whole object is read. It throws here.
        return data?.let {
            JoinConversationResponse(data = data)
        } ?: throw f_2.e("data_", "data", reader)
    }

    override fun toJson(writer: w_2, value_: JoinConversationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("data")
        listOfConversationDetailsAdapter.toJson(writer, value_.data)
        writer.q()
    }
}
