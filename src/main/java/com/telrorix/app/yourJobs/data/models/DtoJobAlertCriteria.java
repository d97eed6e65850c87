/*
 * Holds a job alert's search criteria as a mutable DTO and turns them into a JobSearchRequest.
 * Gson's SerializedName annotations map several fields to flat dotted JSON keys such as
 * "filters.postedDate". mapToModel replaces null or unparseable scalars with defaults, asks
 * mapFilters for the filter list, which may append a filter built from the postedDate field, and
 * asks containsRemote and mapSearchLocation for the location scope. The constructor's defaults
 * stay in any field that no setter or deserialiser overwrites.
 */
package com.telrorix.app.yourJobs.data.models;

import app.jobsearch2.JobSearchFilter;
import app.jobsearch2.JobSearchRequest;
import app.jobsearch2.LocationScope;
import app.jobsearch2.SortOrder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.gson.annotations.SerializedName;

public final class DtoJobAlertCriteria {

    private String adminDistrictCode2;
    private String countryCode2;
    private String culture;
    private String currencyCode;
    private String facets;
    private String fields;

    /**
     * The dotted name is one literal JSON key, not a nested path, so Gson reads and writes
     * "filters.isHighlighted" at the top level of this object.
     */
    @SerializedName("filters.isHighlighted")
    private boolean isHighlighted;
    private String latitude;
    private String location;
    private String locationPrecision;

    private String longitude;

    private Integer page;

    private Integer pageSize;

    private String q;

    private Integer radius;

    private String radiusUnit;

    @SerializedName("filters.postedDate")
    private String postedDate;

    @SerializedName("filters.experienceLevel")
    private String experienceLevel;

    @SerializedName("filters.jobId")
    private String jobId;

    @SerializedName("filters.positionType")
    private String positionType;

    @SerializedName("filters.salaryBand")
    private String salaryBand;

    @SerializedName("filters.sectors")
    private String sectors;

    @SerializedName("filters.employmentType")
    private String employmentType;

    @SerializedName("filters.employerType")
    private String employerType;

    @SerializedName("filters.clientBrandNameFilter")
    private String clientBrandNameFilter;

    @SerializedName("filters.workFromHomeAvailability")
    private String workFromHomeAvailability;


    @SerializedName("filters.isRemote")
    private String isRemote;

    @SerializedName("includeRemote")
    private String includeRemote;

    /**
     * Every string starts blank except countryCode2 "US", locationPrecision "Country" and
     * radiusUnit "mi"; page starts at 0, pageSize at 20 and radius at 0. Setters accept null, so
     * mapToModel still guards each field it reads.
     */
    public DtoJobAlertCriteria() {
        adminDistrictCode2 = "";
        countryCode2 = "US";
        culture = "";
        currencyCode = "";
        facets = "";
        fields = "";
        isHighlighted = false;
        latitude = "";
        location = "";
        locationPrecision = "Country";
        longitude = "";
        page = 0;
        pageSize = 20;
        q = "";
        radius = 0;
        radiusUnit = "mi";
        postedDate = "";
        experienceLevel = "";
        jobId = "";
        positionType = "";
        salaryBand = "";
        sectors = "";
        employmentType = "";
        employerType = "";
        clientBrandNameFilter = "";
        workFromHomeAvailability = "";
        includeRemote = "";
        isRemote = "";
    }

