/*
 * Koin definitions for the your-jobs data layer: a JobsApi client, a network data source built on
 * it, and a repository given two injected dependencies plus the recommended-jobs service. Every
 * definition is single, so each is built once on first request.
 */
package com.telrorix.app.yourJobs

import app.jobdetails.remote.JobsApi
import com.telrorix.app.DiceJobsConfig
import com.telrorix.app.yourJobs.data.remote.IJobAlertRestService
import com.telrorix.app.yourJobs.data.DefaultYourJobsRepository
import com.telrorix.app.yourJobs.data.YourJobsRepository
import com.telrorix.app.yourJobs.data.remote.YourJobsDataSource
import com.telrorix.app.yourJobs.data.remote.YourJobsNetworkDataSource
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val yourJobsModule = module {
    // Saved jobs, applications and impressions on the jobs API.
    single<JobsApi> {
        Retrofit.Builder().baseUrl("https://jobs-api.example/").addConverterFactory(MoshiConverterFactory.create())
            .build().create(JobsApi::class.java)
    }
    single<YourJobsDataSource> { YourJobsNetworkDataSource(get()) }
    single<YourJobsRepository> {
        // The job alert service gets its own Retrofit instance on the configured job alert URL,
        // also with Moshi.
        DefaultYourJobsRepository(get(), get(), Retrofit.Builder().baseUrl(DiceJobsConfig.jobAlertApiUrl)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(IJobAlertRestService::class.java))
    }
}
