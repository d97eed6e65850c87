/*
 * Holds one filter choice as a raw value plus the text shown for it, and neither may be null.
 * JobSearchFilter reads the value for lookups and the display text for summaries, and parcels each
 * item as these two strings in that order.
 */
package app.jobsearch2;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;


public final class JobSearchFilterItem implements Parcelable {
    public static final Parcelable.Creator<JobSearchFilterItem> CREATOR = new ParcelCreator(18);
    public final String value;
    public final String displayValue;

    public JobSearchFilterItem(String value, String displayValue) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(displayValue, "displayValue");
        this.value = value;
        this.displayValue = displayValue;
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
        if (!(obj instanceof JobSearchFilterItem)) {
            return false;
        }
        JobSearchFilterItem jobSearchFilterItem = (JobSearchFilterItem) obj;
        // Both strings must match, so differing display text alone makes two items unequal.
        if (!Intrinsics.areEqual(this.value, jobSearchFilterItem.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayValue, jobSearchFilterItem.displayValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * value + displayValue, so part hashes 2 and 5 give 67.
        return this.displayValue.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JobSearchFilterItem(value=");
        sb.append(this.value);
        sb.append(", displayValue=");
        return sb.append(this.displayValue).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.value);
        // JobSearchFilter writes its items this way, one after another, after their count.
        parcel.writeString(this.displayValue);
    }
}
