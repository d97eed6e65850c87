package com.telrorix.app.business.auth

import com.telrorix.app.async.auth.RegisterAsyncTask
import com.telrorix.app.async.auth.ThirdPartyAsyncTask
import com.telrorix.app.async.resume.UploadResumeAsyncTask
import com.telrorix.app.auth.AuthRepository
import com.telrorix.app.auth.IAuthRepository
import com.telrorix.app.business.profile.IProfileManager
import com.telrorix.app.business.profile.ProfileManager
import com.telrorix.app.person.IPersonRepository
import com.telrorix.app.person.PersonRepository
import com.telrorix.app.profile.IProfileRepository
import com.telrorix.app.profile.ProfileRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The register, third-party and resume upload screens take a fresh task from Koin for each run.
 */
val legacyAuthModule = module {
    single<IAuthRepository> { AuthRepository.create() }
    single<IPersonRepository> { PersonRepository.create() }
    single<IProfileRepository> { ProfileRepository.create() }
    single<IAuthManager> { AuthManager(androidContext(), get(), get(), get()) }
    factory { RegisterAsyncTask(get()) }
    factory { ThirdPartyAsyncTask(get()) }
    single<IProfileManager> { ProfileManager(androidContext(), get(), get()) }
    factory { UploadResumeAsyncTask(get()) }
}
