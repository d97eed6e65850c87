/*
 * Builds the job search view models when a ViewModelProvider asks for them, passing each one the
 * repositories its constructor takes. The context goes only to the location repository.
 */
package com.telrorix.app.jobSearch.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telrorix.app.jobSearch.network.JobSearchRepository
import com.telrorix.app.jobSearch.network.LocationRepository

class JobSearchViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom picks the first listed class that can stand for the requested one, and
        // an unlisted class throws IllegalArgumentException. The unchecked cast holds because each
        // branch returns an instance of the class it tested.
        return when {
            // Each call builds new repositories.
            modelClass.isAssignableFrom(JobSearchViewModel::class.java) -> {
                JobSearchViewModel(JobSearchRepository.create(), LocationRepository.create(context)) as T
            }
            modelClass.isAssignableFrom(JobSearchResultsViewModel::class.java) -> {
                JobSearchResultsViewModel(JobSearchRepository.create(), LocationRepository.create(context)) as T
            }
            modelClass.isAssignableFrom(JobSearchFacetsViewModel::class.java) -> {
                JobSearchFacetsViewModel(JobSearchRepository.create()) as T
            }
            modelClass.isAssignableFrom(CompanySearchViewModel::class.java) -> {
                CompanySearchViewModel(JobSearchRepository.create()) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
