/*
 * Registers the job search persistence chain with Koin: one database instance supplies the DAO,
 * the DAO backs a single repository, and each view model receives that repository.
 */
package com.telrorix.app.jobSearch.database

import com.telrorix.app.jobSearch.viewModels.JobSearchRequestViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val jobSearchDatabaseModule = module {
    // A factory, so every lookup creates a new SupervisorJob and each scope gets its own job,
    // where one failed child leaves its siblings running.
    factory<CompletableJob> {
        SupervisorJob()
    }

    factory<CoroutineScope> {
        CoroutineScope(get<CompletableJob>())
    }

    // Created once, so a scope is resolved here only on first use.
    single<JobSearchRequestDatabase> {
        JobSearchRequestDatabase.getDatabase(
            androidContext(),
            get<CoroutineScope>()
        )
    }

    single<JobSearchRequestDao> {
        get<JobSearchRequestDatabase>()
            .jobSearchRequestDao()
    }

    single<JobSearchRequestRepository> {
        JobSearchRequestRepository(
            jobSearchRequestDao = get<JobSearchRequestDao>()
        )
    }

    viewModel<JobSearchRequestViewModel> {
        JobSearchRequestViewModel(
            repository = get<JobSearchRequestRepository>()
        )
    }
}
