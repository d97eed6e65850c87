/*
 * Collects app-wide helpers as static companion functions beside an abstract callback base whose
 * task and instance-creation hooks are left to subclasses. Deep links flow from getDeepLinkType
 * through getIntentUri into getDeepLinkTypeForUri, which compares the URI's host, path and
 * fragment against string resources. Other helpers parse search URIs, adjust TextView baselines
 * and text-direction parameters, combine a runtime permission check with an app-op check, convert
 * values into n_2 trees, read and write Bundles, and validate indexes and arguments. The only
 * shared state is the cache field and the per-lifecycle scope reference that
 * getLifecycleCoroutineScope fills once with compare-and-set. Several helpers fall back to null,
 * 0.0 or UNKNOWN on missing input, while the check helpers throw.
 */
package app.events

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.e0_2
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.a0_2
import androidx.lifecycle.k0_2
import androidx.recyclerview.widget.RecyclerView
import app.auth.result.DividerDecoration
import app.auth.result.PageType
import app.jobsearch2.JobSearchFilter
import app.jobsearch2.JobSearchFilterItem
import app.jobsearch2.JobSearchRequest
import app.pool.PackageNameUtils
import app.receiver.DeviceInfo
import appops.AppOpsApi29
import appops.AppOpsHelper
import caching.SimpleCache
import codec.CodeUtils
import com.telrorix.app.jobDetails.view.JobDetailsActivity
import com.telrorix.app.jobs.R
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q_2
import contextcompat.DrawableLoader
import crash.CrashReporter
import decoding.PacketDecoder
import formatting.LogTags
import kotlinx.coroutines.android.HandlerDispatcher
import http.HeaderBuilder
import http.ParamsBuilder
import http.TextBody
import io.ktor.utils.io.p_2
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.text.NumberFormat
import java.text.ParseException
import java.util.Collections
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import packets.Packet
import precomputed.PrecomputedTextParams
import scopes.CoroutineLauncher
import sdk.SdkInitializer
import tasks.TaskRequest
import tasks.TaskResult
import tasks.TaskState
import textcompat.DigitSymbolsCompat
import textcompat.FontPaddingCompat
import textcompat.LineBreakCompat
import textcompat.SessionStore
import textcompat.TextDirectionCompat
import textcompat.WrappedCallback
import viewcompat.ViewLifecycleCallbacks

/**
 * Base for view lifecycle callbacks that turns onDetach and onBindView into no-ops and leaves the
 * task hooks abstract; none of the companion helpers call an instance member, so they work without
 * a subclass.
 */
public abstract class AppUtils() : ViewLifecycleCallbacks {
    /**
     * The Int argument is discarded; construction is the same as the no-argument constructor.
     */
    constructor(ignored: Int) : this()

    public abstract fun onRequest(request: TaskRequest, expected: TaskResult, update: TaskResult): Boolean

    public abstract fun compareAndSetValue(request: TaskRequest, expected: Any?, update: Any?): Boolean

    public abstract fun onTransition(request: TaskRequest, fromState: TaskState, toState: TaskState): Boolean

    override fun onDetach() = Unit
    override fun onBindView(view: View) = Unit

    public abstract fun onTaskRunning(currentState: TaskState, thread: Thread)

    public abstract fun onTaskCompleted(currentState: TaskState, nextState: TaskState)


