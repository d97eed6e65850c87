package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.result.UiState
import app.core.InputValue
import app.profile.api.ProfileRepository
import app.profile.model.CandidateSkill
import app.search.filter.CodedKey
import app.search.filter.ListKey
import app.search.filter.WrappedKey
import kotlinx.coroutines.launch

/**
 * The skills editor's state: the list as loaded and as edited, the skill being added or changed
 * (name, years of experience, year last used), and the UpdateCandidateSkills result.
 */
class SkillsViewModel(@JvmField val repository: ProfileRepository) : ViewModel() {
    /** The list being edited. */
    @JvmField val skills = MutableLiveData<ArrayList<CandidateSkill>?>()
    /** The list as loaded, to tell whether anything changed. */
    @JvmField val savedSkills = MutableLiveData<ArrayList<CandidateSkill>?>()
    @JvmField val yearsExperience = MutableLiveData<Int?>(0)
    /** The year the skill was last used; null is the current year. */
    @JvmField val lastUsedYear = MutableLiveData<Int?>()
    @JvmField var editingSkill: CandidateSkill? = null
    @JvmField var editingIndex: Int? = null
    /** Where a skill of the same name already stands in the list. */
    @JvmField var duplicateSkillPosition: Int? = null
    @JvmField var hasExistingSkill: Boolean? = null
    @JvmField var isSaving: Boolean? = null
    @JvmField val saveResult = MutableLiveData<UiState?>()
    @JvmField val deleteResult = MutableLiveData<UiState?>()

    /** The plus and minus buttons: one year more or less, never below 0. */
    fun changeYears(up: Boolean) {
        val years = yearsExperience.value ?: 0
        yearsExperience.value = if (up) years + 1 else maxOf(0, years - 1)
    }

    /** A new skill needs its years of experience. */
    fun isValid(): Boolean = (yearsExperience.value ?: 0) > 0

    fun hasDuplicateSkill(): Boolean = duplicateSkillPosition?.let { it in 0 until (skills.value?.size ?: 0) } ?: false

    /** Hides or shows the profile (UpdateCandidateVisibility); the answer goes to deleteResult. */
    fun updateVisibility(visibility: WrappedKey) {
        viewModelScope.launch { deleteResult.postValue(repository.enableVisibility(visibility)) }
    }

    /** Sends the edited list (UpdateCandidateSkills); the answer goes to saveResult. */
    fun save() {
        isSaving = true
        val list = ListKey((skills.value ?: arrayListOf()).map {
            CodedKey(it.skillName, it.yearsExperience, if (it.yearLastUsed != null) InputValue.of(it.yearLastUsed) else InputValue.empty())
        })
        viewModelScope.launch { saveResult.postValue(repository.updateLocation(list)) }
    }
}
