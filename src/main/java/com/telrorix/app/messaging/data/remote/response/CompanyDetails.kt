/*
 * Moshi-decoded company record whose id and name default to empty strings when absent.
 */
package com.telrorix.app.messaging.data.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyDetails(val id:String = "", val name:String = "")
