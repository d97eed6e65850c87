/*
 * Declares two sort orders, with RELEVANCE at ordinal zero and DATE next.
 */
package app.jobsearch2;

public enum SortOrder {
    RELEVANCE,
    DATE
}
