package com.melraro.search

import android.os.Parcel
import android.os.Parcelable

/**
 * A latitude or longitude of exactly 0.0 counts as unset, so a point on the equator or prime
 * meridian does not report hasLatLong. The explicit copy() builds a new filter list of copied
 * filters, so editing the copy's filters leaves this request's list alone.
 */
data class JobSearchRequest(
    var keyword: String = "",
    var locationKeyword: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var radius: Int = 0,
    var radiusUnit: String = "",
    var page: Int = 1,
    var filters: MutableList<JobSearchFilter> = mutableListOf()
) : Parcelable {

    /**
     *  True if keyword is not blank.
     */
    val hasKeyword: Boolean
        get() = keyword.isNotBlank()

    /**
     * True if location keyword is not blank or lat/long are assigned non-zero values.
     */
    val hasLocation: Boolean
        get() = hasLocationKeyword || hasLatLong

    /**
     *  True if location keyword is not blank.
     */
    val hasLocationKeyword: Boolean
        get() = locationKeyword.isNotBlank()

    /**
     * True if lat/long are assigned non-zero values.
     */
    val hasLatLong: Boolean
        get() = latitude != 0.0 && longitude != 0.0

    /**
     * True if radius and radius unit are assigned values that can be used to search by distance.
     */
    val hasRadius: Boolean
        get() = radius > 0 && radiusUnit.isNotBlank()

    /**
     * True if any filters have been assigned.
     */
    val hasFilters : Boolean
        get() = filters.any()

    /**
     * Returns the first filter with the specified key if it exists.
     */
    fun getFilter(key: String): JobSearchFilter? {
        // Keys match exactly, and only the first match is returned, so a later filter with the
        // same key is never found here.
        return filters.firstOrNull { filter -> filter.key == key }
    }

    /**
     * Removes all existing filters from the request.
     */
    fun resetFilters() {
        filters.clear()
    }

    /**
     * Replaces all existing filter values with the specified values. If argument value is empty, filter is
     * removed from the request entirely. If argument value contains more than one item and facet type is
     * single-choice, filter remains unchanged.
     */
    fun setFilter(facet: JobSearchFacet, values: List<String>) {
        // If single-choice and values contains more than one item, do nothing.
        if(facet.type == JobSearchFacet.Type.SINGLE_CHOICE && values.count() > 1) {
            // Returning here leaves any existing filter for this facet in place rather than
            // removing it.
            return
        }

        // Remove existing filter.
        val existingFilter = getFilter(facet.name)
        // Only the first filter with this key is removed. The replacement is appended, so an
        // updated filter moves to the end of the list.
        if(existingFilter != null) {
            filters.remove(existingFilter)
        }

        // If values is empty, filter has been removed from the request and we're done.
        if(values.isEmpty()) {
            return
        }

        // Create and append the filter.
        val newFilter = JobSearchFilter(facet.name,values.toMutableList())
        filters.add(newFilter)
    }

    /**
     * Adds a true/false filter or removes it if it exists.
     */
    fun toggleFilter(facet: JobSearchFacet) {
        // Do nothing if facet type is not true/false.
        if(facet.type != JobSearchFacet.Type.TRUE_FALSE) {
            return
        }

        // Remove filter if it exists.
        val existingFilter = getFilter(facet.name)
        // The filter's presence means true. A false value is never stored, only shown by removal.
        if(existingFilter != null) {
            filters.remove(existingFilter)
            return
        }

        // Add filter as true.
        val newFilter = JobSearchFilter(facet.name,"TRUE")
        filters.add(newFilter)
    }

    /**
     * Returns a copy of the request with copies of its filters.
     */
    fun copy() = JobSearchRequest(
        keyword = keyword,
        locationKeyword = locationKeyword,
        latitude = latitude,
        longitude = longitude,
        radius = radius,
        radiusUnit = radiusUnit,
        page = page,
        filters = filters.map { it.copy() }.toMutableList()
    )

    /**
     * Field order must match createFromParcel exactly, so any new field has to be written and read
     * at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        parcel.writeString(locationKeyword)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(radius)
        parcel.writeString(radiusUnit)
        parcel.writeInt(page)
        // The count goes first so the reader knows how many filters follow.
        parcel.writeInt(filters.size)
        filters.forEach { filter -> filter.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobSearchRequest> {
        override fun createFromParcel(parcel: Parcel): JobSearchRequest {
            // The !! reads depend on writeToParcel writing non-null strings. A parcel holding a
            // null string at those positions throws here.
            return JobSearchRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                ArrayList<JobSearchFilter>().apply {
                    val count = parcel.readInt()
                    repeat(count) {
                        val filter = JobSearchFilter.CREATOR.createFromParcel(parcel)
                        add(filter)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<JobSearchRequest?> {
            return arrayOfNulls(size)
        }
    }
}
