/*
 * Holds one facet option: its value, display text, result count and a selected flag. Only selected
 * is mutable, and it takes part in equals, hashCode and toString, so toggling it changes the hash
 * of an instance already held in a hash-based collection.
 */
package app.jobsearch2;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class JobSearchFacetResult implements Parcelable {
    public static final Parcelable.Creator<JobSearchFacetResult> CREATOR = new ParcelCreator(16);
    public final String value;
    public final String displayValue;
    public final int count;
    public boolean selected;

    /**
     * The count comes first in the arguments, though it is stored and parceled after the two
     * strings.
     */
    public JobSearchFacetResult(int count, String value, String displayValue, boolean selected) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(displayValue, "displayValue");
        this.value = value;
        this.displayValue = displayValue;
        this.count = count;
        this.selected = selected;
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
        if (!(obj instanceof JobSearchFacetResult)) {
            return false;
        }
        JobSearchFacetResult jobSearchFacetResult = (JobSearchFacetResult) obj;
        if (!Intrinsics.areEqual(this.value, jobSearchFacetResult.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayValue, jobSearchFacetResult.displayValue)) {
            return false;
        }
        if (this.count != jobSearchFacetResult.count) {
            return false;
        }
        if (this.selected != jobSearchFacetResult.selected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean selected = this.selected;
        int i = 1;
        if (!selected) {
            i = selected ? 1 : 0;
        }
        // Combines as 31 * (31 * (31 * value + displayValue) + count) + selectedBit; hashes 1 and
        // 2 with count 5 and selected true give 31 * 1028 + 1 = 31869.
        return ((((this.value.hashCode() * 31 + this.displayValue.hashCode()) * 31) + Integer.hashCode(this.count)) * 31) + i;
    }

    @Override
    public final String toString() {
        boolean selected = this.selected;
        return "JobSearchFacetResult(value=" + this.value + ", displayValue=" + this.displayValue + ", count=" + this.count + ", selected=" + selected + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.value);
        parcel.writeString(this.displayValue);
        parcel.writeInt(this.count);
        // JobSearchFacet writes each result this way, in list order, after the count.
        parcel.writeInt(this.selected ? 1 : 0);
    }
}
