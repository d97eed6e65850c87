/*
 * Builds the two job-alert view models, each with a repository from JobAlertRepository.create();
 * any other class throws IllegalArgumentException.
 */
package com.telrorix.app.jobAlerts.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telrorix.app.jobAlerts.data.JobAlertRepository

class JobAlertViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches supertypes, so asking for plain ViewModel gets a
            // ModifyJobAlertViewModel because this branch is tested first.
            modelClass.isAssignableFrom(ModifyJobAlertViewModel::class.java) -> {
                ModifyJobAlertViewModel(JobAlertRepository.create()) as T
            }
            modelClass.isAssignableFrom(JobAlertsViewModel::class.java) -> {
                JobAlertsViewModel(JobAlertRepository.create()) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
