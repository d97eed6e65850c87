/*
 * Holds one search facet: its name, display name, whether it is selected, its FilterType and its
 * list of results. The results list is typed raw, but writeToParcel casts each element to
 * JobSearchFacetResult, so a list holding anything else throws ClassCastException when parceled.
 * Equality uses the list's own equals, so two facets match only if their results are equal and in
 * the same order.
 */
package app.jobsearch2;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class JobSearchFacet implements Parcelable {
    public static final Parcelable.Creator<JobSearchFacet> CREATOR = new ParcelCreator(15);
    public final String name;
    public final String displayName;
    public final boolean selected;
    public final FilterType type;
    public final List results;

    public JobSearchFacet(String name, String displayName, boolean selected, FilterType type, List results) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(results, "results");
        this.name = name;
        this.displayName = displayName;
        this.selected = selected;
        this.type = type;
        this.results = results;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobSearchFacet)) {
            return false;
        }
        JobSearchFacet jobSearchFacet = (JobSearchFacet) obj;
        if (!Intrinsics.areEqual(this.name, jobSearchFacet.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, jobSearchFacet.displayName)) {
            return false;
        }
        if (this.selected != jobSearchFacet.selected) {
            return false;
        }
        if (this.type != jobSearchFacet.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.results, jobSearchFacet.results)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Turns selected into 1 or 0; the branch leaves i at 1 when true and sets it to 0 when
        // false.
        boolean selected = this.selected;
        int i = 1;
        if (!selected) {
            i = selected ? 1 : 0;
        }
        // Combines as 31 * (31 * (31 * (31 * name + displayName) + selectedBit) + type) + results,
        // so with every part hash 0 and selected true it yields 31 * 31 = 961.
        return this.results.hashCode() + ((this.type.hashCode() + ((((this.name.hashCode() * 31 + this.displayName.hashCode()) * 31) + i) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "JobSearchFacet(name=" + this.name + ", displayName=" + this.displayName + ", selected=" + this.selected + ", type=" + this.type + ", results=" + this.results + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.displayName);
        // Writes selected as 1 or 0 and type as its constant name, so renaming a FilterType
        // constant changes the parceled text.
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeString(this.type.name());
        List list = this.results;
        // The count comes before the results so a reader knows how many result records follow.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((JobSearchFacetResult) it.next()).writeToParcel(parcel, i);
        }
    }
}