    /**
     * Returns true as soon as a filter whose display name is exactly "Remote" (case-sensitive) has
     * a first value with key "true". Example: values [{key "true"}] give true, while values [{key
     * "false"}, {key "true"}] give false because only the first value is looked at. A null or
     * empty list, or a Remote filter with null or empty values, gives false.
     */
    private boolean containsRemote(List<DtoJobAlertCriteriaFilter> filters) {
        if (filters != null) {
            for (DtoJobAlertCriteriaFilter f : filters) {
                if (Intrinsics.areEqual(f.getDisplayName(), "Remote")) {
                    List<DtoJobAlertCriteriaValue> values = f.getValues();
                    // The null and empty checks come before get(0), which would throw on an empty
                    // list.
                    DtoJobAlertCriteriaValue item = values != null && !values.isEmpty() ? values.get(0) : null;
                    String key = item != null ? item.getKey() : null;
                    if (Intrinsics.areEqual(key, "true")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Maps the posted-date label to the key the search expects; other values pass through.
    private String handlePostedDateKey(String displayText) {
        if (displayText == null) {
            return null;
        }
        // Matching is exact and case-sensitive: "Last 3 Days" becomes "THREE", but "last 3 days"
        // or an already mapped "THREE" is returned unchanged.
        switch (displayText) {
            case "Today":
                return "ONE";
            case "Last 3 Days":
                return "THREE";
            case "Last 7 Days":
                return "SEVEN";
            default:
                return displayText;
        }
    }

    /**
     * Builds the search filters from the given DTO list plus the postedDate field and returns one
     * of four results: an empty list, the given filters mapped in order, those filters with a
     * synthesised posted-date filter appended, or that synthesised filter alone. Each filter's
     * mapToModel may rewrite its employment-type value keys in place, so the caller's DTOs change
     * as a side effect.
     */
    private List<JobSearchFilter> mapFilters(List<DtoJobAlertCriteriaFilter> json) {
        // Both sources must be empty to stop here: a null list with postedDate "  " returns an
        // empty list, but a null list with postedDate "Today" continues.
        boolean nothingToMap = (json == null || json.isEmpty())
                && (postedDate == null || StringsKt.isBlank(postedDate));

        if (nothingToMap) {
            return CollectionsKt.emptyList();
        }

        // "ANY" in any letter case means no date restriction, so no posted-date filter is
        // synthesised for it.
        boolean noPostedDate =
                (postedDate == null || StringsKt.isBlank(postedDate)
                        || StringsKt.equals(postedDate, "ANY", true));

        if (!noPostedDate) {
            // A filter already keyed "postedDate" (ignoring case) in the list takes precedence,
            // and the field is not added a second time.
            boolean hasPostedDateFilter = false;
            if (json != null) {
                for (DtoJobAlertCriteriaFilter f : json) {
                    if (StringsKt.equals(f.getKey(), "postedDate", true)) {
                        hasPostedDateFilter = true;
                        break;
                    }
                }
            }

            if (!hasPostedDateFilter) {
                // Example: postedDate "Last 7 Days" yields a filter with key "postedDate", display
                // name "Posted Date" and one value whose display name is "Last 7 Days" and key
                // "SEVEN".
                DtoJobAlertCriteriaFilter postedDateFilterItem = new DtoJobAlertCriteriaFilter();
                postedDateFilterItem.setDisplayName("Posted Date");
                postedDateFilterItem.setKey("postedDate");
                DtoJobAlertCriteriaValue value = new DtoJobAlertCriteriaValue();
                value.setDisplayName(postedDate);
                value.setKey(handlePostedDateKey(postedDate));
                postedDateFilterItem.setValues(CollectionsKt.listOf(value));

                if (json != null) {
                    // plus returns a new list with the synthesised filter at the end; the caller's
                    // list is left as it was.
                    List<DtoJobAlertCriteriaFilter> filters = CollectionsKt.plus(json, postedDateFilterItem);
                    List<JobSearchFilter> mapped =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filters, 10));
                    for (DtoJobAlertCriteriaFilter filter : filters) {
                        mapped.add(filter.mapToModel());
                    }
                    return mapped;
                }
                // With no filter list, the posted-date filter built above is returned alone.
                return CollectionsKt.listOf(postedDateFilterItem.mapToModel());
            }
        }

        // Reached when postedDate is blank or "ANY", or when the list already has its own
        // posted-date filter; the list is then mapped unchanged and in order.
        if (json != null) {
            List<JobSearchFilter> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(json, 10));
            for (DtoJobAlertCriteriaFilter filter : json) {
                mapped.add(filter.mapToModel());
            }
            return mapped;
        }
        // Only reached with a null list and postedDate equal to "ANY" ignoring case; mapToModel
        // turns this null into an empty list.
        return null;
    }

    /**
     * Returns SPECIFIC_LOCATION only for a non-remote search with a non-empty location: location
     * "Leeds" gives SPECIFIC_LOCATION, but the same location with a Remote filter, or an empty or
     * null location, gives ALL. A whitespace-only location counts as non-empty here.
     */
    private LocationScope mapSearchLocation(boolean isRemote) {
        if (!isRemote && this.location != null && this.location.length() != 0) {
            return LocationScope.SPECIFIC_LOCATION;
        }
        return LocationScope.ALL;
    }

    public final String getAdminDistrictCode2() {
        return this.adminDistrictCode2;
    }

    public final String getClientBrandNameFilter() {
        return this.clientBrandNameFilter;
    }

    public final String getCountryCode2() {
        return this.countryCode2;
    }

    public final String getCulture() {
        return this.culture;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final String getEmployerType() {
        return this.employerType;
    }

    public final String getEmploymentType() {
        return this.employmentType;
    }

    public final String getExperienceLevel() {
        return this.experienceLevel;
    }

    public final String getFacets() {
        return this.facets;
    }

    public final String getFields() {
        return this.fields;
    }

    public final String getIncludeRemote() {
        return this.includeRemote;
    }

    public final String getJobId() {
        return this.jobId;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getLocationPrecision() {
        return this.locationPrecision;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final Integer getPage() {
        return this.page;
    }

    public final Integer getPageSize() {
        return this.pageSize;
    }

    public final String getPositionType() {
        return this.positionType;
    }

    public final String getPostedDate() {
        return this.postedDate;
    }

    public final String getQ() {
        return this.q;
    }

    public final Integer getRadius() {
        return this.radius;
    }

    public final String getRadiusUnit() {
        return this.radiusUnit;
    }

    public final String getSalaryBand() {
        return this.salaryBand;
    }

    public final String getSectors() {
        return this.sectors;
    }

    public final String getWorkFromHomeAvailability() {
        return this.workFromHomeAvailability;
    }


    public final boolean isHighlighted() {
        return this.isHighlighted;
    }

    public final String isRemote() {
        return this.isRemote;
    }

    /**
     * Takes the filter list from the caller, since this class stores no filters of its own, and
     * combines it with the stored fields. Null text fields become "", a null radius becomes 0, the
     * sort order is always RELEVANCE and the literal 1 is passed in the slot after radiusUnit.
     */
    public final JobSearchRequest mapToModel(List<DtoJobAlertCriteriaFilter> filters) {
        String q = this.q != null ? this.q : "";
        String location = this.location != null ? this.location : "";
        Double parsedLatitude = this.latitude != null ? StringsKt.toDoubleOrNull(this.latitude) : null;
        double latitude = parsedLatitude != null ? parsedLatitude : 0.0;
        Double parsedLongitude = this.longitude != null ? StringsKt.toDoubleOrNull(this.longitude) : null;
        double longitude = parsedLongitude != null ? parsedLongitude : 0.0;
        int radius = this.radius != null ? this.radius : 0;
        String radiusUnit = this.radiusUnit != null ? this.radiusUnit : "";
        SortOrder sortOrder = SortOrder.RELEVANCE;
        List<JobSearchFilter> jobSearchFilters = mapFilters(filters);
        // Copies into a new ArrayList so the request always holds a mutable list, even when
        // mapFilters returns null or a read-only Kotlin list.
        ArrayList<JobSearchFilter> filtersList =
                (jobSearchFilters != null) ?
                        new ArrayList<>(jobSearchFilters) :
                        new ArrayList<>();

        // Reads the original DTO list, so a posted-date filter synthesised by mapFilters never
        // affects the scope.
        boolean hasRemote = this.containsRemote(filters);
        LocationScope scope = mapSearchLocation(hasRemote);

        return new JobSearchRequest(q, location, latitude, longitude, radius, radiusUnit, 1, sortOrder,
                filtersList, scope);
    }

    public final void setAdminDistrictCode2(String adminDistrictCode2) {
        this.adminDistrictCode2 = adminDistrictCode2;
    }

    public final void setClientBrandNameFilter(String clientBrandNameFilter) {
        this.clientBrandNameFilter = clientBrandNameFilter;
    }

    public final void setCountryCode2(String countryCode2) {
        this.countryCode2 = countryCode2;
    }

    public final void setCulture(String culture) {
        this.culture = culture;
    }

    public final void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public final void setEmployerType(String employerType) {
        this.employerType = employerType;
    }

    public final void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public final void setExperienceLevel(String experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public final void setFacets(String facets) {
        this.facets = facets;
    }

    public final void setFields(String fields) {
        this.fields = fields;
    }

    public final void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    public final void setIncludeRemote(String includeRemote) {
        this.includeRemote = includeRemote;
    }

    public final void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setLocationPrecision(String locationPrecision) {
        this.locationPrecision = locationPrecision;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setPage(Integer page) {
        this.page = page;
    }

    public final void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public final void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public final void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public final void setQ(String q) {
        this.q = q;
    }

    public final void setRadius(Integer radius) {
        this.radius = radius;
    }

    public final void setRadiusUnit(String radiusUnit) {
        this.radiusUnit = radiusUnit;
    }

    public final void setRemote(String isRemote) {
        this.isRemote = isRemote;
    }

    public final void setSalaryBand(String salaryBand) {
        this.salaryBand = salaryBand;
    }

    public final void setSectors(String sectors) {
        this.sectors = sectors;
    }

    public final void setWorkFromHomeAvailability(String workFromHomeAvailability) {
        this.workFromHomeAvailability = workFromHomeAvailability;
    }
}
