package com.telrorix.app.data.entity

import com.telrorix.app.data.networkResponses.CompanySocials
import java.io.Serializable

/**
 * Every field has a default (empty string, 0, false or null), so a blank instance can be built.
 * Java serialization fails unless each non-null field's contents, CompanySocials included, are
 * Serializable.
 */
data class JobViewState(
    val id: String = "",
    val jobUUID: String = "",
    val title: String = "",
    val positionId: String = "",
    val description: String = "",
    val appliedDate: String = "",
    val postedDate: String = "",
    val companyName: String = "",
    val companyId: String = "",
    val companyProfileId: String = "",
    val locationName: String = "",
    val companyJobId: String = "",
    val companyLogoUrl: String = "",
    val companyDescription: String = "",
    val companyHeader: String = "",
    val companyImages: List<String>? = null,
    val companyVideos: List<String>? = null,
    val companySocials: List<CompanySocials>? = null,
    val salary: String = "",
    val skills: String = "",
    val skillsList: List<String>? = null,
    val applyUrl: String = "",
    val applyMethod: String = "",
    val employmentTypes: List<String>? = null,
    val travelRequired: String = "",
    val webUrl: String = "",
    val status: String = "",
    val questionnaireId: Int = 0,
    val posterId: Int = 0,
    val applied: Boolean = false,
    val remote: Boolean = false,
    val saved: Boolean = false,
    val hasOfccpQuestions : Boolean = false,
    val hasVeteransQuestions : Boolean = false,
) : Serializable {

    /**
     * True only when companyId, positionId and postedDate are all non-empty, so a
     * default-constructed state always returns false.
     */
    fun hasPostedData(): Boolean =
        companyId.isNotEmpty() && positionId.isNotEmpty() && postedDate.isNotEmpty()
}
