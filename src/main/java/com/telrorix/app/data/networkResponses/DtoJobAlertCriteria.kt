/*
 * Holds a job alert's search criteria as they arrive over the network and turns them, together
 * with the alert's separate filter list, into a JobSearchRequest. mapToModel copies the scalar
 * fields with fallbacks and picks a SearchLocation from a scan of the filters for a true Remote
 * entry. It then builds the filter list through mapFilters, which may append a posted-date filter
 * made from the postedDate field. Each filter entry is converted by
 * DtoJobAlertCriteriaFilter.mapToModel.
 */
package com.telrorix.app.data.networkResponses

import com.telrorix.app.data.entity.JobSearchFilter
import com.telrorix.app.data.networkRequests.JobSearchRequest
import com.google.gson.annotations.SerializedName

class DtoJobAlertCriteria {
    var adminDistrictCode2: String? = ""
    var countryCode2: String? = "US"
    var culture: String? = ""
    var currencyCode: String? = ""
    var facets: String? = ""
    var fields: String? = ""
    var latitude: String? = ""
    var location: String? = ""
    var locationPrecision: String? = "Country"
    var longitude: String? = ""
    var page: Int? = 0
    var pageSize: Int? = 20
    var q: String? = ""
    var radius: Int?
    var radiusUnit: String? = "mi"

    @SerializedName("filters.isHighlighted")
    var isHighlighted: Boolean = false

    @SerializedName("filters.experienceLevel")
    var experienceLevel: String = ""

    @SerializedName("filters.positionType")
    var positionType: String = ""

    @SerializedName("filters.salaryBand")
    var salaryBand: String = ""

    @SerializedName("filters.sectors")
    var sectors: String = ""

    @SerializedName("filters.employmentType")
    var employmentType: String = ""

    @SerializedName("filters.employerType")
    var employerType: String = ""

    @SerializedName("filters.clientBrandNameFilter")
    var clientBrandNameFilter: String = ""

    @SerializedName("filters.workFromHomeAvailability")
    var workFromHomeAvailability: String = ""

    @SerializedName("includeRemote")
    var includeRemote: String = ""

    @SerializedName("filters.isRemote")
    var isRemote: String = ""

    @SerializedName("filters.postedDate")
    var postedDate: String? = ""

    @SerializedName("filters.jobId")
    var jobId: String = ""

    /**
     * The radius property is declared without a value, so this block is what gives it 0 before any
     * later assignment.
     */
    init {
        radius = 0
    }

    /**
     * Unparseable or empty coordinates become 0.0, and page and sort order are fixed rather than
     * taken from the page field. For example, filters null and postedDate "ANY" makes mapFilters
     * return null, which ends up as an empty mutable list.
     */
    fun mapToModel(filters: List<DtoJobAlertCriteriaFilter>?): JobSearchRequest {
        return JobSearchRequest(
            keyword = q.orEmpty(),
            locationKeyword = location.orEmpty(),
            latitude = latitude?.toDoubleOrNull() ?: 0.0,
            longitude = longitude?.toDoubleOrNull() ?: 0.0,
            radius = radius ?: 0,
            radiusUnit = radiusUnit.orEmpty(),
            searchLocation = mapSearchLocation(filters.containsRemote()),
            sortBy = JobSearchRequest.SortByOption.RELEVANCE,
            filters = mapFilters(filters)?.toMutableList() ?: mutableListOf(),
            page = 1,
        )
    }

    /**
     * Remote wins over location: a true Remote filter with location "Boston" still gives ALL, and
     * only a non-empty location without Remote gives SPECIFIC_LOCATION.
     */
    private fun mapSearchLocation(isRemote: Boolean): JobSearchRequest.SearchLocation {
        return when {
            isRemote -> JobSearchRequest.SearchLocation.ALL
            !location.isNullOrEmpty() -> JobSearchRequest.SearchLocation.SPECIFIC_LOCATION
            else -> JobSearchRequest.SearchLocation.ALL
        }
    }

    private fun mapFilters(
        filters: List<DtoJobAlertCriteriaFilter>?,
    ): List<JobSearchFilter>? {
        val hasPostedDateKey = filters.hasPostedDate()
        // Nothing to map when there are no filter entries and no posted-date value.
        if (filters.isNullOrEmpty() && postedDate.isNullOrBlank()) {
            return emptyList()
        }

        // A posted-date filter is synthesized only when the field holds a real choice and the list
        // has none of its own. For example, "Today" with no postedDate key adds a filter whose
        // value is shown as "Today" and keyed "ONE".
        if (!postedDate.isNullOrBlank() && !postedDate.equals("ANY", true) && !hasPostedDateKey) {
            val postedDateFilter = DtoJobAlertCriteriaFilter().apply {
                key = "postedDate"
                displayName = "Posted Date"
                values = listOf(
                    DtoJobAlertCriteriaValue().apply {
                        displayName = postedDate
                        key = handlePostedDateKey(postedDate)
                    },
                )
            }
            // A null filter list is treated as empty, so the synthesized filter can be the only
            // entry.
            return filters.orEmpty().plus(postedDateFilter).map(DtoJobAlertCriteriaFilter::mapToModel)
        }

        return filters?.map(DtoJobAlertCriteriaFilter::mapToModel)
    }

    // Maps the posted-date label to the key expected by the search API.
    private fun handlePostedDateKey(postedDate: String?): String? {
        // Labels not listed, including null, pass through unchanged.
        return when (postedDate) {
            "Today" -> "ONE"
            "Last 3 Days" -> "THREE"
            "Last 7 Days" -> "SEVEN"
            else -> postedDate
        }
    }

    private fun List<DtoJobAlertCriteriaFilter>?.hasPostedDate(): Boolean {
        if (isNullOrEmpty()) return false
        // Matches only a key equal to postedDate ignoring case, so a prefixed key such as
        // filters.postedDate does not count.
        return any { it.key.equals("postedDate", true) }
    }

    private fun List<DtoJobAlertCriteriaFilter>?.containsRemote(): Boolean {
        if (this == null) return false
        // Both checks are exact and case-sensitive: displayName must be "Remote" and its first
        // value's key "true". A later Remote entry is still checked if an earlier one is not true.
        for (i in indices) {
            if (get(i).displayName == "Remote") {
                if (get(i).values?.firstOrNull()?.key == "true") return true
            }
        }
        return false
    }
}
