/*
 * One chosen item of a filter. Its value is compared with facet result values to mark them
 * selected, and for a company filter both strings are copied into a new facet result.
 */
package com.telrorix.app.jobSearch.network.networkData;

import kotlin.jvm.internal.Intrinsics;

public final class DtoFilterItem {
    private String displayValue = "";

    /**
     * Matched by exact string equality against DtoFacetResult values.
     */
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
        Intrinsics.checkNotNullParameter(displayValue, "<set-?>");
        this.displayValue = displayValue;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }
}
