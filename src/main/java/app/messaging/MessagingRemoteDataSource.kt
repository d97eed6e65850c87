package app.messaging

import com.telrorix.app.messaging.data.MessagingDataSource

/**
 * The messaging backend as the app's screens reach it (UserSessionStore); the calls are those of
 * MessagingDataSource.
 */
interface MessagingRemoteDataSource : MessagingDataSource
