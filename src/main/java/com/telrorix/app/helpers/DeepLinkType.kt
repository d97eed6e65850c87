/*
 * Lists the kinds of link DeepLinkHelper can report. UNKNOWN is returned whenever the context or
 * link is missing or nothing matches.
 */
package com.telrorix.app.helpers

enum class DeepLinkType {
    UNKNOWN,
    JOB,
    JOB_SEARCH,
    NEWS_ARTICLE,
    NEWS_FEED,
    PROFILE,
    PROFILE_ABOUT_YOU,
    PROFILE_RESUME,
    PROFILE_IDEAL_JOB,
    PROFILE_MANAGE_SKILLS,
    PROFILE_MARKET_VALUE,
    PROFILE_SKILLS,
    PROFILE_WORK_EXPERIENCE,
    PROFILE_EDUCATION,
    PROFILE_VISIBILITY,
    JOB_ALERTS,
    SAVED_JOBS,
    RECOMMENDED_JOBS,
    RECRUITER_PROFILE,
    MESSAGES
}
