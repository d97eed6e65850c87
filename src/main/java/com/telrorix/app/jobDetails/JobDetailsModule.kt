/*
 * Registers the job details dependencies with Koin: a network data source, a repository built on
 * it, a local data source, and the view model that receives them.
 */
package com.telrorix.app.jobDetails

import androidx.lifecycle.SavedStateHandle
import com.telrorix.app.jobDetails.data.DefaultJobDetailsRepository
import com.telrorix.app.jobDetails.data.JobDetailsRepository
import com.telrorix.app.jobDetails.data.local.DefaultJobsLocalDataSource
import com.telrorix.app.jobDetails.data.local.JobsLocalDataSource
import com.telrorix.app.jobDetails.data.remote.JobDetailsDataSource
import com.telrorix.app.jobDetails.data.remote.JobDetailsNetworkSource
import com.telrorix.app.jobDetails.viewmodel.JobDetailsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val jobDetailsModule = module {
    // Each named qualifier selects a separate definition, which must be registered in a loaded
    // module, or resolving this single fails when it is first requested.
    single<JobDetailsDataSource> { JobDetailsNetworkSource(androidContext(), get(named("UserFile")), get(named("AppFile"))) }
    // The get() here resolves the single JobDetailsDataSource above, so every consumer shares one
    // network source instance.
    single<JobDetailsRepository> { DefaultJobDetailsRepository(get()) }
    single<JobsLocalDataSource> { DefaultJobsLocalDataSource(androidContext()) }
    // The SavedStateHandle is passed in as a definition parameter.
    viewModel { params -> JobDetailsViewModel(params.get<SavedStateHandle>(), get(), get(), get()) }
}
