package app.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.result.SuccessState
import app.auth2.TokenStore
import app.profile.api.ApiClient
import app.profile.api.ApiConfig
import app.profile.api.ProfileRepository
import app.profile.model.Candidate
import app.profile.model.CandidateSkill
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The skills editor's save against the local server (Sam): the edited list is what the profile shows next. */
@RunWith(RobolectricTestRunner::class)
class SkillsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun signInSam(): ProfileRepository {
        val prefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        val grant = JSONObject(OkHttpClient().newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", "sam.roe@mail.example")
                .add("password", "Secret456").build()).build()).execute().use { it.body!!.string() })
        TokenStore.jwtToken = grant.getString("jwt_access_token")
        TokenStore.userToken = grant.getString("access_token")
        TokenStore.candidateId = grant.getString("candidate_uuid")
        prefs.edit().putString("JwtToken", TokenStore.jwtToken).putString("UserToken", TokenStore.userToken).commit()
        val config = ApiConfig()
        return ProfileRepository(config, prefs, ApiClient.apolloClient(config, prefs)!!)
    }

    @After
    fun signOut() {
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().clear().commit()
        TokenStore.jwtToken = null
        TokenStore.userToken = null
        TokenStore.candidateId = null
    }

    @Test
    fun addedSkillWithYearsAndCurrentUseIsSaved() {
        val repository = signInSam()
        val viewModel = SkillsViewModel(repository)
        val before = runBlocking { (repository.fetchCandidateDetails() as SuccessState).data as Candidate }
        viewModel.skills.value = ArrayList(before.skills)
        // Three taps on plus, one on minus: two years; no last-used year is the current one.
        repeat(3) { viewModel.changeYears(true) }
        viewModel.changeYears(false)
        viewModel.skills.value!!.add(CandidateSkill("Rust", viewModel.yearsExperience.value!!, viewModel.lastUsedYear.value))

        save(viewModel)
        val after = runBlocking { (repository.fetchCandidateDetails() as SuccessState).data as Candidate }
        // Sam's own list goes back, for the other screens' tests.
        viewModel.skills.value = ArrayList(before.skills)
        save(viewModel)
        val rust = after.skills.single { it.skillName == "Rust" }
        assertEquals(2, rust.yearsExperience)
        assertNull(rust.yearLastUsed)
        assertEquals(before.skills.size + 1, after.skills.size)
    }

    private fun save(viewModel: SkillsViewModel) {
        viewModel.saveResult.value = null
        viewModel.save()
        for (i in 0 until 200) {
            if (viewModel.saveResult.value != null) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("" + viewModel.saveResult.value, SuccessState::class.java, viewModel.saveResult.value!!.javaClass)
    }
}
