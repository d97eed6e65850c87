/*
 * Reads and writes JobCompany as a JSON object with ten optional members: eight strings and two
 * nested objects. Conversion of the nested objects is handed to the adapters Moshi holds for
 * BrandMaxInfo and EmployerBrandingAssets. toJson emits all ten names in a fixed order, each
 * through its delegate. fromJson takes them in any order, keeps a nullable local per property and
 * constructs the object only after the closing brace. With generateAdapter = true on JobCompany,
 * Moshi finds this adapter by its class name, so renaming it breaks that lookup.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JobCompanyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JobCompany>() {
  /**
   * The index in this list must match the numbered branches in fromJson. For example,
   * "brandMaxInfo" sits at position 8 and lands in the branch that fills brandMaxInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "companyId",
      "legacyCompanyId", "companyProfileId", "name", "absoluteLogoPath", "profileUrl", "productType",
      "brandMaxInfo", "employerBrandingAssets")

  /**
   * This single adapter serves all eight string members, not only id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Nested members are read and written by whatever adapter this Moshi instance holds for the
   * type, not by this class.
   */
  private val nullableBrandMaxInfoAdapter: JsonAdapter<BrandMaxInfo?> =
      moshi.adapter(BrandMaxInfo::class.java, emptySet(), "brandMaxInfo")

  private val nullableEmployerBrandingAssetsAdapter: JsonAdapter<EmployerBrandingAssets?> =
      moshi.adapter(EmployerBrandingAssets::class.java, emptySet(), "employerBrandingAssets")

  /**
   * 32 is 21 prefix characters, 10 for the type name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("JobCompany").append(')') }

  public override fun toJson(writer: JsonWriter, value: JobCompany?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every name is written even when its value is null. Whether a null member stays in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("companyId")
    nullableStringAdapter.toJson(writer, value.companyId)
    writer.name("legacyCompanyId")
    nullableStringAdapter.toJson(writer, value.legacyCompanyId)
    writer.name("companyProfileId")
    nullableStringAdapter.toJson(writer, value.companyProfileId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("absoluteLogoPath")
    nullableStringAdapter.toJson(writer, value.absoluteLogoPath)
    writer.name("profileUrl")
    nullableStringAdapter.toJson(writer, value.profileUrl)
    writer.name("productType")
    nullableStringAdapter.toJson(writer, value.productType)
    writer.name("brandMaxInfo")
    nullableBrandMaxInfoAdapter.toJson(writer, value.brandMaxInfo)
    writer.name("employerBrandingAssets")
    nullableEmployerBrandingAssetsAdapter.toJson(writer, value.employerBrandingAssets)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): JobCompany {
    var id: String? = null
    var companyId: String? = null
    var legacyCompanyId: String? = null
    var companyProfileId: String? = null
    var name: String? = null
    var absoluteLogoPath: String? = null
    var profileUrl: String? = null
    var productType: String? = null
    var brandMaxInfo: BrandMaxInfo? = null
    var employerBrandingAssets: EmployerBrandingAssets? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An object missing some keys still yields a JobCompany with null for each absent member,
      // and a key given twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> companyId = nullableStringAdapter.fromJson(reader)
        2 -> legacyCompanyId = nullableStringAdapter.fromJson(reader)
        3 -> companyProfileId = nullableStringAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> absoluteLogoPath = nullableStringAdapter.fromJson(reader)
        6 -> profileUrl = nullableStringAdapter.fromJson(reader)
        7 -> productType = nullableStringAdapter.fromJson(reader)
        8 -> brandMaxInfo = nullableBrandMaxInfoAdapter.fromJson(reader)
        9 -> employerBrandingAssets = nullableEmployerBrandingAssetsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects or arrays, so unknown members of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JobCompany(
        id = id,
        companyId = companyId,
        legacyCompanyId = legacyCompanyId,
        companyProfileId = companyProfileId,
        name = name,
        absoluteLogoPath = absoluteLogoPath,
        profileUrl = profileUrl,
        productType = productType,
        brandMaxInfo = brandMaxInfo,
        employerBrandingAssets = employerBrandingAssets
    )
  }
}
