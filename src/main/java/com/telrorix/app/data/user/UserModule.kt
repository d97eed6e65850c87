/*
 * Binds a singleton UserRepository to the SharedPreferences that preferencesModule registers under
 * the user qualifier.
 */
package com.telrorix.app.data.user

import com.telrorix.app.data.preferences.USER_PREFERENCES
import org.koin.core.qualifier.named
import org.koin.dsl.module

val userModule = module {
    single<UserRepository> {
        DefaultUserRepository(get(named(USER_PREFERENCES)))
    }
}
