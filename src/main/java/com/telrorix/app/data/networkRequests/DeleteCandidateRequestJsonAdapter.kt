package com.telrorix.app.data.networkRequests

import Aa.y_2
import J9.G_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2
import K9.f_2
import Za.a_2
import java.lang.reflect.Constructor

/**
 * ConstructorRef:
 *   This is a cache for the reflection constructor. When calling fromJson(), after the first call, this caches
 *   the Constructor that will be used for all future calls so we don't need to re-ask the system for
 *   the constructor on each call. It's lock-free, too!
 */
@Suppress("DEPRECATION")
class DeleteCandidateRequestJsonAdapter(moshi: G_2) : k<DeleteCandidateRequest>() {
    private val options: o_2 = o_2.a("feedbackId", "feedbackDescription", "feedBackDate")

    private val nullableStringAdapter: k<String?> = moshi.a(String::class.java, y_2.u, "feedbackId")

    @Volatile
    private var constructorRef: Constructor<DeleteCandidateRequest>? = null

    /**
     * A null value throws instead of being written. Otherwise all three keys are written, always
     * in the same order.
     */
    override fun toJson(writer: w_2, value_: DeleteCandidateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("feedbackId")
        nullableStringAdapter.toJson(writer, value_.feedbackId)
        writer.F("feedbackDescription")
        nullableStringAdapter.toJson(writer, value_.feedbackDescription)
        writer.F("feedBackDate")
        nullableStringAdapter.toJson(writer, value_.feedBackDate)
        writer.q()
    }

    override fun fromJson(reader: q_2): DeleteCandidateRequest {
        var feedbackId: String? = null
        var feedbackDescription: String? = null
        var feedBackDate: String? = null
        reader.h()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }

                // An explicit JSON null still clears the bit, so the property takes null rather
                // than its default. A repeated key overwrites the earlier value.
                0 -> {
                    feedbackId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    feedbackDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    feedBackDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.p()
        // Bits 0–2 follow feedbackId, feedbackDescription and feedBackDate. 0xfffffff8 means all
        // three keys appeared.
        if (mask0 == 0xfffffff8.toInt()) {
            return DeleteCandidateRequest(
                feedbackId, feedbackDescription, feedBackDate
            )
        } else {
            // For example, if feedbackId is missing, mask0 ends at 0xfffffff9. Bit 0 stays set, so
            // the constructor default applies to that parameter.
            val localConstructor: Constructor<DeleteCandidateRequest> = this.constructorRef
                ?: DeleteCandidateRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    f_2.c
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                feedbackId, feedbackDescription, feedBackDate, mask0, null
            )
        }
    }

    override fun toString(): String {
        return a_2.k("GeneratedJsonAdapter(DeleteCandidateRequest)", 44, "toString(...)")
    }
}
