/*
 * Lists the visibility states. Each key repeats the constant's name and is the string that
 * WrappedKey sends.
 */
package app.search.filter;

public enum Visibility
{
    VISIBLE("VISIBLE"),
    NOT_VISIBLE("NOT_VISIBLE"),
    $UNKNOWN("$UNKNOWN");

    public final String key;

    private Visibility(final String key)
    {
        this.key = key;
    }

}
