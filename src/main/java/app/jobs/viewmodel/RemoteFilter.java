/*
 * Three remote-work choices for a search, held by JobSearchViewModel's sortOrder.
 */
package app.jobs.viewmodel;

public enum RemoteFilter {
    ALL_JOBS,
    REMOTE_ONLY,
    EXCLUDE_REMOTE
}
