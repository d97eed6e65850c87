/*
 * Builds view models for the ViewModelProvider. When no repository was given, each create call
 * builds one with ProfileRepository.get from a new ApiConfig and the SharedPreferences that Koin
 * binds under USER_PREFERENCES. Only a request for CandidateWorkExperienceViewModel or one of its
 * supertypes gets an instance; any other class throws IllegalArgumentException.
 */
package com.telrorix.app.candidateProfile.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.profile.api.ApiConfig
import app.profile.api.ProfileRepository
import com.telrorix.app.data.preferences.USER_PREFERENCES
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/** Builds the candidate profile editors' view models on the profile repository (the app's one when none is given). */
class CandidateProfileViewModelFactory(private val profileRepository: ProfileRepository?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = profileRepository ?: ProfileRepository.get(ApiConfig(),
            KoinJavaComponent.get(SharedPreferences::class.java, named(USER_PREFERENCES)))
        if (modelClass.isAssignableFrom(CandidateWorkExperienceViewModel::class.java)) {
            return CandidateWorkExperienceViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class " + modelClass.name)
    }
}
