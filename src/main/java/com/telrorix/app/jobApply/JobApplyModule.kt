/*
 * Koin definitions for applying to jobs. A Retrofit API with Moshi conversion is wrapped by a
 * network source and then a repository, and a saved-job store is built on the Android context; all
 * of these are singletons. JobApplyViewModel gets a new instance per view model scope, and its
 * three constructor arguments are resolved by type.
 */
package com.telrorix.app.jobApply

import app.jobs.JobApplyViewModel
import app.jobs.storage.SavedJobStore
import com.telrorix.app.jobApply.data.DefaultJobApplyRepository
import com.telrorix.app.jobApply.data.JobApplyRepository
import com.telrorix.app.jobApply.data.remote.JobApplyFacadeApi
import com.telrorix.app.jobApply.data.remote.JobApplyNetworkSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val jobApplyModule = module {
    // The apply facade's createapplication, on the facades' host.
    single<JobApplyFacadeApi> {
        Retrofit.Builder().baseUrl("https://facade-api.example/").addConverterFactory(MoshiConverterFactory.create())
            .build().create(JobApplyFacadeApi::class.java)
    }
    single { JobApplyNetworkSource(get()) }
    single<JobApplyRepository> { DefaultJobApplyRepository(get()) }
    // The SavedJobs.txt / AppliedJobs.txt cache in the app's cache directory.
    single { SavedJobStore(androidContext()) }
    // The YourJobsRepository comes from yourJobsModule.
    viewModel { JobApplyViewModel(get(), get(), get()) }
}
