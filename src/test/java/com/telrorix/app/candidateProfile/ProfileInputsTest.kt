/*
 * Checks the JSON that the profile editors' GraphQL inputs marshal to, as plain JVM unit tests
 * without Robolectric. Each test builds an input from the app.search.filter types and either
 * marshals it through CandidateMutationVariables or composes a mutation body. It then compares the
 * resulting variables with exact JSON strings, so both key order and omitted optional fields
 * matter.
 */
package com.telrorix.app.candidateProfile

import app.candidate.CandidateMutationVariables
import app.candidate.UpdateCandidateVisibilityMutation
import app.core.InputValue
import app.search.filter.CodedKey
import app.search.filter.EducationFilter
import app.search.filter.EducationLevel
import app.search.filter.LabeledFilter
import app.search.filter.ListKey
import app.search.filter.StringEnumFilter
import app.search.filter.StringListFilter
import app.search.filter.TripleKey
import app.search.filter.ValueListFilter
import app.search.filter.Visibility
import app.search.filter.WrappedKey
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** What the profile editors send: the GraphQL variables their inputs marshal to. */
class ProfileInputsTest {

    @Test
    fun visibilityToggleSendsStatusAndOperationName() {
        // The request body is parsed back from its UTF-8 bytes, so the operation name and the
        // variables can be checked separately.
        val body = JSONObject(UpdateCandidateVisibilityMutation("c-1", WrappedKey(Visibility.NOT_VISIBLE)).composeRequestBody().utf8())
        assertEquals("UpdateCandidateVisibility", body.getString("operationName"))
        // WrappedKey places the enum under a status key inside visibility.
        assertEquals("""{"candidateId":"c-1","visibility":{"status":"NOT_VISIBLE"}}""", body.getJSONObject("variables").toString())
    }

    @Test
    fun skillsEditorSendsNameYearsAndLastUsedWhenKnown() {
        // InputValue.empty marks an absent last-used year, in contrast to InputValue.of with a
        // value.
        val skills = ListKey(listOf(CodedKey("Kotlin", 5, InputValue.of(2023)), CodedKey("Go", 1, InputValue.empty())))
        val json = JSONObject(CandidateMutationVariables("c-1", skills).marshal()).getJSONObject("skills").getJSONArray("skills")
        assertEquals("""{"name":"Kotlin","yearsExperience":5,"lastUsed":2023}""", json.getJSONObject(0).toString())
        // An empty value drops the lastUsed key entirely rather than sending null.
        assertFalse(json.getJSONObject(1).has("lastUsed"))
    }

    @Test
    fun workExperienceEditorSendsOpenEndedJobWithoutEndDate() {
        val jobs = ValueListFilter(listOf(LabeledFilter("Engineer", "Hooli", "2019-03", InputValue.empty()),
            LabeledFilter("Intern", "Initech", "2017-06", InputValue.of("2018-08"))))
        val list = JSONObject(CandidateMutationVariables("c-1", jobs).marshal()).getJSONObject("employment").getJSONArray("employmentHistory")
        // The open-ended job has no endMonthYear key at all, while the ended one sends its end
        // month as given.
        assertEquals("""{"jobTitle":"Engineer","employerName":"Hooli","startMonthYear":"2019-03"}""", list.getJSONObject(0).toString())
        assertEquals("2018-08", list.getJSONObject(1).getString("endMonthYear"))
    }

    @Test
    fun educationEditorSendsInstitutionLocationAndLevel() {
        val school = StringEnumFilter("UT Austin", TripleKey("Austin", "TX", InputValue.of("USA")))
        val education = StringListFilter(listOf(EducationFilter(school, EducationLevel.MASTERS)))
        val entry = JSONObject(CandidateMutationVariables("c-1", education).marshal()).getJSONObject("education")
            .getJSONArray("education").getJSONObject(0)
        // The level goes out as its enum name under type, and the TripleKey becomes municipality,
        // region and country inside the institution's location.
        assertEquals("MASTERS", entry.getString("type"))
        assertEquals("""{"name":"UT Austin","location":{"municipality":"Austin","region":"TX","country":"USA"}}""",
            entry.getJSONObject("institution").toString())
    }
}
