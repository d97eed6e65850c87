/*
 * Reads and writes EmployerBrandingAssets JSON; Moshi finds it by name for the @JsonClass type.
 * fromJson matches each key to an index in options and hands the value to the String, List<String>
 * or List<CompanySocials> adapter. It clears one mask bit per field read. The mask then picks the
 * plain constructor or the default-argument constructor, which is looked up by reflection once and
 * cached. toJson writes all five keys in a fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployerBrandingAssetsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployerBrandingAssets>() {

    /**
     * selectName returns each name's index here, so the when branches 0 to 4 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "overview", "overviewHeader", "overviewImages", "overviewVideos", "socialMedia"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "overview")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "overviewImages"
    )

    private val nullableListOfCompanySocialsAdapter: JsonAdapter<List<CompanySocials>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CompanySocials::class.java),
            emptySet(),
            "socialMedia"
        )

    /**
     * Volatile makes a constructor cached by one thread visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmployerBrandingAssets>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EmployerBrandingAssets)"

    override fun fromJson(reader: JsonReader): EmployerBrandingAssets {
        reader.beginObject()

        var overview: String? = null
        var overviewHeader: String? = null
        var overviewImages: List<String>? = null
        var overviewVideos: List<String>? = null
        var socialMedia: List<CompanySocials>? = null

        // Starts with all bits set, and bit i is cleared when field i is read. A bit still set
        // tells the defaults constructor to use that parameter's default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its value, so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    overview = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    overviewHeader = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    overviewImages = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    overviewVideos = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    socialMedia = nullableListOfCompanySocialsAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject()

        // All five fields were present, so call the primary constructor directly
        if (mask == -32) {
            // -1 with bits 1, 2, 4, 8 and 16 cleared is -32. A key present with an explicit null
            // still clears its bit.
            return EmployerBrandingAssets(
                overview = overview,
                overviewHeader = overviewHeader,
                overviewImages = overviewImages,
                overviewVideos = overviewVideos,
                socialMedia = socialMedia
            )
        }

        // Otherwise, use the synthesized constructor with defaults mask + DefaultConstructorMarker
        val localConstructor = constructorRef ?: EmployerBrandingAssets::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The mask is the defaults bitmask, and the trailing null fills the
        // DefaultConstructorMarker slot. For example, reading only overview and socialMedia gives
        // -1 & ~1 & ~16 = -18, so the three middle parameters take their defaults.
        return localConstructor.newInstance(
            overview,
            overviewHeader,
            overviewImages,
            overviewVideos,
            socialMedia,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EmployerBrandingAssets?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Null properties are still written under their key. Whether a JSON null appears depends
        // on the writer's serializeNulls setting.
        writer.name("overview"); nullableStringAdapter.toJson(writer, value.overview)
        writer.name("overviewHeader"); nullableStringAdapter.toJson(writer, value.overviewHeader)
        writer.name("overviewImages"); nullableListOfStringAdapter.toJson(writer, value.overviewImages)
        writer.name("overviewVideos"); nullableListOfStringAdapter.toJson(writer, value.overviewVideos)
        writer.name("socialMedia"); nullableListOfCompanySocialsAdapter.toJson(writer, value.socialMedia)

        writer.endObject()
    }
}
