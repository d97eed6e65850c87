package com.telrorix.app.candidateProfile.network

import android.content.SharedPreferences
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.profile.api.ApiConfig
import app.profile.api.ProfileRepository
import app.profile.model.Candidate
import com.telrorix.app.data.preferences.USER_PREFERENCES
import com.telrorix.app.helpers.Result
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The candidate's GraphQL profile for the screens that take a [Result]; the profile repository
 * does the query for the candidate of the stored session.
 */
class CandidateProfileRepository(private val profileRepository: ProfileRepository) {

    /** For the candidate of the session (TokenStore follows AuthInfo, which every sign-in and registration reloads). */
    suspend fun fetchCandidateProfileData(): Result<Candidate> {
        return when (val state = profileRepository.fetchCandidateDetails()) {
            is SuccessState -> Result.Success(state.data as Candidate)
            else -> Result.Error((state as? ErrorState)?.error)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): CandidateProfileRepository = CandidateProfileRepository(
            ProfileRepository.get(ApiConfig(), KoinJavaComponent.get(SharedPreferences::class.java, named(USER_PREFERENCES)))
        )
    }
}
