package com.telrorix.app.jobs.analytics

/**
 * Names of the screens reported through [Tracker.trackScreenView].
 */
object Screen {
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScreenName
}
