package app.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.profile.api.ApiConfig
import app.profile.api.ProfileRepository
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Builds the profile view models (each takes the GraphQL profile repository); without a
 * repository given, the session's one.
 */
class EducationViewModelFactory(private val repository: ProfileRepository?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repo = repository ?: ProfileRepository.get(ApiConfig(),
            KoinJavaComponent.get(SharedPreferences::class.java, named("UserFile")))
        return modelClass.getConstructor(ProfileRepository::class.java).newInstance(repo)
    }
}
