/*
 * Holds one facet of a job search response, with its name, display name, selection flag and result
 * list, and turns it into a JobSearchFacet. mapToModel picks the facet type from the facet name.
 * It builds the result list by relabelling work-from-home values, dropping results that have no
 * count and are not selected, and mapping each remaining one. getValidResults and
 * getHasValidResults look only at counts, and DtoJobSearchResponse uses them to decide whether a
 * facet is shown.
 */
package com.telrorix.app.jobSearch.network.networkData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.telrorix.app.jobSearch.models.JobSearchFacet;
import com.telrorix.app.jobSearch.models.JobSearchFacetResult;

import kotlin.collections.CollectionsKt;

public final class DtoFacet {
    private String displayName = "";

    /**
     * Empty until a list is set; the setter refuses null.
     */
    private List<DtoFacetResult> facetResults;

    private String facetName = "";

    private boolean selected;

    public DtoFacet() {
        super();
        this.facetResults = CollectionsKt.emptyList();
    }

    private final List<JobSearchFacetResult> mapFacetResults() {
        // This rewrites the stored results in place, so "TRUE" and "FALSE" stay replaced
        // afterwards. A second call leaves "Yes" and "No" as they are, and any other value is not
        // touched.
        if (Intrinsics.areEqual(this.facetName, "workFromHomeAvailability")) {
            Iterator iterator = this.facetResults.iterator();

            while (iterator.hasNext()) {
                DtoFacetResult category = (DtoFacetResult) iterator.next();
                String displayValue;
                if (Intrinsics.areEqual(category.getDisplayValue(), "TRUE")) {
                    displayValue = "Yes";
                } else {
                    if (!Intrinsics.areEqual(category.getDisplayValue(), "FALSE")) {
                        continue;
                    }

                    displayValue = "No";
                }

                category.setDisplayValue(displayValue);
            }
        }

        Iterable results = (Iterable) this.facetResults;
        Collection destination = new ArrayList();
        Iterator iterator = results.iterator();

        Object element;
        while (iterator.hasNext()) {
            element = iterator.next();
            DtoFacetResult result = (DtoFacetResult) element;
            boolean visible;
            // Keeps a result when its count is positive or it is selected. A selected entry with
            // count 0 survives; an unselected one with count 0 is dropped.
            if (result.getCount() <= 0 && !result.getSelected()) {
                visible = false;
            } else {
                visible = true;
            }

            if (visible) {
                destination.add(element);
            }
        }

        Iterable visibleResults = (Iterable) destination;
        // Sized to the filtered list, with 10 as the default when its size is unknown.
        destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleResults, 10));
        iterator = visibleResults.iterator();

        while (iterator.hasNext()) {
            element = iterator.next();
            destination.add(((DtoFacetResult) element).mapToModel());
        }

        return (List) destination;
    }

    private final JobSearchFacet.Type mapType() {
        String name = this.facetName;
        JobSearchFacet.Type type;
        // Employer type and employment type both give MULTIPLE_CHOICE; any name not listed maps to
        // UNKNOWN.
        switch (name) {
            case "employerType":
            case "employmentType":
                type = JobSearchFacet.Type.MULTIPLE_CHOICE;
                break;
            case "clientBrandNameFilter":
                type = JobSearchFacet.Type.COMPANY;
                break;
            case "postedDate":
                type = JobSearchFacet.Type.SINGLE_CHOICE;
                break;
            case "workFromHomeAvailability":
                type = JobSearchFacet.Type.TRUE_FALSE;
                break;
            default:
                type = JobSearchFacet.Type.UNKNOWN;
        }

        return type;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getFacetName() {
        return this.facetName;
    }

    public final List<DtoFacetResult> getFacetResults() {
        return this.facetResults;
    }

    public final boolean getHasValidResults() {
        // Needs at least two results with a positive count; counts [5, 0] give one valid result
        // and so return false.
        return this.getValidResults().size() > 1;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final List<DtoFacetResult> getValidResults() {
        Iterable results = (Iterable) this.facetResults;
        Collection destination = new ArrayList();
        Iterator iterator = results.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            DtoFacetResult result = (DtoFacetResult) element;
            boolean valid;
            // Unlike mapFacetResults, this ignores selection and checks only for a positive count.
            if (result.getCount() > 0) {
                valid = true;
            } else {
                valid = false;
            }

            if (valid) {
                destination.add(element);
            }
        }

        return (List) destination;
    }

    public final JobSearchFacet mapToModel() {
        String name = this.facetName;
        String display = this.displayName;
        boolean isSelected = this.selected;
        // mapType and mapFacetResults run on every call, and mapFacetResults may rewrite display
        // values stored in this object.
        return new JobSearchFacet(name, display, isSelected, this.mapType(), this.mapFacetResults());
    }

    public final void setDisplayName(String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "<set-?>");
        this.displayName = displayName;
    }

    public final void setFacetName(String facetName) {
        Intrinsics.checkNotNullParameter(facetName, "<set-?>");
        this.facetName = facetName;
    }

    public final void setFacetResults(List<DtoFacetResult> facetResults) {
        Intrinsics.checkNotNullParameter(facetResults, "<set-?>");
        this.facetResults = facetResults;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
