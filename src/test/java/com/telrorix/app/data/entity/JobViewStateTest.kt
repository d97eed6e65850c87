/*
 * Passes JobApiModel values that set only travelRequired through mapJobToJobViewState under
 * Robolectric with a plain Application. It checks that "0%" is shown as "No" while 10%, 20% and
 * 50% come through unchanged.
 */
package com.telrorix.app.data.entity

import com.telrorix.app.data.networkResponses.JobApiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A job's travel requirement as the job's view state shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JobViewStateTest {
    @Test
    fun aTravelShareIsShownAsItIsAndOnlyNoneAsNo() {
        assertEquals("No", mapJobToJobViewState(JobApiModel(travelRequired = "0%")).travelRequired)
        for (travel in listOf("10%", "20%", "50%"))
            assertEquals(travel, mapJobToJobViewState(JobApiModel(travelRequired = travel)).travelRequired)
    }
}
