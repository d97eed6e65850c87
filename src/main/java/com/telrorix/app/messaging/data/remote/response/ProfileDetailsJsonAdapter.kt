package com.telrorix.app.messaging.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileDetails>() {
  /**
   * A name's position here is its branch number in fromJson, so the list and the branches must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userType", "active",
      "firstName", "lastName", "profileImageUrl", "displayTitle", "shareableLink", "company")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  private val companyDetailsAdapter: JsonAdapter<CompanyDetails> =
      moshi.adapter(CompanyDetails::class.java, emptySet(), "company")

  @Volatile
  private var constructorCache: Constructor<ProfileDetails>? = null

  override fun fromJson(reader: JsonReader): ProfileDetails {
    reader.beginObject()
    // All bits start set, and reading field n clears bit 2^n (id 1 through company 256). A
    // repeated key overwrites the earlier value and leaves its bit cleared.
    var mask = -1
    var id: String? = null
    var userType: String? = null
    var active: Boolean? = null
    var firstName: String? = null
    var lastName: String? = null
    var profileImageUrl: String? = null
    var displayTitle: String? = null
    var shareableLink: String? = null
    var company: CompanyDetails? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null field throws rather than using the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and (1.inv())
        }
        1 -> {
          userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
              "userType", reader)
          mask = mask and (2.inv())
        }
        2 -> {
          // Unlike the other fields, an explicit null is kept here. It still clears the bit, so
          // the null wins over the default.
          active = booleanAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
          mask = mask and (8.inv())
        }
        4 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
          mask = mask and (16.inv())
        }
        5 -> {
          profileImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "profileImageUrl", "profileImageUrl", reader)
          mask = mask and (32.inv())
        }
        6 -> {
          displayTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayTitle",
              "displayTitle", reader)
          mask = mask and (64.inv())
        }
        7 -> {
          shareableLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareableLink",
              "shareableLink", reader)
          mask = mask and (128.inv())
        }
        8 -> {
          company = companyDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
              "company", reader)
          mask = mask and (256.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Nine cleared bits give -1 and not 511 = -512, so every field was read and the !! calls
    // cannot fail.
    if (mask == -512) {
      return ProfileDetails(
        id!!,
        userType!!,
        active,
        firstName!!,
        lastName!!,
        profileImageUrl!!,
        displayTitle!!,
        shareableLink!!,
        company!!
      )
    } else {
      // At least one key was missing. The default-argument constructor takes the mask plus a null
      // marker and fills each set bit's parameter from ProfileDetails' defaults. Under a race the
      // volatile cache may be filled twice, which only repeats the lookup.
      val localConstructor: Constructor<ProfileDetails> = this.constructorCache ?:
          ProfileDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, CompanyDetails::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it }
      return localConstructor.newInstance(
          id,
          userType,
          active,
          firstName,
          lastName,
          profileImageUrl,
          displayTitle,
          shareableLink,
          company,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProfileDetails?) {
    // A null value cannot be written here. Wrapping the adapter with nullSafe() handles null
    // before this point.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("userType")
    stringAdapter.toJson(writer, value.userType)
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("profileImageUrl")
    stringAdapter.toJson(writer, value.profileImageUrl)
    writer.name("displayTitle")
    stringAdapter.toJson(writer, value.displayTitle)
    writer.name("shareableLink")
    stringAdapter.toJson(writer, value.shareableLink)
    writer.name("company")
    companyDetailsAdapter.toJson(writer, value.company)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProfileDetails)"
}
