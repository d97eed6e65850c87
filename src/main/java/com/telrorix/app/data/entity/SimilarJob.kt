/*
 * Job summary whose fields all default to null except saveStatus, which starts false; postedDate
 * and saveStatus stay mutable.
 */
package com.telrorix.app.data.entity

import com.telrorix.app.data.networkResponses.Location

data class SimilarJob(
    val id: String?=null,
    val title: String?=null,
    var postedDate: String?=null,
    val companyName: String?=null,
    val easyApply: Boolean?=null,
    val companyLogoUrl: String?=null,
    val jobLocation: Location?=null,
    var saveStatus : Boolean=false
)
