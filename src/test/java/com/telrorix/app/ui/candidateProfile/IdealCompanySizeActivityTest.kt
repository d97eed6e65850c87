/*
 * Opens the company size editor with one size and one age already chosen, ticks two more sizes in
 * reverse order and saves, then checks the order of the sizes handed back and that the age passes
 * through.
 */
package com.telrorix.app.ui.candidateProfile

import android.content.Intent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.data.entity.CompanyPreferences
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.candidateProfile.ui.IdealCompanySizeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ideal company's size editor: the sizes ticked come back smallest first, the ages as received. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdealCompanySizeActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun saveHandsBackTheTickedSizesInSizeOrder() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), IdealCompanySizeActivity::class.java)
            .putExtra("candidate", CompanyPreferences(arrayListOf("10,000+"), arrayListOf("6-10")))
        val activity = Robolectric.buildActivity(IdealCompanySizeActivity::class.java, intent).setup().get()
        // Rows: 1-50, 51-100, 101-200, 201-500, 501-1000, 1001-5000, 5001-10,000, 10,000+.
        compose.onAllNodes(isToggleable())[4].performClick()
        // Ticked after 501-1000 on purpose, so the result's order cannot simply follow the order
        // of the taps.
        compose.onAllNodes(isToggleable())[0].performClick()
        // The button is found by its string resource rather than by a fixed label.
        compose.onNodeWithText(activity.getString(R.string.save_the_information)).performClick()

        val shadow = shadowOf(activity)
        assertEquals(1003, shadow.resultCode)
        // Given 10,000+ and ticks at index 4 then 0, the list comes back in row order: 1-50,
        // 501-1000, 10,000+.
        assertEquals(arrayListOf("1-50", "501-1000", "10,000+"), shadow.resultIntent.getStringArrayListExtra("companySize"))
        // The age this editor never shows comes back untouched.
        assertEquals(arrayListOf("6-10"), shadow.resultIntent.getStringArrayListExtra("companyAge"))
    }
}
