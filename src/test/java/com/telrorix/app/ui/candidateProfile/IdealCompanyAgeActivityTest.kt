/*
 * Each test opens the company age editor with Robolectric, taps its toggle rows through the
 * Compose test API, then ends it by Save or by back and reads the outcome from the activity's
 * shadow. open carries both lists in one CompanyPreferences extra named "candidate", so a test can
 * check that the sizes pass through while the ages change.
 */
package com.telrorix.app.ui.candidateProfile

import android.content.Intent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.data.entity.CompanyPreferences
import com.telrorix.app.ui.candidateProfile.ui.IdealCompanyAgeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ideal company's age editor: the ages ticked are handed back on save, back hands back nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdealCompanyAgeActivityTest {
    /**
     * An empty rule, because Robolectric starts the activity; the rule only finds the content that
     * activity sets.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun open(sizes: ArrayList<String>, ages: ArrayList<String>): IdealCompanyAgeActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), IdealCompanyAgeActivity::class.java)
            .putExtra("candidate", CompanyPreferences(sizes, ages))
        // setup() takes the activity through create, start and resume, so its rows are composed
        // before the test queries them.
        return Robolectric.buildActivity(IdealCompanyAgeActivity::class.java, intent).setup().get()
    }

    @Test
    fun saveHandsBackTheTickedAgesAndTheSizesAsReceived() {
        // "99+" is no age the editor knows, so it is dropped on save.
        val activity = open(arrayListOf("51-200"), arrayListOf("0-5", "99+"))
        // The rows are 0-5, 6-10, 11-20, 20+: untick 0-5, tick 11-20.
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onAllNodes(isToggleable())[2].performClick()
        compose.onNodeWithText("Save").performClick()

        val shadow = shadowOf(activity)
        assertEquals(1003, shadow.resultCode)
        // Only 11-20 is left: 0-5 was unticked, 99+ was dropped, and 6-10 and 20+ were never
        // ticked.
        assertEquals(arrayListOf("11-20"), shadow.resultIntent.getStringArrayListExtra("companyAge"))
        assertEquals(arrayListOf("51-200"), shadow.resultIntent.getStringArrayListExtra("companySize"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backHandsBackNoChanges() {
        val activity = open(arrayListOf(), arrayListOf("6-10"))
        // Index 0 is 0-5, a new tick that back must throw away.
        compose.onAllNodes(isToggleable())[0].performClick()
        activity.onBackPressedDispatcher.onBackPressed()

        val shadow = shadowOf(activity)
        assertEquals(1004, shadow.resultCode)
        // The result intent is still set, only without ages; a null result intent would throw here
        // instead.
        assertNull(shadow.resultIntent.getStringArrayListExtra("companyAge"))
        assertTrue(activity.isFinishing)
    }
}
