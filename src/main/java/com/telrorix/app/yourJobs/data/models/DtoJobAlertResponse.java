/*
 * Holds a stored job alert as read back, with its search criteria and a separate top-level filter
 * list, and maps it to a JobAlert. Every field is final and the only constructor sets blank or
 * empty defaults, so any other values can reach it only by reflection, as a deserialiser would
 * write them. mapToModel hands the top-level filters to the criteria's own mapToModel to build the
 * JobSearchRequest and derives the alert type from searchType.
 */
package com.telrorix.app.yourJobs.data.models;

import app.jobsearch2.JobSearchRequest;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DtoJobAlertResponse {

    private final String createdAt;
    private final String createdBy;

    private final String distributionType;
    private final List<DtoJobAlertCriteriaFilter> filters;
    private final String frequency;
    private final String id;
    private final String jobSeekerId;
    private final String locale;
    private final String name;
    private final DtoJobAlertCriteria searchCriteria;
    private final String searchType;
    private final String source;
    private final String updatedAt;
    private final String updatedBy;

    public DtoJobAlertResponse() {
        this.id = "";
        this.createdAt = "";
        this.createdBy = "";
        this.jobSeekerId = "";
        this.updatedAt = "";
        this.updatedBy = "";
        this.filters = CollectionsKt.emptyList();
        this.searchType = "";
        this.name = "";
        this.searchCriteria = new DtoJobAlertCriteria();
        this.distributionType = "";
        this.frequency = "";
        this.locale = "";
        this.source = "";
    }

    /**
     * The match is exact and case-sensitive: "profile" gives PROFILE, while "Profile", "" or any
     * other value gives USER.
     */
    private JobAlert.Type mapType() {
        return Intrinsics.areEqual(this.searchType, "profile") ? JobAlert.Type.PROFILE : JobAlert.Type.USER;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getDistributionType() {
        return this.distributionType;
    }

    public final List<DtoJobAlertCriteriaFilter> getFilters() {
        return this.filters;
    }

    public final String getFrequency() {
        return this.frequency;
    }

    public final String getId() {
        return this.id;
    }

    public final String getJobSeekerId() {
        return this.jobSeekerId;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getName() {
        return this.name;
    }

    public final DtoJobAlertCriteria getSearchCriteria() {
        return this.searchCriteria;
    }

    public final String getSearchType() {
        return this.searchType;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final JobAlert mapToModel() {
        String id = this.id;
        String name = this.name;
        String frequency = this.frequency;
        DtoJobAlertCriteria criteria = this.searchCriteria;
        // The filters come from this response rather than from the criteria object, and mapping
        // them may rewrite employment-type keys on these DTOs; a null searchCriteria would throw a
        // NullPointerException here.
        JobSearchRequest searchCriteria = criteria.mapToModel(filters);

        JobAlert.Type type = this.mapType();

        return new JobAlert(id, name, frequency, searchCriteria, type);
    }
}
