/*
 * Keeps one DefaultRecruiterRepository per process and builds it from the application context on
 * the first request.
 */
package com.telrorix.app.elbeBex.data

import android.content.Context

object ServiceLocator {

    @Volatile
    var elbeBexRepository: DefaultRecruiterRepository? = null

    fun provideRecruiterRepository(context: Context): DefaultRecruiterRepository {
        // The lock stops concurrent first calls from creating two repositories.
        return synchronized(this) {
            elbeBexRepository ?: createRecruiterRepository(context)
        }
    }

    private fun createRecruiterRepository(context: Context): DefaultRecruiterRepository {
        val newRepository = DefaultRecruiterRepository(context.applicationContext)
        elbeBexRepository = newRepository
        return newRepository
    }
}
