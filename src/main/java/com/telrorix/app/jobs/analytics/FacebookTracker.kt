/*
 * Forwards selected job-app analytics callbacks to the Facebook app events logger. Each override
 * first runs the Tracker default through super, then sends one named event through trackEvent or
 * trackEventWithCurrency, both of which write to the shared logger. initialize must run before any
 * tracking call.
 */
package com.telrorix.app.jobs.analytics

import android.app.Application
import android.os.Bundle
import com.telrorix.app.jobs.analytics.Tracker
import com.facebook.appevents.AppEventsLogger

object FacebookTracker : Tracker {
    private const val RESUME_UPLOAD_EVENT = "Upload Resume"
    private const val JOB_ID_PARAM = "Job ID"

    /**
     * Assigned only in initialize; any tracking call made before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logger: AppEventsLogger

    override fun initialize(application: Application) {
        super.initialize(application)
        logger = AppEventsLogger.newLogger(application.applicationContext)
    }

    override fun trackRegister(userId: String?) {
        super.trackRegister(userId)
        trackEventWithCurrency("fb_mobile_complete_registration")
    }

    override fun trackExternalApplyDisplay(jobId: String) {
        super.trackExternalApplyDisplay(jobId)

        val parameters = Bundle()
        parameters.putString(JOB_ID_PARAM, jobId)

        trackEvent("SubmitApplication", parameters)
    }

    override fun trackInternalApplyDone(jobId: String) {
        super.trackInternalApplyDone(jobId)

        val parameters = Bundle()
        parameters.putString(JOB_ID_PARAM, jobId)

        trackEvent("SubmitApplication", parameters)
    }

    override fun trackProfileSearchable() {
        super.trackProfileSearchable()
        trackEventWithCurrency("StartTrial")
    }

    override fun trackProfileUnsearchable() {
        super.trackProfileUnsearchable()
        trackEvent("Schedule")
    }

    override fun trackResumeUpload() {
        super.trackResumeUpload()
        trackEvent(RESUME_UPLOAD_EVENT)
    }

    /**
     * Parameters default to null, so the Schedule and Upload Resume events carry no Bundle.
     */
    private fun trackEvent(name: String, parameters: Bundle? = null) {
        logger.logEvent(name, parameters)
    }

    // Logs the event with a zero value in USD
    private fun trackEventWithCurrency(name: String) {
        val parameters = Bundle()
        parameters.putString("fb_currency", "USD")
        // For example, trackProfileSearchable logs StartTrial with value 0.0 and fb_currency USD.
        logger.logEvent(name, 0.0, parameters)
    }
}
