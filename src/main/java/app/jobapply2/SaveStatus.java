/*
 * Enumerates three save states, UNSAVED, SAVED and DELETED, with no extra data.
 */
package app.jobapply2;

public enum SaveStatus {
    UNSAVED,
    SAVED,
    DELETED,
}
