/*
 * Routes app analytics events to up to five SDKs: Facebook app events, Firebase Analytics, Google
 * Analytics, Adobe Mobile (the Omniture calls) and Sift. initialize must run with the Application
 * before any track method, because the lateinit Facebook logger, Firebase instance and GA tracker
 * are assigned only there. Most public track methods ask GoogleAnalyticsLabelManager for a label
 * object and look up the stored user id. They then send the label to Google Analytics and the
 * label's map to Adobe through the private helpers, and each helper checks its tool's flag first,
 * so a disabled tool turns its calls into no-ops. Sift is driven separately, by activity lifecycle
 * callbacks registered during initialization.
 */
package com.telrorix.app.jobs.helpers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.telrorix.app.extensions.getQueryParameter
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.util.DiceConstants
import com.telrorix.app.jobs.util.GoogleAnalyticsLabelManager
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import siftscience.android.Sift

object AnalyticsHelper {
    // Indicate which tools are enabled
    private var _isFacebookEnabled: Boolean = true
    private var _isFirebaseEnabled: Boolean = true
    private var _isGAEnabled: Boolean = true
    private var _isOmnitureEnabled: Boolean = true
    private var _isSiftEnabled: Boolean = true

    /**
     * These are assigned only in initialize, and only when the matching flag is on; reading one
     * before that throws UninitializedPropertyAccessException, so the flag checked in each send
     * helper must match the one seen by initialize.
     */
    private lateinit var _facebookLogger: AppEventsLogger
    private lateinit var _firebaseAnalytics: FirebaseAnalytics
    private lateinit var _gaTracker: Tracker

    /**
     * Sent as the user id when the prefs hold no id, hold a blank one, or when no context is
     * given.
     */
    private const val NONE = "none"

    // Categories for google analytics
    private const val DASHBOARD_CATEGORY = "DASHBOARD"
    /**
     * Each category string is also used as the Adobe action name for the same event, so changing
     * one changes what both tools report.
     */
    private const val LAUNCH_CATEGORY = "LAUNCH"
    private const val SEARCH_CATEGORY = "SEARCH"
    private const val PROFILE_CATEGORY = "PROFILE"
    private const val NEW_REGISTRATION_CATEGORY = "NEW_REG"
    private const val LOGIN_CATEGORY = "LOGIN"
    private const val MARKETING_LINKS_CATEGORY = "MARKETING_LINKS"
    private const val TECH_NEWS_FEED_CATEGORY = "TechNewsFeed"
    private const val NEW_SKILL_CATEGORY = "NEW_SKILL"
    private const val SALARY_CATEGORY = "SALARY"

    // Label for Article View (Tech News)
    private const val TECH_NEWS_CARD_LABEL = "TechNewsCard"

    // Helper constants for sending user data to omniture
    private const val OMNITURE_ATTEMPTS_LABEL = "attempts"
    /**
     * Keys in the maps sent with Adobe trackAction. The launch.campaign keys carry the campaign
     * fields read in trackDeepLink, while the userId key goes into every fixed map built here.
     */
    private const val OMNITURE_FEEDBACK_LABEL = "feedback"
    private const val OMNITURE_DEEPLINK_USER_ID_LABEL = "userId"
    private const val OMNITURE_DEEPLINK_CMP_ID_LABEL = "launch.campaign.trackingcode"
    private const val OMNITURE_DEEPLINK_UTM_SOURCE_LABEL = "launch.campaign.source"
    private const val OMNITURE_DEEPLINK_UTM_MEDIUM_LABEL = "launch.campaign.medium"
    private const val OMNITURE_DEEPLINK_UTM_CONTENT_LABEL = "launch.campaign.content"
    private const val OMNITURE_DEEPLINK_UTM_NAME_LABEL = "launch.campaign.name"
    // For Firebase
    private const val FIREBASE_JOB_SAVE_EVENT = "JOB_SAVE"
    /**
     * Event names for Firebase logEvent. The profile-type names are sent by the trackThirdParty
     * methods and the searchability names by trackProfileSearchable.
     */
    private const val FIREBASE_JOB_UNSAVE_EVENT = "JOB_UNSAVE"
    private const val FIREBASE_PROFILE_TYPE_FIRST_EVENT = "PROFILE_TYPE_FIRST"
    private const val FIREBASE_PROFILE_TYPE_THIRD_EVENT = "PROFILE_TYPE_THIRD"
    private const val FIREBASE_PROFILE_TYPE_DONE_EVENT = "PROFILE_TYPE_DONE"
    private const val FIREBASE_PROFILE_TYPE_LEARNMORE_EVENT = "PROFILE_TYPE_LEARNMORE"
    private const val FIREBASE_SEARCHABILITY_ENABLED = "SEARCHABILITY_ENABLED"
    private const val FIREBASE_SEARCHABILITY_DISABLED = "SEARCHABILITY_DISABLED"