    /**
     * Subclasses may let reflection failures escape as IllegalAccessException or
     * InvocationTargetException; checkInstantiable in the companion can reject interfaces and
     * abstract classes before this is called.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun createInstance(factory: Class<*>): Any?

    companion object {

        // Shared instance exposed as a Java static field; nothing in this companion reads or
        // writes it.
        @JvmField val cache = SimpleCache(18)

        // Tag used by both logging helpers, so output appears only when this tag's level is
        // enabled.
        private const val TAG = "InstallReferrerClient"

        // Maps 0, 1 and 2 to their names; any other value, such as 3 or -1, throws
        // IllegalArgumentException with no message.
        @JvmStatic fun granularityName(granularity: Int): String {
            when (granularity) {
                0 -> return "GRANULARITY_PERMISSION_LEVEL"
                1 -> return "GRANULARITY_COARSE"
                2 -> return "GRANULARITY_FINE"
            }
            throw IllegalArgumentException()
        }

        // Checks Log.isLoggable first, so verbose messages are dropped unless the tag is enabled
        // at VERBOSE.
        @JvmStatic fun logVerbose(message: String) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, message)
            }
        }

        @JvmStatic fun logWarning(message: String) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, message)
            }
        }
        // Does nothing when the context is null or the id is null, empty or whitespace only;
        // otherwise it starts JobDetailsActivity with the job id and two extras that mark a
        // company-profile view.
        @JvmStatic fun openCompanyProfile(context: Context?, jobId: String?) {
            if (!jobId.isNullOrBlank() && context != null) {
                val intent = Intent(context, JobDetailsActivity::class.java)
                intent.putExtra("jobId", jobId)
                intent.putExtra("COMPANY_PROFILE_VIEW", true)
                intent.putExtra("ViewSource", "fromCompanyProfile")
                context.startActivity(intent)
            }
        }
        
        // The decoration is added only when the divider drawable loads; a null drawable leaves the
        // list unchanged.
        @JvmStatic fun addDivider(recyclerView: RecyclerView, context: Context) {
            val drawable = DrawableLoader.getDrawable(context, R.drawable.divider)
            if (drawable != null) recyclerView.g(DividerDecoration(drawable))
        }

        // Adds every value list in src to dst under the same key; the entries are cast to String
        // and List<String>, so a map holding other types fails at the cast.
        @JvmStatic fun mergeInto(dst: HeaderBuilder, src: HeaderBuilder) {
            for ((key, value) in Collections.unmodifiableSet(src.map.entries)) dst.addValues(key as String, value as List<String>)
        }

        // Returns the first number found in free text, parsed with the resource locale, and 0.0
        // when there is no match or parsing fails.
        @JvmStatic fun parseNumber(spoken: String): Double {
            return try {
                // The pattern takes optional signs, digits, and groups split by commas or dots; in
                // "total 1,234.5 units" it matches "1,234.5", which a US-style locale parses as
                // 1234.5.
                val matcher: Matcher = Pattern.compile("[-+]*\\d+([\\,\\.]\\d+)*([\\.\\,]\\d+)?", Pattern.MULTILINE).matcher(spoken)
                if (matcher.find()) {
                    val strNumber = matcher.group(0)
                    var locale: Locale? = null
                    try {
                        // Any exception while initialising or reading the configuration leaves
                        // locale null, so the device default is used.
                        SdkInitializer.initialize()
                        locale = com.facebook.m_2.h.getResources().getConfiguration().locale
                    } catch (unused: Exception) {
                    }
                    var numberFormat: NumberFormat = NumberFormat.getNumberInstance(locale ?: Locale.getDefault())
                    numberFormat.parse(strNumber).toDouble()
                } else 0.0
            } catch (ignored: ParseException) {
                0.0
            }
        }
        // Reads a value from the source, casts it to Packet and decodes it; a result that is not a
        // Packet throws ClassCastException.
        @JvmStatic suspend fun awaitResult(future: p_2): Serializable {
            return PacketDecoder.decode(CodeUtils.readPacket(future) as Packet)
        }
        
        // Returns the scope stored for this lifecycle, creating and storing one only when none
        // exists yet, so every caller for the same lifecycle gets the same scope.
        @JvmStatic fun getLifecycleCoroutineScope(lifecycleOwner: k0_2): LifecycleCoroutineScopeImpl {
            val lifecycle: a0_2 = lifecycleOwner.getLifecycle()
            var newScope: LifecycleCoroutineScopeImpl
            do {
                val scopeRef = lifecycle.a
                // An existing scope is returned at once, and the launch below is skipped for it.
                val existingScope = scopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existingScope != null) return existingScope

                // A fresh scope is built on each pass of the outer loop; a pass that loses the
                // race discards its scope.
                val createScope = SdkInitializer.createScope()
                newScope = LifecycleCoroutineScopeImpl(lifecycle, createScope.X((kotlinx.coroutines.internal.o_2.a as HandlerDispatcher).immediate))
                var stored: Boolean
                // Retry only when another caller stored its scope first; the next pass returns that one.
                while (true) {
                    // compareAndSet stores the new scope only if the slot is still null; if it
                    // fails while the slot stays null, the inner loop tries again.
                    if (scopeRef.compareAndSet(null, newScope)) {
                        stored = true
                        break
                    }
                    if (scopeRef.get() != null) {
                        stored = false
                        break
                    }
                }
            } while (!stored)
            // Only the caller whose compareAndSet succeeded reaches this launch, so the start-up
            // work runs once per stored scope, on the immediate main dispatcher.
            CoroutineLauncher.launch(newScope, (kotlinx.coroutines.internal.o_2.a as HandlerDispatcher).immediate, 0, androidx.lifecycle.e0_2(newScope, null), 2)
            return newScope
        }

        @JvmStatic
        fun setFirstBaselineHeight(view: TextView, target: Int) {
            checkNonNegative(target)
            // API 28 and up use the platform setter; older versions emulate it with top padding.
            if (Build.VERSION.SDK_INT >= 28) SessionStore.setFirstBaselineToTopHeight(view, target)
            else {
                val fontMetricsInt: Paint.FontMetricsInt = view.getPaint().getFontMetricsInt()
                // top or ascent is negative, so with ascent -20 and target 32 the top padding
                // becomes 12; targets of 20 or less leave the padding unchanged.
                val diff = if (FontPaddingCompat.getIncludeFontPadding(view)) fontMetricsInt.top else fontMetricsInt.ascent
                if (target > Math.abs(diff)) view.setPadding(view.getPaddingLeft(), target + diff, view.getPaddingRight(), view.getPaddingBottom())
            }
        }

        @JvmStatic
        fun setLastBaselineHeight(view: TextView, target: Int) {
            checkNonNegative(target)
            val fontMetricsInt: Paint.FontMetricsInt = view.getPaint().getFontMetricsInt()
            // bottom or descent is positive, so with descent 6 and target 16 the bottom padding
            // becomes 10; targets of 6 or less leave it unchanged.
            val diff = if (FontPaddingCompat.getIncludeFontPadding(view)) fontMetricsInt.bottom else fontMetricsInt.descent
            if (target > Math.abs(diff)) view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), target - diff)
        }

        // Returns 0 when granted, -1 when the runtime permission is denied or no package can be
        // found, and -2 when the app op is not allowed.
        @JvmStatic fun checkAppPermission(context: Context, permission: String): Int {
            val pid: Int = Process.myPid()
            val uid: Int = Process.myUid()
            var packageName: String? = context.getPackageName()
            // A runtime denial returns before any app op is noted.
            if (context.checkPermission(permission, pid, uid) == -1) return -1
            // Permissions with no app op count as granted once the runtime check has passed.
            val permissionToOp = AppOpsHelper.permissionToOp(permission) ?: return 0
            if (packageName == null) {
                val packagesForUid: Array<String>? = context.getPackageManager().getPackagesForUid(uid)
                if (packagesForUid == null || packagesForUid.size <= 0) return -1
                packageName = packagesForUid[0]
            }
            val permissionResult: Int
            if (Process.myUid() == uid && PackageNameUtils.isSamePackage(context.getPackageName(), packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManagerApi29: AppOpsManager = AppOpsApi29.getAppOpsManager(context)
                    // On API 29 and up the op is noted for the calling uid first, and for this
                    // app's own uid with its attribution tag only when that first result is 0.
                    val noteOpForUid: Int = AppOpsApi29.noteOpForUid(appOpsManagerApi29, permissionToOp, Binder.getCallingUid(), packageName)
                    permissionResult = if (noteOpForUid == 0) AppOpsApi29.noteOpForUid(appOpsManagerApi29, permissionToOp, uid, AppOpsApi29.getAttributionTag(context)) else noteOpForUid
                } else {
                    permissionResult = AppOpsHelper.noteOp(AppOpsHelper.getService(context, AppOpsManager::class.java), permissionToOp, packageName)
                }
            } else {
                permissionResult = AppOpsHelper.noteOp(AppOpsHelper.getService(context, AppOpsManager::class.java), permissionToOp, packageName)
            }
            // Any non-zero op result, whether ignored, errored or otherwise, is reported as -2.
            if (permissionResult != 0) return -2
            return 0
        }


        // Converts an entity tree into n_2 values; a null entity gives n_2.f.
        @JvmStatic fun convertEntity(entity: e3_2?): n_2 {
            if (entity == null) return n_2.f
            // Branches on z() minus one, so a z() of 2 takes branch 1 and a z() of 5 takes branch
            // 4; any other value throws IllegalArgumentException.
            when (entity.z() - 1) {
                // When y() is false this branch returns n_2.m instead of wrapping t().
                1 -> return if (entity.y()) q_2(entity.t()) else n_2.m
                2 -> return if (entity.x()) g_2(entity.q()) else g_2(null)
                3 -> return if (entity.w()) e_2(entity.v()) else e_2(null)
                // Converts each child recursively, in list order, and pairs the results with s().
                4 -> {
                    val values = ArrayList<n_2>()
                    for (child in entity.u() as List<e3_2>) {
                        values.add(convertEntity(child))
                    }
                    return o_2(entity.s(), values)
                }
            }
            throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }

        // Converts plain Kotlin values recursively; null gives n_2.g, and a type not listed here
        // throws IllegalArgumentException.
        @JvmStatic fun toEntityValue(value: Any?): n_2 {
            if (value == null) return n_2.g
            if (value is String) return q_2(value)
            if (value is Double) return g_2(value)
            // Long and Int are widened to Double, so 5 and 5L become the same value as 5.0.
            if (value is Long) return g_2(value.toDouble())
            if (value is Int) return g_2(value.toDouble())
            if (value is Boolean) return e_2(value)
            if (value is Map<*, *>) {
                val mapValue: k_2 = k_2()
                for (next in value.keys) {
                    // The value is converted before its key is checked, so a bad value under a
                    // null key still throws, while a valid one is dropped.
                    val entityValue = toEntityValue(value[next])
                    if (next != null) {
                        // Non-String keys are stored by their toString(), so an Int key 1 and a
                        // String key "1" write to the same entry.
                        mapValue.i(if (next is String) next else next.toString(), entityValue)
                    }
                }
                return mapValue
            } else if (value is List<*>) {
                val listValue: d_2 = d_2()
                // Elements are converted in iteration order; null elements become n_2.g.
                for (next in value) {
                    listValue.v(listValue.p(), toEntityValue(next))
                }
                return listValue
            }
            throw IllegalArgumentException("Invalid value type")
        }

        // Returns defaultValue when the key is absent or holds null, and the value when its class
        // is assignable to clazz; a Long read with String as clazz throws IllegalStateException
        // naming both types.
        @JvmStatic fun getBundleValue(bundle: Bundle, key: String, clazz: Class<*>, defaultValue: Any?): Any? {
            val value = bundle.get(key)
            if (value == null) return defaultValue
            if (clazz.isAssignableFrom(value.javaClass)) return value
            throw IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, clazz.getCanonicalName(), value.javaClass.getCanonicalName()))
        }
        
        // Keeps Double and Long typed under the key "value"; every other type is stored as its
        // string, so an Int 5 is stored as "5".
        @JvmStatic fun putBundleValue(bundle: Bundle, value: Any) {
            if (value is Double) {
                bundle.putDouble("value", value as Double)
            } else if (value is Long) {
                bundle.putLong("value", value as Long)
            } else {
                bundle.putString("value", value.toString())
            }
        }
        
        /* Search Parameters Parsing */
        
