/*
 * Builds JobAlertViewModel and JobAlertsViewModel, giving each its own repository from
 * JobAlertRepository.create(). Any other class throws IllegalArgumentException.
 */
package com.melraro.jobs.alert.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melraro.jobs.alert.data.JobAlertRepository

class JobAlertViewModelFactory:
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast holds because each branch returns an instance of the class it
        // matched.
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(JobAlertViewModel::class.java) -> {
                JobAlertViewModel(_jobAlertRepository = JobAlertRepository.create()) as T
            }
            modelClass.isAssignableFrom(JobAlertsViewModel::class.java) -> {
                JobAlertsViewModel(JobAlertRepository.create()) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
