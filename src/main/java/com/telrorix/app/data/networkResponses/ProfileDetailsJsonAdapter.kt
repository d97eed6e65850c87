/*
 * Converts ProfileDetails objects to and from JSON with Moshi, using one adapter per value type
 * that is built once in the constructor. fromJson reads names in any order and keeps each value in
 * a local. It also clears one bit of a mask for each name it sees, and the mask then chooses
 * between a direct constructor call and a reflective call that lets unseen parameters take their
 * defaults. toJson writes all nine names in a fixed order through the same adapters.
 */
package com.telrorix.app.data.networkResponses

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
     * selectName returns the position of a name in this list, and fromJson's branches 0 to 8 rely
     * on that order, so adding or moving a name means renumbering those branches and their mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userType", "active",
        "firstName", "lastName", "profileImageUrl", "displayTitle", "shareableLink", "company")

    /**
     * A single String adapter is shared by all seven string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the boxed Boolean type, so a JSON null for active is read as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "active")

    private val companyDetailsAdapter: JsonAdapter<CompanyDetails> =
        moshi.adapter(CompanyDetails::class.java, emptySet(), "company")

    /**
     * Filled on first use by the reflective branch of fromJson and reused after that; volatile so
     * a reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileDetails>? = null

    /**
     * Capacity 36 is the exact length of the result: 21 characters of prefix, 14 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ProfileDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileDetails {
        var localId: String? = null
        var localUserType: String? = null
        var localActive: Boolean? = null
        var localFirstName: String? = null
        var localLastName: String? = null
        var localProfileImageUrl: String? = null
        var localDisplayTitle: String? = null
        var localShareableLink: String? = null
        var localCompany: CompanyDetails? = null
        // Starts with all 32 bits set, and each of the nine names clears its own bit from 0x1 to
        // 0x100, so any bit still set afterwards marks a name the JSON lacked.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required string throws here instead of being stored; every
                    // branch except active follows this rule.
                    localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    localUserType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType", "userType",
                        reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // active accepts null, and an explicit null still clears its bit, so the
                    // constructor receives null rather than the parameter's default.
                    localActive = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    localFirstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "firstName", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    localLastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "lastName", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    localProfileImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileImageUrl",
                        "profileImageUrl", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    localDisplayTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayTitle",
                        "displayTitle", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    localShareableLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareableLink",
                        "shareableLink", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    localCompany = companyDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
                        "company", reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with its low nine bits cleared, which is reached only when all nine
        // names appeared; for example, JSON missing only active leaves 0xfffffe04 and takes the
        // else branch.
        return if (mask == 0xfffffe00.toInt()) {
            ProfileDetails(
                id = localId!!,
                userType = localUserType!!,
                active = localActive,
                firstName = localFirstName!!,
                lastName = localLastName!!,
                profileImageUrl = localProfileImageUrl!!,
                displayTitle = localDisplayTitle!!,
                shareableLink = localShareableLink!!,
                company = localCompany!!
            )
        } else {
            // Looks up the constructor that takes the nine values plus an Int mask and a marker
            // argument; each set bit in the mask tells Kotlin to use that parameter's default
            // instead of the passed local.
            val localConstructorRef = this.constructorRef
                ?: ProfileDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, CompanyDetails::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructorRef.newInstance(localId, localUserType, localActive, localFirstName,
                localLastName, localProfileImageUrl, localDisplayTitle, localShareableLink, localCompany,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileDetails?) {
        // Null is rejected here, so callers who need to write null must use the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("userType")
        stringAdapter.toJson(writer, value_.userType)

        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)

        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)

        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)

        writer.name("profileImageUrl")
        stringAdapter.toJson(writer, value_.profileImageUrl)

        writer.name("displayTitle")
        stringAdapter.toJson(writer, value_.displayTitle)

        writer.name("shareableLink")
        stringAdapter.toJson(writer, value_.shareableLink)

        writer.name("company")
        companyDetailsAdapter.toJson(writer, value_.company)

        writer.endObject()
    }
}
