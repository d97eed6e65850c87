/*
 * Room type converters that store the two JobSearchRequest enums by constant name and store a
 * JobSearchFilterItem as its value and displayValue joined by a comma.
 */
package com.telrorix.app.jobSearch.database

import androidx.room.TypeConverter
import com.telrorix.app.jobSearch.models.JobSearchFilterItem
import com.telrorix.app.jobSearch.models.JobSearchRequest

/**
 * Room type converters for complex types
 */
class Converters {
    /**
     * enumValueOf throws IllegalArgumentException for a stored name that matches no constant.
     */
    @TypeConverter
    fun toSortByOption(value: String) = enumValueOf<JobSearchRequest.SortByOption>(value)

    @TypeConverter
    fun fromSortByOptionvalue(value: JobSearchRequest.SortByOption) = value.name

    @TypeConverter
    fun toSearchLocation(value: String) = enumValueOf<JobSearchRequest.SearchLocation>(value)

    @TypeConverter
    fun fromSearchLocation(value: JobSearchRequest.SearchLocation) = value.name

    @TypeConverter
    fun toJobSearchFilterItem(value: String): JobSearchFilterItem {
        // Only a string that splits into exactly two pieces is read back; "x", "" or "a,b,c" all
        // give an empty value and displayValue.
        val items = value.split(",")
        val itemVal = if (items.size == 2) items[0] else ""
        val itemDisplayValue = if (items.size == 2) items[1] else ""
        return JobSearchFilterItem(itemVal, itemDisplayValue)
    }

    @TypeConverter
    fun fromJobSearchFilterItem(value: JobSearchFilterItem) =
        "${value.value},${value.displayValue}"
}
