/*
 * Holds the parameters of a job search (keyword, location, coordinates, radius, page, sort order,
 * location mode and named filters) as a mutable Parcelable value. Filters live in one list keyed
 * by name. The set, toggle and remote methods add or replace entries in that list, and the boolean
 * getters read them back through getFilter. mapToAlertDto turns the request into alert criteria.
 * writeToParcel and Creator must write and read the fields in the same order.
 */
package com.telrorix.app.data.networkRequests

import android.os.Parcel
import android.os.Parcelable

import com.telrorix.app.DiceJobsConfig
import com.telrorix.app.data.entity.JobSearchFacet
import com.telrorix.app.data.entity.JobSearchFacetResult
import com.telrorix.app.data.entity.JobSearchFilter
import com.telrorix.app.data.entity.JobSearchFilterItem
import com.telrorix.app.data.networkResponses.DtoJobAlertCriteria

import app.jobs.viewmodel.RemoteFilter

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

    enum class SearchLocation {
        ALL, USER_LOCATION, REMOTE_ONLY, ALL_BUT_REMOTE, SPECIFIC_LOCATION
    }

    val hasKeyword: Boolean
        get() = keyword.isNotBlank()

    val hasLocationKeyword: Boolean
        get() = locationKeyword.isNotBlank()

    val hasRadius: Boolean
        get() = radius > 0 && radiusUnit.isNotBlank()

    /**
     * Returns the first filter whose name matches exactly, or null when none does.
     */
    fun getFilter(name:String): JobSearchFilter? {
        return filters.find {
            it.name == name
        }
    }

    val hasRemoteOnlyFilter: Boolean
        get() = getFilter("isRemote")?.hasValue("true") ?: false

    val hasIncludeRemoteFilter: Boolean
        get() =  getFilter("includeRemote")?.hasValue("true") ?: false

    /**
     * The elvis chain checks isRemote only when no includeRemote filter exists. An includeRemote
     * filter without "false" yields false even if isRemote holds "false".
     */
    val hasExcludeRemoteFilter: Boolean
        get() = getFilter("includeRemote")?.hasValue("false") ?: getFilter("isRemote")?.hasValue("false") ?: false

    val hasEasyApplyFilter: Boolean
        get() = getFilter("easyApply")?.hasValue("true") ?: false

    /**
     * Both coordinates must be non-zero, since 0.0 is the constructor default meaning "not set".
     */
    val hasLatLong: Boolean
        get() = latitude != 0.0 && longitude != 0.0

    val getCompanyNameFilter: String
        get(){
            val filter = filters.find { it.name == "clientBrandNameFilter" }
            // Only the first value of the company filter is returned. Without such a filter the
            // result is "".
            return filter?.getValues()?.get(0) ?: ""
        }

    val description: String
        get(){
            // Blank parts are dropped, so "Java" and "Austin" give "Java - Austin", "Java" and ""
            // give "Java", and two blanks give "".
            val list = listOf(keyword, locationKeyword).filter { it.isNotBlank() }
            return list.joinToString(" - ")
        }

    val hasModifiedRadius: Boolean
        get(){
            // True when either the radius or its unit differs from the config defaults, even if
            // hasRadius is false.
            return radius != DiceJobsConfig.defaultRadius || radiusUnit != DiceJobsConfig.defaultRadiusUnit
        }

    val hasLocation: Boolean
        get(){
            return this.hasLocationKeyword || this.hasLatLong
        }

    override fun describeContents(): Int {
        return 0
    }

    val hasFilters: Boolean
        get() = filters.isNotEmpty()

    fun copy(): JobSearchRequest{
        // Each filter goes through its own copy() into a new list, so adding or removing filters
        // on the result leaves this request's list unchanged.
        val filtersCopy = filters.map { it.copy() }.toMutableList()
        return JobSearchRequest(
                keyword,
                locationKeyword,
                latitude,
                longitude,
                radius,
                radiusUnit,
                page,
                sortBy,
                filtersCopy,
                searchLocation
        )
    }

    fun mapToAlertDto(): DtoJobAlertCriteria{

        val dto = DtoJobAlertCriteria()
        dto.q = keyword
        dto.location = locationKeyword
        // Unset coordinates are sent as the string "0.0".
        dto.latitude = latitude.toString()
        dto.longitude = longitude.toString()
        dto.radius = radius
        dto.radiusUnit = radiusUnit
        // An empty location keyword means a country-wide search and anything else means a city. A
        // whitespace-only keyword still counts as a city here, unlike hasLocationKeyword.
        dto.locationPrecision = if(locationKeyword.isEmpty()) "Country" else "City"

        // Only the names below are mapped and other filters are ignored. If two filters share a
        // name, the later one overwrites the earlier field.
        for (filter in filters){
            if(filter.name == "postedDate"){
                // Single-value fields take the raw value of the first item only.
                dto.postedDate = filter.items[0].value
            }
            if(filter.name == "experienceLevel"){
                // Multi-value fields join display values with "|", so "Entry" and "Mid" become
                // "Entry|Mid".
                dto.experienceLevel = filter.getDisplayValues().joinToString("|")
            }
            if(filter.name == "jobId"){
                dto.jobId = filter.getDisplayValues().joinToString("|")
            }
            if(filter.name == "positionType"){
                dto.positionType = filter.getDisplayValues().joinToString("|")
            }
            if(filter.name == "salaryBand"){
                dto.salaryBand = filter.getDisplayValues().joinToString("|")
            }
            if(filter.name == "sectors"){
                dto.sectors = filter.getDisplayValues().joinToString("|")
            }
            if(filter.name == "employmentType"){
                // Unlike the other multi-value fields, employment type joins raw item values
                // rather than display values.
                dto.employmentType = filter.items.joinToString("|"){ it.value }
            }
            if(filter.name == "employerType"){
                dto.employerType = filter.getDisplayValues().joinToString("|")
            }
            if(filter.name == "clientBrandNameFilter"){
                dto.clientBrandNameFilter = filter.getDisplayValues().joinToString("|")
            }
            if(filter.name == "workFromHomeAvailability"){
                dto.workFromHomeAvailability = filter.items[0].value
            }
            if(filter.name == "includeRemote"){
                dto.includeRemote = filter.items[0].value
            }
            if(filter.name == "isRemote"){
                dto.isRemote = filter.items[0].value
            }

        }
        return dto
    }

    /**
     * Only filters are cleared. Keyword, location, radius, page and sort order are kept.
     */
    fun resetFilters(){
        filters.clear()
    }

    /**
     * Only COMPANY facets are accepted. Any existing filter of the same name is replaced, an empty
     * company list only removes it, and each company name serves as both value and display text.
     */
    fun setCompanyFilter(facet: JobSearchFacet, companies: List<String>){
        if(facet.type != JobSearchFacet.Type.COMPANY) return

        val existingFilter = getFilter(facet.name)
        if(existingFilter != null) filters.remove(existingFilter)

        if(companies.isEmpty()) return

        val filter = JobSearchFilter(
                facet.name,
                facet.displayName,
                companies.map { JobSearchFilterItem(it, it) }.toMutableList()
        )
        filters.add(filter)
    }

    fun setFilter(facet: JobSearchFacet, facetResults: List<JobSearchFacetResult>){

        // A SINGLE_CHOICE facet with several results is ignored entirely, so the previous
        // selection stays in place.
        if(facet.type == JobSearchFacet.Type.SINGLE_CHOICE && facetResults.size > 1) return
        val existingFilter = getFilter(facet.name)
        if(existingFilter != null) filters.remove(existingFilter)

        // Once the old filter is removed, an empty selection leaves the facet unfiltered.
        if(facetResults.isEmpty()) return
        val filter = JobSearchFilter(
                facet.name,
                facet.displayName,
                facetResults.map { JobSearchFilterItem(it.value, it.displayValue) }.toMutableList()
        )
        filters.add(filter)
    }

    /**
     * Only TRUE_FALSE facets are handled. A present filter is removed and an absent one is added
     * with value "TRUE", so repeated calls switch it on and off.
     */
    fun toggleFilter(facet: JobSearchFacet){
        if(facet.type != JobSearchFacet.Type.TRUE_FALSE) return

        val existingFilter = getFilter(facet.name)
        if(existingFilter != null) {
            filters.remove(existingFilter)
            return
        }

        val filter = JobSearchFilter(
                facet.name,
                facet.displayName,
                mutableListOf(JobSearchFilterItem("TRUE", "Yes"))
        )
        filters.add(filter)
    }

    /**
     * REMOTE_ONLY adds isRemote=true, which hasRemoteOnlyFilter reads. EXCLUDE_REMOTE adds
     * includeRemote=false, which hasExcludeRemoteFilter reads. Other values add nothing, and
     * existing remote filters are not removed first.
     */
    fun setRemoteFilter(value: RemoteFilter){
        if(value == RemoteFilter.REMOTE_ONLY){
            val filter = JobSearchFilter(
                    "isRemote",
                    "Remote",
                    mutableListOf(JobSearchFilterItem("true", "Yes"))
            )
            filters.add(filter)
        }else if(value == RemoteFilter.EXCLUDE_REMOTE){
            val filter = JobSearchFilter(
                    "includeRemote",
                    "Exclude Remote",
                    mutableListOf(JobSearchFilterItem("false", "Yes"))
            )
            filters.add(filter)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(keyword)
        out.writeString(locationKeyword)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(radius)
        out.writeString(radiusUnit)
        out.writeInt(page)
        // Enums are written by name and restored with valueOf, so renaming a constant breaks
        // reading older parcels.
        out.writeString(sortBy.name)
        // The filter count is written first so the reader knows how many filters follow.
        out.writeInt(filters.size)
        filters.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(searchLocation.name)
    }

    class Creator : Parcelable.Creator<JobSearchRequest> {
        override fun createFromParcel(parcel: Parcel): JobSearchRequest {
            // Constructor arguments are evaluated left to right, matching the write order in
            // writeToParcel. Reordering either side would misread every later field.
            return JobSearchRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    SortByOption.valueOf(parcel.readString()!!),
                    mutableListOf<JobSearchFilter>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(JobSearchFilter.CREATOR.createFromParcel(parcel))
                        }
                    },
                    SearchLocation.valueOf(parcel.readString()!!)
            )
        }
        override fun newArray(size: Int): Array<JobSearchRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobSearchRequest> = Creator()
    }

    /**
     * Stored and parceled by name. No ordering logic in this class depends on it.
     */
    enum class SortByOption{
        RELEVANCE, DATE
    }

}
