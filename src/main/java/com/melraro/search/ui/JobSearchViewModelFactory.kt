/*
 * Builds the search screens' view models on demand, choosing the constructor by the class
 * requested. Each view model gets its own newly built job search repository, backed by a Retrofit
 * REST service that converts JSON with Gson. Only the job search view model also gets a location
 * repository, which uses the Context held by this factory.
 */
package com.melraro.search.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melraro.search.JobSearchConfig
import com.melraro.search.data.IJobSearchRepository
import com.melraro.search.data.IJobSearchRestService
import com.melraro.search.data.ILocationRepository
import com.melraro.search.data.JobSearchRepository
import com.melraro.search.data.LocationRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class JobSearchViewModelFactory(private val _context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        with(modelClass) {
            when {
                // The checks run in order and the first match wins; any class matching none of
                // them throws IllegalArgumentException.
                isAssignableFrom(CompanySearchViewModel::class.java) ->
                    CompanySearchViewModel(createJobSearchRepository())
                isAssignableFrom(JobSearchViewModel::class.java) ->
                    JobSearchViewModel(createJobSearchRepository(), createLocationRepository())
                isAssignableFrom(JobSearchResultsViewModel::class.java) ->
                    JobSearchResultsViewModel(createJobSearchRepository())
                isAssignableFrom(JobSearchFacetsViewModel::class.java) ->
                    JobSearchFacetsViewModel(createJobSearchRepository())
                else ->
                    throw IllegalArgumentException("Unknown ViewModel class")
            }
        } as T

    /**
     * Builds a new Retrofit client on every call, using the base URL from JobSearchConfig.
     */
    private fun createJobSearchRepository(): IJobSearchRepository {
        val retrofit = Retrofit.Builder()
            .baseUrl(JobSearchConfig.jobSearchApiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val restService = retrofit.create(IJobSearchRestService::class.java)
        return JobSearchRepository(restService)
    }

    private fun createLocationRepository(): ILocationRepository = LocationRepository(_context)
}
