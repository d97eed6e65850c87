/*
 * Enumerates deep link kinds, starting with UNKNOWN, and exposes them through getEntries as a list
 * built once from values().
 */
package com.telrorix.app.data.enumValues;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DeepLinkType {
    /**
     * Constants keep declaration order, so inserting or moving one shifts the ordinal of every
     * constant after it.
     */
    UNKNOWN,

    JOB,
    JOB_SEARCH,
    JOB_SEARCH_ALERT,
    NEWS_ARTICLE,
    NEWS_FEED,

    // Profile
    PROFILE,
    PROFILE_ABOUT_YOU,
    PROFILE_RESUME,
    PROFILE_IDEAL_JOB,
    PROFILE_MANAGE_SKILLS,
    PROFILE_SKILLS,
    PROFILE_WORK_EXPERIENCE,
    PROFILE_EDUCATION,
    PROFILE_VISIBILITY,

    PROFILE_PHOTO,

    JOB_ALERTS,
    SAVED_JOBS,
    RECOMMENDED_JOBS,
    RECRUITER_PROFILE,
    COMPANY_PROFILE,
    MESSAGES,
    JOB_APPLIED,
    REGISTER,
    CONNECTIONS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
