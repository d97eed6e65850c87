/*
 * Immutable preview of a news card with five string fields, compared, hashed and printed field by
 * field, so two previews with equal fields are interchangeable as keys.
 */
package app.technews2;

import kotlin.jvm.internal.Intrinsics;

public final class TechNewsCardPreview {
    public final String publishedDate;
    public final String title;
    public final String summary;
    public final String techNewsArticleLink;
    public final String techNewsImageLink;

    /**
     * Any field may be null; the constructor stores its arguments without checks.
     */
    public TechNewsCardPreview(String publishedDate, String title, String summary, String techNewsArticleLink, String techNewsImageLink) {
        this.publishedDate = publishedDate;
        this.title = title;
        this.summary = summary;
        this.techNewsArticleLink = techNewsArticleLink;
        this.techNewsImageLink = techNewsImageLink;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other)
            return true;
        // instanceof also rejects null, so equals(null) is false.
        if(!(other instanceof TechNewsCardPreview))
            return false;
        var thir= this;
        var that = (TechNewsCardPreview) other;
        // Fields are compared in declaration order; Intrinsics.areEqual treats two nulls as equal
        // and otherwise uses equals.
        if(!Intrinsics.areEqual(thir.publishedDate,that.publishedDate))
            return false;
        if(!Intrinsics.areEqual(thir.title,that.title))
            return false;
        if(!Intrinsics.areEqual(thir.summary,that.summary))
            return false;
        if(!Intrinsics.areEqual(thir.techNewsArticleLink,that.techNewsArticleLink))
            return false;
        if(!Intrinsics.areEqual(thir.techNewsImageLink,that.techNewsImageLink))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, matching how equals handles null. Each step multiplies by 31 and
        // adds the next field, wrapping on overflow; for example, all fields null give 0.
        var result = this.publishedDate == null ? 0 : this.publishedDate.hashCode();
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.summary == null ? 0 : this.summary.hashCode());
        result = 31 * result + (this.techNewsArticleLink == null ? 0 : this.techNewsArticleLink.hashCode());
        result = 31 * result + (this.techNewsImageLink == null ? 0 : this.techNewsImageLink.hashCode());
        return result;
    }

    @Override
    public String toString() {
        var thir= this;
        // Null fields print as the word null.
        return "TechNewsCardPreview(publishedDate="+thir.publishedDate+", title="+thir.title+", summary="+thir.summary+", techNewsArticleLink="+thir.techNewsArticleLink+", techNewsImageLink="+thir.techNewsImageLink+')';
    }
}
