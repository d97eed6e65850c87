/*
 * Integration tests that run each candidate GraphQL query and mutation through the Apollo client
 * from ClientBuilder and check the typed responses. Before each test the client singleton is reset
 * by reflection and a password grant is fetched over OkHttp. Its tokens are stored in "UserFile",
 * where the client looks for credentials. Most tests act on the seeded candidate c-1001; the
 * visibility test also signs in a second user to reach the blocked-candidate branch of the
 * response union.
 */
package com.telrorix.app.candidateProfile

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.candidate.AsBlockedCandidate
import app.candidate.AsVisibility
import app.candidate.Factor
import app.candidate.GetCandidateCompletionQuery
import app.candidate.Education2
import app.candidate.GetCandidateResumeQuery
import app.candidate.RetrieveCandidateQuery
import app.candidate.Skill
import app.candidate.SkillUpdate
import app.candidate.Factor2
import app.candidate.Classification
import app.candidate.UpdateIdealJobMutation
import app.search.filter.EmploymentType
import app.search.filter.FiveSelectionFilter
import app.search.filter.PairKey
import app.search.filter.PairLabelFilter
import app.search.filter.PairSelectionFilter
import app.candidate.UpdateCandidateContactInfoMutation
import app.candidate.UpdateCandidateEducationMutation
import app.search.filter.EducationFilter
import app.search.filter.EducationLevel
import app.search.filter.SixSelectionFilter
import app.search.filter.StringEnumFilter
import app.search.filter.StringListFilter
import app.search.filter.TaggedKey
import app.search.filter.TripleKey
import app.candidate.UpdateCandidateCareerInfoMutation
import app.candidate.UpdateCandidateSkillsMutation
import app.candidate.UpdateCandidateVisibilityMutation
import app.candidate.UpdateCandidateWorkExperienceMutation
import app.candidate.UpdateEmploymentHistory
import app.core.InputValue
import app.search.filter.CodedKey
import app.search.filter.LabeledFilter
import app.search.filter.ListKey
import app.search.filter.TripleSelectionFilter
import app.search.filter.ValueListFilter
import app.search.filter.WorkAuthorization
import app.search.filter.Visibility
import app.search.filter.WrappedKey
import com.apollographql.apollo.coroutines.await
import com.telrorix.app.candidateProfile.network.ClientBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The candidate GraphQL operations through the app's Apollo client, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CandidateProfileGraphqlTest {
    /**
     * Each test has a new application context, so a client cached from an earlier test would point
     * at the wrong one.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Runs before each test: reset the client, then store fresh tokens for the first seeded user.
     */
    @Before
    fun signInPat() {
        // The client is built once per process for the first context; each test has its own application.
        ClientBuilder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Signs in before any query, so the tokens are in place when the client is built.
        signIn("pat.lee@mail.example", "Secret123")
    }

    /**
     * Posts a password grant as a form and stores three values from the JSON reply: the JWT, the
     * access token and the candidate id.
     */
    private fun signIn(username: String, password: String) {
        // The password grant's tokens, stored where the app keeps them ("UserFile").
        val grant = JSONObject(OkHttpClient().newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", username)
                .add("password", password).build()).build()).execute().use { it.body!!.string() })
        // commit() writes synchronously, so the tokens are stored before the next request.
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit()
            .putString("JwtToken", grant.getString("jwt_access_token"))
            .putString("UserToken", grant.getString("access_token"))
            .putString("candidate_id", grant.getString("candidate_uuid")).commit()
    }

    @Test
    fun completenessScoreAndItsFactors() = runBlocking {
        // Builds the client from the reset singleton on this test's context.
        val response = ClientBuilder.apolloClient(context).query(GetCandidateCompletionQuery("c-1001")).await()

        val completion = response.data!!.retrieveCandidate.completion!!
        // Each factor is cast to the generated Factor type; any other member would throw here.
        val factors = completion.factors.map { it as Factor }
        // The score is the sum of the weights of the complete factors; each key maps to its section.
        assertEquals(10, factors.size)
        // For example, if only factors weighing 60 in total are complete, percentComplete must be
        // 60.
        assertEquals(factors.filter { it.complete }.sumOf { it.weight }, completion.percentComplete)
        // Factor.keyName turns the numeric key into its name, in this fixed order.
        assertEquals(listOf("PHOTO", "FIRST_NAME", "LAST_NAME", "CONTACT_LOCATION", "RESUME", "IDEAL_JOB_TITLE", "SKILLS",
            "YEARS_EXPERIENCE", "WORK_AUTH", "EMPLOYMENT_TYPE"), factors.map { Factor.keyName(it.key) })
        // Keys run from 1 to 10 in order, so key 7 is SKILLS.
        assertEquals((1..10).toList(), factors.map { it.key })
        assertTrue(factors.first { it.key == 7 }.complete) // the seeded candidate has skills
        // The weights add up to 100, so percentComplete is a percentage.
        assertEquals(100, factors.sumOf { it.weight })
    }

    @Test
    fun visibilityToggleAndBlockedCandidate() = runBlocking {
        // One client for the whole test, including the calls made after switching users.
        val client = ClientBuilder.apolloClient(context)
        // The status is wrapped in WrappedKey; the reply is the Visibility member of the union.
        val hidden = client.mutate(UpdateCandidateVisibilityMutation("c-1001", WrappedKey(Visibility.NOT_VISIBLE))).await()
        assertEquals(Visibility.NOT_VISIBLE, (hidden.data!!.updateVisibility as AsVisibility).status)
        val shown = client.mutate(UpdateCandidateVisibilityMutation("c-1001", WrappedKey(Visibility.VISIBLE))).await()
        assertEquals(Visibility.VISIBLE, (shown.data!!.updateVisibility as AsVisibility).status)

        // A blocked candidate gets the BlockedCandidate member of the union, not a status.
        signIn("sam.roe@mail.example", "Secret456")
        // After signIn has overwritten the stored tokens, the same client is used for the second
        // user's candidate.
        val blocked = client.mutate(UpdateCandidateVisibilityMutation("c-1002", WrappedKey(Visibility.VISIBLE))).await()
        val result = blocked.data!!.updateVisibility
        assertTrue(result is AsBlockedCandidate)
        // typename() shows which union member the server sent.
        assertEquals("BlockedCandidate", result.typename())
    }

    @Test
    fun skillsEditorSavesSkillsWithYearsAndLastUsed() = runBlocking {
        // Each skill is given as name, years of experience and last-used year, as the assertion on
        // Kotlin shows (5 years, last used 2023).
        val skills = ListKey(listOf(CodedKey("Kotlin", 5, InputValue.of(2023)), CodedKey("Java", 6, InputValue.of(2025))))
        val saved = ClientBuilder.apolloClient(context).mutate(UpdateCandidateSkillsMutation("c-1001", skills)).await()
        val kotlin = saved.data!!.updateSkills.map { it as SkillUpdate }.first()
        assertEquals(listOf("Kotlin", 5, 2023), listOf(kotlin.name, kotlin.yearsExperience, kotlin.lastUsed))
        // Both skills come back, not just the first.
        assertEquals(2, saved.data!!.updateSkills.size)
    }

    @Test
    fun workExperienceEditorSavesTheList() = runBlocking {
        // An empty end value stands for a job with no end date; the second job ends in 2018-08.
        val jobs = ValueListFilter(listOf(LabeledFilter("Mobile Engineer", "Hooli", "2019-03", InputValue.empty()),
            LabeledFilter("Intern", "Initech", "2017-06", InputValue.of("2018-08"))))
        val saved = ClientBuilder.apolloClient(context).mutate(UpdateCandidateWorkExperienceMutation("c-1001", jobs)).await()
        val list = saved.data!!.updateEmploymentHistory.map { it as UpdateEmploymentHistory }
        assertEquals(listOf("Hooli", "Initech"), list.map { it.employerName })
        // The empty end value comes back as null.
        assertEquals(null, list[0].endMonthYear)
        assertEquals("2018-08", list[1].endMonthYear)
    }

    @Test
    fun workAuthorizationAndExperienceSavedAsCareerInfo() = runBlocking {
        // The three values are years of experience, work authorization and security clearance, in
        // that order.
        val career = TripleSelectionFilter(InputValue.of(7), InputValue.of(WorkAuthorization.GREEN_CARD_HOLDER), InputValue.of(false))
        val saved = ClientBuilder.apolloClient(context).mutate(UpdateCandidateCareerInfoMutation("c-1001", career)).await()
        val info = saved.data!!.updateCareerInfo
        assertEquals(7, info.yearsExperience)
        assertEquals(WorkAuthorization.GREEN_CARD_HOLDER, info.workAuthorization)
        assertEquals(false, info.securityClearance)
    }

    @Test
    fun resumeQueryShowsTheStoredResume() = runBlocking {
        val resume = ClientBuilder.apolloClient(context).query(GetCandidateResumeQuery("c-1001")).await()
            .data!!.retrieveCandidate.careerInfo!!.resume!!
        assertEquals("pat-lee.pdf", resume.fileName)
        assertEquals("res-1001", resume.resumeRef)
    }

    @Test
    fun educationEditorSavesSchoolAndLevel() = runBlocking {
        // The school name, then city, region and country.
        val school = StringEnumFilter("UT Austin", TripleKey("Austin", "TX", InputValue.of("USA")))
        val saved = ClientBuilder.apolloClient(context).mutate(UpdateCandidateEducationMutation("c-1001",
            StringListFilter(listOf(EducationFilter(school, EducationLevel.MASTERS))))).await()
        // single() also checks that exactly one education entry comes back.
        val entry = saved.data!!.updateEducation.single() as Education2
        assertEquals(EducationLevel.MASTERS, entry.type)
        assertEquals("UT Austin", entry.institution.name)
        assertEquals("Austin", entry.institution.location.municipality)
    }

    @Test
    fun aboutMeSavesNamesPhoneAndLocation() = runBlocking {
        // The six values are first name, last name, an empty third value, area code, phone number
        // and location.
        val contact = SixSelectionFilter(InputValue.of("Patricia"), InputValue.of("Lee"), InputValue.empty(), InputValue.of("737"),
            InputValue.of("5550199"), InputValue.of(TripleKey("Round Rock", "TX", InputValue.of("USA"))))
        // Unlike the other mutations, the candidate id goes inside the input, tagged with the
        // contact values.
        val saved = ClientBuilder.apolloClient(context).mutate(UpdateCandidateContactInfoMutation(InputValue.of(TaggedKey("c-1001", contact)))).await()
        val info = saved.data!!.updateContactInfo
        assertEquals(listOf("Patricia", "Lee", "737", "5550199"), listOf(info.firstName, info.lastName, info.areaCode, info.phoneNumber))
        assertEquals("Round Rock", info.location.municipality)
    }

    @Test
    fun idealJobSavesTitleTypesPayTravelAndDesiredLocations() = runBlocking {
        // The relocation flag, then the list of desired locations.
        val locations = PairKey(InputValue.of(true), InputValue.of(listOf(PairLabelFilter(InputValue.of("Denver"), InputValue.of("CO"), "USA", "United States"))))
        // Title, employment types, pay, travel percent and location preference. The first pay
        // value is the annual salary, and the second is left empty.
        val idealJob = FiveSelectionFilter(InputValue.of("Staff Android Engineer"), InputValue.of(listOf(EmploymentType.FULL_TIME, EmploymentType.CONTRACT_INDEPENDENT)),
            InputValue.of(PairSelectionFilter(InputValue.of(150000), InputValue.empty())), InputValue.of(25), InputValue.of(locations))
        val job = ClientBuilder.apolloClient(context).mutate(UpdateIdealJobMutation("c-1001", idealJob)).await().data!!.updateIdealJob
        assertEquals("Staff Android Engineer", job.jobTitle)
        assertEquals(listOf(EmploymentType.FULL_TIME, EmploymentType.CONTRACT_INDEPENDENT), job.employmentType)
        // The 150000 sent as the first pay value comes back as annualSalary.
        assertEquals(150000, job.compensation.annualSalary)
        assertEquals(25, job.travelPercent)
        assertTrue(job.locationPreference.willingToRelocate)
        assertEquals("Denver", job.locationPreference.locations.single().municipality)
    }

    @Test
    fun profileScreenDataNameSkillsVisibilityAndScore() = runBlocking {
        // The single query that provides the profile screen's fields.
        val candidate = ClientBuilder.apolloClient(context).query(RetrieveCandidateQuery("c-1001")).await().data!!.retrieveCandidate
        assertEquals("c-1001", candidate.candidateId)
        assertEquals("Lee", candidate.contactInfo.lastName)
        assertTrue(candidate.skills.map { it as Skill }.any { it.name == "Kotlin" })
        // Either status is accepted, because the visibility test changes c-1001 on the same server
        // and test order is not fixed.
        assertTrue(candidate.visibility.status in listOf(Visibility.VISIBLE, Visibility.NOT_VISIBLE))
        val factors = candidate.completion.factors.map { it as Factor2 }
        // The same rule as in the completeness test: the score is the sum of the weights of the
        // complete factors.
        assertEquals(factors.filter { it.complete }.sumOf { it.weight }, candidate.completion.percentComplete)
        // The party type code is turned into its name by Classification.partyTypeName.
        assertEquals("FIRST_PARTY", Classification.partyTypeName(candidate.classification.partyType))
        // Matches the resume reference returned by the resume query.
        assertEquals("res-1001", candidate.careerInfo.resume.resumeRef)
    }
}
