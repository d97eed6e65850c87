package com.telrorix.app.candidateProfile.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.core.InputValue
import app.profile.api.ProfileRepository
import app.search.filter.LabeledFilter
import app.search.filter.ValueListFilter
import com.telrorix.app.data.entity.Employment
import com.telrorix.app.helpers.Result
import kotlinx.coroutines.launch

/**
 * The work-experience editor's list, shared by the list and the form of WorkExperienceActivity:
 * the list as loaded (initialEmploymentList), the list as edited (employmentList), and the result
 * of saving it (UpdateCandidateWorkExperience).
 */
class CandidateWorkExperienceViewModel(private val profileRepository: ProfileRepository) : ViewModel() {

    var employmentList: ArrayList<Employment>? = null
    var initialEmploymentList: ArrayList<Employment>? = null
    val candidateworkExperienceReponse = MutableLiveData<Result<Boolean>>()

    /** Puts the form's entry in the list: at its position when edited, at the end when new. */
    fun saveModifiedWorkExperience(position: Int?, employment: Employment): Boolean {
        val list = employmentList ?: ArrayList<Employment>().also { employmentList = it }
        if (position == null) {
            list.add(employment)
        } else if (position in list.indices) {
            list[position] = employment
        } else {
            return false
        }
        return true
    }

    /** Sends the whole edited list as the candidate's employment history. */
    fun saveWorkExperienceList() {
        val history = (employmentList ?: arrayListOf()).map {
            LabeledFilter(it.jobTitle, it.employer, it.startDate,
                if (it.endDate == null) InputValue.empty() else InputValue.of(it.endDate))
        }
        viewModelScope.launch {
            val state = profileRepository.updateFlag(ValueListFilter(history))
            candidateworkExperienceReponse.value =
                if (state is SuccessState) Result.Success(true) else Result.Error((state as? ErrorState)?.error)
        }
    }

    fun getApiErrorMessage(result: Result.Error): String = ProfileRepository.toErrorMessage(result.error)
}
