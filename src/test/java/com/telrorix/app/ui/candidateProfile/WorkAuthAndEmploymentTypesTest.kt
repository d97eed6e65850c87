/*
 * Two editors are tested here. The work authorization editor takes an enum value under "workAuth",
 * offers one selectable row per enum constant and hands the chosen one back on back; with nothing
 * given and nothing chosen it cancels. The employment types editor takes and returns a list of
 * enum values under the header string's text, and its check action hands that list back.
 */
package com.telrorix.app.ui.candidateProfile

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.data.entity.Candidate
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.candidateProfile.ui.EmploymentTypesActivity
import com.telrorix.app.ui.candidateProfile.ui.WorkAuthorizationActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The work authorization and employment types editors hand back what was chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkAuthAndEmploymentTypesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The application context, used for the intents and for reading the string resources the
     * screens show.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun workAuthorizationChosenComesBackOnBack() {
        val intent = Intent(context, WorkAuthorizationActivity::class.java)
            .putExtra("workAuth", Candidate.WorkAuthorizationTypes.US_CITIZEN)
        val activity = Robolectric.buildActivity(WorkAuthorizationActivity::class.java, intent).setup().get()
        // Rows are labelled from string resources, so the green card row is found by that text.
        compose.onNodeWithText(context.getString(R.string.green_card)).assertExists()
        // Options in the enum's order: US citizen, Canadian citizen, TN permit, green card, ...
        compose.onAllNodes(isSelectable())[3].performClick()
        // The choice is handed back on back, so no separate save step is taken.
        activity.onBackPressedDispatcher.onBackPressed()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(Candidate.WorkAuthorizationTypes.GREEN_CARD_HOLDER, shadow.resultIntent.getSerializableExtra("workAuth"))
    }

    @Test
    fun noWorkAuthorizationGivenAndNoneChosenCancels() {
        // No extra at all, so the editor starts with nothing chosen.
        val activity = Robolectric.buildActivity(WorkAuthorizationActivity::class.java,
            Intent(context, WorkAuthorizationActivity::class.java)).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun employmentTypesTickedComeBackInOptionOrder() {
        val key = context.getString(R.string.employment_type_header)
        val intent = Intent(context, EmploymentTypesActivity::class.java)
            .putExtra(key, arrayListOf(Candidate.EmploymentTypes.INTERNSHIP))
        // INTERNSHIP starts ticked, so the result must keep it while adding the two new ticks.
        val activity = Robolectric.buildActivity(EmploymentTypesActivity::class.java, intent).setup().get()
        // Each row reads as words (the ideal job screen's mapping), not as the type's code.
        compose.onNodeWithText(context.getString(R.string.contracts_to_hire)).assertExists()
        // Clickable nodes: the back arrow, the check action, then one box per type in enum order.
        compose.onAllNodes(hasClickAction())[3].performClick() // PART_TIME
        compose.onAllNodes(hasClickAction())[2].performClick() // FULL_TIME
        // Index 1 is the check action, which hands the list back; the activity is not backed out
        // of.
        compose.onAllNodes(hasClickAction())[1].performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // Part time was ticked before full time and internship was given, yet the list follows
        // option order: full time, part time, internship.
        assertEquals(arrayListOf(Candidate.EmploymentTypes.FULL_TIME, Candidate.EmploymentTypes.PART_TIME,
            Candidate.EmploymentTypes.INTERNSHIP), shadow.resultIntent.getSerializableExtra(key))
    }
}