    /**
     * Bundle keys filled by trackSaveJob and trackUnsaveJob.
     */
    private const val FIREBASE_JOB_ID_PARAM = "job_id"
    private const val FIREBASE_APPLY_TYPE_PARAM = "apply_type"

    /**
     * Job Apply is sent from trackJobView with the job id param; Upload Resume is sent from
     * trackEditProfile without params.
     */
    private const val FACEBOOK_JOB_APPLY_EVENT = "Job Apply"
    private const val FACEBOOK_JOB_ID_PARAM = "Job ID"
    private const val FACEBOOK_UPLOAD_RESUME_EVENT = "Upload Resume"

    /**
     * Both values go into the Sift config that is rebuilt each time an activity is created.
     */
    private const val SIFT_ACCOUNT_ID = "YOUR_SIFT_ACCOUNT_ID"
    private const val SIFT_BEACON_KEY = "YOUR_SIFT_BEACON_KEY"

    /**
     * Builds a handle for each enabled SDK from the Application. GA hits are dispatched every 10
     * seconds, the tracker is configured from the global_tracker XML resource, and advertising id
     * collection is turned on. Adobe only receives its context here; lifecycle collection starts
     * later through resume. Sift is not opened here but on each later activity creation through
     * the registered callbacks, so an activity created before this call is not seen by them.
     */
    @JvmStatic
    fun initialize(application : Application) {
        if (_isFacebookEnabled) {
            _facebookLogger = AppEventsLogger.newLogger(application)
        }
        if (_isFirebaseEnabled) {
            _firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        }
        if (_isGAEnabled) {
            val googleAnalytics = GoogleAnalytics.getInstance(application)
            googleAnalytics.setLocalDispatchPeriod(10); // in seconds.
            _gaTracker = googleAnalytics.newTracker(R.xml.global_tracker)
            _gaTracker.enableAdvertisingIdCollection(true)
        }
        if (_isOmnitureEnabled) {
            Config.setContext(application)
        }
        if (_isSiftEnabled) {
            application.registerActivityLifecycleCallbacks(SiftLifecycleCallbacksHandler())
        }
    }

    /**
     * Stops Adobe lifecycle collection; resume restarts it for the given activity. Both do nothing
     * when the Omniture flag is off.
     */
    @JvmStatic
    fun pause() {
        if (_isOmnitureEnabled) {
            Config.pauseCollectingLifecycleData()
        }
    }

    @JvmStatic
    fun resume(activity: Activity) {
        if (_isOmnitureEnabled) {
            Config.collectLifecycleData(activity)
        }
    }

    /**
     * The screen name is set on the shared tracker before the hit is built, so later hits from the
     * same tracker also carry it. Adobe receives a state rather than an action, with the user id
     * in the map. Firebase, Facebook and Sift get nothing.
     */
    @JvmStatic
    fun trackScreenView(context : Context?, screenName : String) {
        val userId = getUserIdFromSharedPrefs(context)

        if (_isGAEnabled) {
            _gaTracker.setScreenName(screenName)
            _gaTracker.send(HitBuilders.ScreenViewBuilder().build())
        }
        if (_isOmnitureEnabled) {
            Analytics.trackState(screenName, mapOf(
                Pair(OMNITURE_DEEPLINK_USER_ID_LABEL, userId))
            )
        }
    }

