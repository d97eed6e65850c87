/*
 * Declares five filter kinds; JobSearchFacet parcels the chosen one by its constant name.
 */
package app.jobsearch2;

public enum FilterType {
    UNKNOWN,
    MULTIPLE_CHOICE,
    SINGLE_CHOICE,
    TRUE_FALSE,
    COMPANY
}
