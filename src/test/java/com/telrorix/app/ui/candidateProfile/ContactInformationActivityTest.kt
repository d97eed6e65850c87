/*
 * Starts the contact information activity with a contact in the candidateContact extra and checks
 * its Compose content. The phone and email must show as given. The node described as Description
 * must start the private-email info activity, and the node described by the heading string must
 * finish the screen. A contact with a null phone must leave the activity's phoneNumber empty
 * rather than null.
 */
package com.telrorix.app.ui.candidateProfile

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.data.entity.CandidateContactInformation
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.candidateProfile.ui.ContactInformationActivity
import com.telrorix.app.ui.candidateProfile.ui.DicePrivateEmailInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The contact information screen: the candidate's email and phone as received, the private-email explainer, back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactInformationActivityTest {
    /**
     * An empty compose rule starts no activity of its own. The tests build the activity with
     * Robolectric, and the rule only finds and taps the nodes it composes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsTheEmailAndPhoneAndExplainsThePrivateEmail() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContactInformationActivity::class.java)
            .putExtra("candidateContact", CandidateContactInformation("555-0100", "pat.lee@mail.example", true))
        val activity = Robolectric.buildActivity(ContactInformationActivity::class.java, intent).setup().get()

        compose.onNodeWithText("pat.lee@mail.example").assertIsDisplayed()
        compose.onNodeWithText("555-0100").assertIsDisplayed()
        compose.onNodeWithContentDescription("Description").performClick()
        // The started activity is read from the activity's shadow; a missing component fails on
        // the !!.
        assertEquals(DicePrivateEmailInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The node carrying the heading string as its content description serves as back, and
        // tapping it must finish the activity.
        compose.onNodeWithContentDescription(activity.getString(R.string.contact_information_heading)).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAPhoneNumberTheFieldStartsEmpty() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContactInformationActivity::class.java)
            .putExtra("candidateContact", CandidateContactInformation(null, "sam.roe@mail.example", null))
        val activity = Robolectric.buildActivity(ContactInformationActivity::class.java, intent).setup().get()
        // The field is read directly, so this checks that a null phone is turned into an empty
        // string before anything is shown.
        assertEquals("", activity.phoneNumber)
        compose.onNodeWithText("sam.roe@mail.example").assertIsDisplayed()
    }
}
