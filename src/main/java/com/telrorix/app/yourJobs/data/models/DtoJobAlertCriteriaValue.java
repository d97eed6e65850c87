/*
 * Holds one selectable value of a filter, a key and a display name, and converts it into a
 * JobSearchFilterItem with null fields replaced by "". The key stays settable because
 * DtoJobAlertCriteriaFilter rewrites employment-type keys through setKey.
 */
package com.telrorix.app.yourJobs.data.models;

import app.jobsearch2.JobSearchFilterItem;

public final class DtoJobAlertCriteriaValue {

    private String displayName = "";
    private String key = "";

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getKey() {
        return this.key;
    }

    public final JobSearchFilterItem mapToModel() {
        String key = this.key != null ? this.key : "";
        String displayName = this.displayName != null ? this.displayName : "";
        return new JobSearchFilterItem(key, displayName);
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setKey(String key) {
        this.key = key;
    }
}
