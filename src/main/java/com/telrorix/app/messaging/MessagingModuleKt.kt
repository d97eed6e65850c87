/*
 * Registers the messaging graph with Koin as singletons for the unread tracker, network data
 * source, client wrapper and repository, plus factories for the two view models. The data source
 * is built from shared Retrofit services and the "UserFile" preferences, and the wrapper and
 * repository both receive that same data source instance.
 */
package com.telrorix.app.messaging

import app.messaging.UnreadTracker
import com.telrorix.app.messaging.data.ConversationsClientWrapper
import com.telrorix.app.messaging.data.DefaultMessagingRepository
import com.telrorix.app.messaging.data.MessagingDataSource
import com.telrorix.app.messaging.data.MessagingRepository
import com.telrorix.app.messaging.data.UnreadMessageTracker
import com.telrorix.app.messaging.data.remote.MessagingNetworkDataSource
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel
import com.telrorix.app.messaging.viewmodels.ConversationsListViewModel
import com.telrorix.app.util.networkUtils.RetrofitBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val messagingModule = module {
    // One tracker, also under the name the home and profile screens ask Koin for.
    single<UnreadMessageTracker> { UnreadTracker(get<MessagingDataSource>()) }
    // The cast returns the object bound above, so both types share one tracker instance; if the
    // binding above were given another class, this lookup would throw.
    single { get<UnreadMessageTracker>() as UnreadTracker }

    single<MessagingDataSource> {
        MessagingNetworkDataSource(
            messagingApi = RetrofitBuilder.messagingService,
            fileUploadApi = RetrofitBuilder.fileUploadApiService,
            userPreferences = get(named("UserFile"))
        )
    }

    single {
        ConversationsClientWrapper(
            applicationContext = androidContext(),
            userPreferences = get(named("UserFile")),
            messagingRemoteDataSource = get()
        )
    }

    single<MessagingRepository> {
        DefaultMessagingRepository(
            conversationsClientWrapper = get(),
            messagingRemoteDataSource = get()
        )
    }

    viewModel {
        ConversationsListViewModel(
            repository = get()
        )
    }

    // Callers must pass two strings in order: the recipient user id at index 0 and the
    // conversation sid at index 1.
    viewModel { params ->
        ConversationDetailsViewModel(
            recipientUserId = params.get<String>(0),
            conversationSid = params.get<String>(1),
            messagingRepository = get()
        )
    }
}
