/*
 * Starts the Koin dependency container for the application, binding the Application as the Android
 * context and registering the feature and data modules whose definitions the rest of the app
 * resolves. start must run before any component asks Koin for a dependency.
 */
package com.telrorix.app.helpers

import android.app.Application
import com.telrorix.app.auth.authModule
import com.telrorix.app.candidateProfile.candidateProfileModule
import com.telrorix.app.companyProfile.companyProfileModule
import com.telrorix.app.data.preferences.preferencesModule
import com.telrorix.app.data.user.userModule
import com.telrorix.app.homeView.homeModule
import com.telrorix.app.jobApply.jobApplyModule
import com.telrorix.app.jobDetails.jobDetailsModule
import com.telrorix.app.jobSearch.database.jobSearchDatabaseModule
import com.telrorix.app.messaging.messagingModule
import com.telrorix.app.yourJobs.yourJobsModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

object KoinHelper {
    @JvmStatic
    fun start(application : Application) {
        // startKoin throws if a Koin application is already running, so start must be called only
        // once per process.
        startKoin {
            // Level.ERROR limits Koin's own logcat output to errors.
            androidLogger(Level.ERROR)
            androidContext(application)
            modules(
                preferencesModule,
                jobDetailsModule,
                userModule,
                jobSearchDatabaseModule,
                messagingModule,
                homeModule,
                authModule,
                jobApplyModule,
                yourJobsModule,
                companyProfileModule,
                candidateProfileModule
            )
        }
    }
}
