package com.telrorix.app.companyProfile

import android.location.Geocoder
import app.company.CompanyRepository
import app.companyprofile.CompanyProfileDetailViewModel
import app.companyprofile.CompanyProfileViewModel
import com.telrorix.app.ui.companyProfile.viewmodel.LocationsViewModel
import com.telrorix.app.util.networkUtils.RetrofitBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.company.CompanyProfileRepository as CompanyProfileRepositoryContract
import app.company.remote.CompanyProfileRepository as CompanyProfileDataSource

// The company profile screen's view model over its repository: GET v1/companyprofile/{id} on the
// common API, the company's jobs on the job search API.
val companyProfileModule = module {
    single { CompanyProfileDataSource(RetrofitBuilder.companyProfileFacadeApi) }
    single<CompanyProfileRepositoryContract> { CompanyRepository(get(), RetrofitBuilder.recruiterJobsApiService) }
    viewModel { CompanyProfileDetailViewModel(get()) }
    // The recent-jobs page pages the company brand's jobs through the repository.
    viewModel { CompanyProfileViewModel(get()) }
    // The locations page geocodes with the platform Geocoder.
    single { Geocoder(androidContext()) }
    viewModel { LocationsViewModel(get()) }
}
