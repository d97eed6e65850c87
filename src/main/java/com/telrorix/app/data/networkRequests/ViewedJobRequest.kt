/*
 * Marks a job as viewed by a person; viewed is true when omitted.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ViewedJobRequest(
  public val peopleId: String = "",
  public val jobId: String = "",
  public val viewed: Boolean = true,
)
