/*
 * Classifies incoming links into DeepLinkType values and pulls ids and job search parameters out
 * of them. A link arrives as an Intent: getUriFromIntent takes its data Uri or, if there is none,
 * parses its "url" extra. The Uri overload of getDeepLinkType then checks the host, path prefixes
 * and fragment against string resources, so the matching rules follow those resources rather than
 * literals in code. The id getters read fixed path segments counted from the end and return an
 * empty string when there are too few. A job search request is built only after the same link has
 * been classified as JOB_SEARCH, and the object keeps no state between calls.
 */
package com.telrorix.app.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telrorix.app.extensions.getStringExtra
import com.telrorix.app.jobSearch.models.JobSearchFilter
import com.telrorix.app.jobSearch.models.JobSearchFilterItem
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobs.R

object DeepLinkHelper {

    @JvmStatic
    fun getDeepLinkType(context: Context?, intent: Intent?): DeepLinkType {
        // A null context or intent gives UNKNOWN without looking at the link.
        if (context != null && intent != null) {
            val uri = getUriFromIntent(intent)

            return getDeepLinkType(context, uri)
        }

        return DeepLinkType.UNKNOWN
    }

    @JvmStatic
    fun getDeepLinkType(context: Context?, uri: Uri?): DeepLinkType {
        if (context != null && uri != null) {
            // A Uri with no path gives an empty string here, so every startsWith check below is
            // simply false instead of failing.
            val path = uri.path.orEmpty()

            val newsHost = context.getString(R.string.deep_link_news_host)

            val newsArticlePattern = context.getString(R.string.deep_link_news_article_pattern)

            val newsRegex = Regex(newsArticlePattern)

            // Return NEWS_ARTICLE or NEWS_FEED if the host is from News
            if (uri.host == newsHost) {
                // On the news host, no path segments means the feed. Otherwise the pattern
                // resource must match the whole path, not just a prefix, to count as an article.
                return if (uri.pathSegments.isEmpty()) {
                    DeepLinkType.NEWS_FEED
                } else if (newsRegex.matches(path)) {
                    DeepLinkType.NEWS_ARTICLE
                } else {
                    DeepLinkType.UNKNOWN
                }
            }

            // If no path segments, return UNKNOWN
            if (uri.pathSegments.isEmpty()) {
                return DeepLinkType.UNKNOWN
            }

            // Job result link
            val scriptToAppJobUrlNew =
                path.startsWith(context.getString(R.string.deep_link_job_result_prefix))

            // Job detail link
            val scriptToAppJobUrl =
                path.startsWith(context.getString(R.string.deep_link_job_detail_prefix))

            // New job detail link
            val scriptToAppNewJobUrl =
                path.startsWith(context.getString(R.string.deep_link_job_detail_path_new))

            // Job search link
            val scriptToAppJobSearch =
                path.startsWith(context.getString(R.string.deep_link_job_search_path))

            val scriptToAppProfile =
                path.startsWith(context.getString(R.string.deep_link_profile))

            val scriptToAppCandidateProfile =
                path.startsWith(context.getString(R.string.deep_link_dashboard_profiles_prefix))

            // Recommended jobs via your jobs
            val scriptToAppRecommendedJobs =
                path.startsWith(context.getString(R.string.deep_link_your_jobs_prefix))

            // Recommended jobs via notifications
            val scriptToAppRecommendedJobsNotifications =
                path.startsWith(context.getString(R.string.deep_link_notifications))

            // Job alerts link
            val scriptToAppJobAlerts =
                path.startsWith(context.getString(R.string.deep_link_job_alerts_prefix))

            val scriptToAppRecommendedJob =
                path.startsWith(context.getString(R.string.deep_link_recommended_jobs_prefix))

            val scriptToAppElbeBex =
                path.startsWith(context.getString(R.string.deep_link_recruiter_profile))

            val scriptToAppMessages =
                path.startsWith(context.getString(R.string.deep_link_messages))

            // The first true branch wins, so the order matters where prefixes overlap. For
            // example, a path starting with both the profile prefix and the dashboard profiles
            // prefix returns plain PROFILE and never reaches the fragment lookup.
            return when {
                scriptToAppJobUrlNew || scriptToAppJobUrl || scriptToAppNewJobUrl -> DeepLinkType.JOB

                scriptToAppJobSearch -> DeepLinkType.JOB_SEARCH

                scriptToAppProfile -> DeepLinkType.PROFILE

                (scriptToAppRecommendedJob ||
                    scriptToAppRecommendedJobsNotifications) -> DeepLinkType.RECOMMENDED_JOBS

                scriptToAppJobAlerts -> DeepLinkType.JOB_ALERTS

                scriptToAppRecommendedJobs -> DeepLinkType.RECOMMENDED_JOBS

                scriptToAppElbeBex -> DeepLinkType.RECRUITER_PROFILE

                // Dashboard profile links are narrowed by the part after '#', so the same path can
                // open different profile sections.
                scriptToAppCandidateProfile -> {
                    getCandidateProfileDeepLink(context, uri.fragment)
                }

                scriptToAppMessages -> DeepLinkType.MESSAGES

                else -> DeepLinkType.UNKNOWN
            }
        }

        return DeepLinkType.UNKNOWN
    }

