/*
 * Groups suggested search terms under one KeywordSuggestionType, with value equality and a
 * two-part parcel form: the type's constant name, then the string list.
 */
package app.jobsearch2;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class KeywordSuggestionGroup implements Parcelable {
    public static final Creator<KeywordSuggestionGroup> CREATOR = new ParcelCreator(22);

    public final KeywordSuggestionType type;

    public final List<String> terms;

    public KeywordSuggestionGroup(KeywordSuggestionType type, List<String> terms) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(terms, "terms");
        this.type = type;
        this.terms = terms;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeywordSuggestionGroup)) {
            return false;
        }
        KeywordSuggestionGroup keywordSuggestionGroup = (KeywordSuggestionGroup) obj;
        if (this.type != keywordSuggestionGroup.type) {
            return false;
        }
        return Intrinsics.areEqual(this.terms, keywordSuggestionGroup.terms);
    }

    public final int hashCode() {
        // Terms hash plus 31 times the type hash, covering the same two fields as equals.
        return this.terms.hashCode() + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "KeywordSuggestionGroup(type=" + this.type + ", terms=" + this.terms + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writing the name instead of the ordinal ties the parcel to the constant names, not their
        // order.
        out.writeString(this.type.name());
        // writeStringList records the list length with the strings, so the terms can be read back
        // as a list of the same size.
        out.writeStringList(this.terms);
    }
}
