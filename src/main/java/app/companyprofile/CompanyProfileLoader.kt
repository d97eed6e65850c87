/*
 * Loads one company profile for CompanyProfileDetailViewModel and publishes each step to its
 * mutableState: first LoadingState(true), then either an immediate ErrorState for a blank id, or
 * LoadingState(false) followed by SuccessState or ErrorState from the fetch. The object is itself
 * a suspend block taking a CoroutineScope, so invoking it just runs load.
 */
package app.companyprofile

import app.company.CompanyRepository
import app.company.remote.fetchCompanyProfile
import com.telrorix.app.companyProfile.data.entity.CompanyProfileResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.auth.result.ErrorState as ErrorOutcome
import app.auth.result.SuccessState as SuccessOutcome

internal class CompanyProfileLoader(private val owner: CompanyProfileDetailViewModel, private val companyProfileId: String) : suspend (CoroutineScope) -> Unit {

    // The block CompanyProfileFragment launches in the view model's scope.
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        this.owner.mutableState.value = LoadingState(true)
        if (companyProfileId.isBlank()) {
            this.owner.mutableState.value = ErrorState("Company Profile Id Error")
            return
        }
        // owner.repository must be a CompanyRepository; any other type throws ClassCastException
        // and leaves the state at LoadingState(true).
        with(this.owner.repository as CompanyRepository) {
            // Only the fetch runs on the data source's IO dispatcher; the state writes around it
            // stay on the caller's context.
            val result = withContext(dataSource.ioDispatcher) { fetchCompanyProfile(dataSource, companyProfileId) }
            owner.mutableState.value = LoadingState(false)
            when (result) {
                is SuccessOutcome -> {
                    owner.mutableState.value = SuccessState(result.data as CompanyProfileResponse)
                }
                is ErrorOutcome -> {
                    owner.mutableState.value = ErrorState(result.error)
                }
            }
        }
    }
}