        @JvmStatic fun parseSearchParams(uri: Uri): JobSearchRequest {
            // Builds a search request from the query: known keys set fields, listed filter keys
            // become filter items, and other keys are ignored.
            val searchRequest = JobSearchRequest()
            val filters: MutableList<JobSearchFilter> = ArrayList()
            val filterItems: MutableList<JobSearchFilterItem> = ArrayList()
            // Each name appears once in this set and getQueryParameter gives the first value, so a
            // repeated key only contributes its first value.
            val paramNames = uri.queryParameterNames
            for (paramName in paramNames) {
                val paramValue = uri.getQueryParameter(paramName)
                if (paramName != null) {
                    when (paramName) {
                        "q" -> searchRequest.keyword = paramValue.toString()
                        "location" -> searchRequest.locationKeyword = paramValue.toString()
                        "latitude" -> paramValue?.toDoubleOrNull()?.let { searchRequest.latitude = it }
                        "longitude" -> paramValue?.toDoubleOrNull()?.let { searchRequest.longitude = it }
                        "radius" -> paramValue?.toIntOrNull()?.let { searchRequest.radius = it }
                        "radiusUnit" -> searchRequest.radiusUnit = paramValue.toString()
                        "includeRemote", "filters.easyApply", "filters.isRemote", "filters.employerType", "filters.workFromHomeAvailability", "filters.postedDate", "filters.employmentType" -> {
                            // Filter items keep the full parameter name, such as
                            // "filters.isRemote", as their key.
                            val filterItem = if (paramValue != null) JobSearchFilterItem(paramName, value= paramValue) else null
                            if (filterItem != null) filterItems.add(filterItem)
                        }
                        "page" -> paramValue?.toIntOrNull()?.let { searchRequest.page = it }
                        else -> {}
                    }
                }
            }
            // Filters are attached only when at least one filter parameter was present; all items
            // share a single JobSearchFilter keyed "filters".
            if (!filterItems.isEmpty()) {
                filters.add(JobSearchFilter(key = "filters", description = "filters", values = filterItems))
                searchRequest.filters = filters
            }
            return searchRequest
        }

