/*
 * Checks the company profile view model through CompanyProfileLoader, against a Retrofit client
 * with a Moshi converter. Each test gets its own view model, and successive loads within one test
 * overwrite its state.
 */
package app.companyprofile

import app.company.CompanyRepository
import app.company.remote.CompanyProfileApi
import app.company.remote.CompanyProfileRepository
import com.telrorix.app.companyProfile.data.entity.CompanyProfileDetails
import com.telrorix.app.util.networkUtils.RetrofitBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The company profile screen's view model loading a company from the local server (GET v1/companyprofile/{id}). */
@RunWith(RobolectricTestRunner::class)
class CompanyProfileLoadTest {
    /**
     * The profile API is built here against its own base URL, while the second repository
     * dependency comes from the app's RetrofitBuilder.
     */
    private val viewModel = CompanyProfileDetailViewModel(
        CompanyRepository(
            CompanyProfileRepository(
                Retrofit.Builder().baseUrl("https://common-api.example/").addConverterFactory(MoshiConverterFactory.create())
                    .build().create(CompanyProfileApi::class.java)
            ),
            RetrofitBuilder.recruiterJobsApiService
        )
    )

    // Signed out (no session in the app's preferences): the profile is public.
    private fun load(companyId: String) = runBlocking { CompanyProfileLoader(viewModel, companyId).load() }

    @Test
    fun theCompanyIsShownWithItsOverviewAndLocations() {
        load("co-1")

        // The state's text is the failure message, so an unexpected Error shows what it held.
        assertTrue(viewModel.state.value.toString(), viewModel.state.value is SuccessState)
        val profile = (viewModel.state.value as SuccessState).companyProfileResponse
        val general: CompanyProfileDetails = profile.general
        assertEquals("Acme Software", general.name)
        assertEquals("Mobile and web software.", general.overview)
        assertEquals("https://acme.example", general.websiteUrl)
        // The !! requires the lists to be present. A null list fails the test with an exception
        // rather than an assertion message.
        assertTrue(general.locations!!.isNotEmpty())
        assertTrue(profile.jobs!!.isNotEmpty())
    }

    @Test
    fun anUnknownOrBlankCompanyIsAnError() {
        load("co-404")
        assertTrue(viewModel.state.value is ErrorState)

        // A blank id must yield exactly this ErrorState, which is checked separately from the
        // error for an unknown id above.
        load(" ")
        assertEquals(ErrorState("Company Profile Id Error"), viewModel.state.value)
    }
}
