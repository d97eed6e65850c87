/*
 * Carries the paging and search metadata that comes with a list of results: page numbers and
 * sizes, the filters and facets the search applied, the place it searched around and an id for the
 * search. It holds values only and has no logic. Every object field starts non-null and its setter
 * rejects null, so callers can chain on the getters without null checks.
 */
package com.telrorix.app.jobSearch.network.networkData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DtoMeta {
    /**
     * Pages count from 1 here while the other counts start at 0, so an instance with nothing set
     * reads as page 1 of zero pages with zero results.
     */
    private int currentPage = 1;
    private int pageCount;
    private int pageSize;
    private int totalResults;
    /**
     * Both lists start empty rather than null, and their setters check for null before storing.
     */
    private List<DtoFilter> selectedFilters = CollectionsKt.emptyList();
    private List<DtoFacet> facetQueryResults = CollectionsKt.emptyList();
    /**
     * Starts as its own empty location rather than null, so getSearchedLocation().getName() gives
     * an empty string when nothing was set.
     */
    private DtoSearchLocation searchedLocation = new DtoSearchLocation();
    private String searchId = "";

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final List<DtoFacet> getFacetQueryResults() {
        return this.facetQueryResults;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final String getSearchId() {
        return this.searchId;
    }

    public final DtoSearchLocation getSearchedLocation() {
        return this.searchedLocation;
    }

    public final List<DtoFilter> getSelectedFilters() {
        return this.selectedFilters;
    }

    public final int getTotalResults() {
        return this.totalResults;
    }

    /**
     * No range check is made: any int, including 0 or a negative value, is stored as given.
     */
    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final void setFacetQueryResults(List<DtoFacet> facetQueryResults) {
        Intrinsics.checkNotNullParameter(facetQueryResults, "<set-?>");
        this.facetQueryResults = facetQueryResults;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setSearchId(String searchId) {
        Intrinsics.checkNotNullParameter(searchId, "<set-?>");
        this.searchId = searchId;
    }

    public final void setSearchedLocation(DtoSearchLocation searchedLocation) {
        Intrinsics.checkNotNullParameter(searchedLocation, "<set-?>");
        this.searchedLocation = searchedLocation;
    }

    public final void setSelectedFilters(List<DtoFilter> selectedFilters) {
        Intrinsics.checkNotNullParameter(selectedFilters, "<set-?>");
        this.selectedFilters = selectedFilters;
    }

    public final void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    /**
     * The centre and radius of the searched area. With nothing set, the name is empty and radius,
     * latitude and longitude are all 0.
     */
    public static final class DtoSearchLocation {
        private String name = "";
        private int radius;
        private double longitude;
        private double latitude;

        public final double getLatitude() {
            return this.latitude;
        }

        public final double getLongitude() {
            return this.longitude;
        }

        public final String getName() {
            return this.name;
        }

        public final int getRadius() {
            return this.radius;
        }

        public final void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public final void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setRadius(int radius) {
            this.radius = radius;
        }
    }
}
