/*
 * Koin module for the home screen's tech news: both data sources wrap the same Retrofit API, one
 * shared repository is built from them, and every view model here receives that repository.
 */
package com.telrorix.app.homeView

import com.telrorix.app.homeView.dashBoardFeed.ui.DashboardFeedViewModel
import com.telrorix.app.homeView.technews.data.DefaultTechNewsRepository
import com.telrorix.app.homeView.technews.data.TechNewsRepository
import com.telrorix.app.homeView.technews.data.remote.TechNewsListPagingSource
import com.telrorix.app.homeView.technews.data.remote.TechNewsNetworkDataSource
import com.telrorix.app.homeView.technews.ui.viewmodel.TechNewsListViewModel
import com.telrorix.app.util.networkUtils.RetrofitBuilder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeModule = module {

    // Declared before its two dependencies; Koin builds singletons lazily on first get, so
    // declaration order within the module does not matter.
    single<TechNewsRepository> {
        DefaultTechNewsRepository(
            get<TechNewsListPagingSource>(),
            get<TechNewsNetworkDataSource>(),
        )
    }

    single { TechNewsListPagingSource(RetrofitBuilder.techNewsFacadeApi) }

    single { TechNewsNetworkDataSource(RetrofitBuilder.techNewsFacadeApi) }

    // Each view model gets the same repository instance, because it is registered with single.
    viewModel {
        TechNewsListViewModel(get<TechNewsRepository>())
    }

    viewModel {
        DashboardFeedViewModel(get<TechNewsRepository>())
    }

    // The home feed's tech news card and recommended jobs (app.dashboard2.DashboardFragment).
    viewModel {
        app.dashboard2.TechNewsViewModel(get<TechNewsRepository>())
    }

}
