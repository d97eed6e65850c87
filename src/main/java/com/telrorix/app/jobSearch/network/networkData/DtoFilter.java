package com.telrorix.app.jobSearch.network.networkData;

import app.tasks.p_2;

import java.util.List;

import wi.o_2;

/**
 * A filter chosen in the search. filterName is matched exactly against DtoFacet facet names, and
 * each selected item against a result value.
 */
public final class DtoFilter {
    private String filterName = "";

    private String displayName = "";

    private List<DtoFilterItem> selectedItems;

    public DtoFilter() {
        super();
        this.selectedItems = o_2.x;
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
        p_2.m(displayName, "<set-?>");
        this.displayName = displayName;
    }

    public final void setFilterName(String filterName) {
        p_2.m(filterName, "<set-?>");
        this.filterName = filterName;
    }

    public final void setSelectedItems(List<DtoFilterItem> selectedItems) {
        p_2.m(selectedItems, "<set-?>");
        this.selectedItems = selectedItems;
    }
}
