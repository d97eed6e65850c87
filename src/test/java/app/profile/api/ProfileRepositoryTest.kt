/*
 * Signs a candidate in through the OAuth password grant, stores the returned tokens in the
 * UserFile preferences and the candidate id in TokenStore, and builds a ProfileRepository over an
 * Apollo client made from the same preferences. Tests write through the repository or through view
 * models and their top-level launch helpers, then read the result back with fetchCandidateDetails,
 * so a fresh read checks each write. Most view model tests idle the main looper before reading
 * LiveData.
 */
package app.profile.api

import android.content.Context
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth2.TokenStore
import app.profile.model.Candidate
import app.profile.model.Completion
import app.search.filter.Visibility
import app.search.filter.WrappedKey
import app.viewmodel.MainViewModel
import app.viewmodel.SettingsViewModel
import app.viewmodel.inputFetch
import app.profile.model.EmploymentType as ProfileEmploymentType
import app.search.filter.EmploymentType
import app.search.filter.FiveSelectionFilter
import app.search.filter.PairKey
import app.search.filter.PairLabelFilter
import app.search.filter.PairSelectionFilter
import app.viewmodel.EducationViewModel
import app.viewmodel.WorkExperienceViewModel
import app.viewmodel.ApplyFilterCoroutine
import app.viewmodel.requestLoad
import app.core.InputValue
import app.profile.model.EducationLevel as ProfileEducationLevel
import app.search.filter.EducationFilter
import app.search.filter.EducationLevel
import app.search.filter.LabeledFilter
import app.search.filter.StringEnumFilter
import app.search.filter.StringListFilter
import app.search.filter.TripleKey
import app.search.filter.ValueListFilter
import app.viewmodel.reload
import app.viewmodel.visibilityLoad
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile screen's repository (GraphQL -> app.profile.model) against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileRepositoryTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("UserFile", Context.MODE_PRIVATE)

    /**
     * The grant's jwt_access_token and access_token go into the preferences as JwtToken and
     * UserToken, and candidate_uuid into TokenStore; signing in another account overwrites all
     * three.
     */
    private fun signIn(username: String, password: String): ProfileRepository {
        val grant = JSONObject(OkHttpClient().newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", username)
                .add("password", password).build()).build()).execute().use { it.body!!.string() })
        prefs.edit().putString("JwtToken", grant.getString("jwt_access_token"))
            .putString("UserToken", grant.getString("access_token")).commit()
        TokenStore.candidateId = grant.getString("candidate_uuid")
        val config = ApiConfig()
        // apolloClient returns a nullable client, and !! turns a null into an immediate failure.
        return ProfileRepository(config, prefs, ApiClient.apolloClient(config, prefs)!!)
    }

    @Test
    fun profileWithItsCompleteness() = runBlocking {
        val repository = signIn("pat.lee@mail.example", "Secret123")

        val candidate = (repository.fetchCandidateDetails() as SuccessState).data as Candidate
        assertEquals("c-1001", candidate.candidateId)
        assertTrue(candidate.firstName.isNotEmpty())
        assertFalse(candidate.skills.isEmpty())
        // The score is the sum of the weights of the complete factors.
        val factors = candidate.completion.factors
        // Example: if the complete factors weigh 20, 15 and 10, completionPercent must be 45.
        assertEquals(factors.filter { it.isComplete }.sumOf { it.weight }, candidate.completion.completionPercent)

        // The completeness card's own query gives the same score.
        val completion = (repository.fetchProfile() as SuccessState).data as Completion
        assertEquals(candidate.completion.completionPercent, completion.completionPercent)
        // The completeness query returns ten factors.
        assertEquals(10, completion.factors.size)

        // The screen hands the candidate to its editors in a Parcel.
        val parcel = Parcel.obtain()
        candidate.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Reading from position 0 must rebuild an equal Candidate, so every field, nested ones
        // included, has to survive writeToParcel and CREATOR.
        assertEquals(candidate, Candidate.CREATOR.createFromParcel(parcel))
        // Returns the parcel to the platform's pool.
        parcel.recycle()
    }

    @Test
    fun visibilityToggleAndBlockedCandidate() = runBlocking {
        val repository = signIn("pat.lee@mail.example", "Secret123")
        // Each toggle is checked by a fresh fetch, so the asserted value is the server's state.
        assertEquals(SuccessState(true), repository.enableVisibility(WrappedKey(Visibility.NOT_VISIBLE)))
        assertFalse(((repository.fetchCandidateDetails() as SuccessState).data as Candidate).isVisible)
        assertEquals(SuccessState(true), repository.enableVisibility(WrappedKey(Visibility.VISIBLE)))
        assertTrue(((repository.fetchCandidateDetails() as SuccessState).data as Candidate).isVisible)

        // A blocked candidate is refused, with the visibility message.
        val blocked = signIn("sam.roe@mail.example", "Secret456").enableVisibility(WrappedKey(Visibility.VISIBLE))
        // The refusal arrives as an ErrorState holding the server's reason text.
        assertEquals(ErrorState("Blocked Candidate"), blocked)
        // toErrorMessage maps that reason to the message the user sees.
        assertEquals("We are currently unable to enable visibility on your profile. If problem persists, please contact support.",
            ProfileRepository.toErrorMessage((blocked as ErrorState).error))
    }

    @Test
    fun withoutACandidateIdNothingIsFetched() = runBlocking {
        val repository = signIn("pat.lee@mail.example", "Secret123")
        // Only the id is cleared, while the tokens stay stored, and fetchCandidateDetails returns
        // an ErrorState holding a NullPointerException instead of throwing.
        TokenStore.candidateId = null
        assertTrue((repository.fetchCandidateDetails() as ErrorState).error is NullPointerException)
    }

    @Test
    fun profileScreenJobsPostTheirResults() = runBlocking {
        val viewModel = MainViewModel(signIn("pat.lee@mail.example", "Secret123"))
        // reload and visibilityLoad start the view model's work, and the idle runs the main-looper
        // deliveries before the LiveData values are read.
        reload(viewModel)
        visibilityLoad(viewModel, WrappedKey(Visibility.VISIBLE))
        shadowOf(Looper.getMainLooper()).idle()
        val completion = (viewModel.profileResult.value as SuccessState).data as Completion
        // The same rule as in the repository test: the percent equals the sum of the complete
        // factors' weights.
        assertEquals(completion.factors.filter { it.isComplete }.sumOf { it.weight }, completion.completionPercent)
        assertEquals(SuccessState(true), viewModel.visibilityResult.value)

        // The blocked candidate's switch gets the refusal to show.
        val blocked = MainViewModel(signIn("sam.roe@mail.example", "Secret456"))
        // Same call as above, but for the blocked account.
        visibilityLoad(blocked, WrappedKey(Visibility.VISIBLE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ErrorState("Blocked Candidate"), blocked.visibilityResult.value)
    }

    @Test
    fun educationEditorSavesAndTheProfileShowsIt() = runBlocking {
        val repository = signIn("pat.lee@mail.example", "Secret123")
        val viewModel = EducationViewModel(repository)
        // TripleKey carries the city, state and country, and only the country is wrapped in
        // InputValue.
        val school = StringEnumFilter("UT Austin", TripleKey("Austin", "TX", InputValue.of("USA")))
        requestLoad(viewModel, StringListFilter(listOf(EducationFilter(school, EducationLevel.MASTERS))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SuccessState(true), viewModel.statusResult.value)

        // single fails unless the profile holds exactly one education entry after the save.
        val education = ((repository.fetchCandidateDetails() as SuccessState).data as Candidate).education.single()
        assertEquals("UT Austin", education.institutionName)
        assertEquals(ProfileEducationLevel.MASTERS, education.educationType)
        assertEquals("Austin", education.institutionLocation.municipality)
    }

    @Test
    fun workExperienceEditorSavesAndTheProfileShowsIt() = runBlocking {
        val repository = signIn("pat.lee@mail.example", "Secret123")
        val viewModel = WorkExperienceViewModel(repository)
        // There is no looper idle here, so logEntry must already be set when ApplyFilterCoroutine
        // returns.
        ApplyFilterCoroutine(viewModel, ValueListFilter(listOf(LabeledFilter("Mobile Engineer", "Hooli", "2019-03", InputValue.empty()))))
        assertEquals(SuccessState(true), viewModel.logEntry.value)

        val job = ((repository.fetchCandidateDetails() as SuccessState).data as Candidate).employment.single()
        // The empty fourth InputValue comes back as a null endDate.
        assertEquals(listOf("Mobile Engineer", "Hooli", "2019-03", null), listOf(job.jobTitle, job.employer, job.startDate, job.endDate))
    }

    @Test
    fun idealJobEditorSavesAndTheProfileShowsIt() = runBlocking {
        val repository = signIn("pat.lee@mail.example", "Secret123")
        val viewModel = SettingsViewModel(repository)
        // The PairKey's true is read back as isWillingToRelocate, and its list gives the single
        // desired location.
        val locations = PairKey(InputValue.of(true), InputValue.of(listOf(PairLabelFilter(InputValue.of("Denver"), InputValue.of("CO"), "USA", "United States"))))
        // The filter's five values map in order to the title, the employment types, the
        // compensation (salary 150000, second value empty), the travel percent of 25 and the
        // locations.
        inputFetch(viewModel, FiveSelectionFilter(InputValue.of("Staff Android Engineer"), InputValue.of(listOf(EmploymentType.FULL_TIME)),
            InputValue.of(PairSelectionFilter(InputValue.of(150000), InputValue.empty())), InputValue.of(25), InputValue.of(locations)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SuccessState(true), viewModel.optionResult.value)

        val candidate = (repository.fetchCandidateDetails() as SuccessState).data as Candidate
        assertEquals("Staff Android Engineer", candidate.desiredJobTitle)
        assertEquals(listOf(ProfileEmploymentType.FULL_TIME), candidate.desiredEmploymentTypes)
        assertEquals(150000, candidate.desiredCompensation.salary)
        assertEquals(25, candidate.desiredTravelPercent)
        assertTrue(candidate.isWillingToRelocate)
        assertEquals("Denver", candidate.desiredLocations.single().municipality)
    }
}