    /**
     * GA is sent only a non-blank label and Adobe only a non-null map, so one launch can produce
     * both events, one, or neither. The "userId" key written into the map is the same string as
     * OMNITURE_DEEPLINK_USER_ID_LABEL, and it is put into the label object's own map in place.
     */
    @JvmStatic
    fun trackAppLaunch(context : Context?, source : String?) {
        val labelObj = GoogleAnalyticsLabelManager.getInstance().setLabelForAppLaunch(context, source)
        val userId = getUserIdFromSharedPrefs(context)
        if (!labelObj.label.isNullOrBlank()) {
            trackGAEvent(LAUNCH_CATEGORY, userId, labelObj.label)
        }
        if (labelObj.hashMap != null) {
            labelObj.hashMap.put("userId", userId)
            trackOmnitureEvent(LAUNCH_CATEGORY, labelObj.hashMap)
        }
    }

    /**
     * Unlike the other label-based methods, the GA action is the latest stored search term instead
     * of the user id, and no userId entry is added to the Adobe map.
     */
    @JvmStatic
    fun trackSearch(context : Context?, source: String?, miles: String?, location: String?) {
        val labelObj = GoogleAnalyticsLabelManager.getInstance()
            .setLabelForSearchInput(context, source, miles, location)
        val userSearch = getSearchTermFromSharedPrefs(context)
        if (!labelObj.label.isNullOrBlank()) {
            trackGAEvent(SEARCH_CATEGORY, userSearch, labelObj.label)
        }
        if (labelObj.hashMap != null) {
            trackOmnitureEvent(SEARCH_CATEGORY, labelObj.hashMap)
        }
    }

    /**
     * The caller's category becomes both the GA category and the Adobe action. The Facebook Job
     * Apply event depends only on jobAction equalling DiceConstants.APPLIED_LABEL_NINE, not on
     * whether a label or map came back.
     */
    @JvmStatic
    fun trackJobView(context : Context?, category : String, jobId: String?, jobTitle: String?,
                     companyName: String?, location: String?, salary: String?, applyType: String?,
                     source: String?, searchTerm: String?, jobAction: String?) {
        val labelObj = GoogleAnalyticsLabelManager.getInstance()
            .setLabelForJobView(category, jobId, jobTitle, companyName, location, salary,
                applyType, source, searchTerm, jobAction)
        val userId = getUserIdFromSharedPrefs(context)
        if (jobAction == DiceConstants.APPLIED_LABEL_NINE) {
            val facebookParams = Bundle()
            facebookParams.putString(FACEBOOK_JOB_ID_PARAM, jobId)
            trackFacebookEvent(FACEBOOK_JOB_APPLY_EVENT, facebookParams)
        }
        if (!labelObj.label.isNullOrBlank()) {
            trackGAEvent(category, userId, labelObj.label)
        }
        if (labelObj.hashMap != null) {
            labelObj.hashMap.put("userId", userId)
            trackOmnitureEvent(category, labelObj.hashMap)
        }
    }

    /**
     * Save and unsave send the same two Firebase params and differ only in the event name; a null
     * applyType is still put into the bundle.
     */
    @JvmStatic
    fun trackSaveJob(jobId : String, applyType: String?) {
        val firebaseParams = Bundle()
        firebaseParams.putString(FIREBASE_JOB_ID_PARAM, jobId)
        firebaseParams.putString(FIREBASE_APPLY_TYPE_PARAM, applyType)
        trackFirebaseEvent(FIREBASE_JOB_SAVE_EVENT, firebaseParams)
    }

    @JvmStatic
    fun trackUnsaveJob(jobId : String, applyType: String?) {
        val firebaseParams = Bundle()
        firebaseParams.putString(FIREBASE_JOB_ID_PARAM, jobId)
        firebaseParams.putString(FIREBASE_APPLY_TYPE_PARAM, applyType)
        trackFirebaseEvent(FIREBASE_JOB_UNSAVE_EVENT, firebaseParams)
    }

