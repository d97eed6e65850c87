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
class CreateConnectionBodyJsonAdapter(moshi: G_2) : k<CreateConnectionBody>() {
    private val options: o_2 = o_2.a("candidateId", "recruiterId")

    private val nullableStringAdapter: k<String?> =
        moshi.a(String::class.java, y_2.u, "candidateId")

    @Volatile
    private var constructorRef: Constructor<CreateConnectionBody>? = null

    override fun toJson(writer: w_2, value_: CreateConnectionBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("candidateId")
        nullableStringAdapter.toJson(writer, value_.candidateId)
        writer.F("recruiterId")
        nullableStringAdapter.toJson(writer, value_.recruiterId)
        writer.q()
    }

    override fun fromJson(reader: q_2): CreateConnectionBody {
        var candidateId: String? = null
        var recruiterId: String? = null
        reader.h()
        // mask0 starts with every bit set. Reading key i clears bit i, so a bit that is still set
        // marks a parameter absent from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    // Keys outside options are skipped along with their values and leave mask0
                    // unchanged.
                    reader.S()
                    reader.skipValue()
                }

                0 -> {
                    candidateId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    recruiterId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.p()
        // Both low bits are clear only when both keys appeared, so the primary constructor runs
        // with no defaults. If only candidateId arrives, mask0 stays 0xfffffffe and the reflective
        // path runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return CreateConnectionBody(
                candidateId, recruiterId
            )
        } else {
            // Concurrent first calls may each look up the constructor. Any result serves, so the
            // volatile field needs no lock.
            val localConstructor: Constructor<CreateConnectionBody> = this.constructorRef ?: CreateConnectionBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, f_2.c
            ).also { this.constructorRef = it }
            // Kotlin's default-argument constructor uses the declared default for every parameter
            // whose mask bit is still set. The trailing null fills its final slot.
            return localConstructor.newInstance(
                candidateId, recruiterId, mask0, null
            )
        }
    }

    override fun toString(): String {
        return a_2.k("GeneratedJsonAdapter(CreateConnectionBody)", 42, "toString(...)")
    }
}
