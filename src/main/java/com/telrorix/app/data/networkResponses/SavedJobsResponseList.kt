package com.telrorix.app.data.networkResponses

import J9.l_2

/**
 * Both default to null, so an absent key equals an explicit null.
 */
@l_2(generateAdapter = true)
data class SavedJobsResponseList(
   val totalNumberOfItems: Int? = null,
   val items: List<SavedJob>? = null
)