    /**
     * Facebook Upload Resume fires only when labelOne is the edit-resume label and labelThree the
     * upload-resume label. It has no params, so trackFacebookEvent takes its one-argument logEvent
     * branch.
     */
    @JvmStatic
    fun trackEditProfile(context : Context?, labelOne: String?, labelTwo: String?, labelThree: String?,
                         labelFour: String?, labelFive: String?, labelSix: String?) {
        val labelObj = GoogleAnalyticsLabelManager.getInstance().setLabelForProfileManagement(labelOne,
            labelTwo, labelThree, labelFour, labelFive, labelSix)
        val userId = getUserIdFromSharedPrefs(context)
        if (labelOne == DiceConstants.EDIT_RESUME_LABEL_ONE &&
            labelThree == DiceConstants.UPLOAD_RESUME_LABEL_THREE) {
            trackFacebookEvent(FACEBOOK_UPLOAD_RESUME_EVENT, null)
        }
        if (!labelObj.label.isNullOrBlank()) {
            trackGAEvent(PROFILE_CATEGORY, userId, labelObj.label)
        }
        if (labelObj.hashMap != null){
            labelObj.hashMap.put("userId", userId)
            trackOmnitureEvent(PROFILE_CATEGORY, labelObj.hashMap)
        }
    }

    /**
     * true sends SEARCHABILITY_ENABLED and false sends SEARCHABILITY_DISABLED, both to Firebase
     * only and without params.
     */
    @JvmStatic
    fun trackProfileSearchable(searchable : Boolean) {
        when (searchable) {
            true -> trackFirebaseEvent(FIREBASE_SEARCHABILITY_ENABLED, null)
            false -> trackFirebaseEvent(FIREBASE_SEARCHABILITY_DISABLED, null)
        }
    }

    /**
     * GA gets the user id as its action and no label; the Adobe map holds only the user id.
     */
    @JvmStatic
    fun trackRegister(context : Context?) {
        val userId = getUserIdFromSharedPrefs(context)
        trackGAEvent(NEW_REGISTRATION_CATEGORY, userId, null)
        trackOmnitureEvent(NEW_REGISTRATION_CATEGORY, mapOf(
            Pair(OMNITURE_DEEPLINK_USER_ID_LABEL, userId))
        )
    }

    /**
     * Yes maps to PROFILE_TYPE_FIRST and No to PROFILE_TYPE_THIRD, while Done and Learn More have
     * their own events; all four go to Firebase only.
     */
    @JvmStatic
    fun trackThirdPartyYes() {
        trackFirebaseEvent(FIREBASE_PROFILE_TYPE_FIRST_EVENT, null)
    }

    @JvmStatic
    fun trackThirdPartyNo() {
        trackFirebaseEvent(FIREBASE_PROFILE_TYPE_THIRD_EVENT, null)
    }

    @JvmStatic
    fun trackThirdPartyDone() {
        trackFirebaseEvent(FIREBASE_PROFILE_TYPE_DONE_EVENT, null)
    }

    @JvmStatic
    fun trackThirdPartyLearnMore() {
        trackFirebaseEvent(FIREBASE_PROFILE_TYPE_LEARNMORE_EVENT, null)
    }

    /**
     * loginAttempts is both the GA label and the Adobe attempts value, and it is passed through
     * unchanged, even when null.
     */
    @JvmStatic
    fun trackLogin(context : Context?, loginAttempts: String?) {
        val userId = getUserIdFromSharedPrefs(context)
        trackGAEvent(LOGIN_CATEGORY, userId, loginAttempts)
        trackOmnitureEvent(LOGIN_CATEGORY, mapOf(
            Pair(OMNITURE_DEEPLINK_USER_ID_LABEL, userId),
            Pair(OMNITURE_ATTEMPTS_LABEL, loginAttempts))
        )
    }

    /**
     * Same shape as trackLogin, with feedback in place of the attempt count.
     */
    @JvmStatic
    fun trackSalaryEstimatorFeedback(context : Context?, feedback: String?) {
        val userId = getUserIdFromSharedPrefs(context)
        trackGAEvent(SALARY_CATEGORY, userId, feedback)
        trackOmnitureEvent(SALARY_CATEGORY, mapOf(
            Pair(OMNITURE_DEEPLINK_USER_ID_LABEL, userId),
            Pair(OMNITURE_FEEDBACK_LABEL, feedback))
        )
    }

