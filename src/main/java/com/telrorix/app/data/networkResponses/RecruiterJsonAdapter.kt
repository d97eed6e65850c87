/*
 * Converts Recruiter, twenty optional properties, to and from JSON. Strings share one adapter and
 * the two booleans share another, while company, both phones and location go to nested adapters
 * that Moshi supplies. fromJson stores each recognised value in a local and clears that key's bit
 * in an int mask. When all twenty keys appeared it calls the constructor directly; otherwise it
 * uses the Kotlin default-argument constructor, looked up by reflection on first need and cached
 * in constructorRef. toJson writes the same twenty keys in the same order as the options list.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecruiterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Recruiter>() {
    /**
     * selectName returns the index of a name in this list, and each when branch in fromJson
     * assumes that index. Adding or reordering a key means changing the branches, the mask bits
     * and the constructor argument order together.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("contactInformationObscured", "coverImageUrl", "description",
            "firstName", "middleName", "lastName", "id", "jobTitle",
            "locale", "privateEmailVisible", "profileImageUrl", "shareableLink",
            "suffix", "photoUrl", "company", "mobilePhone", "workPhone",
            "connectionId", "location", "email")

    /**
     * Boolean::class.javaObjectType asks for the boxed type, so a JSON null reads as null instead
     * of failing as it would for a primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "contactInformationObscured")

    /**
     * This single adapter serves every String property; the last argument only names the property
     * in lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "coverImageUrl")

    /**
     * Nested objects are read and written entirely by whatever adapter Moshi returns for
     * RecruiterCompany, and the same holds for Phone and Location below.
     */
    private val nullableRecruiterCompanyAdapter: JsonAdapter<RecruiterCompany?> =
        moshi.adapter(RecruiterCompany::class.java, emptySet(), "company")

    /**
     * mobilePhone and workPhone share this adapter.
     */
    private val nullablePhoneAdapter: JsonAdapter<Phone?> =
        moshi.adapter(Phone::class.java, emptySet(), "mobilePhone")

    private val nullableLocationAdapter: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    /**
     * Caches the reflective constructor after the first incomplete object. It is volatile so other
     * threads see the stored value, though threads calling at the same time may each perform the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Recruiter>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Recruiter").append(')')
    }

    override fun fromJson(reader: JsonReader): Recruiter {
        // Bit n stands for option n, from bit 0 (contactInformationObscured) to bit 19 (email). A
        // set bit means the key was never read.
        var localMask = -1
        reader.beginObject()
        // Locals start as null. A missing key leaves null here, but the default-argument path
        // ignores it and uses the declared default.
        var contactInformationObscured: Boolean? = null
        var coverImageUrl: String? = null
        var description: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var id: String? = null
        var jobTitle: String? = null
        var locale: String? = null
        var privateEmailVisible: Boolean? = null
        var profileImageUrl: String? = null
        var shareableLink: String? = null
        var suffix: String? = null
        var photoUrl: String? = null
        var company: RecruiterCompany? = null
        var mobilePhone: Phone? = null
        var workPhone: Phone? = null
        var connectionId: String? = null
        var location: Location? = null
        var email: String? = null

        while(reader.hasNext()) {
            // -1 means the name matched no option. Every other value is the option's position and
            // takes the matching branch.
            when(reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // even if its declared default is something else. A repeated key overwrites
                    // the earlier value.
                    contactInformationObscured = this.nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    coverImageUrl = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    firstName = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    middleName = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 16.inv()
                }
                5 -> {
                    lastName = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 32.inv()
                }
                6 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 64.inv()
                }
                7 -> {
                    jobTitle = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 128.inv()
                }
                8 -> {
                    locale = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 256.inv()
                }
                9 -> {
                    // privateEmailVisible is option 9, so it clears 512, which is 2 to the power
                    // of 9.
                    privateEmailVisible = this.nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 512.inv()
                }
                10 -> {
                    profileImageUrl = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 1024.inv()
                }
                11 -> {
                    shareableLink = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2048.inv()
                }
                12 -> {
                    suffix = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 4096.inv()
                }
                13 -> {
                    photoUrl = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 8192.inv()
                }
                14 -> {
                    // The nested adapter consumes the whole company object, leaving the reader at
                    // the next key of this object.
                    company = this.nullableRecruiterCompanyAdapter.fromJson(reader)
                    localMask = localMask and 16384.inv()
                }
                15 -> {
                    mobilePhone = this.nullablePhoneAdapter.fromJson(reader)
                    localMask = localMask and 32768.inv()
                }
                16 -> {
                    workPhone = this.nullablePhoneAdapter.fromJson(reader)
                    localMask = localMask and 65536.inv()
                }
                17 -> {
                    connectionId = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 131072.inv()
                }
                18 -> {
                    location = this.nullableLocationAdapter.fromJson(reader)
                    localMask = localMask and 262144.inv()
                }
                19 -> {
                    // email is the last option, at bit 19, or 524288.
                    email = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 524288.inv()
                }
                -1 -> {
                    // selectName did not consume the unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // Clearing the low 20 bits of -1 gives -1048576, meaning every key appeared. If only email
        // was missing, bit 19 stays set and the mask is -524288, which sends control to the
        // reflective path.
        if (localMask == -1048576) {
            // Direct call with no reflection, used only when all twenty keys were read.
            return Recruiter(
                contactInformationObscured,
                coverImageUrl,
                description,
                firstName,
                middleName,
                lastName,
                id,
                jobTitle,
                locale,
                privateEmailVisible,
                profileImageUrl,
                shareableLink,
                suffix,
                photoUrl,
                company,
                mobilePhone,
                workPhone,
                connectionId,
                location,
                email
            )
        } else {
            // Some properties were absent: use the synthetic constructor so they take their defaults.
            val localConstructor: Constructor<Recruiter> = this.constructorRef
                ?: Recruiter::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, RecruiterCompany::class.java,
                    Phone::class.java,
                    Phone::class.java, String::class.java, Location::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the looked-up constructor so later calls skip getDeclaredConstructor.
                    this.constructorRef = it
                }
            // Values go in the declaration order listed in the lookup above, followed by the mask
            // and a null marker. Kotlin packs default flags 32 to an int, so one int covers these
            // twenty parameters.
            return localConstructor.newInstance(
                contactInformationObscured,
                coverImageUrl,
                description,
                firstName,
                middleName,
                lastName,
                id,
                jobTitle,
                locale,
                privateEmailVisible,
                profileImageUrl,
                shareableLink,
                suffix,
                photoUrl,
                company,
                mobilePhone,
                workPhone,
                connectionId,
                location,
                email,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Recruiter?) {
        // A null Recruiter throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twenty keys are written in option order whatever their values; whether null values
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("contactInformationObscured")
        nullableBooleanAdapter.toJson(writer, value.contactInformationObscured)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value.coverImageUrl)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value.middleName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("jobTitle")
        nullableStringAdapter.toJson(writer, value.jobTitle)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value.locale)
        writer.name("privateEmailVisible")
        nullableBooleanAdapter.toJson(writer, value.privateEmailVisible)
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, value.profileImageUrl)
        writer.name("shareableLink")
        nullableStringAdapter.toJson(writer, value.shareableLink)
        writer.name("suffix")
        nullableStringAdapter.toJson(writer, value.suffix)
        writer.name("photoUrl")
        nullableStringAdapter.toJson(writer, value.photoUrl)
        writer.name("company")
        // The company object is written by the nested adapter, which opens and closes its own
        // object.
        nullableRecruiterCompanyAdapter.toJson(writer, value.company)
        writer.name("mobilePhone")
        nullablePhoneAdapter.toJson(writer, value.mobilePhone)
        writer.name("workPhone")
        nullablePhoneAdapter.toJson(writer, value.workPhone)
        writer.name("connectionId")
        nullableStringAdapter.toJson(writer, value.connectionId)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value.location)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
