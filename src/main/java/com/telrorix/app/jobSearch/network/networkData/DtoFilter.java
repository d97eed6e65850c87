/*
 * A filter the search ran with: a name, a display name and the chosen items. DtoJobSearchResponse
 * matches the name against facet names to mark facets and results as selected. It also turns a
 * "clientBrandNameFilter" filter into the company facet.
 */
package com.telrorix.app.jobSearch.network.networkData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DtoFilter {
    private String filterName = "";

    private String displayName = "";

    /**
     * Empty by default and never null, since the setter rejects null.
     */
    private List<DtoFilterItem> selectedItems;

    public DtoFilter() {
        super();
        this.selectedItems = CollectionsKt.emptyList();
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getFilterName() {
        return this.filterName;
    }

    public final List<DtoFilterItem> getSelectedItems() {
        return this.selectedItems;
    }

    public final void setDisplayName(String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "<set-?>");
        this.displayName = displayName;
    }

    public final void setFilterName(String filterName) {
        Intrinsics.checkNotNullParameter(filterName, "<set-?>");
        this.filterName = filterName;
    }

    public final void setSelectedItems(List<DtoFilterItem> selectedItems) {
        Intrinsics.checkNotNullParameter(selectedItems, "<set-?>");
        this.selectedItems = selectedItems;
    }
}
