package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.profile.api.ProfileRepository

/** The resume sheet's model: the candidate's resume document, loaded by LoadHomeStateJob into resumeState. */
class HomeViewModel(val repository: ProfileRepository) : ViewModel() {
    @JvmField
    val resumeState = MutableLiveData<Any?>()
}
