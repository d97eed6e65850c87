/*
 * Lists work authorization values plus a $UNKNOWN entry. Each value carries a key string identical
 * to its constant name, which serves as its text form.
 */
package app.search.filter;

public enum WorkAuthorization
{
    US_CITIZEN("US_CITIZEN"),
    CANADIAN_CITIZEN("CANADIAN_CITIZEN"),
    HAVE_H1_VISA("HAVE_H1_VISA"),
    NEED_H1_VISA("NEED_H1_VISA"),
    GREEN_CARD_HOLDER("GREEN_CARD_HOLDER"),
    TN_PERMIT_HOLDER("TN_PERMIT_HOLDER"),
    EMPLOYMENT_AUTH_DOCUMENT("EMPLOYMENT_AUTH_DOCUMENT"),
    $UNKNOWN("$UNKNOWN");

    public final String key;

    private WorkAuthorization(final String key)
    {
        this.key = key;
    }

}