        // Scans only direct children of the toolbar; TextUtils.equals compares text by content and
        // handles null on either side.
        @JvmStatic fun findTextViewsWithText(toolbar: Toolbar, text: CharSequence): ArrayList<View> {
            val outViews = ArrayList<View>()
            for (i in 0 until toolbar.getChildCount()) {
                val childAt = toolbar.getChildAt(i)
                if (childAt is TextView) {
                    if (TextUtils.equals(childAt.getText(), text)) {
                        outViews.add(childAt)
                    }
                }
            }
            return outViews
        }
        
        // Reverses wrapCallback by returning the inner callback of a WrappedCallback; any other
        // value, null included, is returned unchanged.
        @JvmStatic fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (callback is WrappedCallback) callback.wrapped
            else callback
        }

        // Wraps only on API 27 and below and never wraps twice; null, already-wrapped callbacks
        // and newer API levels get the argument back as given.
        @JvmStatic fun wrapCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
            return if (callback == null || callback is WrappedCallback ||
                !(Build.VERSION.SDK_INT <= 27)) callback
            else WrappedCallback(callback, textView)
        }
    
        // A null context or intent gives UNKNOWN without reading the URI.
        @JvmStatic fun getDeepLinkType(context: Context?, intent: Intent?): PageType? {
            if (context != null && intent != null) {
                val url = getIntentUri(intent)
                return getDeepLinkTypeForUri(context, url)
            }
            return PageType.UNKNOWN
        }
        
        // The host check runs first, and the prefix tests below run in order with the first match
        // winning, so reordering them changes results.
        @JvmStatic fun getDeepLinkTypeForUri(context: Context?, uri: Uri): PageType? {
    
            // default deep link type
            var deepLinkType = PageType.UNKNOWN
    
            // With a null context no resources can be read, so the result stays UNKNOWN.
            if (context == null) {
                // we always need context
            } else {
                // store our data
                val finalUriString = uri
                val finalUriPath = finalUriString.path
                // A URI with no path is compared as the empty string.
                val finalUriPathLowerCase = finalUriPath ?: ""
    
                // news
                val resourceNewsHost = context.getString(R.string.deep_link_news_host)
                val resourceNewsArticlePattern = context.getString(R.string.deep_link_news_article_pattern)
                val pattern = Pattern.compile(resourceNewsArticlePattern)
                
                if (finalUriString.host == resourceNewsHost) {
                    // On the news host, a bare host is the feed, a whole-path match of the article
                    // pattern is an article, and any other path is UNKNOWN.
                    deepLinkType = if (finalUriString.pathSegments.isEmpty()) {
                        PageType.NEWS_FEED
                    } else if (pattern.matcher(finalUriPathLowerCase).matches()) {
                        PageType.NEWS_ARTICLE
                    } else {
                        PageType.UNKNOWN
                    }
                } else if (!finalUriString.pathSegments.isEmpty()) {
                    // jobs
                    val resourceJobResultPrefix = context.getString(R.string.deep_link_job_result_prefix)
                    val resourceJobDetailPrefix = context.getString(R.string.deep_link_job_detail_prefix)
                    val resourceJobDetailPathNew = context.getString(R.string.deep_link_job_detail_path_new)
    
                    // articles
                    val resourceCareerAdvice = context.getString(R.string.deep_link_career_advice)
                    val resourceCareerAdviceArticle = context.getString(R.string.deep_link_career_advice_article)
                    val resourceCareerAdviceArticlePattern = Pattern.compile(resourceCareerAdviceArticle)
    
                    // other
                    val resourceJobSearchPath = context.getString(R.string.deep_link_job_search_path)
                    val resourceProfilePath = context.getString(R.string.deep_link_profile)
                    val resourceJobSearchAlertPath = context.getString(R.string.deep_link_job_search_alert_path)
                    val resourceDashboardProfilesPathPrefix = context.getString(R.string.deep_link_dashboard_profiles_prefix)
                    val resourceYourJobsPathPrefix = context.getString(R.string.deep_link_your_jobs_prefix)
                    val resourceJobAlertsPathPrefix = context.getString(R.string.deep_link_job_alerts_prefix)
                    val resourceRecommendedJobsPathPrefix = context.getString(R.string.deep_link_recommended_jobs_prefix)
                    val resourceNotificationsPathPrefix = context.getString(R.string.deep_link_notifications)
                    
                    val resourceElbeBexPathPrefix = context.getString(R.string.deep_link_recruiter_profile)
                    val resourceCompanyProfilePathPrefix = context.getString(R.string.deep_link_company_profile)
                    
                    val resourceApplicationSubmitted = context.getString(R.string.deep_link_application_submitted)
                    val resourceMessages = context.getString(R.string.deep_link_messages)
                    // The alert test matches the whole URI string, query included, and runs before
                    // every path prefix test.
                    val uriString = finalUriString.toString()
                    deepLinkType = when {
                        uriString.contains(resourceJobSearchAlertPath) -> {
                            PageType.JOB_SEARCH_ALERT
                        }
                        finalUriPathLowerCase.startsWith(resourceJobResultPrefix) || finalUriPathLowerCase.startsWith(resourceJobDetailPrefix) || finalUriPathLowerCase.startsWith(resourceJobDetailPathNew) -> {
                            PageType.JOB
                        }
                        // The article pattern is tested before the career-advice prefix, so an
                        // article path that also starts with that prefix is not taken for the
                        // feed.
                        resourceCareerAdviceArticlePattern.matcher(finalUriPathLowerCase).matches() -> {
                            PageType.NEWS_ARTICLE
                        }
                        finalUriPathLowerCase.startsWith(resourceCareerAdvice) -> {
                            PageType.NEWS_FEED
                        }
                        finalUriPathLowerCase.startsWith(resourceJobSearchPath) -> {
                            PageType.JOB_SEARCH
                        }
                        finalUriPathLowerCase.startsWith(resourceProfilePath) -> {
                            PageType.PROFILE
                        }
                        finalUriPathLowerCase.startsWith(resourceRecommendedJobsPathPrefix) || finalUriPathLowerCase.startsWith(resourceNotificationsPathPrefix) -> {
                            PageType.RECOMMENDED_JOBS
                        }
                        finalUriPathLowerCase.startsWith(resourceJobAlertsPathPrefix) -> {
                            PageType.JOB_ALERTS
                        }
                        finalUriPathLowerCase.startsWith(resourceYourJobsPathPrefix) -> {
                            PageType.SAVED_JOBS
                        }
                        finalUriPathLowerCase.startsWith(resourceElbeBexPathPrefix) -> {
                            PageType.RECRUITER_PROFILE
                        }
                        finalUriPathLowerCase.startsWith(resourceCompanyProfilePathPrefix) -> {
                            PageType.COMPANY_PROFILE
                        }
                        finalUriPathLowerCase.startsWith(resourceDashboardProfilesPathPrefix) -> {
                            // The URI fragment picks a profile section; a missing or unknown
                            // fragment falls back to PROFILE.
                            val fragment = finalUriString.fragment
                            val resourceProfileAboutYouFragment = context.getString(R.string.deep_link_profile_about_you_fragment)
                            val resourceProfileResumeFragment = context.getString(R.string.deep_link_profile_resume_fragment)
                            val resourceProfileIdealJobFragment = context.getString(R.string.deep_link_profile_ideal_job_fragment)
                            val resourceProfileManageSkillsFragment = context.getString(R.string.deep_link_profile_manage_skills_fragment)
                            val resourceProfileSkillsFragment = context.getString(R.string.deep_link_profile_skills_fragment)
                            val resourceProfileWorkExperienceFragment = context.getString(R.string.deep_link_profile_work_experience_fragment)
                            val resourceProfileEducationFragment = context.getString(R.string.deep_link_profile_education_fragment)
                            val resourceProfileVisibilityFragment = context.getString(R.string.deep_link_profile_visibility_fragment)
                            val resourceProfilePhotoFragment = context.getString(R.string.deep_link_profile_photo_fragment)
                            when (fragment) {
                                resourceProfileAboutYouFragment -> {
                                    PageType.PROFILE_ABOUT_YOU
                                }
                                resourceProfileResumeFragment -> {
                                    PageType.PROFILE_RESUME
                                }
                                resourceProfileIdealJobFragment -> {
                                    PageType.PROFILE_IDEAL_JOB
                                }
                                resourceProfileManageSkillsFragment -> {
                                    PageType.PROFILE_MANAGE_SKILLS
                                }
                                resourceProfileSkillsFragment -> {
                                    PageType.PROFILE_SKILLS
                                }
                                resourceProfileWorkExperienceFragment -> {
                                    PageType.PROFILE_WORK_EXPERIENCE
                                }
                                resourceProfileEducationFragment -> {
                                    PageType.PROFILE_EDUCATION
                                }
                                resourceProfileVisibilityFragment -> {
                                    PageType.PROFILE_VISIBILITY
                                }
                                resourceProfilePhotoFragment -> {
                                    PageType.PROFILE_PHOTO
                                }
                                else -> {
                                    PageType.PROFILE
                                }
                            }
                        }
    
                        finalUriPathLowerCase.startsWith(resourceMessages) -> {
                            PageType.MESSAGES
                        }
                        finalUriPathLowerCase.startsWith(resourceApplicationSubmitted) -> {
                            PageType.JOB_APPLIED
                        }
                        else -> {
                            PageType.UNKNOWN
                        }
                    }
                }
            }
            return deepLinkType
        }
        
        // Prefers the intent's data URI and otherwise parses the "url" extra; a null intent gives
        // Uri.EMPTY.
        @JvmStatic fun getIntentUri(intent: Intent?): Uri {
            return if (intent == null) {
                Uri.EMPTY
            } else {
                val data = intent.data ?: return Uri.parse(DeviceInfo.getStringExtra(intent, "url"))
                data
            }
        }
        
        // Reports an emulator when any of these build-property tests match; && binds tighter than
        // ||, so the BRAND and DEVICE tests must both hold together.
        @JvmStatic fun isEmulator(): Boolean {
            return (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || "google_sdk" == Build.PRODUCT)
        }

        // Throws UnsupportedOperationException naming the class when it is an interface or is
        // abstract; it returns normally for concrete classes.
        @JvmStatic fun checkInstantiable(factory: Class<*>) {
            val modifiers: Int = factory.getModifiers()
            if (Modifier.isInterface(modifiers)) throw UnsupportedOperationException("Interface can't be instantiated! Interface name: " + factory.getName())
            if (Modifier.isAbstract(modifiers)) throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + factory.getName())
        }

        @JvmStatic fun checkNotNull(reference: Any?, errorMessage: String?) {
            if (reference == null) throw NullPointerException(errorMessage)
        }

        @JvmStatic
        public fun Bytes2Hex(source: ByteArray): String {
            val sb = StringBuffer()
            for (i in source.indices) sb.append(String.format("%02x", source[i]))
            return sb.toString()
        }

        @JvmStatic fun toTextBody(text: String): TextBody {
            return TextBody(text)
        }
        
        // The message comes first here, and the exception is thrown only when expression is false.
        @JvmStatic fun checkArgument(errorMessage: String?, expression: Boolean) {
            if (!expression) throw IllegalArgumentException(errorMessage)
        }

        @JvmStatic fun checkNonNegative(value: Int) {
            if (value < 0) throw IllegalArgumentException()
        }

        // Values below min become min and values above max become max, so clamp(15, 0, 10) returns
        // 10 and clamp(-3, 0, 10) returns 0.
        @JvmStatic fun clamp(value: Int, min: Int, max: Int): Int {
            return if (value < min) min else if (value > max) max else value
        }

        // Returns null when reporting is disabled for this class, when activity or window is null,
        // or when an exception occurs; exceptions are reported before returning null.
        @JvmStatic fun getRootView2(activity: Activity?): View? {
            if (CrashReporter.isDisabled(AppUtils::class.java)) return null
            return try {
                if (activity == null) return null
                val window: Window = activity.getWindow() ?: return null
                window.getDecorView().getRootView()
            } catch (th: Throwable) {
                CrashReporter.report(AppUtils::class.java, th)
                null
            }
        }

        @JvmStatic
        fun getTextDirectionParams(textView: TextView): PrecomputedTextParams {
            if (Build.VERSION.SDK_INT >= 28) {
                // API 28 and up take the parameters straight from the view.
                return PrecomputedTextParams(SessionStore.getTextMetricsParams(textView))
            }
            val textDirectionHeuristic: TextDirectionHeuristic
            // A new TextPaint is built from the view's paint, so the parameters are not tied to
            // the view's paint object.
            val textPaint = TextPaint(textView.paint)
            val breakStrategy = LineBreakCompat.getBreakStrategy(textView)
            val hyphenationFrequency = LineBreakCompat.getHyphenationFrequency(textView)
            // Password fields always lay out left to right.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                textDirectionHeuristic = TextDirectionHeuristics.LTR
            } else {
                if (Build.VERSION.SDK_INT >= 28 && (textView.inputType and 0x0000000f) == InputType.TYPE_CLASS_PHONE) {
                    val directionality = Character.getDirectionality(
                        SessionStore.getSampleText(DigitSymbolsCompat.getInstance(TextDirectionCompat.getTextLocale(textView)))[0].codePointAt(
                            0
                        )
                    )
                    textDirectionHeuristic =
                        if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                            directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                        ) {
                            TextDirectionHeuristics.RTL
                        } else {
                            TextDirectionHeuristics.LTR
                        }
                } else {
                    val defaultIsRtl = TextDirectionCompat.getLayoutDirection(textView) == View.LAYOUT_DIRECTION_RTL
                    textDirectionHeuristic = when (TextDirectionCompat.getTextDirection(textView)) {
                        View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
                        View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
                        View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
                        View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
                        View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                        View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else -> if (defaultIsRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
                }
            }
            return PrecomputedTextParams(
                textPaint,
                textDirectionHeuristic!!,
                breakStrategy,
                hyphenationFrequency
            )
        }

        // ASCII upper case letters are shifted directly; only non-ASCII characters go through Character.
        @JvmStatic fun toLowerCase(c: Char): Char {
            // 'A' has code 65 and becomes 97, 'a'; other ASCII characters such as digits and '_'
            // pass through unchanged.
            var code = c.code
            if (code in 65..90) {
                code += 32
            } else if (code < 0 || code > 127) {
                code = Character.toLowerCase(c).code
            }
            return code.toChar()
        }

        // Accepts indexes in [0, size); index 5 with size 3 throws IndexOutOfBoundsException with
        // "index (5) must be less than size (3)".
        @JvmStatic fun checkElementIndex(index: Int, size: Int) {
            if (!(index >= 0 && index < size)) {
                val message: String = if (index < 0) {
                    LogTags.format("%s (%s) must not be negative", "index", Integer.valueOf(index))
                } else if (size < 0) {
                    // A negative size is reported only when the index is also out of range, and
                    // then as IllegalArgumentException.
                    throw IllegalArgumentException("negative size: $size")
                } else { // index >= size
                    LogTags.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size))
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        // Unlike checkElementIndex, index == size is accepted, so index 3 passes with size 3.
        @JvmStatic fun checkPositionIndex(index: Int, size: Int) {
            if (!(index >= 0) || !(index <= size)) throw IndexOutOfBoundsException(badPositionIndexMessage(index, size, "index"))
        }

        // Builds the message for an out-of-range position using desc as its label; a negative size
        // throws IllegalArgumentException instead of returning.
        @JvmStatic fun badPositionIndexMessage(index: Int, size: Int, desc: String): String {
            return if (index < 0) LogTags.format("%s (%s) must not be negative", desc, Integer.valueOf(index))
            else if (size < 0) throw IllegalArgumentException("negative size: $size")
                else LogTags.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size))
        }

        // Accepts 0 <= start <= end <= size; the message names the start, then the end, then their
        // order, so start 2 and end 1 with size 5 report "end index (1) must not be less than
        // start index (2)".
        @JvmStatic fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) throw IndexOutOfBoundsException(
                if (start < 0 || start > size) badPositionIndexMessage(start, size, "start index")
                else if (end < 0 || end > size) badPositionIndexMessage(end, size, "end index")
                    else LogTags.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
            )
        }

        @JvmStatic fun newEmptyBuilder(): ParamsBuilder {
            return ParamsBuilder(0)
        }   

        // Each navigation click finishes the activity returned by requireActivity() at the time of
        // the click.
        @JvmStatic fun setupToolbarNavigation(toolbar: Toolbar, fragment: e0_2) {
            toolbar.setNavigationOnClickListener {
                fragment.requireActivity().finish()
            }
        }
    }
}
