/*
 * Opens the travel editor with a starting share, taps one of its selectable options and leaves by
 * the top bar's Back button, then reads the result code and the share handed back. The extra's
 * name is the title's string resource, used both to pass the share in and to read it out.
 */
package com.telrorix.app.ui.candidateProfile

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.candidateProfile.ui.TravelPreferencesActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The travel editor: the share of travel chosen is handed back under the title's text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TravelPreferencesActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Read once from resources, so the key matches whatever text the app resolves for the title.
     */
    private val key = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.travel_preferences_title)

    private fun open(percent: Int): TravelPreferencesActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TravelPreferencesActivity::class.java)
            .putExtra(key, percent)
        return Robolectric.buildActivity(TravelPreferencesActivity::class.java, intent).setup().get()
    }

    @Test
    fun theChosenShareIsHandedBack() {
        val activity = open(25)
        // Options: none, up to 25, 50, 75, 100.
        compose.onAllNodes(isSelectable())[2].performClick()
        compose.onNodeWithContentDescription("Back").performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // -1 as the default makes a missing extra fail rather than pass.
        assertEquals(50, shadow.resultIntent.getIntExtra(key, -1))
    }

    @Test
    fun tappingTheChosenOptionAgainLeavesNoChoice() {
        val activity = open(75)
        // Index 3 is 75, the share already chosen, so this tap clears it and Back then cancels.
        compose.onAllNodes(isSelectable())[3].performClick()
        compose.onNodeWithContentDescription("Back").performClick()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
