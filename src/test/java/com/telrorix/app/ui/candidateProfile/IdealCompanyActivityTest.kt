package com.telrorix.app.ui.candidateProfile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.candidateProfile.FixedCities
import com.telrorix.app.data.entity.CompanyPreferences
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.candidateProfile.ui.IdealCompanyActivity
import com.telrorix.app.ui.candidateProfile.ui.IdealCompanyAgeActivity
import com.telrorix.app.ui.candidateProfile.ui.IdealCompanySizeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ideal company screen: its cards show the candidate's company sizes and ages, open the size and
 * age editors with the choice so far, and show what those hand back (no API operation carries them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdealCompanyActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun startKoin() = FixedCities.startKoinForEditors()

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    private fun open(sizes: ArrayList<String>, ages: ArrayList<String>) = Robolectric.buildActivity(IdealCompanyActivity::class.java,
        Intent(context, IdealCompanyActivity::class.java).putExtra("candidate", CompanyPreferences(sizes, ages))).setup().get()

    /** Taps [card], runs the editor the screen starts (ticking [rows], then [save]) and hands its result back. */
    private fun pick(screen: IdealCompanyActivity, card: Int, rows: List<Int>, save: String) {
        compose.onNodeWithText(context.getString(card)).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val editorClass = if (card == R.string.ideal_company_size) IdealCompanySizeActivity::class.java else IdealCompanyAgeActivity::class.java
        assertEquals(editorClass.name, request.component!!.className)
        // Started for real, the editor gets its own copy of the extras (Robolectric hands over the same objects).
        val editor = Robolectric.buildActivity(editorClass, parcelled(request)).setup()
        rows.forEach { compose.onAllNodes(isToggleable())[it].performClick() }
        compose.onNodeWithText(save).performClick()
        val result = shadowOf(editor.get())
        editor.pause().stop().destroy()
        shadowOf(screen).receiveResult(request, result.resultCode, result.resultIntent)
        compose.waitForIdle()
    }

    private fun parcelled(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        try {
            intent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun sizeAndAgePickedThroughTheirEditorsAreShownAndBackClosesWithOk() {
        val screen = open(arrayListOf("51-100"), arrayListOf("6-10"))
        compose.onNodeWithText("51-100").assertExists()
        compose.onNodeWithText("6-10").assertExists()

        // Sizes 1-50 and 501-1000 added, then ages 20+ and 0-5: each editor gets the choice so far.
        pick(screen, R.string.ideal_company_size, listOf(4, 0), context.getString(R.string.save_the_information))
        compose.onNodeWithText("1-50, 51-100, 501-1000").assertExists()
        pick(screen, R.string.ideal_company_age, listOf(3, 0), context.getString(R.string.save))
        compose.onNodeWithText("0-5, 6-10, 20+").assertExists()
        compose.onNodeWithText("1-50, 51-100, 501-1000").assertExists()

        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun everyAgeReadsAnyAgeAndAnEditorLeftByBackRestoresTheCandidatesChoice() {
        val screen = open(arrayListOf("10,000+", "1-50"), arrayListOf("20+", "0-5", "11-20", "6-10"))
        compose.onNodeWithText(context.getString(R.string.ideal_company_any_age)).assertExists()
        compose.onNodeWithText("1-50, 10,000+").assertExists()

        pick(screen, R.string.ideal_company_size, listOf(2), context.getString(R.string.save_the_information))
        compose.onNodeWithText("1-50, 101-200, 10,000+").assertExists()
        // The size editor left by back (1004) restores the sizes the screen was opened with.
        compose.onNodeWithText(context.getString(R.string.ideal_company_size)).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(request, 1004, Intent())
        compose.waitForIdle()
        compose.onNodeWithText("1-50, 10,000+").assertExists()
    }
}
