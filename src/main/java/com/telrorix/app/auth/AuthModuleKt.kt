/*
 * Declares the Koin module that wires authentication: the remote data source, repository, local
 * store, AuthUtils and two view models, with legacyAuthModule pulled in. Singletons are built
 * lazily on their first get, and both view models share the one repository instance. JvmName fixes
 * the generated Java class name to AuthModuleKt.
 */
@file:JvmName("AuthModuleKt")

package com.telrorix.app.auth

import android.content.SharedPreferences
import com.telrorix.app.auth.data.AuthenticationDataSource
import com.telrorix.app.auth.data.AuthenticationRepository
import com.telrorix.app.auth.data.DefaultAuthenticationRepository
import com.telrorix.app.auth.data.local.AuthLocalDataSource
import com.telrorix.app.auth.data.remote.AuthenticationRemoteDataSource
import com.telrorix.app.auth.ui.LoginViewModel
import com.telrorix.app.auth.ui.RegisterViewModel
import com.telrorix.app.business.auth.legacyAuthModule
import com.telrorix.app.candidateProfile.network.CandidateProfileRepository
import com.telrorix.app.util.networkUtils.RetrofitBuilder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val authModule = module {
    // The legacy register and third-party tasks (RegisterFragment, ThirdPartyFragment).
    includes(legacyAuthModule)

    single<AuthenticationDataSource> {
        AuthenticationRemoteDataSource(
            RetrofitBuilder.authFacadeApi,
            RetrofitBuilder.registrationFacadeApi
        )
    }

    single<AuthenticationRepository> {
        // Both arguments are resolved by type from the loaded Koin graph when first requested, and
        // a missing binding fails at that moment.
        DefaultAuthenticationRepository(get(),get() )
    }


    single {
        // The SharedPreferences qualified as "UserFile" must be bound in some loaded module.
        AuthLocalDataSource(get<SharedPreferences>(named("UserFile")))
    }

    single {
        AuthUtils(get<AuthenticationRepository>())
    }

    viewModel { LoginViewModel(get()) }
    viewModel {
        RegisterViewModel(
            get(),
            CandidateProfileRepository.getInstance()
        )
    }
}
