/*
 * Carries the settings of a job alert (its name, frequency, distribution type, locale and source)
 * together with its search criteria, as a mutable Gson-serialised object with no mapping logic of
 * its own.
 */
package com.telrorix.app.yourJobs.data.models;

import com.google.gson.annotations.SerializedName;

public final class DtoJobAlertRequest {

    private String distributionType;
    private String frequency;
    private String locale;
    private String name;
    private String source;

    /**
     * The JSON key is "searchCriteria" even though the Java field and its accessors use
     * jobAlertCriteria.
     */
    @SerializedName("searchCriteria")
    private DtoJobAlertCriteria jobAlertCriteria;

    /**
     * Strings start blank, and the criteria start as a new DtoJobAlertCriteria, so nested defaults
     * such as countryCode2 "US" and pageSize 20 are present before any setter runs.
     */
    public DtoJobAlertRequest() {
        this.name = "";
        this.jobAlertCriteria = new DtoJobAlertCriteria();
        this.distributionType = "";
        this.frequency = "";
        this.locale = "";
        this.source = "";
    }

    public final String getDistributionType() {
        return this.distributionType;
    }

    public final String getFrequency() {
        return this.frequency;
    }

    public final DtoJobAlertCriteria getJobAlertCriteria() {
        return this.jobAlertCriteria;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public final void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public final void setJobAlertCriteria(DtoJobAlertCriteria jobAlertCriteria) {
        this.jobAlertCriteria = jobAlertCriteria;
    }

    public final void setLocale(String locale) {
        this.locale = locale;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSource(String source) {
        this.source = source;
    }
}
