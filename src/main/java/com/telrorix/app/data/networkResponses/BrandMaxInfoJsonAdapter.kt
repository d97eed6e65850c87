/*
 * Serializes BrandMaxInfo as a one-key JSON object under companyInfo and parses it back, ignoring
 * any other keys. Decoding uses a presence mask: if the key was seen, the constructor is called
 * directly; if it is missing, a lazily cached reflective constructor applies the property default
 * instead.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandMaxInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BrandMaxInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("companyInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "companyInfo"
    )

    /**
     * Shared across calls and threads; it stays null until some input lacks companyInfo.
     */
    @Volatile
    private var constructorRef: Constructor<BrandMaxInfo>? = null

    override fun toJson(writer: JsonWriter, value: BrandMaxInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("companyInfo")
        nullableStringAdapter.toJson(writer, value.companyInfo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BrandMaxInfo {
        var companyInfo: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    companyInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, which is the value mask0 holds exactly when
        // companyInfo was read.
        if (mask0 == 0xfffffffe.toInt()) {
            return BrandMaxInfo(
                companyInfo = companyInfo
            )
        }
        // Absent fields are filled in by the synthetic defaults constructor.
        val localConstructor: Constructor<BrandMaxInfo> = this.constructorRef
            ?: BrandMaxInfo::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached for input such as {}, where mask0 stays -1; bit 0 still being set tells the
        // defaults constructor to use companyInfo's default of null.
        return localConstructor.newInstance(companyInfo, mask0, null)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BrandMaxInfo" + ")"
    }
}
