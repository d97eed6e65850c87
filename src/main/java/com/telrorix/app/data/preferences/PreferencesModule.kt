/*
 * Registers three Koin singletons, each opening a private-mode SharedPreferences file. Consumers
 * fetch one with get(named(...)) using the matching constant.
 */
package com.telrorix.app.data.preferences

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each constant is both the on-disk file name and the Koin qualifier. Renaming one leaves existing
 * data behind in the old file.
 */
const val USER_PREFERENCES = "UserFile"
const val APP_PREFERENCES = "AppFile"
const val RECENT_SEARCHES_PREFERENCES = "RecentSearchesFile"

val preferencesModule = module {
    single<SharedPreferences>(named(USER_PREFERENCES)) {
        androidContext().getSharedPreferences(
            USER_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    single<SharedPreferences>(named(APP_PREFERENCES)) {
        androidContext().getSharedPreferences(
            APP_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    single<SharedPreferences>(named(RECENT_SEARCHES_PREFERENCES)) {
        androidContext().getSharedPreferences(
            RECENT_SEARCHES_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }
}
