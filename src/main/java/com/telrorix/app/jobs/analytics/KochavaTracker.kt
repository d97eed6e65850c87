/*
 * Implements the app's Tracker interface on top of the com.kochava.base.Tracker SDK. initialize
 * builds an SDK configuration from a string resource with info-level logging and registers it.
 * Every override first calls the interface's default via super, and five of them then send a named
 * SDK event through trackEvent.
 */
package com.telrorix.app.jobs.analytics

import android.app.Application

import com.telrorix.app.jobApply.data.models.JobApplyType
import com.telrorix.app.jobs.analytics.Tracker
import com.telrorix.app.jobs.R

object KochavaTracker : Tracker {
    /**
     * Event names handed to the SDK by the overrides that send an event. The remaining overrides
     * send none.
     */
    private const val EXTERNAL_APPLY_DISPLAY_EVENT =
        "Application"
    private const val INTERNAL_APPLY_DONE_EVENT =
        "Application"
    private const val PROFILE_SEARCHABLE_EVENT =
        "SEARCHABILITY_ENABLED"
    private const val PROFILE_UNSEARCHABLE_EVENT =
        "SEARCHABILITY_DISABLED"
    private const val REGISTER_EVENT =
        "Registration"

    override fun initialize(application: Application) {
        super.initialize(application)

        // The app GUID comes from a string resource, so it is set through resources rather than in
        // code.
        val appGuid = application.getString(R.string.kochava_app_guid)

        // Fully qualified because the imported app interface is also named Tracker, and the bare
        // name would resolve to it.
        val configuration =
            com.kochava.base.Tracker.Configuration(application.applicationContext)
                .setAppGuid(appGuid)
                .setLogLevel(com.kochava.base.Tracker.LOG_LEVEL_INFO)

        // Registers the configuration with the SDK's static facade, which trackEvent later calls.
        com.kochava.base.Tracker.configure(configuration)
    }

    override fun trackAppLaunch(url: String?) {
        super.trackAppLaunch(url)

    }

    override fun trackCompanyOverviewBack() {
        super.trackCompanyOverviewBack()
    }

    override fun trackCompanyOverviewDisplay() {
        super.trackCompanyOverviewDisplay()
    }

    /**
     * On top of the default handling, an external apply display sends
     * EXTERNAL_APPLY_DISPLAY_EVENT. The jobId is not forwarded to the SDK.
     */
    override fun trackExternalApplyDisplay(jobId: String) {
        super.trackExternalApplyDisplay(jobId)

        trackEvent(EXTERNAL_APPLY_DISPLAY_EVENT)
    }

    override fun trackExternalApplyDone(jobId: String) {
        super.trackExternalApplyDone(jobId)


    }

    override fun trackInternalApplyDisplay(jobId: String) {
        super.trackInternalApplyDisplay(jobId)

    }

    /**
     * Of the internal apply pair, only completion sends an SDK event; the display override above
     * does not.
     */
    override fun trackInternalApplyDone(jobId: String) {
        super.trackInternalApplyDone(jobId)

        trackEvent(INTERNAL_APPLY_DONE_EVENT)
    }

    override fun trackJobCardView(jobId: String) {
        super.trackJobCardView(jobId)
    }

    override fun trackJobDetailView(jobId: String, name: String?) {
        super.trackJobDetailView(jobId, name)
    }

    override fun trackJobFilter(key: String, values: List<String>) {
        super.trackJobFilter(key, values)
    }

    override fun trackJobFilterReset() {
        super.trackJobFilterReset()
    }

    override fun trackJobSave(jobId: String, applyMethod: JobApplyType?) {
        super.trackJobSave(jobId, applyMethod)
    }

    override fun trackJobSearch(keyword: String, location: String, searchId: String) {
        super.trackJobSearch(keyword, location, searchId)
    }

    override fun trackJobSearchRadius(radiusValue: Int, radiusUnit: String) {
        super.trackJobSearchRadius(radiusValue, radiusUnit)
    }

    override fun trackJobUnsave(jobId: String, unSaveAccess: JobApplyType?) {
        super.trackJobUnsave(jobId, unSaveAccess)
    }

    override fun trackLogin(id: String?) {
        super.trackLogin(id)
    }

    override fun trackLoginError() {
        super.trackLoginError()
    }

    override fun trackLogout(id: String?) {
        super.trackLogout(id)
    }

    /**
     * Searchability changes send paired events, one for each direction.
     */
    override fun trackProfileSearchable() {
        super.trackProfileSearchable()

        trackEvent(PROFILE_SEARCHABLE_EVENT)
    }

    override fun trackProfileUnsearchable() {
        super.trackProfileUnsearchable()

        trackEvent(PROFILE_UNSEARCHABLE_EVENT)
    }

    /**
     * userId stays with the default handling, and the SDK event carries only the name.
     */
    override fun trackRegister(userId: String?) {
        super.trackRegister(userId)

        trackEvent(REGISTER_EVENT)
    }

    override fun trackResumeUpload() {
        super.trackResumeUpload()

    }

    override fun trackThirdPartyDone() {
        super.trackThirdPartyDone()
    }

    override fun trackThirdPartyLearnMore() {
        super.trackThirdPartyLearnMore()
    }

    override fun trackThirdPartyNo() {
        super.trackThirdPartyNo()
    }

    override fun trackThirdPartyYes() {
        super.trackThirdPartyYes()
    }

    /**
     * No caller here supplies properties, so each event is sent with the default value.
     */
    private fun trackEvent(event: String, properties: String = "") =
        com.kochava.base.Tracker.sendEvent(event, properties)
}
