/*
 * Represents one job listing in a search result: id and display text, the company and three flags.
 * Equality, hashing, toString and the parcel form use the eight constructor fields, while marked,
 * set after construction, is outside all of them.
 */
package app.jobsearch2;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class JobSearchResult implements Parcelable {
    /**
     * Reading has to follow writeToParcel's order: four strings, the company's own record, then
     * three flag ints.
     */
    public static final Creator<JobSearchResult> CREATOR = new ParcelCreator(20);

    public final String id;

    public final String title;

    public final String locationKeyword;

    public final String postedDate;

    public final Company2 company;

    public final boolean easyApply;

    public final boolean remote;

    public final boolean saved;
    /**
     * The only mutable field, and it is left out of equals, hashCode, toString and writeToParcel,
     * so results that differ only here compare equal and the flag is not carried through a parcel.
     */
    public boolean marked;

    public JobSearchResult(String id, String title, String locationKeyword, String postedDate, Company2 company, boolean easyApply, boolean remote, boolean saved) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(locationKeyword, "locationKeyword");
        Intrinsics.checkNotNullParameter(postedDate, "postedDate");
        Intrinsics.checkNotNullParameter(company, "company");
        this.id = id;
        this.title = title;
        this.locationKeyword = locationKeyword;
        this.postedDate = postedDate;
        this.company = company;
        this.easyApply = easyApply;
        this.remote = remote;
        this.saved = saved;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobSearchResult)) {
            return false;
        }
        JobSearchResult jobSearchResult = (JobSearchResult) obj;
        if (!Intrinsics.areEqual(this.id, jobSearchResult.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, jobSearchResult.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationKeyword, jobSearchResult.locationKeyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postedDate, jobSearchResult.postedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.company, jobSearchResult.company)) {
            return false;
        }
        if (this.easyApply != jobSearchResult.easyApply) {
            return false;
        }
        if (this.remote != jobSearchResult.remote) {
            return false;
        }
        return this.saved == jobSearchResult.saved;
    }

    public final int hashCode() {
        int hashCode = this.company.hashCode();
        // Each boolean adds 1 or 0 after the running total is multiplied by 31, so flipping saved
        // alone changes the hash by exactly 1.
        return (this.saved ? 1 : 0) + (((this.remote ? 1 : 0) + (((this.easyApply ? 1 : 0) + ((hashCode + ((((((this.id.hashCode() * 31 + this.title.hashCode()) * 31) + this.locationKeyword.hashCode()) * 31) + this.postedDate.hashCode()) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "JobSearchResult(id=" + this.id + ", title=" + this.title + ", locationKeyword=" + this.locationKeyword
                + ", postedDate=" + this.postedDate + ", company=" + this.company + ", easyApply=" + this.easyApply
                + ", remote=" + this.remote + ", saved=" + this.saved + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.locationKeyword);
        out.writeString(this.postedDate);
        // The company writes itself inline with the same flags argument, so its record sits
        // between postedDate and the flag ints.
        this.company.writeToParcel(out, i);
        // Each flag goes out as an int, 1 or 0, in the order easyApply, remote, saved.
        out.writeInt(this.easyApply ? 1 : 0);
        out.writeInt(this.remote ? 1 : 0);
        out.writeInt(this.saved ? 1 : 0);
    }
}