    private fun getCandidateProfileDeepLink(context: Context, uriFragment: String?): DeepLinkType {
        /* Profile fragments */
        val aboutYouFragment = context.getString(R.string.deep_link_profile_about_you_fragment)
        val resumeFragment = context.getString(R.string.deep_link_profile_resume_fragment)
        val idealJobFragment = context.getString(R.string.deep_link_profile_ideal_job_fragment)
        val manageSkillsFragment =
            context.getString(R.string.deep_link_profile_manage_skills_fragment)
        val skillsFragment = context.getString(R.string.deep_link_profile_skills_fragment)
        val workExperienceFragment =
            context.getString(R.string.deep_link_profile_work_experience_fragment)
        val educationFragment =
            context.getString(R.string.deep_link_profile_education_fragment)
        val visibilityFragment =
            context.getString(R.string.deep_link_profile_visibility_fragment)

        // This compares strings by equality, so a null fragment or one matching no resource falls
        // through to plain PROFILE. If two resources held the same text, the earlier branch would
        // win.
        return when (uriFragment) {
            aboutYouFragment -> DeepLinkType.PROFILE_ABOUT_YOU

            resumeFragment -> DeepLinkType.PROFILE_RESUME

            idealJobFragment -> DeepLinkType.PROFILE_IDEAL_JOB

            manageSkillsFragment -> DeepLinkType.PROFILE_MANAGE_SKILLS

            skillsFragment -> DeepLinkType.PROFILE_SKILLS

            workExperienceFragment -> DeepLinkType.PROFILE_WORK_EXPERIENCE

            educationFragment -> DeepLinkType.PROFILE_EDUCATION

            visibilityFragment -> DeepLinkType.PROFILE_VISIBILITY

            else -> DeepLinkType.PROFILE
        }
    }

    /**
     * Extracts a Uri from an Intent if possible.
     *
     * @param intent The intent to get the Uri from.
     * @return A Uri object.
     */
    @JvmStatic
    fun getUriFromIntent(intent: Intent?): Uri {
        // Make sure intent is not null
        if (intent == null) return Uri.EMPTY

        // If intent already has data, use it
        if (intent.data != null) return intent.data!!

        // If intent has URL extra, parse it and return
        return Uri.parse(intent.getStringExtra("url", ""))
    }

    /**
     *  getJobId from deepLink
     */
    @JvmStatic
    fun getJobIdForDeepLink(uri: Uri): String {
        // The job id is the last path segment, taken only when there are at least three. For
        // example, /a/b/123 gives "123", while /a/123 gives "".
        if (uri.pathSegments.size < 3) {
            return ""
        }
        return uri.pathSegments[uri.pathSegments.size - 1]
    }

