package com.telrorix.app.data.networkResponses

import Aa.y_2
import J9.G_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2
import K9.f_2
import java.lang.reflect.Constructor

class SavedViewedJobResponseJsonAdapter(moshi: G_2) : k<SavedViewedJobResponse>() {
    private val options: o_2 = o_2.a("href")

    private val stringAdapter: k<String> = moshi.a<String>(
        String::class.java, y_2.u,
        "href"
    )

    @Volatile
    private var constructorRef: Constructor<SavedViewedJobResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SavedViewedJobResponse").append(')') }

    override fun fromJson(reader: q_2): SavedViewedJobResponse {
        var href: String? = null
        // A cleared bit marks that href was present in the JSON
        var mask0 = -1
        reader.h()
        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws rather than falling back to the empty default, since href
                    // is non-null.
                    href = stringAdapter.fromJson(reader) ?: throw f_2.j("href",
                        "href", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.p()
        // Only bit 0 is used, so this value means href was read and is non-null.
        if (mask0 == 0xfffffffe.toInt()) {
            return SavedViewedJobResponse(href as String)
        } else {
            // Missing href falls back to its default via the synthetic constructor
            val localConstructor = constructorRef ?:
            SavedViewedJobResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                f_2.c
            ).also { constructorRef = it }
            // href is still null here; the set bit 0 makes the constructor use its empty-string
            // default instead.
            return localConstructor.newInstance(href, mask0, null)
        }
    }

    override fun toJson(writer: w_2, value_: SavedViewedJobResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("href")
        stringAdapter.toJson(writer, value_.href)
        writer.q()
    }
}
