/*
 * Converts CompanyProfileDetails objects to JSON and back with Moshi. toJson writes all seventeen
 * properties in declaration order through three delegate adapters, which are resolved once from
 * the Moshi instance: one for strings, one for Locations lists and one for string lists. fromJson
 * matches each incoming name against a fixed options table, stores the value in a local and clears
 * that property's bit in a mask. If every property was seen, it calls the primary constructor.
 * Otherwise it passes the mask to a defaults constructor, found by reflection and cached across
 * calls, so that properties which were not present get their declared defaults.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * The delegate adapters are resolved from the Moshi instance only once, at construction. The only
 * other state the adapter keeps is the cached constructor.
 */
class CompanyProfileDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyProfileDetails>() {
    /**
     * A name's index here is both its branch number in fromJson and its bit position in the mask.
     * Reordering or inserting a name therefore needs matching changes to the branches, the mask
     * constants and the full-mask check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyCompanyId", "companyId",
        "accountType", "name", "clientBrandId", "officePolicy", "founded", "employees", "websiteUrl",
        "companyLogoUrl", "shareUrl", "locations", "overview", "overviewHeader", "overviewImages", "overviewVideos")

    /**
     * This one adapter serves all fourteen String properties, even though it is requested under
     * the name id; it maps JSON null to Kotlin null and back.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Each list element is handled by whatever adapter Moshi resolves for Locations; only the
     * locations property uses this adapter.
     */
    private val nullableListOfLocationsAdapter: JsonAdapter<List<Locations>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Locations::class.java), emptySet(), "locations")

    /**
     * Used for both overviewImages and overviewVideos.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "overviewImages")

    @Volatile
    private var constructorRef: Constructor<CompanyProfileDetails>? = null

    /**
     * Writes a name for every property, including null ones; whether a null pair actually appears
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CompanyProfileDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("legacyCompanyId")
        nullableStringAdapter.toJson(writer, value_.legacyCompanyId)
        writer.name("companyId")
        nullableStringAdapter.toJson(writer, value_.companyId)
        writer.name("accountType")
        nullableStringAdapter.toJson(writer, value_.accountType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("clientBrandId")
        nullableStringAdapter.toJson(writer, value_.clientBrandId)
        writer.name("officePolicy")
        nullableStringAdapter.toJson(writer, value_.officePolicy)
        writer.name("founded")
        nullableStringAdapter.toJson(writer, value_.founded)
        writer.name("employees")
        nullableStringAdapter.toJson(writer, value_.employees)
        writer.name("websiteUrl")
        nullableStringAdapter.toJson(writer, value_.websiteUrl)
        writer.name("companyLogoUrl")
        nullableStringAdapter.toJson(writer, value_.companyLogoUrl)
        writer.name("shareUrl")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("locations")
        nullableListOfLocationsAdapter.toJson(writer, value_.locations)
        writer.name("overview")
        nullableStringAdapter.toJson(writer, value_.overview)
        writer.name("overviewHeader")
        nullableStringAdapter.toJson(writer, value_.overviewHeader)
        writer.name("overviewImages")
        nullableListOfStringAdapter.toJson(writer, value_.overviewImages)
        writer.name("overviewVideos")
        nullableListOfStringAdapter.toJson(writer, value_.overviewVideos)
        writer.endObject()
    }

    /**
     * Fields may arrive in any order, and a repeated name overwrites the earlier value. An empty
     * object {} goes through the defaults path with mask_ still -1, which yields an instance whose
     * properties are all null.
     */
    override fun fromJson(reader: JsonReader): CompanyProfileDetails {
        reader.beginObject()
        // All bits of -1 are set; bit i (value 2^i) stays set while property i is absent, which
        // marks it for its default. For example, if only id and name arrive, bits 0 and 4 are
        // cleared and mask_ becomes -1 & ~1 & ~16 = -18.
        var mask_ = -1
        var id: String? = null
        var legacyCompanyId: String? = null
        var companyId: String? = null
        var accountType: String? = null
        var name: String? = null
        var clientBrandId: String? = null
        var officePolicy: String? = null
        var founded: String? = null
        var employees: String? = null
        var websiteUrl: String? = null
        var companyLogoUrl: String? = null
        var shareUrl: String? = null
        var locations: List<Locations>? = null
        var overview: String? = null
        var overviewHeader: String? = null
        var overviewImages: List<String>? = null
        var overviewVideos: List<String>? = null
        while (reader.hasNext()) {
            // selectName returns the options index of the next name, or -1 when that name is not
            // in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, including nested objects
                    // or arrays, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // A key that is present clears its bit even when its value is JSON null, so an
                    // explicit null counts as supplied rather than defaulted.
                    mask_ = mask_ and 1.inv()
                }
                1 -> {
                    legacyCompanyId = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 2.inv()
                }
                2 -> {
                    companyId = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 4.inv()
                }
                3 -> {
                    accountType = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 8.inv()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 16.inv()
                }
                5 -> {
                    clientBrandId = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 32.inv()
                }
                6 -> {
                    officePolicy = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 64.inv()
                }
                7 -> {
                    founded = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 128.inv()
                }
                8 -> {
                    employees = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 256.inv()
                }
                9 -> {
                    websiteUrl = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 512.inv()
                }
                10 -> {
                    companyLogoUrl = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 1024.inv()
                }
                11 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 2048.inv()
                }
                12 -> {
                    locations = nullableListOfLocationsAdapter.fromJson(reader)
                    mask_ = mask_ and 4096.inv()
                }
                13 -> {
                    overview = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 8192.inv()
                }
                14 -> {
                    overviewHeader = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 16384.inv()
                }
                15 -> {
                    overviewImages = nullableListOfStringAdapter.fromJson(reader)
                    mask_ = mask_ and 32768.inv()
                }
                16 -> {
                    overviewVideos = nullableListOfStringAdapter.fromJson(reader)
                    // The last bit is 65536 = 2^16, the seventeenth property; an added property
                    // would take bit 2^17 and would change the full-mask value below.
                    mask_ = mask_ and 65536.inv()
                }
            }
        }
        // Once all 17 low bits are cleared, mask_ equals ~(2^17 - 1) = -131072, which is the value
        // the check below compares against.
        reader.endObject()
        // All 17 properties were present, so the primary constructor can be used directly
        if (mask_ == -131072) {
            // Named arguments pass each local straight through, including any explicit nulls that
            // were read.
            return CompanyProfileDetails(
                id = id,
                legacyCompanyId = legacyCompanyId,
                companyId = companyId,
                accountType = accountType,
                name = name,
                clientBrandId = clientBrandId,
                officePolicy = officePolicy,
                founded = founded,
                employees = employees,
                websiteUrl = websiteUrl,
                companyLogoUrl = companyLogoUrl,
                shareUrl = shareUrl,
                locations = locations,
                overview = overview,
                overviewHeader = overviewHeader,
                overviewImages = overviewImages,
                overviewVideos = overviewVideos
            )
        } else {
            // The field is read once into a local, so the null check and the later call see the
            // same reference.
            var constructorRef = this.constructorRef
            @Suppress("UNCHECKED_CAST")
            if (constructorRef == null) {
                // The parameter types list the seventeen properties in order, with both list types
                // erased to List, followed by the Int mask and the marker class used by Kotlin's
                // default-argument constructor. Any change to the data class's properties must be
                // mirrored here.
                constructorRef = CompanyProfileDetails::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Arguments follow the same order. mask_ tells the constructor which properties to
            // replace with their defaults, and the trailing null fills the marker slot.
            val result = constructorRef!!.newInstance(
                id, legacyCompanyId, companyId, accountType,
                name, clientBrandId, officePolicy, founded,
                employees, websiteUrl, companyLogoUrl, shareUrl,
                locations, overview, overviewHeader, overviewImages,
                overviewVideos, mask_, null)
            return result
        }
    }

    /**
     * Names the adapter and its target type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CompanyProfileDetails)"
}
