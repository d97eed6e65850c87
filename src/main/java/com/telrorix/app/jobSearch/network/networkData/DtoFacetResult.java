/*
 * One value of a search facet, with its display text, match count, selection flag and a nested
 * children list. mapToModel copies the first four into a JobSearchFacetResult and leaves the
 * children out.
 */
package com.telrorix.app.jobSearch.network.networkData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.telrorix.app.jobSearch.models.JobSearchFacetResult;

import kotlin.collections.CollectionsKt;

public final class DtoFacetResult {
    /**
     * Kept with its setter but not read by mapToModel.
     */
    private List<DtoFacetResult> children = CollectionsKt.emptyList();

    /**
     * Stays 0 unless set, and DtoFacet hides results with count 0 that are not selected.
     */
    private int count;

    /**
     * DtoFacet may overwrite this with "Yes" or "No" for the work-from-home facet.
     */
    private String displayValue = "";

    /**
     * DtoJobSearchResponse sets this to true when a selected filter item has the same value.
     */
    private boolean selected;

    private String value = "";

    public DtoFacetResult() {
        super();
    }

    public final List<DtoFacetResult> getChildren() {
        return this.children;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getDisplayValue() {
        return this.displayValue;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * The argument order is value, displayValue, count, then selected.
     */
    public final JobSearchFacetResult mapToModel() {
        String currentValue = this.value;
        String currentDisplayValue = this.displayValue;
        int currentCount = this.count;
        boolean isSelected = this.selected;
        return new JobSearchFacetResult(currentValue, currentDisplayValue, currentCount, isSelected);
    }

    public final void setChildren(List<DtoFacetResult> children) {
        Intrinsics.checkNotNullParameter(children, "<set-?>");
        this.children = children;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setDisplayValue(String displayValue) {
        Intrinsics.checkNotNullParameter(displayValue, "<set-?>");
        this.displayValue = displayValue;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }
}
