/*
 * Converts a JSON response listing saved or applied jobs into JobViewState items for display. It
 * walks the "items" array, skipping entries that are not objects, and reads fields with opt*
 * defaults so that missing keys give empty strings. It formats the applied and posted timestamps
 * through the date helpers. Every item is marked isApplied = true, and the result is an empty list
 * when "items" is absent or empty.
 */
package com.telrorix.app.util

import com.telrorix.app.jobDetails.data.models.JobViewState
import com.telrorix.app.jobDetails.data.models.formatJobPostedDateFromTimeStamp
import org.json.JSONObject

fun parseSavedAppliedJobsResponse(
    response: JSONObject
): List<JobViewState> {
    val finalList: MutableList<JobViewState> = mutableListOf()
    val itemsArrayList = response.optJSONArray("items")

    if (itemsArrayList != null && itemsArrayList.length() != 0) {
        for (i in 0 until itemsArrayList.length()) {
            val item = itemsArrayList.optJSONObject(i)

            if (item != null) {
            val uuid = item.optString("jobId", "") ?: ""

            val jobTitle = item.optString("jobTitle", "") ?: ""

            // No default is given here; org.json's optString returns "" for a missing key.
            val appliedDate = item.optString("createdDate")

            val jobState = item.optString("status", "") ?: ""

            val jobCompanyModel = item.optJSONObject("company")
            val orgnizationName = jobCompanyModel?.optString("name", "") ?: ""
            val logoPath = jobCompanyModel?.optString("absoluteLogoPath", "") ?: ""

            val jobPositionModel = item.optJSONObject("position")
            val jobLocationModel = jobPositionModel?.optJSONObject("location")
            // "null" serves as the default, so a missing key and a JSON null both count as absent.
            // Examples: city "Springfield" with region "IL" gives "Springfield, IL"; a city alone
            // gives just the city; no location object gives "".
            val location =
                jobLocationModel?.let {
                    val city = it.optString("city", "null")
                    val region = it.optString("region", "null")
                    when {
                        city != "null" && region != "null" ->

                            String.format(
                                "%1\$s, %2\$s",
                                city,
                                region
                            )

                        city != "null" -> city
                        region != "null" -> region
                        else -> ""
                    }
                }.orEmpty()

                // Prefers "postedDate" and falls back to "createdDate", so an item without a
                // posted date shows its creation date as posted. With neither key, the value is
                // "".
                val postedDate :String = if (item.has("postedDate")) {
                    var d = item.getString("postedDate")
                    if (d == null) {
                        d = ""
                    }
                    d
                } else if (item.has("createdDate")) {
                    var d = item.getString("createdDate")
                    if (d == null) {
                        d = ""
                    }
                    d
                } else {
                    ""
                }

                /// set applied date
                val dateAppliedStr:String? = formatAppliedDateFormatFromTimeStamp(appliedDate)
                /// set posted date
                val datePostedStr:String? = formatJobPostedDateFromTimeStamp(postedDate)
                // Combines the formatted dates with the company, location and status read above
                // into one view item.
                val jobItem =JobViewState(
                    jobId = uuid,
                    jobTitle = jobTitle,
                    appliedDate = dateAppliedStr,
                    postedDate = datePostedStr,
                    organizationName = orgnizationName,
                    location = location,
                    logo = logoPath,
                    status = jobState,
                    isApplied = true,
                )
            finalList.add(jobItem)
        }
        }
    }
    return finalList
}
