/*
 * Holds the parameters of one job search: keyword and location text, coordinates, radius, page,
 * sort order, a mutable list of named filters and a location scope. Callers build it with the full
 * constructor or the defaults-mask one, then may append remote filters with addRemoteFilter and
 * look filters up by name with findFilter. copy returns an instance whose filter list and items
 * can be changed without affecting the original. equals, hashCode, toString and writeToParcel all
 * cover the same ten fields in declaration order, and the creator has to read the parcel back in
 * that same order.
 */
package app.jobsearch2;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrorix.app.DiceJobsConfig;

import app.jobs.viewmodel.RemoteFilter;
import app.profile.model.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class JobSearchRequest implements Parcelable {
    /**
     * ParcelCreator is shared with the other models here, each passing its own number; reading has
     * to follow the field order of writeToParcel.
     */
    public static final Creator<JobSearchRequest> CREATOR = new ParcelCreator(19);

    public String keyword;

    public String locationKeyword;

    public double latitude;

    public double longitude;

    public int radius;

    public String radiusUnit;

    public int page;

    public SortOrder sortBy;

    /**
     * Kept by reference and changed in place by addRemoteFilter, so it must be a modifiable list;
     * the defaults constructor supplies an ArrayList.
     */
    public List<JobSearchFilter> filters;

    public LocationScope searchLocation;

    public final JobSearchRequest copy() {
        String keyword = this.keyword;
        String locationKeyword = this.locationKeyword;
        double latitude = this.latitude;
        double longitude = this.longitude;
        int radius = this.radius;
        String radiusUnit = this.radiusUnit;
        int page = this.page;
        SortOrder sortBy = this.sortBy;
        // For a collection, collectionSizeOrDefault returns its size, so the copy list is sized
        // exactly; 10 applies only to a plain iterable.
        ArrayList filterCopies = new ArrayList(CollectionsKt.collectionSizeOrDefault(filters, 10));
        for (JobSearchFilter jobSearchFilter : this.filters) {
            ArrayList itemCopies = new ArrayList(CollectionsKt.collectionSizeOrDefault(((Iterable<JobSearchFilterItem>) jobSearchFilter.items), 10));
            for (JobSearchFilterItem item : (Iterable<JobSearchFilterItem>) jobSearchFilter.items) {
                String value = item.value;
                // Each item is rebuilt from its two strings, and a null value or displayValue
                // throws here instead of being carried into the copy.
                Intrinsics.checkNotNullParameter(value, "value");
                String displayValue = item.displayValue;
                Intrinsics.checkNotNullParameter(displayValue, "displayValue");
                itemCopies.add(new JobSearchFilterItem(value, displayValue));
            }
            // Only the lists and items are new objects; strings are immutable, so sharing name and
            // displayName still leaves the copy independent.
            filterCopies.add(new JobSearchFilter(jobSearchFilter.name, jobSearchFilter.displayName, new ArrayList(itemCopies)));
        }
        // sortBy and searchLocation are enum values (compared with == in equals, written with
        // name() below), so reusing them is enough; a fresh copy equals its source.
        return new JobSearchRequest(keyword, locationKeyword, latitude, longitude, radius, radiusUnit, page, sortBy, filterCopies, this.searchLocation);
    }

    public final String formatTitle() {
        // Blank parts are dropped before joining, so "java" and "Austin" give "java - Austin", a
        // blank location gives "java", and two blanks give an empty string.
        Iterable parts = CollectionsKt.listOf(new String[]{this.keyword, this.locationKeyword});
        ArrayList arrayList = new ArrayList();
        for (Object obj : parts) {
            if (!StringsKt.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        return String.join(" - ", arrayList);
    }

    public final JobSearchFilter findFilter(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Linear scan that returns the first filter whose name matches exactly, or null when none
        // does, including an empty list.
        for (Object obj : this.filters) {
            if (Intrinsics.areEqual(((JobSearchFilter) obj).name, name)) {
                return (JobSearchFilter) obj;
            }
        }
        return null;
    }

    public final boolean hasCoordinates() {
        // Zero in either coordinate counts as unset, so (0.0, 12.5) returns false; the defaults
        // constructor leaves both at 0, so it always yields false there.
        return (this.latitude != 0.0d) && (this.longitude != 0.0d);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Every reference parameter is rejected when null; the numbers take any value, and the filters
     * list is stored as given, not copied.
     */
    public JobSearchRequest(String keyword, String locationKeyword, double latitude, double longitude, int radius, String radiusUnit, int page, SortOrder sortBy, List<JobSearchFilter> list, LocationScope searchLocation) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(locationKeyword, "locationKeyword");
        Intrinsics.checkNotNullParameter(radiusUnit, "radiusUnit");
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        Intrinsics.checkNotNullParameter(list, "filters");
        Intrinsics.checkNotNullParameter(searchLocation, "searchLocation");
        this.keyword = keyword;
        this.locationKeyword = locationKeyword;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.radiusUnit = radiusUnit;
        this.page = page;
        this.sortBy = sortBy;
        this.filters = list;
        this.searchLocation = searchLocation;
    }

    public final void addRemoteFilter(RemoteFilter remoteFilter) {
        JobSearchFilter jobSearchFilter;
        // REMOTE_ONLY appends isRemote=true and EXCLUDE_REMOTE appends includeRemote=false; any
        // other value, null included, leaves filters unchanged.
        if (remoteFilter == RemoteFilter.REMOTE_ONLY) {
            jobSearchFilter = new JobSearchFilter("isRemote", "Remote", CollectionsKt.arrayListOf(new JobSearchFilterItem[]{new JobSearchFilterItem("true", "Yes")}));
        } else if (remoteFilter == RemoteFilter.EXCLUDE_REMOTE) {
            jobSearchFilter = new JobSearchFilter("includeRemote", "Exclude Remote", CollectionsKt.arrayListOf(new JobSearchFilterItem[]{new JobSearchFilterItem("false", "Yes")}));
        } else {
            return;
        }
        // Appends without looking for an existing filter of that name, so two calls add two
        // entries and findFilter returns the earlier one.
        this.filters.add(jobSearchFilter);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobSearchRequest)) {
            return false;
        }
        JobSearchRequest jobSearchRequest = (JobSearchRequest) obj;
        if (!Intrinsics.areEqual(this.keyword, jobSearchRequest.keyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationKeyword, jobSearchRequest.locationKeyword)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches
        // Double.hashCode below.
        if (Double.compare(this.latitude, jobSearchRequest.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, jobSearchRequest.longitude) != 0) {
            return false;
        }
        if (this.radius != jobSearchRequest.radius) {
            return false;
        }
        if (!Intrinsics.areEqual(this.radiusUnit, jobSearchRequest.radiusUnit)) {
            return false;
        }
        if (this.page != jobSearchRequest.page) {
            return false;
        }
        if (this.sortBy != jobSearchRequest.sortBy) {
            return false;
        }
        // List equality, so the same filters in a different order compare unequal.
        if (!Intrinsics.areEqual(this.filters, jobSearchRequest.filters)) {
            return false;
        }
        return this.searchLocation == jobSearchRequest.searchLocation;
    }

    public final int hashCode() {
        // Fields are folded in the same order as equals, with the running total multiplied by 31
        // before each addition, so equal requests hash equally.
        int hashCombineString = ((this.keyword.hashCode() * 31 + this.locationKeyword.hashCode()) * 31);
        int hashCode = this.sortBy.hashCode();
        return this.searchLocation.hashCode() + ((this.filters.hashCode() + ((hashCode + (((((((Double.hashCode(this.longitude) + ((Double.hashCode(this.latitude) + hashCombineString) * 31)) * 31 + Integer.hashCode(this.radius)) * 31) + this.radiusUnit.hashCode()) * 31) + Integer.hashCode(this.page)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        String keyword = this.keyword;
        String locationKeyword = this.locationKeyword;
        double latitude = this.latitude;
        double longitude = this.longitude;
        int radius = this.radius;
        String radiusUnit = this.radiusUnit;
        int page = this.page;
        SortOrder sortOrder = this.sortBy;
        List<JobSearchFilter> list = this.filters;
        LocationScope locationScope = this.searchLocation;
        StringBuilder sb = new StringBuilder("JobSearchRequest(keyword=").append(keyword).append(", locationKeyword=").append(locationKeyword).append(", latitude=");
        sb.append(latitude);
        sb.append(", longitude=");
        sb.append(longitude);
        sb.append(", radius=");
        sb.append(radius);
        sb.append(", radiusUnit=");
        sb.append(radiusUnit);
        sb.append(", page=");
        sb.append(page);
        sb.append(", sortBy=");
        sb.append(sortOrder);
        sb.append(", filters=");
        sb.append(list);
        sb.append(", searchLocation=");
        sb.append(locationScope);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.keyword);
        out.writeString(this.locationKeyword);
        out.writeDouble(this.latitude);
        out.writeDouble(this.longitude);
        out.writeInt(this.radius);
        out.writeString(this.radiusUnit);
        out.writeInt(this.page);
        // Enums are written as their constant names, so reading back depends on those names still
        // existing.
        out.writeString(this.sortBy.name());
        List<JobSearchFilter> list = this.filters;
        // The count goes first so the reader knows how many filter records follow; each filter
        // writes its own fields.
        out.writeInt(list.size());
        for (JobSearchFilter jobSearchFilter : list) {
            jobSearchFilter.writeToParcel(out, i);
        }
        out.writeString(this.searchLocation.name());
    }

    /**
     * Each set bit in defaultsMask selects a default. A clear bit passes null or zero instead, and
     * the main constructor then checks those values. Bit 1 replaces keyword with "". Bit 2 gives
     * locationKeyword "". Bit 16 gives the configured default radius, bit 32 the default radiusUnit, and bit 64
     * gives page 1. Bit 128 gives RELEVANCE, bit 256 gives a new list, and bit 512 gives
     * USER_LOCATION. Bits 4 and 8 are not tested, and latitude and longitude are always 0. For
     * example, 1010 sets every tested bit except 1, so the given keyword is kept.
     */
    public JobSearchRequest(String keyword, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? "" : keyword, (defaultsMask & 2) != 0 ? "" : null, 0.0d, 0.0d, (defaultsMask & 16) != 0 ? DiceJobsConfig.INSTANCE.getDefaultRadius$jobs() : 0, (defaultsMask & 32) != 0 ? DiceJobsConfig.INSTANCE.getDefaultRadiusUnit$jobs() : null, (defaultsMask & 64) != 0 ? 1 : 0, (defaultsMask & 128) != 0 ? SortOrder.RELEVANCE : null, (defaultsMask & 256) != 0 ? new ArrayList() : null, (defaultsMask & 512) != 0 ? LocationScope.USER_LOCATION : null);
    }
}
