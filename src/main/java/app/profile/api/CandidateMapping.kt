/*
 * Converts the GraphQL results of the candidate queries into the plain model objects the profile
 * screens use. toCompletion maps only the completion block. toCandidate builds a full Candidate,
 * filling absent optional strings with empty text, absent flags with false, a missing party type
 * with 3 and compensation amounts with 0 in USD. Enum values are matched by constant name, so a
 * server value with no same-named app constant becomes null or is dropped rather than failing. For
 * example, two employment types of which one is unknown yield a one-element list. List elements
 * are cast to their concrete GraphQL types, so an element of another type throws
 * ClassCastException.
 */
package app.profile.api

import app.candidate.RetrieveCandidateData
import app.candidate.RetrieveCandidateData2
import app.profile.model.Candidate
import app.profile.model.CandidateResume
import app.profile.model.CandidateSkill
import app.profile.model.Compensation
import app.profile.model.Completion
import app.profile.model.CompletionFactor
import app.profile.model.Education
import app.profile.model.EducationLevel
import app.profile.model.Employment
import app.profile.model.EmploymentType
import app.profile.model.Location2
import app.profile.model.WorkAuthorization
import app.search.filter.Visibility

// GraphQL results (app.candidate) -> the profile screens' model (app.profile.model)

fun RetrieveCandidateData?.toCompletion(): Completion =
        this!!.retrieveCandidate.completion.let { completion ->
            Completion(completion.percentComplete, completion.factors.mapTo(ArrayList()) {
                // The receiver must be non-null: a null result throws NullPointerException at the
                // !! before any factor is read. Key, weight and complete pass through unchanged.
                val factor = it as app.candidate.Factor
                CompletionFactor(factor.key, factor.weight, factor.complete)
            })
        }

fun RetrieveCandidateData2.toCandidate(): Candidate {
    // retrieveCandidate must be present, and a null one throws here. Every nested block below is
    // optional and falls back to a default.
    val profile = retrieveCandidate!!
    val contact = profile.contactInfo
    val career = profile.careerInfo
    val idealJob = profile.idealJob
    val place = contact?.location
    // A Location2 is always created: each part is null when contact or its location is missing,
    // and the last argument is always null.
    val location = Location2(place?.municipality, place?.region, place?.country, place?.unformattedCountry, place?.postalCode,
            place?.localizedData?.municipalityName, place?.localizedData?.regionName, place?.localizedData?.countryName, null)
    // A present resume becomes a one-element list. With no resume the argument is null, not an
    // empty list. lastUpdated is turned into text with toString.
    val resume = career?.resume
    return Candidate(
            profile.candidateId,
            profile.profileTitle,
            profile.photoRef?.toString() ?: "null", // the profile screen reads "null" as no photo
            contact?.firstName ?: "",
            contact?.lastName ?: "",
            contact?.email?.toString() ?: "",
            contact?.areaCode,
            contact?.phoneNumber,
            location,
            career?.yearsExperience,
            career?.workAuthorization?.let { auth -> WorkAuthorization.values().firstOrNull { it.name == auth.name } },
            career?.securityClearance ?: false,
            (career?.employmentHistory ?: emptyList<Any>()).mapTo(ArrayList()) {
                val job = it as app.candidate.EmploymentHistory
                Employment(job.jobTitle, job.employerName, job.startMonthYear, job.endMonthYear)
            },
            resume?.let { arrayListOf(CandidateResume(it.fileName ?: "", it.resumeRef?.toString(), it.lastUpdated.toString())) },
            profile.skills.mapTo(ArrayList()) {
                // A skill with no yearsExperience gets 0, and lastUsed is passed as it comes.
                val skill = it as app.candidate.Skill
                CandidateSkill(skill.name, skill.yearsExperience ?: 0, skill.lastUsed)
            },
            idealJob?.jobTitle,
            idealJob?.employmentType?.mapNotNullTo(ArrayList()) { type ->
                EmploymentType.values().firstOrNull { it.name == (type as app.search.filter.EmploymentType).name }
            },
            idealJob?.compensation?.let { Compensation(it.hourlyRate?.toFloat() ?: 0f, it.annualSalary ?: 0, "USD") },
            idealJob?.travelPercent,
            idealJob?.locationPreference?.willingToRelocate ?: false,
            idealJob?.locationPreference?.locations?.mapTo(ArrayList()) {
                // Desired locations are built with a null postal code, unlike the contact
                // location.
                val desired = it as app.candidate.Location5
                Location2(desired.municipality, desired.region, desired.country, desired.unformattedCountry, null,
                        desired.localizedData?.municipalityName, desired.localizedData?.regionName, desired.localizedData?.countryName, null)
            },
            profile.visibility?.status == Visibility.VISIBLE,
            profile.education.mapTo(ArrayList()) {
                // A school with no institution gets an empty name and a Location2 of all nulls. An
                // education type with no same-named EducationLevel becomes null.
                val school = it as app.candidate.Education
                val at = school.institution?.location
                Education(school.institution?.name ?: "", school.type?.let { level -> EducationLevel.values().firstOrNull { it.name == level.name } },
                        Location2(at?.municipality, at?.region, at?.country, at?.unformattedCountry, null,
                                at?.localizedData?.municipalityName, at?.localizedData?.regionName, at?.localizedData?.countryName, null))
            },
            profile.completion.let { completion ->
                Completion(completion?.percentComplete ?: 0, (completion?.factors ?: emptyList<Any>()).mapTo(ArrayList()) {
                    // Here a null completion falls back to 0 percent and an empty factor list,
                    // whereas toCompletion reads the completion block without a null check.
                    val factor = it as app.candidate.Factor2
                    CompletionFactor(factor.key, factor.weight, factor.complete)
                })
            },
            profile.classification?.partyType ?: 3,
            profile.lastUpdated?.toString() ?: "")
}
