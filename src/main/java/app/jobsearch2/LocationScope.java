/*
 * Declares five location scope constants, with ALL first at ordinal zero.
 */
package app.jobsearch2;

public enum LocationScope {
    ALL,
    USER_LOCATION,
    REMOTE_ONLY,
    ALL_BUT_REMOTE,
    SPECIFIC_LOCATION
}
