/*
 * Categories a keyword suggestion can fall under, written by name in KeywordSuggestionGroup
 * parcels.
 */
package app.jobsearch2;

public enum KeywordSuggestionType {
    UNKNOWN,
    GENERAL,
    TITLE,
    COMPANY
}
