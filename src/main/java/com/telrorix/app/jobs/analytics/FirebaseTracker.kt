/*
 * Translates job-app analytics callbacks into Firebase Analytics events with snake_case parameter
 * keys. Each override first calls the Tracker default through super. Where it reports anything, it
 * fills a Bundle with the job ID, search terms, user ID or filter values and passes it to the
 * private trackEvent, which writes to the shared analytics instance. initialize must run first,
 * since analytics is lateinit. Several overrides only call super and send nothing to Firebase, and
 * trackJobFilter normalizes filter keys and values into a single pipe-joined parameter.
 */
package com.telrorix.app.jobs.analytics

import android.app.Application
import android.os.Bundle
import android.util.Log
import com.telrorix.app.jobApply.data.models.JobApplyType
import com.telrorix.app.jobs.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseTracker : Tracker {
    /**
     * These are the parameter keys attached to the Bundles below; the filter keys double as the
     * names under which trackJobFilter reports each known filter.
     */
    private const val EMPLOYER_TYPE_PARAM = "employer_type"
    private const val EMPLOYMENT_TYPE_PARAM = "employment_type"
    private const val WORK_FROM_HOME_PARAM = "work_from_home"
    private const val COMPANY_NAME_PARAM = "company_name"
    private const val POSTED_DATE_PARAM = "posted_date"
    private const val JOB_ID_PARAM = "job_id"
    private const val APPLY_TYPE_PARAM = "apply_type"
    private const val SEARCH_KEYWORD_PARAM = "search_term"
    private const val SEARCH_LOCATION_PARAM = "search_location"
    private const val SEARCH_ID_PARAM = "search_id"
    private const val SEARCH_RADIUS_PARAM = "job_distance"
    private const val SEARCH_RADIUS_UNIT_PARAM = "job_distance_type"
    /**
     * These are the event names passed to analytics.logEvent; changing one changes the name under
     * which that event is reported.
     */
    private const val JOB_DETAIL_VIEW_EVENT = "JOB_DETAIL_VIEW"
    private const val JOB_CARD_VIEW_EVENT = "JOB_CARD_VIEW"
    private const val JOB_FILTER_RESET_EVENT = "JOB_FILTER_RESET"
    private const val JOB_FILTER_EVENT = "JOB_FILTER"
    private const val JOB_SEARCH_EVENT = "JOB_SEARCH"
    private const val JOB_SAVE_EVENT = "JOB_SAVE"
    private const val JOB_UNSAVE_EVENT = "JOB_UNSAVE"
    private const val PROFILE_SEARCHABLE_EVENT = "SEARCHABILITY_ENABLED"
    private const val PROFILE_UNSEARCHABLE_EVENT = "SEARCHABILITY_DISABLED"
    private const val THIRD_PARTY_YES_EVENT = "PROFILE_TYPE_FIRST"
    private const val THIRD_PARTY_NO_EVENT = "PROFILE_TYPE_THIRD"
    private const val THIRD_PARTY_LEARN_MORE_EVENT = "PROFILE_TYPE_LEARNMORE"
    private const val THIRD_PARTY_DONE_EVENT = "PROFILE_TYPE_DONE"
    private const val USER_ID_PARAM = "user_id"
    private const val SIGN_IN_EVENT = "SIGN_IN"
    private const val SIGN_IN_ERROR_EVENT = "SIGN_IN_ERROR"
    private const val SIGN_OUT_EVENT = "SIGN_OUT"
    private const val EXTERNAL_APPLY_DISPLAY_EVENT = "EXTERNAL_APPLY_DISPLAY"
    private const val EXTERNAL_APPLY_DONE_EVENT = "EXTERNAL_APPLY_DONE"
    private const val INTERNAL_APPLY_DISPLAY_EVENT = "INTERNAL_APPLY_DISPLAY"
    private const val INTERNAL_APPLY_DONE_EVENT = "INTERNAL_APPLY_DONE"

    /**
     * Assigned only in initialize; any tracking call made before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analytics: FirebaseAnalytics

    override fun initialize(application: Application) {
        super.initialize(application)
        // getInstance returns the shared FirebaseAnalytics instance for the app.
        analytics = FirebaseAnalytics.getInstance(application.applicationContext)
    }

    override fun trackRegister(userId: String?) {
        // Only the Tracker default runs; no Firebase event is logged for registration.
        super.trackRegister(userId)
    }

    override fun trackJobCardView(jobId: String) {
        super.trackJobCardView(jobId)

        val parameters = Bundle()
        parameters.putString(JOB_ID_PARAM, jobId)

        trackEvent(JOB_CARD_VIEW_EVENT, parameters)
    }

    override fun trackJobDetailView(jobId: String, brandingId: String?) {
        super.trackJobDetailView(jobId, brandingId)

        val parameters = Bundle()
        // brandingId is passed to super but not reported to Firebase; only the job ID goes into
        // the Bundle.
        parameters.putString(JOB_ID_PARAM, jobId)

        trackEvent(JOB_DETAIL_VIEW_EVENT, parameters)
    }

    override fun trackJobFilterReset() {
        super.trackJobFilterReset()
        trackEvent(JOB_FILTER_RESET_EVENT)
    }

    /**
     * Reports one applied filter as a JOB_FILTER event with a single parameter. The key picks the
     * parameter name, and a per-key table rewrites the values into lowercase tokens. For example,
     * key employmentType with values FULLTIME and CONTRACTS is logged as employment_type =
     * full_time|contract.
     */
    override fun trackJobFilter(key: String, values: List<String>) {
        super.trackJobFilter(key, values)

        val parameterName: String
        val processedValues: List<String>
        // Every branch, including else, assigns both vals exactly once; Kotlin rejects the
        // function if a new branch leaves either unassigned.
        when (key) {
            "employerType" -> {
                parameterName = EMPLOYER_TYPE_PARAM
                processedValues = values.map {
                    when (it) {
                        "Recruiter" -> "recruiter"
                        "Direct Hire" -> "direct_hire"
                        "Other" -> "other"
                        else -> {
                            // An unmapped value is logged as a warning and sent unchanged, so an
                            // employer type such as Agency would be reported as Agency.
                            Log.w("FirebaseTracker", "Reporting unrecognized filter value $it")
                            it
                        }
                    }
                }
            }
            "employmentType" -> {
                parameterName = EMPLOYMENT_TYPE_PARAM
                processedValues = values.map {
                    when (it) {
                        "FULLTIME" -> "full_time"
                        "PARTTIME" -> "part_time"
                        "CONTRACTS" -> "contract"
                        "THIRD_PARTY" -> "third_party"
                        else -> {
                            Log.w("FirebaseTracker", "Reporting unrecognized filter value $it")
                            it
                        }
                    }
                }
            }
            "workFromHomeAvailability" -> {
                // Only the uppercase strings TRUE and FALSE are mapped; any other spelling passes
                // through as is after a warning.
                parameterName = WORK_FROM_HOME_PARAM
                processedValues = values.map {
                    when (it) {
                        "TRUE" -> "true"
                        "FALSE" -> "false"
                        else -> {
                            Log.w("FirebaseTracker", "Reporting unrecognized filter value $it")
                            it
                        }
                    }
                }
            }
            "clientBrandNameFilter" -> {
                // Company names are passed through without any mapping or warning.
                parameterName = COMPANY_NAME_PARAM
                processedValues = values
            }
            "postedDate" -> {
                // Values ONE, THREE and SEVEN become lowercase words; others pass through after a
                // warning.
                parameterName = POSTED_DATE_PARAM
                processedValues = values.map {
                    when (it) {
                        "ONE" -> "one"
                        "THREE" -> "three"
                        "SEVEN" -> "seven"
                        else -> {
                            Log.w("FirebaseTracker", "Reporting unrecognized filter value $it")
                            it
                        }
                    }
                }
            }
            else -> {
                // Unknown filters are still reported under their original name
                Log.w("FirebaseTracker", "Reporting unrecognized filter name $key")
                // The raw key becomes the Bundle key, so an unmapped filter shows up in analytics
                // under its client-side name.
                parameterName = key
                processedValues = values
            }
        }

        val parameters = Bundle()
        // All values are joined with a pipe into one string parameter, since the event carries one
        // value per key; a single value is sent without any separator.
        parameters.putString(parameterName, processedValues.joinToString("|"))

        trackEvent(JOB_FILTER_EVENT, parameters)
    }

    /**
     * Each argument goes into its own parameter of one JOB_SEARCH event.
     */
    override fun trackJobSearch(keyword: String, location: String, searchId: String) {
        super.trackJobSearch(keyword, location, searchId)

        val parameters = Bundle()
        parameters.putString(SEARCH_KEYWORD_PARAM, keyword)
        parameters.putString(SEARCH_LOCATION_PARAM, location)
        parameters.putString(SEARCH_ID_PARAM, searchId)

        trackEvent(JOB_SEARCH_EVENT, parameters)
    }

    override fun trackJobSearchRadius(radius: Int, radiusUnit: String) {
        super.trackJobSearchRadius(radius, radiusUnit)

        val parameters = Bundle()
        // The radius is stored as a string; for example, 25 becomes "25", matching how the other
        // parameters are sent.
        parameters.putString(SEARCH_RADIUS_PARAM, radius.toString())
        parameters.putString(SEARCH_RADIUS_UNIT_PARAM, radiusUnit)

        // Radius changes are reported under the same JOB_FILTER event name as trackJobFilter and
        // are distinguished only by their job_distance and job_distance_type parameters.
        trackEvent(JOB_FILTER_EVENT, parameters)
    }

    override fun trackJobSave(jobId: String, applyType: JobApplyType?) {
        super.trackJobSave(jobId, applyType)

        val parameters = Bundle()
        parameters.putString(JOB_ID_PARAM, jobId)
        // A null applyType puts a null apply_type value into the Bundle rather than omitting the
        // key.
        parameters.putString(APPLY_TYPE_PARAM, applyType?.displayName)

        trackEvent(JOB_SAVE_EVENT, parameters)
    }

    override fun trackJobUnsave(jobId: String, applyType: JobApplyType?) {
        super.trackJobUnsave(jobId, applyType)

        val parameters = Bundle()
        parameters.putString(JOB_ID_PARAM, jobId)
        parameters.putString(APPLY_TYPE_PARAM, applyType?.displayName)

        trackEvent(JOB_UNSAVE_EVENT, parameters)
    }

    override fun trackProfileSearchable() {
        super.trackProfileSearchable()
        trackEvent(PROFILE_SEARCHABLE_EVENT)
    }

    override fun trackProfileUnsearchable() {
        super.trackProfileUnsearchable()
        trackEvent(PROFILE_UNSEARCHABLE_EVENT)
    }

    override fun trackResumeUpload() {
        // Resume uploads reach only the Tracker default; nothing is sent to Firebase.
        super.trackResumeUpload()
    }

    override fun trackThirdPartyYes() {
        super.trackThirdPartyYes()
        trackEvent(THIRD_PARTY_YES_EVENT)
    }

    override fun trackThirdPartyNo() {
        super.trackThirdPartyNo()
        trackEvent(THIRD_PARTY_NO_EVENT)
    }

    override fun trackThirdPartyLearnMore() {
        super.trackThirdPartyLearnMore()
        trackEvent(THIRD_PARTY_LEARN_MORE_EVENT)
    }

    override fun trackThirdPartyDone() {
        super.trackThirdPartyDone()
        trackEvent(THIRD_PARTY_DONE_EVENT)
    }

    override fun trackLogin(userId: String?) {
        super.trackLogin(userId)

        val parameters = Bundle()
        // userId may be null, in which case the parameter is stored with a null value, as in
        // trackLogout.
        parameters.putString(USER_ID_PARAM, userId)

        trackEvent(SIGN_IN_EVENT, parameters)
    }

    override fun trackLoginError() {
        super.trackLoginError()
        trackEvent(SIGN_IN_ERROR_EVENT)
    }

    override fun trackLogout(userId: String?) {
        super.trackLogout(userId)

        val parameters = Bundle()
        parameters.putString(USER_ID_PARAM, userId)

        trackEvent(SIGN_OUT_EVENT, parameters)
    }

    override fun trackExternalApplyDisplay(jobId: String) {
        super.trackExternalApplyDisplay(jobId)

        val parameters = Bundle()
        parameters.putString(JOB_ID_PARAM, jobId)

        trackEvent(EXTERNAL_APPLY_DISPLAY_EVENT, parameters)
    }

    override fun trackExternalApplyDone(jobId: String) {
        super.trackExternalApplyDone(jobId)

        val parameters = Bundle()
        parameters.putString(JOB_ID_PARAM, jobId)

        trackEvent(EXTERNAL_APPLY_DONE_EVENT, parameters)
    }

    override fun trackInternalApplyDisplay(jobId: String) {
        super.trackInternalApplyDisplay(jobId)

        val parameters = Bundle()
        parameters.putString(JOB_ID_PARAM, jobId)

        trackEvent(INTERNAL_APPLY_DISPLAY_EVENT, parameters)
    }

    override fun trackInternalApplyDone(jobId: String) {
        super.trackInternalApplyDone(jobId)

        val parameters = Bundle()
        parameters.putString(JOB_ID_PARAM, jobId)

        trackEvent(INTERNAL_APPLY_DONE_EVENT, parameters)
    }

    /**
     * A null parameters Bundle logs the event with no parameters, which the argument-less events
     * above rely on.
     */
    private fun trackEvent(eventName: String, parameters: Bundle? = null) {
        analytics.logEvent(eventName, parameters)
    }

    override fun trackCompanyOverviewDisplay() {
        // This pair and trackAppLaunch only run the Tracker defaults; pushMessageId is not
        // reported to Firebase.
        super.trackCompanyOverviewDisplay()
    }

    override fun trackCompanyOverviewBack() {
        super.trackCompanyOverviewBack()
    }

    override fun trackAppLaunch(pushMessageId: String?) {
        super.trackAppLaunch(pushMessageId)
    }

}
