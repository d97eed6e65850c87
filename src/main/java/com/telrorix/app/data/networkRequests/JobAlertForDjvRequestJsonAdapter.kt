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
class JobAlertForDjvRequestJsonAdapter(moshi: G_2) : k<JobAlertForDjvRequest>() {
    private val options: o_2 = o_2.a("jobId", "name", "frequency", "source", "locale")

    private val nullableStringAdapter: k<String?> =
        moshi.a(String::class.java, y_2.u, "jobId")

    /**
     * This adapter serves the non-nullable frequency, source and locale. A null it returns is
     * rejected in fromJson rather than stored.
     */
    private val stringAdapter: k<String> =
        moshi.a(String::class.java, y_2.u, "frequency")

    @Volatile
    private var constructorRef: Constructor<JobAlertForDjvRequest>? = null

    /**
     * A null value throws instead of being written. Otherwise all five keys are written, always in
     * the same order.
     */
    override fun toJson(writer: w_2, value_: JobAlertForDjvRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("jobId")
        nullableStringAdapter.toJson(writer, value_.jobId)
        writer.F("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.F("frequency")
        stringAdapter.toJson(writer, value_.frequency)
        writer.F("source")
        stringAdapter.toJson(writer, value_.source)
        writer.F("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.q()
    }

    override fun fromJson(reader: q_2): JobAlertForDjvRequest {
        var jobId: String? = null
        var name: String? = null
        var frequency: String? = null
        var source: String? = null
        var locale: String? = null
        reader.h()
        // Bits 0–4 follow jobId, name, frequency, source and locale in options order. 0xffffffe0
        // means all five keys were read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }

                0 -> {
                    jobId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    frequency = stringAdapter.fromJson(reader)
                    // An explicit null for frequency throws. A missing key instead keeps the
                    // constructor default "Daily". Source and locale behave the same way.
                    if (frequency == null) {
                        throw f_2.j(
                            "frequency", "frequency", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw f_2.j(
                            "source", "source", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    locale = stringAdapter.fromJson(reader)
                    if (locale == null) {
                        throw f_2.j(
                            "locale", "locale", reader
                        )
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.p()
        // These casts hold because all five bits are clear only after each non-null check above
        // has passed.
        if (mask0 == 0xffffffe0.toInt()) {
            return JobAlertForDjvRequest(
                jobId, name, frequency as String, source as String, locale as String
            )
        } else {
            val localConstructor: Constructor<JobAlertForDjvRequest> = this.constructorRef
                ?: JobAlertForDjvRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    f_2.c
                ).also { this.constructorRef = it }
            // Missing keys leave nulls in the locals, but their mask bits stay set, so the
            // default-argument constructor replaces them with defaults. For example, JSON with
            // only jobId gives mask0 0xfffffffe, so name, frequency, source and locale take their
            // defaults.
            return localConstructor.newInstance(
                jobId, name, frequency, source, locale, mask0, null
            )
        }
    }

    override fun toString(): String {
        return a_2.k("GeneratedJsonAdapter(JobAlertForDjvRequest)", 43, "toString(...)")
    }
}
