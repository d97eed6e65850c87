/*
 * Turns a jobs list response into view states: each object in the items array becomes one
 * JobViewState with ID, title, company, a city and region location, and formatted applied and
 * posted dates. A missing or empty items array yields an empty list, entries that are not objects
 * are skipped, and every result is marked as saved.
 */
package com.telrorix.app.util.networkUtils

import com.telrorix.app.jobDetails.data.models.JobViewState
import com.telrorix.app.jobDetails.data.models.formatJobPostedDateFromTimeStamp
import com.telrorix.app.util.formatAppliedDateFormatFromTimeStamp
import org.json.JSONObject

fun parseSavedAppliedJobsResponse(response: JSONObject): List<JobViewState> {

  // Shared across iterations, but each item resets it, because the elvis below runs both when
  // position is absent and when position has no location.
  var locationString = ""

  val jobsArray = ArrayList<JobViewState>()
  val responseArray = response.optJSONArray("items")
  responseArray?.takeIf { it.length() != 0 }
    ?.let { responseArray ->
      val responseArrayLength = responseArray.length()
      for (i in 0 until responseArrayLength) {
        val jsonObj = responseArray.optJSONObject(i)
        jsonObj?.let {
          // This returns string and never null
          val jobId = jsonObj.optString("jobId", "") ?: ""
          val jobTitle = jsonObj.optString("jobTitle", "") ?: ""
          val createdDate = jsonObj.optString("createdDate")
          val status = jsonObj.optString("status", "") ?: ""

          var companyName = ""
          var companyLogoPath = ""

          val employerObj = jsonObj.optJSONObject("company")
          employerObj?.let {
            companyName = employerObj.optString("name", "")
            companyLogoPath = employerObj.optString("absoluteLogoPath", "")
          }

          val positionObj = jsonObj.optJSONObject("position")

          positionObj?.let { position ->
            val posLocObj = position.optJSONObject("location")
            posLocObj?.let { location ->
              val city = location.optString("city", "null")
              val state = location.optString("region", "null")

              locationString = if (city != "null" && state != "null") {
                String.format("%1\$s, %2\$s", city, state)
              } else if (city != "null") {
                city
              } else if (state != "null") {
                state
              } else {
                ""
              }
            }
          } ?: run {
            locationString = ""
          }

          var postedDate = ""
          // The posted date prefers postedDate and falls back to createdDate, then to empty text
          // when neither key exists.
          if (jsonObj.has("postedDate"))
            postedDate = jsonObj.getString("postedDate") ?: ""
          else if (jsonObj.has("createdDate"))
            postedDate = jsonObj.getString("createdDate") ?: ""

          val appliedDate = formatAppliedDateFormatFromTimeStamp(createdDate)
          val postedDateFormatted = formatJobPostedDateFromTimeStamp(postedDate)

          jobsArray.add(
            JobViewState(
              id = jobId, title = jobTitle, createdDateWithAppliedDateFormat = appliedDate,
              createdDateWithPostedDateFormat = postedDateFormatted, companyName = companyName,
              location = locationString, companyLogoPath = companyLogoPath,
              applicationStatus = status, isSaved = true
            )
          )
        }
      }
    }
  return jobsArray
}
