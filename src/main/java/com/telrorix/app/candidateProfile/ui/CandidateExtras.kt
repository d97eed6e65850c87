/*
 * Reads the candidate that editor screens receive under the "candidate" extra and brings it into
 * the editors' own Candidate model. The extra may already be that model or the profile screen's
 * model. toEditorCandidate and toEditorLocation copy the profile fields across in constructor
 * order, and fill what the profile model lacks with defaults. idealJobState then slices the
 * ideal-job fields out of the editors' model.
 */
package com.telrorix.app.candidateProfile.ui

import android.content.Intent
import android.os.Parcelable
import com.telrorix.app.data.entity.Candidate
import com.telrorix.app.data.entity.CandidateLocation
import com.telrorix.app.data.entity.Compensation
import com.telrorix.app.data.entity.Completion
import com.telrorix.app.data.entity.Employment
import com.telrorix.app.data.entity.IdealJobState
import app.profile.model.Candidate as ProfileCandidate
import app.profile.model.Location2

/**
 * The candidate the editors' callers put under "candidate": the profile screen's model
 * (app.profile.model.Candidate) is taken over field by field into the editors' own model.
 */
@Suppress("DEPRECATION")
fun Intent.editorCandidate(): Candidate? = when (val extra = getParcelableExtra<Parcelable>("candidate")) {
    is Candidate -> extra
    is ProfileCandidate -> extra.toEditorCandidate()
    else -> null
}

/** The ideal job part of the candidate put under "candidate". */
fun Candidate.idealJobState() = IdealJobState(desiredJobTitle, desiredCompensation, desiredEmploymentTypes,
    desiredRemotePreference, isWillingToRelocate, desiredLocations, desiredTravelPercent, isVisible)

/**
 * Null id, first name, last name, email and last-updated become "", and a null location becomes an
 * empty CandidateLocation(). Enum values are matched by name with valueOf, which throws if the
 * editors' enum has no constant of that name. The currency falls back to "USD". Positions the
 * profile model does not supply are passed as null, new empty lists or Completion(0, empty).
 */
fun ProfileCandidate.toEditorCandidate() = Candidate(
    candidateId ?: "", profileTitle, photoUrl, firstName ?: "", lastName ?: "", email ?: "", areaCode, phoneNumber,
    location?.toEditorLocation() ?: CandidateLocation(), candidateYearsExperience,
    workAuthorization?.let { Candidate.WorkAuthorizationTypes.valueOf(it.name) }, hasSecurityClearance,
    employment.mapTo(ArrayList()) { Employment(it.jobTitle, it.employer, it.startDate, it.endDate) },
    null, ArrayList(), desiredJobTitle,
    desiredEmploymentTypes?.mapTo(ArrayList()) { Candidate.EmploymentTypes.valueOf(it.name) }, null,
    desiredCompensation?.let { Compensation(it.salary, it.hourlyRate, it.currencyCode ?: "USD") }, desiredTravelPercent,
    isWillingToRelocate, desiredLocations?.mapTo(ArrayList()) { it.toEditorLocation() }, isVisible,
    ArrayList(), Completion(0, ArrayList()),
    when (isThirdParty) {
        // isThirdParty is read as a code: 1 gives FIRST_PARTY and 2 gives THIRD_PARTY.
        1 -> Candidate.CandidatePartyType.FIRST_PARTY
        2 -> Candidate.CandidatePartyType.THIRD_PARTY
        else -> Candidate.CandidatePartyType.UNDEFINED
    },
    profileLastUpdated ?: ""
)

/**
 * Arguments go positionally, so their order must match CandidateLocation's constructor.
 */
fun Location2.toEditorLocation() = CandidateLocation(municipality, region, countryCode, country, postalCode,
    localizedMunicipality, localizedRegion, localizedCountry)