    @JvmStatic
    fun getJobIdNewForDeepLink(uri: Uri): String {
        // This is the same as the previous getter but accepts two segments, so /a/123 gives "123".
        if (uri.pathSegments.size < 2) {
            return ""
        }
        return uri.pathSegments[uri.pathSegments.size - 1]
    }

    /**
     * getDiceId from deepLink
     */
    @JvmStatic
    fun getDiceIdForJobDeepLink(uri: Uri): String {
        // This id is the second-to-last segment of a path with at least four segments. For
        // example, /a/b/X/Y gives "X".
        if (uri.pathSegments.size < 4) {
            return ""
        }
        return uri.pathSegments[uri.pathSegments.size - 2]
    }

    /**
     * getRecruiterId from deepLink
     */
    @JvmStatic
    fun getRecruiterIdFromIntent(context: Context, intent: Intent?): String? {
        val uri = getUriFromIntent(intent)
        // This checks only for Uri.EMPTY, which getUriFromIntent returns for a null intent.
        // Otherwise it returns null unless the query names the parameter whose name is the
        // R.string.id resource.
        return if (uri != Uri.EMPTY) {
            if (uri.queryParameterNames.contains(context.getString(R.string.id))) {
                uri.getQueryParameter(context.getString(R.string.id))
            } else null
        } else null
    }

    /**
     * getPositionId from deepLink
     */
    @JvmStatic
    fun getPositionIdForJobDeepLink(uri: Uri): String {
        if (uri.pathSegments.size < 4) {
            return ""
        }
        // This takes the same four-segment minimum as getDiceIdForJobDeepLink but returns the last
        // segment, with every "&#45" replaced by "-".
        return uri.pathSegments[uri.pathSegments.size - 1].replace("&#45", "-")
    }

    @JvmStatic
    fun getJobSearchRequestWithFilters(context: Context?, intent: Intent?): JobSearchRequest? {
        if (context != null && intent != null) {

            // This classifies the link through getDeepLinkType first, so any link other than a job
            // search link gives null and is never parsed.
            if (!validateJobSearchDeepLink(context, intent)) return null

            val uri = getUriFromIntent(intent)
            return getJobSearchRequestFromUri(uri)
        }
        return null
    }

