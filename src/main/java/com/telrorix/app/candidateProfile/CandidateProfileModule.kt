package com.telrorix.app.candidateProfile

import app.profile.api.ApiConfig
import app.profile.api.ProfileRepository
import com.telrorix.app.data.preferences.USER_PREFERENCES
import com.telrorix.app.jobSearch.network.LocationRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import idealcompany.IdealCompanyViewModel
import viewmodel.AboutMeViewModel
import viewmodel.DesiredLocationsViewModel
import viewmodel.IdealJobViewModel
import viewmodel.SearchViewModel

/** The candidate profile editors' view models, on the candidate GraphQL repository and the city lookups. */
val candidateProfileModule = module {
    factory { ProfileRepository.get(ApiConfig(), get(named(USER_PREFERENCES))) }
    viewModel { AboutMeViewModel(get(), LocationRepository.create(androidContext())) }
    viewModel { SearchViewModel(LocationRepository.create(androidContext())) }
    viewModel { DesiredLocationsViewModel(get(), LocationRepository.create(androidContext())) }
    viewModel { IdealJobViewModel(get()) }
    viewModel { IdealCompanyViewModel() }
}
