package com.telrorix.app.messaging.data.remote.response

import mf.o_2

/**
 * Both fields default to an empty string when no value is supplied.
 */
@o_2(generateAdapter = true)
data class CompanyDetails(val id:String = "", val name:String = "")
