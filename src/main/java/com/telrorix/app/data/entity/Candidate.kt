/*
 * Holds a job candidate's profile, offers display helpers that fall back to resource strings or
 * placeholders when data is missing, and makes the class Parcelable by hand. writeToParcel writes
 * every field in a fixed order, and CREATOR.createFromParcel reads them back in exactly that
 * order. Each nullable field is preceded by a 0/1 presence flag, each list by its size, and enums
 * travel as their constant names restored with valueOf. Adding, removing or reordering a field
 * means changing both methods in step, or every later read lands on the wrong bytes.
 */
package com.telrorix.app.data.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.telrorix.app.jobs.R
import java.util.Locale

data class Candidate(
    var candidateId: String = "",
    var profileTitle: String?,
    var photoUrl: String?,
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var areaCode: String?,
    var phoneNumber: String?,
    var location: CandidateLocation,
    var candidateYearsExperience: Int?,
    var workAuthorization: WorkAuthorizationTypes?,
    var hasSecurityClearance: Boolean = false,
    var employment: ArrayList<Employment>,
    var resumes: ArrayList<CandidateResume>?,
    var skills: ArrayList<CandidateSkill>,
    var desiredJobTitle: String?,
    var desiredEmploymentTypes: ArrayList<EmploymentTypes>?,
    var desiredRemotePreference: ArrayList<RemotePreferences>?,
    var desiredCompensation: Compensation?,
    var desiredTravelPercent: Int?,
    var isWillingToRelocate: Boolean = false,
    var desiredLocations: ArrayList<CandidateLocation>?,
    var isVisible: Boolean = false,
    var education: ArrayList<Education>,
    var completion: Completion,
    var isThirdParty: CandidatePartyType,
    var profileLastUpdated: String,
    var companyPreference: CompanyPreferences? = null
) : Parcelable {

    /**
     * Sent through the parcel as its name, so the read side's valueOf must find the same constant
     * name.
     */
    enum class CandidatePartyType {
        FIRST_PARTY,
        THIRD_PARTY,
        UNDEFINED
    }

    /**
     * displayName is a string resource id, not text; resolve it with context.getString before
     * showing it.
     */
    enum class WorkAuthorizationTypes(val displayName: Int) {
        US_CITIZEN(R.string.us_citizen),
        CANADIAN_CITIZEN(R.string.canadian_citizen),
        TN_PERMIT_HOLDER(R.string.tn_permit_holder),
        GREEN_CARD_HOLDER(R.string.green_card),
        EMPLOYMENT_AUTH_DOCUMENT(R.string.emp_auth),
        HAVE_H1_VISA(R.string.have_h1_visa),
        NEED_H1_VISA(R.string.need_h1_visa),
        PREFER_NOT_TO_ANSWER(R.string.prefer_not_to_answer)
    }

    enum class EmploymentTypes {
        FULL_TIME,
        PART_TIME,
        CONTRACT_CORP_TO_CORP,
        CONTRACT_INDEPENDENT,
        CONTRACT_W2,
        CONTRACT_TO_HIRE_CORP_TO_CORP,
        CONTRACT_TO_HIRE_INDEPENDANT,
        CONTRACT_TO_HIRE_W2,
        INTERNSHIP
    }

    /**
     * displayName is literal text for display; the parcel carries the constant name, not this
     * value.
     */
    enum class RemotePreferences(val displayName: String) {
        REMOTE("Remote"),
        HYBRID("Hybrid"),
        ONSITE("Onsite"),
        NO_PREFERENCE("No Preference")
    }

    /**
     * Falls back to the desired_job_title resource when the title is null or empty, so callers
     * always get a showable string.
     */
    fun getCandidateDesiredJobTitle(context: Context): String {
        return if (desiredJobTitle.isNullOrEmpty()) {
            context.getString(R.string.desired_job_title)
        } else {
            desiredJobTitle!!
        }
    }

    /**
     * Both names must be non-empty, otherwise the result is "". The first character of each is
     * title-cased in the default locale, so "ada" and "lovelace" give "AL".
     */
    fun getCandidateInitials(): String {
        return if (firstName.length > 0 && lastName.length > 0) {
            val initialFirst = firstName.substring(0, 1)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            val initialLast = lastName.substring(0, 1)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            initialFirst + initialLast
        } else {
            ""
        }
    }

    /**
     * Needs both municipality and region; "Springfield" and "IL" give "Springfield, IL", and if
     * either is null or empty the result is null rather than a partial string.
     */
    fun getCandidateLocation(): String? {
        return if (!location.municipality.isNullOrEmpty() && !location.region.isNullOrEmpty()) {
            "${location.municipality}, ${location.region}"
        } else {
            null
        }
    }

    /**
     * Joins the parts with no separator, so "555" and "1234567" give "5551234567". If either part
     * is null or empty the result is "".
     */
    fun getCandidatePhoneNumber(): String {
        return if (!areaCode.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()) {
            "$areaCode$phoneNumber"
        } else {
            ""
        }
    }

    /**
     * Uses the full name only when both parts are non-empty; otherwise it returns the
     * username_placeholder resource.
     */
    fun getCandidateUserDisplayName(context: Context): String {
        return if (firstName.length > 0 && lastName.length > 0) {
            "$firstName $lastName"
        } else {
            context.getString(R.string.username_placeholder)
        }
    }

    /**
     * Parcelable requires a static CREATOR; the companion object is named CREATOR to provide it.
     */
    companion object CREATOR : Parcelable.Creator<Candidate> {

        /**
         * Consumes values strictly in the order writeToParcel produced them, each read advancing
         * the parcel position.
         */
        override fun createFromParcel(parcel: Parcel): Candidate {

            // Written from a non-null property, so a null here means the data did not come from
            // writeToParcel; the !! would then throw.
            val candidateId = parcel.readString()!!

            val profileTitle = parcel.readString()

            val photoUrl = parcel.readString()

            val firstName = parcel.readString()!!

            val lastName = parcel.readString()!!

            val email = parcel.readString()!!

            val areaCode = parcel.readString()

            val phoneNumber = parcel.readString()

            // No presence flag precedes location: the writer always writes it inline through its
            // own writeToParcel.
            val location: CandidateLocation = CandidateLocation.CREATOR.createFromParcel(parcel)

            // Reads the presence flag first. A flag of 0 means null and no value follows; a flag
            // of 1 followed by 5 yields 5.
            val candidateYearsExperience = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            // The flag is followed by the constant's name; an unknown name makes valueOf throw
            // IllegalArgumentException.
            val workAuthorization = if (parcel.readInt() == 0) {
                null
            } else {
                WorkAuthorizationTypes.valueOf(parcel.readString()!!)
            }

            // Booleans are stored as ints, and any non-zero value reads as true.
            val hasSecurityClearance = parcel.readInt() != 0

            // No presence flag here, only a count, so a count of 0 gives an empty list and never
            // null.
            val employment = ArrayList<Employment>()
            val employmentSize = parcel.readInt()
            repeat(employmentSize) {
                employment.add(Employment.createFromParcel(parcel))
            }

            // A presence flag followed by a count keeps null resumes distinct from an empty list.
            val resume = if (parcel.readInt() == 0) {
                null
            } else {
                val res = ArrayList<CandidateResume>()
                val size = parcel.readInt()
                repeat(size) {
                    res.add(CandidateResume.CREATOR.createFromParcel(parcel))
                }
                res
            }

            val skills = ArrayList<CandidateSkill>()
            val skillsSize = parcel.readInt()
            repeat(skillsSize) {
                skills.add(CandidateSkill.CREATOR.createFromParcel(parcel))
            }

            val desiredJobTitle = parcel.readString()

            // Each entry is an enum name, so every written name must still exist in
            // EmploymentTypes.
            val desiredEmploymentTypes = if (parcel.readInt() == 0) {
                null
            } else {
                val des = ArrayList<EmploymentTypes>()
                val size = parcel.readInt()
                repeat(size) {
                    des.add(EmploymentTypes.valueOf(parcel.readString()!!))
                }
                des
            }

            val desiredRemotePreference = if (parcel.readInt() == 0) {
                null
            } else {
                val des = ArrayList<RemotePreferences>()
                val size = parcel.readInt()
                repeat(size) {
                    des.add(RemotePreferences.valueOf(parcel.readString()!!))
                }
                des
            }

            // Compensation is nested through its own creator only when the presence flag is 1.
            val desiredCompensation = if (parcel.readInt() == 0) {
                null
            } else {
                Compensation.CREATOR.createFromParcel(parcel)
            }

            val desiredTravelPercent = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val isWillingToRelocate = parcel.readInt() != 0

            // Each location in the list uses the same nested format as the single location field
            // above.
            val desiredLocations = if (parcel.readInt() == 0) {
                null
            } else {
                val des = ArrayList<CandidateLocation>()
                val size = parcel.readInt()
                repeat(size) {
                    des.add(CandidateLocation.CREATOR.createFromParcel(parcel))
                }
                des
            }

            // This value is the isVisible flag; it is passed into the isVisible constructor slot.
            val profileActive = parcel.readInt() != 0

            val education = ArrayList<Education>()
            val educationSize = parcel.readInt()
            repeat(educationSize) {
                education.add(Education.createFromParcel(parcel))
            }

            // Completion is always present, so it is read without a flag.
            val completion = Completion.CREATOR.createFromParcel(parcel)

            val isThirdParty = CandidatePartyType.valueOf(parcel.readString()!!)

            val lastUpdated = parcel.readString()!!

            // The company preference is the last value in the parcel and is optional behind a
            // flag.
            val preference = if (parcel.readInt() == 0) {
                null
            } else {
                CompanyPreferences.CREATOR.createFromParcel(parcel)
            }

            // Arguments are positional and must match the constructor's parameter order, not the
            // read order. Swapping two same-typed values here would compile but mix up the fields.
            return Candidate(candidateId, profileTitle, photoUrl, firstName, lastName, email, areaCode,
                phoneNumber, location, candidateYearsExperience, workAuthorization, hasSecurityClearance,
                employment, resume, skills, desiredJobTitle, desiredEmploymentTypes, desiredRemotePreference,
                desiredCompensation, desiredTravelPercent, isWillingToRelocate, desiredLocations, profileActive,
                education, completion, isThirdParty, lastUpdated, preference)

        }

        /**
         * Used by the framework to allocate typed arrays when unparceling arrays of Candidate.
         */
        override fun newArray(size: Int): Array<Candidate?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The exact mirror of createFromParcel: every write here must have a matching read there, in
     * the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(candidateId)
        dest.writeString(profileTitle)
        dest.writeString(photoUrl)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(areaCode)
        dest.writeString(phoneNumber)
        // location is non-nullable, so it is written without a presence flag.
        location.writeToParcel(dest, flags)
        if (candidateYearsExperience == null) {
            dest.writeInt(0) // Object is null
        } else {
            dest.writeInt(1) // Object isn't null, add object
            dest.writeInt(candidateYearsExperience!!)
        }
        // The enum is stored by name rather than ordinal, so reordering constants does not shift
        // values.
        if (workAuthorization == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(workAuthorization!!.name)
        }
        dest.writeInt(if (hasSecurityClearance) 1 else 0)
        // employment is non-nullable, so only its size is written before the items.
        dest.writeInt(employment.size) // Utilized in the `createFromParcel` function
        employment.forEach {
            it.writeToParcel(dest, flags)
        }
        // Writes 0 alone for null, or 1, then the size, then each resume, matching the reader's
        // three-step read.
        if (resumes == null) {
            dest.writeInt(0) // Object is null
        } else {
            dest.writeInt(1) // Object isn't null, add object
            dest.writeInt(resumes!!.size) // Utilized in the `createFromParcel` function
            resumes!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // skills is non-nullable and is written as its size followed by the items, with no flag.
        dest.writeInt(skills.size) // Utilized in the `createFromParcel` function
        skills.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(desiredJobTitle)
        // Only enum names are written for each element; the reader rebuilds them with valueOf.
        if (desiredEmploymentTypes == null) {
            dest.writeInt(0) // Object is null
        } else {
            dest.writeInt(1) // Object isn't null, add object
            dest.writeInt(desiredEmploymentTypes!!.size) // Utilized in the `createFromParcel` function
            desiredEmploymentTypes!!.forEach {
                dest.writeString(it.name)
            }
        }
        if (desiredRemotePreference == null) {
            dest.writeInt(0) // Object is null
        } else {
            dest.writeInt(1) // Object isn't null, add object
            dest.writeInt(desiredRemotePreference!!.size) // Utilized in the `createFromParcel` function
            desiredRemotePreference!!.forEach {
                dest.writeString(it.name)
            }
        }
        // The presence flag is written before the nested compensation so the reader knows whether
        // to call its creator.
        if (desiredCompensation == null) {
            dest.writeInt(0) // Object is null
        } else {
            dest.writeInt(1) // Object isn't null, add object
            desiredCompensation?.writeToParcel(dest, flags)
        }
        // A flag of 1 followed by the percent, so a travel percent of 0 stays distinct from a null
        // one.
        if (desiredTravelPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(desiredTravelPercent!!)
        }
        dest.writeInt(if (isWillingToRelocate) 1 else 0)
        if (desiredLocations == null) {
            dest.writeInt(0) // Object is null
        } else {
            dest.writeInt(1) // Object isn't null, add object
            dest.writeInt(desiredLocations!!.size) // Utilized in the `createFromParcel` function
            desiredLocations!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // This is the slot read back as profileActive and passed into isVisible.
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(education.size) // Utilized in the `createFromParcel` function
        education.forEach {
            it.writeToParcel(dest, flags)
        }
        completion.writeToParcel(dest, flags)
        // Written by name without a flag, because isThirdParty is non-nullable.
        dest.writeString(isThirdParty.name)
        dest.writeString(profileLastUpdated)
        // The trailing optional block; the reader consumes the flag and then the preference only
        // when the flag is 1.
        if (companyPreference == null) {
            dest.writeInt(0) // Object is null
        } else {
            dest.writeInt(1)
            companyPreference!!.writeToParcel(dest, flags)
        }
    }
}
