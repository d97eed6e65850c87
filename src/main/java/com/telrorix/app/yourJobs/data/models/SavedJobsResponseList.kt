package com.telrorix.app.yourJobs.data.models

import yk.o_2

/**
 * The total is held apart from items, not computed from their size.
 */
@o_2(generateAdapter = true)
data class SavedJobsResponseList (
    val totalNumberOfItems:Int? = null,
    val items: List<SavedJob>? = null
)
