/*
 * Holds the IntelliSearch status and frequency strings, both starting empty and kept non-null by
 * the setters' null checks, and converts them into the IntelliSearchStatus model.
 */
package com.telrorix.app.yourJobs.data.models;

import kotlin.jvm.internal.Intrinsics;

public final class DtoIntelliSearchStatusResponse {
    private String frequency = "";
    private String status = "";

    public final String getFrequency() {
        return this.frequency;
    }

    public final void setFrequency(String frequency) {
        Intrinsics.checkNotNullParameter(frequency, "<set-?>");
        this.frequency = frequency;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    /**
     * Passes status first, then frequency, to the model constructor
     */
    public final IntelliSearchStatus mapToModel() {
        return new IntelliSearchStatus(this.status, this.frequency);
    }
}
