/*
 * Models one stored job search request row: search text, location text, coordinates, radius and
 * unit, page, sort order and location scope, plus a database id. The constructor rejects null for
 * every reference field except the id, which is null for a request not yet inserted, as
 * SaveJobSearchTransaction builds it. Equality and hashing cover all ten fields, so two requests
 * with the same search compare equal only if their ids also match.
 */
package app.jobsearch.cleanup;

import app.jobsearch2.LocationScope;
import app.jobsearch2.SortOrder;

import kotlin.jvm.internal.Intrinsics;

public final class JobSearchRequestDatabaseModel {
    /**
     * Null for a model built before insertion; the insert adapter then binds NULL to the id
     * column.
     */
    public final Long jobSearchRequestId;
    public final String keyword;
    public final String locationKeyword;
    public final double latitude;
    public final double longitude;
    /**
     * No range is checked here; any int, including 0 or a negative value, is stored as given.
     */
    public final int radius;
    public final String radiusUnit;
    public final int page;
    public final SortOrder sortBy;
    public final LocationScope searchLocation;

    public JobSearchRequestDatabaseModel(Long jobSearchRequestId, String keyword, String locationKeyword, double latitude, double longitude, int radius, String radiusUnit, int page, SortOrder sortBy, LocationScope searchLocation) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(locationKeyword, "locationKeyword");
        Intrinsics.checkNotNullParameter(radiusUnit, "radiusUnit");
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        Intrinsics.checkNotNullParameter(searchLocation, "searchLocation");
        this.jobSearchRequestId = jobSearchRequestId;
        this.keyword = keyword;
        this.locationKeyword = locationKeyword;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.radiusUnit = radiusUnit;
        this.page = page;
        this.sortBy = sortBy;
        this.searchLocation = searchLocation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobSearchRequestDatabaseModel)) {
            return false;
        }
        JobSearchRequestDatabaseModel other = (JobSearchRequestDatabaseModel) obj;
        if (!Intrinsics.areEqual(this.jobSearchRequestId, other.jobSearchRequestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyword, other.keyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationKeyword, other.locationKeyword)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, consistent with
        // Double.hashCode used in hashCode.
        if (Double.compare(this.latitude, other.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, other.longitude) != 0) {
            return false;
        }
        if (this.radius != other.radius) {
            return false;
        }
        if (!Intrinsics.areEqual(this.radiusUnit, other.radiusUnit)) {
            return false;
        }
        if (this.page != other.page) {
            return false;
        }
        // Enum fields compare by identity, which matches value comparison for enum constants.
        if (this.sortBy != other.sortBy) {
            return false;
        }
        return this.searchLocation == other.searchLocation;
    }

    @Override
    public final int hashCode() {
        int i;
        Long l = this.jobSearchRequestId;
        if (l == null) {
            i = 0;
        } else {
            i = l.hashCode();
        }
        // Folds the fields in declaration order with multiplier 31, a null id counting 0; each
        // step adds a field and multiplies, except the last field, searchLocation, which is added
        // without a further multiply.
        int hash = (i * 31 + this.keyword.hashCode()) * 31;
        hash = (hash + this.locationKeyword.hashCode()) * 31;
        hash = (Double.hashCode(this.latitude) + hash) * 31;
        hash = (Double.hashCode(this.longitude) + hash) * 31;
        hash = (hash + Integer.hashCode(this.radius)) * 31;
        hash = (hash + this.radiusUnit.hashCode()) * 31;
        hash = (hash + Integer.hashCode(this.page)) * 31;
        hash = (this.sortBy.hashCode() + hash) * 31;
        return this.searchLocation.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "JobSearchRequestDatabaseModel(jobSearchRequestId=" + this.jobSearchRequestId + ", keyword=" + this.keyword + ", locationKeyword=" + this.locationKeyword + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", radius=" + this.radius + ", radiusUnit=" + this.radiusUnit + ", page=" + this.page + ", sortBy=" + this.sortBy + ", searchLocation=" + this.searchLocation + ")";
    }
}
