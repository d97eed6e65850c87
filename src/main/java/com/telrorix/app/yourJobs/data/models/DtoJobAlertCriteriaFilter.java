/*
 * Represents one alert filter, a key and display name with its list of values, and converts it
 * into a JobSearchFilter. mapToModel first rewrites employment-type value keys on the stored
 * values, then strips the "filters." prefix from the key and maps each value through
 * DtoJobAlertCriteriaValue.mapToModel, replacing a null key, name or value list with an empty one.
 */
package com.telrorix.app.yourJobs.data.models;

import app.jobsearch2.JobSearchFilter;
import app.jobsearch2.JobSearchFilterItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DtoJobAlertCriteriaFilter {

    private String displayName = "";
    private String key = "";
    private List<DtoJobAlertCriteriaValue> values = CollectionsKt.emptyList();

    /**
     * Acts only when the key is exactly "filters.employmentType"; a key already without the prefix
     * is left alone. Each value's key is replaced on the stored object, so "Part-time" becomes
     * "PARTTIME", while an unmatched key such as "Temporary" stays as it is. The mapped keys fall
     * through to the default case, so calling mapToModel again leaves them unchanged.
     */
    private void handleEmploymentTypeKey(String key) {
        if (!Intrinsics.areEqual(key, "filters.employmentType")) {
            return;
        }
        List<DtoJobAlertCriteriaValue> list = this.values;
        if (list != null) {
            for (DtoJobAlertCriteriaValue v : list) {
                String k = v.getKey();
                String mappedKey;
                if (k != null) {
                    switch (k) {
                        case "Part-time":
                            mappedKey = "PARTTIME";
                            break;
                        case "Contract":
                            mappedKey = "CONTRACTS";
                            break;
                        case "Third Party":
                            mappedKey = "THIRD_PARTY";
                            break;
                        case "Full-time":
                            mappedKey = "FULLTIME";
                            break;
                        default:
                            mappedKey = v.getKey();
                            break;
                    }
                } else mappedKey = v.getKey();
                v.setKey(mappedKey);
            }
        }
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getKey() {
        return this.key;
    }

    public final List<DtoJobAlertCriteriaValue> getValues() {
        return this.values;
    }

    public final JobSearchFilter mapToModel() {
        handleEmploymentTypeKey(this.key);
        // removePrefix strips only a leading "filters.": "filters.salaryBand" becomes
        // "salaryBand", while "postedDate" is kept as is.
        String prefixedKey = this.key != null ? StringsKt.removePrefix(this.key, "filters.") : "";
        String displayName = this.displayName != null ? this.displayName : "";
        List<DtoJobAlertCriteriaValue> values = this.values;
        List<JobSearchFilterItem> coreValues;
        if (values != null) {
            List<JobSearchFilterItem> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
            for (DtoJobAlertCriteriaValue value : values) {
                mapped.add(value.mapToModel());
            }
            coreValues = CollectionsKt.toMutableList(mapped);
        } else {
            coreValues = new ArrayList<>();
        }

        return new JobSearchFilter(prefixedKey, displayName, coreValues);
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setValues(List<DtoJobAlertCriteriaValue> values) {
        this.values = values;
    }
}
