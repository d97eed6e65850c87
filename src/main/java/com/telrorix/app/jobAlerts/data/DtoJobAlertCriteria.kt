/*
 * Describes a job alert's search criteria as carried in JSON and converts them into a
 * JobSearchRequest. mapToModel takes a separate filter list and builds filter models through
 * mapFilters, which may append a posted date filter. It picks the search location from
 * containsRemote and the location text. Dotted serialized names put filter values under flat keys
 * such as filters.sectors rather than in a nested object.
 */
package com.telrorix.app.jobAlerts.data

import com.telrorix.app.jobSearch.models.JobSearchFilter
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DtoJobAlertCriteria {
    @Expose
    var q: String? = ""

    @Expose
    var location: String? = ""

    @Expose
    var latitude: String? = ""

    @Expose
    var longitude: String? = ""

    @Expose
    var radius: Int? = 0

    @Expose
    var radiusUnit: String? = "mi"

    @Expose
    var locationPrecision: String? = "Country"

    /**
     * Holds display text such as Today or Last 7 Days; mapFilters turns it into a filter only when
     * the filter list has none keyed postedDate.
     */
    @Expose
    @SerializedName("filters.postedDate")
    var postedDate: String? = ""

    @Expose
    var page: Int? = 0

    @Expose
    var pageSize: Int? = 20

    @Expose
    var adminDistrictCode2: String? = ""

    @Expose
    var countryCode2: String? = "US"

    @Expose
    var fields: String? = ""

    @Expose
    var facets: String? = ""

    @Expose
    var culture: String? = ""

    @Expose
    var currencyCode: String? = ""

    @Expose
    @SerializedName("filters.experienceLevel")
    var experienceLevel: String = ""

    @Expose
    @SerializedName("filters.jobId")
    var jobId: String = ""

    @Expose
    @SerializedName("filters.positionType")
    var positionType: String = ""

    @Expose
    @SerializedName("filters.salaryBand")
    var salaryBand: String = ""

    @Expose
    @SerializedName("filters.sectors")
    var sectors: String = ""

    @Expose
    @SerializedName("filters.employmentType")
    var employmentType: String = ""

    @Expose
    @SerializedName("filters.employerType")
    var employerType: String = ""

    @Expose
    @SerializedName("filters.clientBrandNameFilter")
    var clientBrandNameFilter: String = ""

    @Expose
    @SerializedName("filters.workFromHomeAvailability")
    var workFromHomeAvailability: String = ""

    @Expose
    @SerializedName("includeRemote")
    var includeRemote: String = ""

    @Expose
    @SerializedName("filters.isRemote")
    var isRemote: String = ""

    @Expose
    @SerializedName("filters.isHighlighted")
    var isHighlighted: Boolean = false


    /**
     * Null or unparsable text falls back to defaults, so latitude "40.7" gives 40.7 but null or
     * "abc" gives 0.0. Page is always 1 and sorting always relevance, whatever page this object
     * holds. A null filter result becomes an empty mutable list.
     */
    fun mapToModel(filters: List<DtoJobAlertCriteriaFilter>?) : JobSearchRequest {
        return JobSearchRequest(
            keyword = q ?: "",
            locationKeyword = location ?: "",
            latitude = latitude?.toDoubleOrNull() ?: 0.0,
            longitude = longitude?.toDoubleOrNull() ?: 0.0,
            radius = radius ?: 0,
            radiusUnit = radiusUnit ?: "",
            page = 1,
            sortBy = JobSearchRequest.SortByOption.RELEVANCE,
            filters = mapFilters(filters)?.toMutableList() ?: mutableListOf(),
            searchLocation = mapSearchLocation(containsRemote(filters))
        )
    }

    /**
     * A remote filter wins over any location text, so remote alerts search everywhere; a null or
     * empty location also means everywhere, and only a non-empty location without a remote filter
     * gives SPECIFIC_LOCATION.
     */
    private fun mapSearchLocation(containsRemote: Boolean) : JobSearchRequest.SearchLocation {
        return when {
            containsRemote -> JobSearchRequest.SearchLocation.ALL
            location.isNullOrEmpty() -> JobSearchRequest.SearchLocation.ALL
            else -> JobSearchRequest.SearchLocation.SPECIFIC_LOCATION
        }
    }

    /**
     * Matches displayName exactly and case-sensitively and reads only the first value, so a Remote
     * filter whose first value key is "false" counts as not remote even if a later value is
     * "true".
     */
    private fun containsRemote(filters: List<DtoJobAlertCriteriaFilter>?) : Boolean {
        filters?.forEach { filter ->
            if (filter.displayName == "Remote" && filter.values?.firstOrNull()?.key == "true") {
                return true
            }
        }
        return false
    }

    private fun mapFilters(filters: List<DtoJobAlertCriteriaFilter>?) : List<JobSearchFilter>? {
        // With no filters and no posted date, an empty list is returned at once rather than null.
        if (filters.isNullOrEmpty() && postedDate.isNullOrBlank()) return emptyList()

        // Adds a posted date filter when the criteria carry one that the filters lack
        return if (!postedDate.isNullOrBlank() && !postedDate.equals("ANY", true)
            && filters?.any { it.key.equals("postedDate", true) } != true) {
            // Example: empty filters and postedDate "Last 3 Days" give one filter keyed postedDate
            // whose value shows "Last 3 Days" with key THREE. The new filter goes after the
            // existing ones, and every filter is then mapped, which also rewrites employment type
            // value keys in place.
            val postedDateFilter = DtoJobAlertCriteriaFilter().apply {
                this.displayName = "Posted Date"
                this.key = "postedDate"
                this.values = listOf(
                    DtoJobAlertCriteriaValue().apply {
                        this.displayName = this@DtoJobAlertCriteria.postedDate
                        this.key = handlePostedDateKey(this@DtoJobAlertCriteria.postedDate)
                    }
                )
            }
            (filters.orEmpty().plus(postedDateFilter)).map { it.mapToModel() }
        } else {
            // A null filter list still lands here when the posted date is ANY, and yields null,
            // which the caller turns into an empty list.
            filters?.map { it.mapToModel() }
        }
    }

    /**
     * Translates only these three exact display strings; any other text, such as a key already in
     * stored form, passes through unchanged, and null stays null.
     */
    private fun handlePostedDateKey(postedDate: String?): String? {
        return when(postedDate) {
            "Today" -> "ONE"
            "Last 3 Days" -> "THREE"
            "Last 7 Days" -> "SEVEN"
            else -> postedDate
        }
    }
}
