/*
 * Holds one page of search results together with its page number, total page count and search id.
 * Equality, hashing and parceling cover all four fields. The parcel writes the results first,
 * prefixed by their count, then the two page ints and the id.
 */
package app.jobsearch2;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class JobSearchResults implements Parcelable {
    public static final Creator<JobSearchResults> CREATOR = new ParcelCreator(21);

    public final List<JobSearchResult> results;

    public final int currentPage;

    public final int pageCount;

    public final String searchId;

    /**
     * The arguments come in a different order from the fields. Only searchId is null-checked, but
     * results must also be non-null because hashCode and writeToParcel use it directly.
     */
    public JobSearchResults(int currentPage, int pageCount, String searchId, ArrayList results) {
        Intrinsics.checkNotNullParameter(searchId, "searchId");
        this.results = results;
        this.currentPage = currentPage;
        this.pageCount = pageCount;
        this.searchId = searchId;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobSearchResults)) {
            return false;
        }
        JobSearchResults jobSearchResults = (JobSearchResults) obj;
        // Result lists are compared element by element, so order matters.
        if (!Intrinsics.areEqual(this.results, jobSearchResults.results)) {
            return false;
        }
        if (this.currentPage != jobSearchResults.currentPage) {
            return false;
        }
        if (this.pageCount != jobSearchResults.pageCount) {
            return false;
        }
        return Intrinsics.areEqual(this.searchId, jobSearchResults.searchId);
    }

    public final int hashCode() {
        return this.searchId.hashCode() + ((((this.results.hashCode() * 31 + Integer.hashCode(this.currentPage)) * 31) + Integer.hashCode(this.pageCount)) * 31);
    }

    public final String toString() {
        return "JobSearchResults(results=" + this.results + ", currentPage=" + this.currentPage + ", pageCount="
                + this.pageCount + ", searchId=" + this.searchId + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<JobSearchResult> list = this.results;
        // The size prefix tells the reader how many JobSearchResult records to read before the
        // paging ints.
        out.writeInt(list.size());
        for (JobSearchResult jobSearchResult : list) {
            jobSearchResult.writeToParcel(out, i);
        }
        out.writeInt(this.currentPage);
        out.writeInt(this.pageCount);
        out.writeString(this.searchId);
    }
}
