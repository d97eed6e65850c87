/*
 * Eleven navigation destinations as plain enum constants carrying no data.
 */
package app.navigation;

public enum Screen {
    DASHBOARD,
    PROFILE,
    SAVE_JOB,
    APPLIED_JOB,
    YOUR_JOBS,
    TECH_NEWS,
    JOB_ALERTS,
    JOB_SEARCH,
    SAVED_JOBS,
    APPLIED_JOBS,
    RECOMMENDED_JOBS
}
