package com.telrorix.app.jobs.network

import com.telrorix.app.helpers.Result
import com.telrorix.app.jobAlerts.data.JobAlertRepository
import com.telrorix.app.jobs.custom.DiceApp
import com.telrorix.app.jobs.listeners.IntelliSearchStatusListener
import com.telrorix.app.jobs.listeners.JobResponseListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Reads the user's IntelliSearch status and the jobs it recommends from the job-alert API; the
 * listeners hear on the main thread.
 */
class DiceIntelliSearchManager private constructor() {

    fun fetchIntelliSearchStatus(listener: IntelliSearchStatusListener) {
        MainScope().launch {
            when (val result = JobAlertRepository.create().getIntelliSearchStatus()) {
                is Result.Success -> listener.onStatusResponse(result.data)
                is Result.Error -> listener.onErrorResponse(result.error ?: "")
                else -> {}
            }
        }
    }

    fun fetchRecommendedJobs(listener: JobResponseListener) {
        MainScope().launch {
            when (val result = JobAlertRepository.create().getIntelliSearchJobs()) {
                is Result.Success -> listener.onJobResponse(ArrayList(result.data.results))
                is Result.Error -> listener.onErrorResponse(result.error ?: "")
                else -> {}
            }
        }
    }

    /**
     * Recommendations are built from the profile: the signed-in candidate needs a desired job
     * title or skills for them.
     */
    fun checkIfProfileEligibleForRecommendedJobs(): Boolean {
        val candidate = DiceApp.getInstance().candidateProfile ?: return false
        return !candidate.desiredJobTitle.isNullOrEmpty() || !candidate.skills.isNullOrEmpty()
    }

    companion object {
        private val instance = DiceIntelliSearchManager()

        @JvmStatic
        fun getInstance(): DiceIntelliSearchManager = instance
    }
}
