/*
 * Holds one job search, with its keyword, location text, coordinates, radius, page, sort order,
 * search scope and a list of named facet filters. Callers change the filters by name through the
 * setters and toggles, and getFilter and the has-properties read them back. setFilter and
 * setCompanyFilter drop any filter with the same name before adding, so those names stay unique.
 * The request can be copied with its own filter list, turned into job alert criteria, and written
 * to and read from a Parcel in one fixed field order.
 */
package com.telrorix.app.jobSearch.models

import android.os.Parcel
import android.os.Parcelable
import com.telrorix.app.DiceJobsConfig
import com.telrorix.app.jobAlerts.data.DtoJobAlertCriteria
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModel

data class JobSearchRequest(
    var keyword: String = "",
    var locationKeyword: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var radius: Int = DiceJobsConfig.defaultRadius,
    var radiusUnit: String = DiceJobsConfig.defaultRadiusUnit,
    var page: Int = 1,
    var sortBy: SortByOption = SortByOption.RELEVANCE,
    var filters: MutableList<JobSearchFilter> = mutableListOf(),
    var searchLocation: SearchLocation = SearchLocation.USER_LOCATION
) : Parcelable {

    enum class SearchLocation { ALL, USER_LOCATION, REMOTE_ONLY, ALL_BUT_REMOTE, SPECIFIC_LOCATION }
    enum class SortByOption { RELEVANCE, DATE }

    /**
     * Joins only the non-blank parts, so keyword "Android" with no location gives "Android", and
     * with location "Boston" gives "Android - Boston".
     */
    val description: String
        get() = listOf(keyword, locationKeyword).filter { it.isNotBlank() }.joinToString(separator = " - ")
    val hasKeyword: Boolean
        get() = keyword.isNotBlank()
    val hasLocation: Boolean
        get() = hasLocationKeyword || hasLatLong
    val hasLocationKeyword: Boolean
        get() = locationKeyword.isNotBlank()
    /**
     * Both coordinates must be non-zero, so a point with latitude exactly 0.0 counts as having no
     * coordinates.
     */
    val hasLatLong: Boolean
        get() = latitude != 0.0 && longitude != 0.0
    val hasRadius: Boolean
        get() = radius > 0 && radiusUnit.isNotBlank()
    /**
     * True when either the radius or its unit differs from the configured default.
     */
    val hasModifiedRadius: Boolean
        get() = radius != DiceJobsConfig.defaultRadius || radiusUnit != DiceJobsConfig.defaultRadiusUnit
    val hasFilters: Boolean
        get() = filters.any()
    /**
     * The isRemote filter is checked only when no includeRemote filter exists, because the elvis
     * falls through on null only: an includeRemote filter holding "true" yields false without
     * looking at isRemote.
     */
    val hasExcludeRemoteFilter: Boolean
        get() = getFilter("includeRemote")?.hasValue("false")
            ?: getFilter("isRemote")?.hasValue("false") ?: false
    val hasRemoteOnlyFilter: Boolean
        get() = getFilter("isRemote")?.hasValue("true") ?: false
    val hasIncludeRemoteFilter: Boolean
        get() = getFilter("includeRemote")?.hasValue("true") ?: false
    val hasEasyApplyFilter: Boolean
        get() = getFilter("easyApply")?.hasValue("true") ?: false
    /**
     * Returns the first value of the clientBrandNameFilter filter, or an empty string when that
     * filter is absent.
     */
    val getCompanyNameFilter: String
        get() = getFilter("clientBrandNameFilter")?.values?.get(0) ?: ""

    /**
     * Returns the first filter whose name matches, or null when none does.
     */
    fun getFilter(name: String): JobSearchFilter? {
        return filters.firstOrNull { it.name == name }
    }

    fun resetFilters() {
        filters.clear()
    }

    /**
     * A single-choice facet given more than one result is ignored and keeps its old filter.
     * Otherwise the old filter is removed before the empty check, so an empty list clears the
     * facet.
     */
    fun setFilter(facet: JobSearchFacet, facetResults: List<JobSearchFacetResult>) {
        if (facet.type == JobSearchFacet.Type.SINGLE_CHOICE && facetResults.count() > 1) {
            return
        }

        getFilter(facet.name)?.let { filters.remove(it) }

        if (facetResults.isEmpty()) {
            return
        }

        filters.add(
            JobSearchFilter(
                name = facet.name,
                displayName = facet.displayName,
                items = facetResults.map { JobSearchFilterItem(it.value, it.displayValue) }.toMutableList()
            )
        )
    }

    /**
     * Only COMPANY facets are handled, and each company string serves as both the value and the
     * display value of its item.
     */
    fun setCompanyFilter(facet: JobSearchFacet, companies: List<String>) {
        if (facet.type != JobSearchFacet.Type.COMPANY) {
            return
        }

        getFilter(facet.name)?.let { filters.remove(it) }

        if (companies.isEmpty()) {
            return
        }

        filters.add(
            JobSearchFilter(
                name = facet.name,
                displayName = facet.displayName,
                items = companies.map { JobSearchFilterItem(it, it) }.toMutableList()
            )
        )
    }

    /**
     * REMOTE_ONLY adds isRemote=true and EXCLUDE_REMOTE adds includeRemote=false, which
     * hasRemoteOnlyFilter and hasExcludeRemoteFilter read back. Any other option adds nothing, and
     * no existing filter is removed here.
     */
    fun setRemoteFilter(value: JobSearchViewModel.RemoteOption) {
        if (value == JobSearchViewModel.RemoteOption.REMOTE_ONLY) {
            filters.add(
                JobSearchFilter(
                    name = "isRemote",
                    displayName = "Remote",
                    items = mutableListOf(JobSearchFilterItem("true", "Yes"))
                )
            )
        } else if (value == JobSearchViewModel.RemoteOption.EXCLUDE_REMOTE) {
            filters.add(
                JobSearchFilter(
                    name = "includeRemote",
                    displayName = "Exclude Remote",
                    items = mutableListOf(JobSearchFilterItem("false", "Yes"))
                )
            )
        }
    }

    /**
     * For a TRUE_FALSE facet, an existing filter is removed, and a missing one is added with the
     * single value "TRUE".
     */
    fun toggleFilter(facet: JobSearchFacet) {
        if (facet.type != JobSearchFacet.Type.TRUE_FALSE) {
            return
        }

        val filter = getFilter(facet.name)
        if (filter != null) {
            filters.remove(filter)
        } else {
            filters.add(
                JobSearchFilter(
                    name = facet.name,
                    displayName = facet.displayName,
                    items = mutableListOf(JobSearchFilterItem("TRUE", "Yes"))
                )
            )
        }
    }

    /**
     * The filter list is rebuilt from each filter's copy(), so adding or removing filters on the
     * new request leaves this request's list unchanged.
     */
    fun copy(): JobSearchRequest {
        return JobSearchRequest(
            keyword = keyword,
            locationKeyword = locationKeyword,
            latitude = latitude,
            longitude = longitude,
            radius = radius,
            radiusUnit = radiusUnit,
            page = page,
            sortBy = sortBy,
            filters = filters.map { it.copy() }.toMutableList(),
            searchLocation = searchLocation
        )
    }

    /**
     * Coordinates are written as text, so unset values become "0.0". The precision is "Country"
     * only when the location keyword is empty, and a keyword made of spaces gives "City".
     */
    fun mapToAlertDto(): DtoJobAlertCriteria {
        val jobAlert = DtoJobAlertCriteria()
        jobAlert.q = keyword
        jobAlert.location = locationKeyword
        jobAlert.latitude = latitude.toString()
        jobAlert.longitude = longitude.toString()
        jobAlert.radius = radius
        jobAlert.radiusUnit = radiusUnit
        jobAlert.locationPrecision = if (locationKeyword.isEmpty()) "Country" else "City"

        // Each known filter name sets one alert field, and unknown names are skipped. Multi-value
        // filters join their display values with "|", so two position types A and B give "A|B".
        // employmentType joins raw values instead, and single-value fields take the first item's
        // value.
        for (filter in filters) {
            if (filter.name == "postedDate") {
                jobAlert.postedDate = filter.items[0].value
            }
            if (filter.name == "experienceLevel") {
                jobAlert.experienceLevel = filter.displayValues.joinToString("|")
            }
            if (filter.name == "jobId") {
                jobAlert.jobId = filter.displayValues.joinToString("|")
            }
            if (filter.name == "positionType") {
                jobAlert.positionType = filter.displayValues.joinToString("|")
            }
            if (filter.name == "salaryBand") {
                jobAlert.salaryBand = filter.displayValues.joinToString("|")
            }
            if (filter.name == "sectors") {
                jobAlert.sectors = filter.displayValues.joinToString("|")
            }
            if (filter.name == "employmentType") {
                jobAlert.employmentType = filter.items.joinToString("|") { it.value }
            }
            if (filter.name == "employerType") {
                jobAlert.employerType = filter.displayValues.joinToString("|")
            }
            if (filter.name == "clientBrandNameFilter") {
                jobAlert.clientBrandNameFilter = filter.displayValues.joinToString("|")
            }
            if (filter.name == "workFromHomeAvailability") {
                jobAlert.workFromHomeAvailability = filter.items[0].value
            }
            if (filter.name == "includeRemote") {
                jobAlert.includeRemote = filter.items[0].value
            }
            if (filter.name == "isRemote") {
                jobAlert.isRemote = filter.items[0].value
            }
        }

        return jobAlert
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly. Enums are stored
     * by name, and the filters go after their count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        parcel.writeString(locationKeyword)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(radius)
        parcel.writeString(radiusUnit)
        parcel.writeInt(page)
        parcel.writeString(sortBy.name)
        // The count lets the reader know how many filter records follow before searchLocation.
        parcel.writeInt(filters.size)
        filters.forEach { filter ->
            filter.writeToParcel(parcel, flags)
        }
        parcel.writeString(searchLocation.name)
    }

    companion object CREATOR : Parcelable.Creator<JobSearchRequest> {
        override fun createFromParcel(parcel: Parcel): JobSearchRequest {
            // The !! throws if a null string is read where this field was written.
            val keyword = parcel.readString()!!
            val locationKeyword = parcel.readString()!!
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val radius = parcel.readInt()
            val radiusUnit = parcel.readString()!!
            val page = parcel.readInt()
            val sortByName = parcel.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no SortByOption
            // constant.
            val sortBy = SortByOption.valueOf(sortByName)
            val filtersSize = parcel.readInt()

            val filters = ArrayList<JobSearchFilter>(filtersSize)
            // Each filter reads its own fields from the shared parcel position, so the filters
            // must be read in sequence before searchLocation.
            repeat(filtersSize) {
                val filter = JobSearchFilter.CREATOR.createFromParcel(parcel)
                filters.add(filter)
            }
            val searchLocationName = parcel.readString()!!
            val searchLocation = SearchLocation.valueOf(searchLocationName)

            // Arguments are positional and must follow the constructor's parameter order.
            return JobSearchRequest(
                keyword, locationKeyword, latitude, longitude, radius, radiusUnit,
                page, sortBy, filters, searchLocation
            )
        }

        /**
         * Supplies an empty array of the requested size for Parcelable array unmarshalling.
         */
        override fun newArray(size: Int): Array<JobSearchRequest?> {
            return arrayOfNulls(size)
        }
    }
}
