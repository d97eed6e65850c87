/*
 * Orders JobSearchFacet objects by display name with Kotlin's compareValues, which puts null first
 * and otherwise uses String's case-sensitive natural order.
 */
package com.telrorix.app.jobSearch.network.networkData;

import java.util.Comparator;

import com.telrorix.app.jobSearch.models.JobSearchFacet;

import kotlin.comparisons.ComparisonsKt;

public final class FacetDisplayNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((JobSearchFacet) first).getDisplayName(), ((JobSearchFacet) second).getDisplayName());
    }
}
