/*
 * Holds one job's display fields as non-null strings, ints and booleans, so readers need no null
 * checks. It implements Serializable so the whole state can be written out with standard Java
 * serialization.
 */
package com.telrorix.app.jobDetails.data.models

import java.io.Serializable

/**
 * Every field has a default, so JobViewState() gives an empty state with blank strings, zero ids
 * and false flags.
 */
data class JobViewState(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val appliedDate: String = "",
    val postedDate: String = "",
    val companyName: String = "",
    val companyId: String = "",
    val locationName: String = "",
    val companyJobId: String = "",
    val companyLogoUrl: String = "",
    val salary: String = "",
    val skills: String = "",
    val applyUrl: String = "",
    val applyMethod: String = "",
    val employmentTypes: String = "",
    val webUrl: String = "",
    val status: String = "",
    val questionnaireId: Int = 0,
    val posterId: Int = 0,
    val applied: Boolean = false,
    val remote: Boolean = false,
    val saved: Boolean = false,
    val hasOfccpQuestions: Boolean = false,
    val hasVeteransQuestions: Boolean = false,
) : Serializable