    @JvmStatic
    fun getJobSearchRequestFromUri(uri: Uri): JobSearchRequest {
        val jobSearchRequest = JobSearchRequest()
        val jobSearchFilters = mutableListOf<JobSearchFilter>()
        val jobSearchFilterItems = mutableListOf<JobSearchFilterItem>()
        val parameterNames = uri.queryParameterNames
        // The query parameter names come as a set, so each is seen once, and getQueryParameter
        // returns only the first decoded value for a repeated name. Numeric values that fail to
        // parse, such as "page=abc", are skipped and leave the request's default in place.
        for (parameterName in parameterNames) {
            val value = uri.getQueryParameter(parameterName)
            when (parameterName) {
                "q" -> jobSearchRequest.keyword = value.toString()
                "page" -> value?.toIntOrNull()?.let { jobSearchRequest.page = it }
                "latitude" -> value?.toDoubleOrNull()?.let { jobSearchRequest.latitude = it }
                "longitude" -> value?.toDoubleOrNull()?.let { jobSearchRequest.longitude = it }
                "location" -> jobSearchRequest.locationKeyword = value.toString()
                "radius" -> value?.toIntOrNull()?.let { jobSearchRequest.radius = it }
                "radiusUnit" -> jobSearchRequest.radiusUnit = value.toString()
                "includeRemote" -> {
                    // Each filter parameter is kept as an item only when its value is non-null.
                    // The seven filter branches differ only in which names they accept.
                    val jobSearchFilterItem = value?.let { JobSearchFilterItem(parameterName, it) }
                    jobSearchFilterItem?.let { jobSearchFilterItems.add(it) }
                }
                "filters.isRemote" -> {
                    val jobSearchFilterItem = value?.let { JobSearchFilterItem(parameterName, it) }
                    jobSearchFilterItem?.let { jobSearchFilterItems.add(it) }
                }
                "filters.employmentType" -> {
                    val jobSearchFilterItem = value?.let { JobSearchFilterItem(parameterName, it) }
                    jobSearchFilterItem?.let { jobSearchFilterItems.add(it) }
                }
                "filters.employerType" -> {
                    val jobSearchFilterItem = value?.let { JobSearchFilterItem(parameterName, it) }
                    jobSearchFilterItem?.let { jobSearchFilterItems.add(it) }
                }
                "filters.postedDate" -> {
                    val jobSearchFilterItem = value?.let { JobSearchFilterItem(parameterName, it) }
                    jobSearchFilterItem?.let { jobSearchFilterItems.add(it) }
                }
                "filters.workFromHomeAvailability" -> {
                    val jobSearchFilterItem = value?.let { JobSearchFilterItem(parameterName, it) }
                    jobSearchFilterItem?.let { jobSearchFilterItems.add(it) }
                }
                "filters.easyApply" -> {
                    val jobSearchFilterItem = value?.let { JobSearchFilterItem(parameterName, it) }
                    jobSearchFilterItem?.let { jobSearchFilterItems.add(it) }
                }
            }
        }

        // Filters are attached only when at least one filter parameter was seen. Each parameter
        // becomes the filter the search sends back under the same name: for example
        // "?q=java&filters.easyApply=true" gives the filter easyApply with the value true.
        if (jobSearchFilterItems.isNotEmpty()) {
            // Each collected item becomes its own filter, named after the item's value with any
            // leading "filters." removed. A name like "includeRemote" has no prefix and is kept as
            // is.
            jobSearchFilterItems.forEach { item ->
                val name = item.value.removePrefix("filters.")
                jobSearchFilters.add(
                    JobSearchFilter(
                        name,
                        name,
                        mutableListOf(JobSearchFilterItem(item.displayValue, item.displayValue))
                    )
                )
            }

            // Without filter parameters, filters keeps whatever the fresh JobSearchRequest started
            // with.
            jobSearchRequest.filters = jobSearchFilters
        }

        return jobSearchRequest
    }

    /**
     * Each call repeats the full classification and parse, and it returns null when the link is
     * not a job search link.
     */
    @JvmStatic
    fun getKeywordForJobSearchDeepLink(context: Context?, intent: Intent?): String? =
        getJobSearchRequestWithFilters(context, intent)?.keyword

    @JvmStatic
    fun getLocationKeywordForJobSearchDeepLink(context: Context?, intent: Intent?): String? =
        getJobSearchRequestWithFilters(context, intent)?.locationKeyword

    /**
     * context is not read; only the Intent's Uri is used.
     */
    @JvmStatic
    fun getDiceIdForJobDeepLink(context: Context?, intent: Intent?): String =
        getDiceIdForJobDeepLink(getUriFromIntent(intent))

    @JvmStatic
    fun getPositionIdForJobDeepLink(context: Context?, intent: Intent?): String =
        getPositionIdForJobDeepLink(getUriFromIntent(intent))

    /**
     * This has the same result as getDeepLinkType for a Uri.
     */
    @JvmStatic
    fun getDeepLinkFeatureType(context: Context?, uri: Uri?): DeepLinkType = getDeepLinkType(context, uri)

    @JvmStatic
    fun getUri(intent: Intent?): Uri = getUriFromIntent(intent)

    /**
     * This extracts the Uri from the intent again, independently of the caller's own extraction.
     */
    private fun validateJobSearchDeepLink(context: Context, intent: Intent): Boolean {
        return getDeepLinkType(context, intent) == DeepLinkType.JOB_SEARCH
    }
}
