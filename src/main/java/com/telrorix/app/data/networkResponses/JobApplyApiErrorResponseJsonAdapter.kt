package com.telrorix.app.data.networkResponses

import Aa.y_2
import J9.G_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2
import Za.a_2

class JobApplyApiErrorResponseJsonAdapter(
    moshi: G_2
) : k<JobApplyApiErrorResponse>() {
    private val options: o_2 = o_2.a("message")
    private val nullableJobApplyApiErrorMessageAdapter: k<JobApplyApiErrorMessage?> =
        moshi.a(
            JobApplyApiErrorMessage::class.java,
            y_2.u,
            "message",
        ) as k<JobApplyApiErrorMessage?>

    override fun toJson(
        writer: w_2,
        value_: JobApplyApiErrorResponse?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.h()
        writer.F("message")
        nullableJobApplyApiErrorMessageAdapter.toJson(writer, value_.message)
        writer.q()
    }

    override fun fromJson(reader: q_2): JobApplyApiErrorResponse {
        reader.h()
        var message: JobApplyApiErrorMessage? = null
        while (reader.hasNext()) {
            // Only index 0 is handled; any other index falls through with nothing read.
            when (reader.L(this.options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }

                0 -> message = this.nullableJobApplyApiErrorMessageAdapter.fromJson(reader)
            }
        }
        reader.p()
        // If "message" never appeared, message stays null.
        return JobApplyApiErrorResponse(message)
    }

    /**
     * 46 is the length of the literal string.
     */
    override fun toString(): String = a_2.k("GeneratedJsonAdapter(JobApplyApiErrorResponse)", 46, "toString(...)")
}
