/*
 * Pairs a stored request with the list of its filter rows. Equality and hashing use both parts:
 * the request hash times 31 plus the list hash, and since list equality and hashing follow element
 * order, the same filters in another order compare unequal.
 */
package app.jobsearch.cleanup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JobSearchRequestWithFiltersDatabaseModel {
    public final JobSearchRequestDatabaseModel request;
    public final List filters;

    public JobSearchRequestWithFiltersDatabaseModel(JobSearchRequestDatabaseModel jobSearchRequestDatabaseModel, ArrayList arrayList) {
        this.request = jobSearchRequestDatabaseModel;
        this.filters = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobSearchRequestWithFiltersDatabaseModel)) {
            return false;
        }
        JobSearchRequestWithFiltersDatabaseModel other = (JobSearchRequestWithFiltersDatabaseModel) obj;
        if (!Intrinsics.areEqual(this.request, other.request)) {
            return false;
        }
        return Intrinsics.areEqual(this.filters, other.filters);
    }

    @Override
    public final int hashCode() {
        return this.filters.hashCode() + (this.request.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "JobSearchRequestWithFiltersDatabaseModel(jobSearchRequestDatabaseModel=" + this.request + ", jobSearchFilterDatabaseModels=" + this.filters + ")";
    }
}
