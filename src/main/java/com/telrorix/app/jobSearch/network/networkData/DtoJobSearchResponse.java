/*
 * The top-level search response: a list of job results plus metadata holding paging, the search
 * id, the facets and the filters the search used. mapSearchResults maps each job and pairs the
 * list with the page numbers and search id. mapFacets copies the facets and appends a company
 * facet built from the company filter. It then marks the facets and results that match the
 * selected filters and drops facets with too few results, unless they are selected or are the
 * company facet. Finally it returns the mapped models sorted by display name.
 */
package com.telrorix.app.jobSearch.network.networkData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.telrorix.app.jobSearch.models.JobSearchFacet;
import com.telrorix.app.jobSearch.models.JobSearchResults;

import kotlin.collections.CollectionsKt;

public final class DtoJobSearchResponse {
    private List<DtoJobSearchResult> data;

    private DtoMeta meta;

    public DtoJobSearchResponse() {
        super();
        this.data = CollectionsKt.emptyList();
        this.meta = new DtoMeta();
    }

    // Adds a "Company" facet built from the selected company filter, if any.
    private final void addCompanyFacet(List<DtoFacet> facets) {
        // Only the first filter named "clientBrandNameFilter" is used; any later one is ignored.
        Iterator filterIterator = ((Iterable) this.meta.getSelectedFilters()).iterator();

        Object found;
        while (true) {
            if (filterIterator.hasNext()) {
                Object element = filterIterator.next();
                DtoFilter filter = (DtoFilter) element;
                if (!Intrinsics.areEqual(filter.getFilterName(), "clientBrandNameFilter")) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        DtoFilter selectedCompany = (DtoFilter) found;
        // The facet is appended even when there is no company filter; in that case it stays
        // unselected and has no results.
        DtoFacet companyFacet = new DtoFacet();
        companyFacet.setFacetName("clientBrandNameFilter");
        companyFacet.setDisplayName("Company");
        boolean isSelected;
        if (selectedCompany != null) {
            isSelected = true;
        } else {
            isSelected = false;
        }

        companyFacet.setSelected(isSelected);
        List companyResults;
        List<DtoFilterItem> selectedItems;
        if (selectedCompany != null && (selectedItems = selectedCompany.getSelectedItems()) != null) {
            Iterable items = (Iterable) selectedItems;
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator itemIterator = items.iterator();

            while (itemIterator.hasNext()) {
                DtoFilterItem item = (DtoFilterItem) itemIterator.next();
                // Each item becomes a selected result with count 0, and DtoFacet still keeps it
                // because it is selected.
                DtoFacetResult result = new DtoFacetResult();
                result.setValue(item.getValue());
                result.setDisplayValue(item.getDisplayValue());
                result.setSelected(true);
                destination.add(result);
            }

            companyResults = (List) destination;
        } else {
            companyResults = CollectionsKt.emptyList();
        }

        companyFacet.setFacetResults(companyResults);
        facets.add(companyFacet);
    }

    /**
     * For every item, marks the first result with the same value as selected; an item with no
     * matching result changes nothing.
     */
    private final void selectFacetResults(List<DtoFacetResult> facetResult, List<DtoFilterItem> selectedItem) {
        Iterator itemIterator = selectedItem.iterator();

        while (itemIterator.hasNext()) {
            DtoFilterItem filterValue = (DtoFilterItem) itemIterator.next();
            Iterator resultIterator = ((Iterable) facetResult).iterator();

            Object found;
            while (true) {
                if (resultIterator.hasNext()) {
                    Object element = resultIterator.next();
                    DtoFacetResult result = (DtoFacetResult) element;
                    if (!Intrinsics.areEqual(result.getValue(), filterValue.getValue())) {
                        continue;
                    }

                    found = element;
                    break;
                }

                found = null;
                break;
            }

            DtoFacetResult facetValue = (DtoFacetResult) found;
            if (facetValue != null) {
                facetValue.setSelected(true);
            }
        }
    }

    /**
     * For every filter, finds the first facet with the filter's name, marks it selected and then
     * marks its matching results. Filters without a facet are ignored.
     */
    private final void selectFacets(List<DtoFacet> facets, List<DtoFilter> selectedFilter) {
        Iterator filterIterator = selectedFilter.iterator();

        while (filterIterator.hasNext()) {
            DtoFilter filter = (DtoFilter) filterIterator.next();
            Iterator facetIterator = ((Iterable) facets).iterator();

            Object found;
            while (true) {
                if (facetIterator.hasNext()) {
                    Object element = facetIterator.next();
                    DtoFacet candidate = (DtoFacet) element;
                    // The search stops at the first match, so a facet named
                    // "clientBrandNameFilter" already in the metadata is found before the appended
                    // company facet.
                    if (!Intrinsics.areEqual(candidate.getFacetName(), filter.getFilterName())) {
                        continue;
                    }

                    found = element;
                    break;
                }

                found = null;
                break;
            }

            DtoFacet facet = (DtoFacet) found;
            if (facet != null) {
                facet.setSelected(true);
                this.selectFacetResults(facet.getFacetResults(), filter.getSelectedItems());
            }
        }
    }

    public final List<DtoJobSearchResult> getData() {
        return this.data;
    }

    public final DtoMeta getMeta() {
        return this.meta;
    }

    public final List<JobSearchFacet> mapFacets() {
        // The copy keeps the append from changing the metadata's list. The facet objects
        // themselves are shared, though, so the selection flags set below stay on them.
        ArrayList facets = new ArrayList(this.meta.getFacetQueryResults());
        // Runs before selectFacets so that the company facet is in the list the filters are
        // matched against.
        this.addCompanyFacet(facets);
        this.selectFacets(facets, this.meta.getSelectedFilters());
        Iterable allFacets = (Iterable) facets;
        Collection destination = new ArrayList();
        Iterator iterator = allFacets.iterator();

        Object element;
        while (iterator.hasNext()) {
            element = iterator.next();
            DtoFacet facet = (DtoFacet) element;
            boolean visible;
            // The company facet is always kept. Any other facet needs two or more results with a
            // positive count, or must be selected, so an unselected facet with counts [4, 0] is
            // dropped.
            if (!Intrinsics.areEqual(facet.getFacetName(), "clientBrandNameFilter") && !facet.getHasValidResults() && !facet.getSelected()) {
                visible = false;
            } else {
                visible = true;
            }

            if (visible) {
                destination.add(element);
            }
        }

        Iterable visibleFacets = (Iterable) destination;
        destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleFacets, 10));
        iterator = visibleFacets.iterator();

        while (iterator.hasNext()) {
            element = iterator.next();
            destination.add(((DtoFacet) element).mapToModel());
        }

        List models = (List) destination;
        // The models are sorted by display name.
        return CollectionsKt.sortedWith(models, new FacetDisplayNameComparator<>());
    }

    public final JobSearchResults mapSearchResults() {
        Iterable results = (Iterable) this.data;
        // One model per job, in the same order as data.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
        Iterator iterator = results.iterator();

        while (iterator.hasNext()) {
            DtoJobSearchResult result = (DtoJobSearchResult) iterator.next();
            destination.add(result.mapToModel());
        }

        List jobs = (List) destination;
        int currentPage = this.meta.getCurrentPage();
        int pageCount = this.meta.getPageCount();
        String searchId = this.meta.getSearchId();
        // The page numbers and search id are copied from meta unchanged.
        return new JobSearchResults(jobs, currentPage, pageCount, searchId);
    }

    public final void setData(List<DtoJobSearchResult> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setMeta(DtoMeta meta) {
        Intrinsics.checkNotNullParameter(meta, "<set-?>");
        this.meta = meta;
    }
}