    /**
     * Sends nothing for a null uri. Otherwise it reads five query parameters through the
     * getQueryParameter extension and URL-decodes only the campaign name. It then sends one GA
     * event and one Adobe action that holds all five values plus the user id.
     */
    @JvmStatic
    fun trackDeepLink(context : Context?, uri : Uri?) {
        if (uri == null) {
            return
        }
        val cmpId = uri.getQueryParameter("CMPID", "")
        val utmSource = uri.getQueryParameter("utm_source", "")
        val utmMedium = uri.getQueryParameter("utm_medium", "")
        val utmContent = uri.getQueryParameter("utm_content", "")
        var utmCampaign = uri.getQueryParameter("utm_campaign", "")

        // Decoding turns %XX escapes into characters and '+' into a space, so
        // "spring%20hiring+drive" becomes "spring hiring drive". A malformed escape such as a lone
        // % throws IllegalArgumentException, which is caught, so the raw value is sent instead.
        try {
            utmCampaign = URLDecoder.decode(utmCampaign, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        // setLabelForDeepLink returns the label itself rather than a label object, and the GA
        // event is sent without a blank check.
        val label = GoogleAnalyticsLabelManager.getInstance()
            .setLabelForDeepLink(
                utmSource, utmMedium, utmContent, cmpId, utmCampaign
            )
        val userId = getUserIdFromSharedPrefs(context)
        trackGAEvent(MARKETING_LINKS_CATEGORY, userId, label)
        trackOmnitureEvent(MARKETING_LINKS_CATEGORY, mapOf(
            Pair(OMNITURE_DEEPLINK_USER_ID_LABEL, userId),
            Pair(OMNITURE_DEEPLINK_UTM_SOURCE_LABEL, utmSource),
            Pair(OMNITURE_DEEPLINK_UTM_MEDIUM_LABEL, utmMedium),
            Pair(OMNITURE_DEEPLINK_UTM_CONTENT_LABEL, utmContent),
            Pair(OMNITURE_DEEPLINK_CMP_ID_LABEL, cmpId),
            Pair(OMNITURE_DEEPLINK_UTM_NAME_LABEL, utmCampaign))
        )
    }

    /**
     * Same flow as trackEditProfile without the Facebook branch: the six labels go to the label
     * manager, GA gets a non-blank label and Adobe gets the map with userId added.
     */
    @JvmStatic
    fun trackDashboard(context : Context?, labelOne: String?, labelTwo: String?,
                       labelThree: String?, labelFour : String?,
                       labelFive: String?, labelSix: String?) {
        val labelObj = GoogleAnalyticsLabelManager.getInstance().setLabelForDashboard(labelOne,
            labelTwo, labelThree, labelFour, labelFive, labelSix)
        val userId = getUserIdFromSharedPrefs(context)
        if (!labelObj.label.isNullOrBlank()) {
            trackGAEvent(DASHBOARD_CATEGORY, userId, labelObj.label)
        }
        if (labelObj.hashMap != null) {
            labelObj.hashMap.put("userId", userId)
            trackOmnitureEvent(DASHBOARD_CATEGORY, labelObj.hashMap)
        }
    }

    /**
     * source and skill build the label; NEW_SKILL is both the GA category and the Adobe action.
     */
    @JvmStatic
    fun trackEditSkills(context : Context?, source: String?, skill: String?) {
        val labelObj = GoogleAnalyticsLabelManager.getInstance().setLabelForSkills(source, skill)
        val userId = getUserIdFromSharedPrefs(context)
        if (!labelObj.label.isNullOrBlank()) {
            trackGAEvent(NEW_SKILL_CATEGORY, userId, labelObj.label)
        }

        if (labelObj.hashMap != null) {
            labelObj.hashMap.put("userId", userId)
            trackOmnitureEvent(NEW_SKILL_CATEGORY, labelObj.hashMap)
        }
    }

    /**
     * TECH_NEWS_CARD_LABEL is the GA label but a key in the Adobe map, where its value is "view".
     */
    @JvmStatic
    fun trackViewArticle(context : Context?) {
        // The label is always TechNewsCard.
        val userId = getUserIdFromSharedPrefs(context)
        trackGAEvent(TECH_NEWS_FEED_CATEGORY, userId, TECH_NEWS_CARD_LABEL)
        trackOmnitureEvent(TECH_NEWS_FEED_CATEGORY, mapOf(
            Pair(OMNITURE_DEEPLINK_USER_ID_LABEL, userId),
            Pair(TECH_NEWS_CARD_LABEL, "view")
        ))
    }

    /**
     * Picks the logEvent overload by whether params is null.
     */
    private fun trackFacebookEvent(eventName : String, params: Bundle?) {
        if (!_isFacebookEnabled) {
            return
        }
        when (params) {
            null -> _facebookLogger.logEvent(eventName)
            else -> _facebookLogger.logEvent(eventName, params)
        }
    }

    /**
     * Firebase logEvent accepts a null Bundle, so callers without params pass null straight
     * through.
     */
    private fun trackFirebaseEvent(eventName : String, params: Bundle?) {
        if (!_isFirebaseEnabled) {
            return
        }
        _firebaseAnalytics.logEvent(eventName, params)
    }

    /**
     * action is the user id in most callers and the search term in trackSearch. A null action or
     * label goes to the builder unchanged.
     */
    private fun trackGAEvent(category: String, action: String?, label: String?) {
        if (!_isGAEnabled) {
            return
        }
        val event = HitBuilders.EventBuilder()
            .setCategory(category)
            .setAction(action)
            .setLabel(label)
            .build()
        _gaTracker.send(event)
    }

    /**
     * Every caller passes its GA category as the Adobe action name, and data is forwarded as
     * given.
     */
    private fun trackOmnitureEvent(action: String, data: Map<String, Any?>) {
        if (!_isOmnitureEnabled) {
            return
        }
        Analytics.trackAction(action, data)
    }

    /**
     * Reads the id from the UserFile prefs on every call, so a changed stored id shows up in the
     * next event. A null context gives null prefs and a null id, and a null or blank id becomes
     * "none"; for example, a stored "   " is blank, so the event carries "none".
     */
    private fun getUserIdFromSharedPrefs(context: Context?): String {
        var sharedPreferencesOne = context?.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        var userId = sharedPreferencesOne?.getString(DiceConstants.USER_ID_PREFS, DiceConstants.EMPTY_STRING)
        if (userId.isNullOrBlank()) {
            userId = NONE
        }
        return userId
    }

    /**
     * Same pattern for the SEARCH_ONE key in SearchFileMain, with "noQuery" as the fallback.
     */
    private fun getSearchTermFromSharedPrefs(context: Context?): String {
        var sharedPreferencesMain = context?.getSharedPreferences("SearchFileMain", Context.MODE_PRIVATE)
        var latestSearchTerm = sharedPreferencesMain?.getString(DiceConstants.SEARCH_ONE, DiceConstants.EMPTY_STRING)
        if (latestSearchTerm.isNullOrBlank()) {
            latestSearchTerm = "noQuery"
        }
        return latestSearchTerm
    }

    /**
     * Drives Sift from every activity's lifecycle. Each created activity opens Sift with a config
     * that disallows location collection and then starts collection. Resume and pause follow each
     * activity, and any destroyed activity closes Sift, while started, stopped and save-state
     * events are ignored.
     */
    private class SiftLifecycleCallbacksHandler : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val config: Sift.Config = Sift.Config.Builder()
                .withAccountId(SIFT_ACCOUNT_ID)
                .withBeaconKey(SIFT_BEACON_KEY)
                .withDisallowLocationCollection(true)
                .build()

            Sift.open(activity, config)
            Sift.collect()
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            Sift.resume(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            Sift.pause()
        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            Sift.close()
        }
    }
}
