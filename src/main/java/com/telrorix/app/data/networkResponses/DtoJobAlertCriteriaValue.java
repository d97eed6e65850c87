/*
 * Holds one job alert criterion's key and display name, both empty strings by default, and
 * converts them into a JobSearchFilterItem.
 */
package com.telrorix.app.data.networkResponses;

import com.telrorix.app.data.entity.JobSearchFilterItem;

public final class DtoJobAlertCriteriaValue {
    private String displayName = "";
    private String key = "";

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    /**
     * Setters accept null, so each null field is replaced with an empty string here; the item
     * receives the key first, then the display name.
     */
    public final JobSearchFilterItem mapToModel() {
        String key = this.key;
        if (this.key == null) {
            key = "";
        }

        String rawDisplayName = this.displayName;
        String displayName = rawDisplayName;
        if (rawDisplayName == null) {
            displayName = "";
        }

        return new JobSearchFilterItem(key, displayName);
    }

    public static final int $stable = 8;
}
