package com.telrorix.app.jobSearch.network.networkData;

import app.tasks.p_2;

/**
 * value is what gets matched against facet results; displayValue is copied only into the company
 * facet.
 */
public final class DtoFilterItem {
    private String displayValue = "";

    private String value = "";

    public DtoFilterItem() {
        super();
    }

    public final String getDisplayValue() {
        return this.displayValue;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setDisplayValue(String displayValue) {
        p_2.m(displayValue, "<set-?>");
        this.displayValue = displayValue;
    }

    public final void setValue(String value) {
        p_2.m(value, "<set-?>");
        this.value = value;
    }
}
