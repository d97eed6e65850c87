/*
 * Models one stored job search filter row: an optional filter id, an optional owning request id, a
 * name, a display name and a filter item. Name, display name and item are required by the
 * constructor; the two ids may be null, which lets a row be built before the database has assigned
 * them.
 */
package app.jobsearch.cleanup;

import app.jobsearch2.JobSearchFilterItem;

import kotlin.jvm.internal.Intrinsics;

public final class JobSearchFilterDatabaseModel {
    /**
     * Nullable; SaveJobSearchTransaction builds models with null here, and the insert adapter then
     * binds it as SQL NULL.
     */
    public final Integer jobSearchFilterId;
    /**
     * Id of the request row this filter belongs to; JobSearchRequestDao groups loaded filters by
     * this value.
     */
    public final Long jobSearchRequestOwnerId;
    public final String name;
    public final String displayName;
    public final JobSearchFilterItem item;

    public JobSearchFilterDatabaseModel(Integer jobSearchFilterId, Long jobSearchRequestOwnerId, String name, String displayName, JobSearchFilterItem item) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(item, "item");
        this.jobSearchFilterId = jobSearchFilterId;
        this.jobSearchRequestOwnerId = jobSearchRequestOwnerId;
        this.name = name;
        this.displayName = displayName;
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobSearchFilterDatabaseModel)) {
            return false;
        }
        JobSearchFilterDatabaseModel other = (JobSearchFilterDatabaseModel) obj;
        if (!Intrinsics.areEqual(this.jobSearchFilterId, other.jobSearchFilterId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobSearchRequestOwnerId, other.jobSearchRequestOwnerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, other.displayName)) {
            return false;
        }
        return Intrinsics.areEqual(this.item, other.item);
    }

    @Override
    public final int hashCode() {
        int i;
        Integer num = this.jobSearchFilterId;
        int i2 = 0;
        if (num == null) {
            i = 0;
        } else {
            i = num.hashCode();
        }
        // Combines the five fields in declaration order with multiplier 31, a null id or owner
        // counting as 0; with both ids null the result is (name*31 + displayName)*31 + item,
        // wrapping on overflow.
        int i3 = i * 31;
        Long l = this.jobSearchRequestOwnerId;
        if (l != null) {
            i2 = l.hashCode();
        }
        return this.item.hashCode() + (((i3 + i2) * 31 + this.name.hashCode()) * 31 + this.displayName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "JobSearchFilterDatabaseModel(jobSearchFilterId=" + this.jobSearchFilterId + ", jobSearchRequestOwnerId=" + this.jobSearchRequestOwnerId + ", name=" + this.name + ", displayName=" + this.displayName + ", item=" + this.item + ")";
    }
}
