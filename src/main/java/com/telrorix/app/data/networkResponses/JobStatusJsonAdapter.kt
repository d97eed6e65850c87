package com.telrorix.app.data.networkResponses

import Aa.y_2

import J9.G_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2

import K9.f_2

import java.lang.reflect.Constructor

class JobStatusJsonAdapter(moshi: G_2) : k<JobStatus>() {
    private val options: o_2 = o_2.a("applied", "saved", "viewed", "disinterested")

    private val nullableBooleanAdapter: k<Boolean?> =
        moshi.a(Boolean::class.javaObjectType, y_2.u, "applied")

    @Volatile
    private var constructorRef: Constructor<JobStatus>? = null

    /**
     * The capacity is exactly the result length: 21 for "GeneratedJsonAdapter(", 9 for the name
     * and 1 for ')', giving 31.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("JobStatus").append(')')
    }

    /**
     * Same scheme as the other adapters. Bits 0 to 3 track applied, saved, viewed and
     * disinterested in that order.
     */
    override fun fromJson(reader: q_2): JobStatus {
        reader.h()

        var applied: Boolean? = null
        var saved: Boolean? = null
        var viewed: Boolean? = null
        var disinterested: Boolean? = null
        // Starts with all bits set, and each key read clears its own bit. With only "applied" and
        // "viewed" present, mask0 ends as 0xfffffffa. Bits 1 and 3 stay set, so saved and
        // disinterested take their defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }

                0 -> {
                    applied = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    saved = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    viewed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    disinterested = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.p()
        // All four keys were read, so no defaults are needed and the plain constructor is used.
        return if (mask0 == 0xfffffff0.toInt()) {
            JobStatus(
                applied = applied,
                saved = saved,
                viewed = viewed,
                disinterested = disinterested
            )
        } else {
            // The constructor is cached after the first reflective lookup. Its trailing Int is the
            // mask and is followed by one more parameter.
            val localConstructor = this.constructorRef ?: JobStatus::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, f_2.c
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                applied,
                saved, viewed, disinterested, mask0, null
            )
        }
    }

    override fun toJson(writer: w_2, value_: JobStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("applied")
        nullableBooleanAdapter.toJson(writer, value_.applied)
        writer.F("saved")
        nullableBooleanAdapter.toJson(writer, value_.saved)
        writer.F("viewed")
        nullableBooleanAdapter.toJson(writer, value_.viewed)
        writer.F("disinterested")
        nullableBooleanAdapter.toJson(writer, value_.disinterested)
        writer.q()
    }
}
