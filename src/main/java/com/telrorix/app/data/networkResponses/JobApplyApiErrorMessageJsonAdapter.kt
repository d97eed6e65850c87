package com.telrorix.app.data.networkResponses

import Aa.y_2
import J9.G_2
import J9.L_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2
import Za.a_2

class JobApplyApiErrorMessageJsonAdapter(
    moshi: G_2
) : k<JobApplyApiErrorMessage>() {
    private val options: o_2 = o_2.a("status", "messages")
    private val nullableStringAdapter: k<String?> =
        moshi.a(
            String::class.java,
            y_2.u,
            "status",
        ) as k<String?>
    /**
     * The lookup is keyed on MutableList of ApiErrorMessage, but the adapter is stored as List.
     */
    private val nullableListOfApiErrorMessageAdapter: k<List<ApiErrorMessage>?> =
        moshi.a(
            L_2.f(
                MutableList::class.java,
                ApiErrorMessage::class.java,
            ),
            y_2.u,
            "messages",
        ) as k<List<ApiErrorMessage>?>

    override fun toJson(
        writer: w_2,
        value_: JobApplyApiErrorMessage?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.h()
        writer.F("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.F("messages")
        nullableListOfApiErrorMessageAdapter.toJson(writer, value_.messages)
        writer.q()
    }

    override fun fromJson(reader: q_2): JobApplyApiErrorMessage {
        reader.h()
        var status: String? = null
        var messages: List<ApiErrorMessage>? = null
        // There is no mask here because neither property has a default. Absent keys stay null and
        // the constructor is called directly.
        while (reader.hasNext()) {
            when (reader.L(this.options)) {
                -1 -> {
                    // Unknown keys are skipped, not rejected.
                    reader.S()
                    reader.skipValue()
                }

                0 -> status = this.nullableStringAdapter.fromJson(reader)
                1 -> messages = this.nullableListOfApiErrorMessageAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.p()
        return JobApplyApiErrorMessage(status, messages)
    }

    /**
     * 45 is the length of the literal string.
     */
    override fun toString(): String = a_2.k("GeneratedJsonAdapter(JobApplyApiErrorMessage)", 45, "toString(...)")
}
