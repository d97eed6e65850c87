/*
 * Saved job entry with job, company and position details; every property is nullable and defaults
 * to null, so any subset of keys can be read.
 */
package com.telrorix.app.data.networkResponses

import com.telrorix.app.data.entity.MyJobsCompany
import com.telrorix.app.data.entity.Position
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedJob(
  val href: String? = null,
  val userId: String? = null,
  val jobId: String? = null,
  val jobTitle: String? = null,
  val createdDate: String? = null,
  val company: MyJobsCompany? = null,
  val position: Position? = null,
  val webUrl: String? = null,
  val status: String? = null
)
