/*
 * Holds a recruiter link's id, name, title and url. At construction it also derives the first
 * character of name, upper-cased under the default locale.
 */
package app.jobs.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;


public final class RecruiterLinkViewStateData {
    public final String id;
    public final String name;
    public final String title;
    public final String url;
    public final String capitalizedName;

    public RecruiterLinkViewStateData(String id, String name, String title, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.name = name;
        this.title = title;
        this.url = url;
        String capitalized;
        // An empty name yields an empty capitalizedName. A null name fails at length(), since only
        // title is checked for null; id and url may stay null. Example: "xyz" gives "X".
        if (name.length() > 0) {
            String substring = name.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            capitalized = substring.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(capitalized, "this as java.lang.String).toUpperCase(locale)");
        } else {
            capitalized = "";
        }
        this.capitalizedName = capitalized;
    }

    @Override
    public final String toString() {
        // The text lists id, name and title only; url and capitalizedName are left out.
        return new StringBuilder("RecruiterLinkViewStateData{id='").append(this.id).append("', name='").append(this.name)
                .append("', title='").append(this.title).append("'}").toString();
    }
}
