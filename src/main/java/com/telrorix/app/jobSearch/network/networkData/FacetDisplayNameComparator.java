package com.telrorix.app.jobSearch.network.networkData;

import java.util.Comparator;

import app.jobsearch2.JobSearchFacet;

import na.g_2;

/**
 * Orders JobSearchFacet objects by displayName; any other element type fails the cast.
 */
public final class FacetDisplayNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return g_2.e(((JobSearchFacet) first).displayName, ((JobSearchFacet) second).displayName);
    }
}
