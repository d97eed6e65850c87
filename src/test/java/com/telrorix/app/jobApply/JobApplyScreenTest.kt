/*
 * Drives the apply flow screen by screen, building each activity with Robolectric from the intent
 * the previous one started, because a started activity is only recorded and never launched.
 * Network-backed steps are awaited by polling, and outcomes are checked in the user's applications
 * at the local server through ApplyTestSupport. The last two tests need no server. One fills
 * DiceApplication's question list by hand to check a long checkbox list, and the other calls
 * QuestionnaireActivity.startQuestion directly to see which screen each question type opens. Every
 * test signs out afterwards.
 */
package com.telrorix.app.jobApply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobApply.ApplyTestSupport.applicationsAtServer
import com.telrorix.app.jobApply.ApplyTestSupport.await
import com.telrorix.app.jobApply.ApplyTestSupport.context
import com.telrorix.app.jobApply.ApplyTestSupport.signIn
import com.telrorix.app.jobApply.ApplyTestSupport.signOut
import com.telrorix.app.jobApply.data.models.Question
import com.telrorix.app.jobApply.ui.JobApplyActivity
import com.telrorix.app.jobApply.ui.coverLetter.CreateCoverActivity
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireComplianceActivity
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeOneActivity
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeThreeActivity
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeTwoChoiceOneActivity
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeTwoChoiceZeroActivity
import com.telrorix.app.jobDetails.view.JobDetailsActivity
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity
import com.telrorix.app.jobs.custom.DiceApplication
import app.loader.QuestionnaireActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Applying from the details screen: easy apply, and the questionnaire screens, against the local server. */
@RunWith(RobolectricTestRunner::class)
class JobApplyScreenTest {

    @After
    fun tearDown() = signOut()

    /** The apply screen as the details screen of jobId starts it. */
    private fun applyScreenFor(jobId: String): JobApplyActivity {
        val details = Robolectric.buildActivity(JobDetailsActivity::class.java,
            Intent(context, JobDetailsActivity::class.java).putExtra("jobId", jobId)).setup().get()
        await("details") { details.findViewById<TextView>(R.id.job_title_tv).text.takeIf { it.isNotEmpty() } }
        details.findViewById<TextView>(R.id.apply_btn).performClick()
        val toApply = shadowOf(details).nextStartedActivity
        return Robolectric.buildActivity(JobApplyActivity::class.java, toApply).setup().get()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next screen
     * started, and null until one is.
     */
    private fun next(screen: Activity): Intent = await("next screen") { shadowOf(screen).nextStartedActivity }

    @Test
    fun easyApplyWithTheChosenCoverLetterIsRecordedAndConfirmedWithSimilarJobs() {
        // No profile id held yet: the apply screen looks it up at the profile service.
        signIn("pat.lee@mail.example", "Secret123")
        // The cover letter chosen earlier on the apply screen.
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("selected_cover", "cl-77").commit()
        val apply = applyScreenFor("j-101")
        // resumeId is filled in asynchronously from the profile service, and p-1001 is the profile
        // id expected for this user.
        assertEquals("p-1001", await("profile id") { apply.resumeId?.takeIf { it.isNotEmpty() } })

        // The button is enabled once the candidate's resume is shown.
        await("resume") { apply.binding.SubmitApplicationButton.takeIf { it.isEnabled } }.performClick()

        val confirmation = next(apply)
        assertEquals(JobAppliedActivity::class.java.name, confirmation.component!!.className)
        assertEquals("Android Developer", confirmation.getStringExtra("jobTitle"))
        // The application at the server names the cover letter stored under selected_cover and is
        // flagged internal.
        val application = applicationsAtServer()["j-101"]!!
        assertEquals("cl-77", application.getString("coverLetterId"))
        assertTrue(application.getBoolean("internal"))

        // The confirmation lists similar jobs (after its header row); one opens its details.
        val applied = Robolectric.buildActivity(JobAppliedActivity::class.java, confirmation).setup().get()
        val similar = applied.findViewById<RecyclerView>(R.id.similar_jobs_rv)
        await("similar jobs") { similar.adapter?.takeIf { it.itemCount > 1 } }
        // Opens the first similar job directly through the activity's click handler.
        applied.onJobItemClick(1)
        val toDetails = shadowOf(applied).nextStartedActivity
        assertEquals(JobDetailsActivity::class.java.name, toDetails.component!!.className)
        // The details screen is started with the similar job's id under "JobId".
        assertTrue(toDetails.getStringExtra("JobId")!!.startsWith("j-"))
        // The rest of the confirmation (profile, alerts card) has loaded.
        await("confirmation loaded") { applied.findViewById<View>(R.id.loadingProgress).takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun aLetterWrittenOnTheApplyScreenIsTheOneTheApplicationNames() {
        signIn("pat.lee@mail.example", "Secret123")
        val apply = applyScreenFor("j-104")
        // Waits for the profile id before composing, as in the first test.
        await("profile id") { apply.resumeId?.takeIf { it.isNotEmpty() } }

        // Write a cover letter: the compose screen hands the new letter back (request 101).
        apply.binding.rlComposeCover.performClick()
        // Tapping compose starts the create screen, and next() picks up that intent so the screen
        // is built with what the apply screen sent.
        val toCompose = next(apply)
        val create = Robolectric.buildActivity(CreateCoverActivity::class.java, toCompose).setup().get()
        create.findViewById<EditText>(R.id.et_coverLetterTitleText).setText("Data")
        create.findViewById<EditText>(R.id.et_coverLetterText).setText("Dear team, I build pipelines.")
        create.findViewById<TextView>(R.id.btn_ok).performClick()
        await("letter created") { create.takeIf { it.isFinishing } }
        val letterId = shadowOf(create).resultIntent.getStringExtra("coverletterid")!!
        // Robolectric does not return a finished activity's result to the activity that started
        // it. receiveResult feeds the create screen's code and intent into the apply screen by
        // hand.
        shadowOf(apply).receiveResult(toCompose, shadowOf(create).resultCode, shadowOf(create).resultIntent)

        await("resume") { apply.binding.SubmitApplicationButton.takeIf { it.isEnabled } }.performClick()
        // The confirmation screen is started once the application has been sent.
        assertEquals(JobAppliedActivity::class.java.name, next(apply).component!!.className)
        // optString gives "" for a missing field, so an absent letter id fails the comparison
        // instead of throwing.
        assertEquals(letterId, applicationsAtServer()["j-104"]!!.optString("coverLetterId"))
    }

    @Test
    fun aQuestionnaireIsAnsweredScreenByScreenAndSentWithTheApplication() {
        signIn("pat.lee@mail.example", "Secret123")
        val apply = applyScreenFor("j-102")

        // A job with questions shows the continue button instead of submit, and it too waits for
        // the resume.
        await("resume") { apply.binding.btnContinueToQuestionnaire.takeIf { it.isEnabled } }.performClick()
        // Question 1 (yes/no).
        val first = next(apply)
        assertEquals(QuestionnaireTypeOneActivity::class.java.name, first.component!!.className)
        // By now DiceApplication holds the job's three questions.
        assertEquals(3, DiceApplication.getInstance().questions.size)
        val yesNo = Robolectric.buildActivity(QuestionnaireTypeOneActivity::class.java, first).setup().get()
        // Before the last question the application cannot be sent: Submit is not on screen.
        assertFalse(yesNo.findViewById<View>(R.id.btn_submit_application).isShown)
        // Answers yes, which is the answer later sent as "Yes".
        yesNo.findViewById<RadioButton>(R.id.rb_yep).performClick()
        yesNo.findViewById<TextView>(R.id.btn_next).performClick()
        // Question 2 (choice, several answers allowed).
        val second = next(yesNo)
        assertEquals(QuestionnaireTypeTwoChoiceOneActivity::class.java.name, second.component!!.className)
        val choice = Robolectric.buildActivity(QuestionnaireTypeTwoChoiceOneActivity::class.java, second).setup().get()
        // Moves on without checking any option.
        choice.findViewById<TextView>(R.id.btn_next).performClick()
        // Question 3 (free text), the last: submit.
        val third = next(choice)
        assertEquals(QuestionnaireTypeThreeActivity::class.java.name, third.component!!.className)
        val text = Robolectric.buildActivity(QuestionnaireTypeThreeActivity::class.java, third).setup().get()
        text.findViewById<EditText>(R.id.ev_questionnaire_two).setText("https://git.example/sam")
        assertTrue(text.findViewById<View>(R.id.btn_submit_application).isShown)
        text.findViewById<TextView>(R.id.btn_submit_application).performClick()

        assertEquals(JobAppliedActivity::class.java.name, next(text).component!!.className)
        // The screener keeps the questions in order: the yes/no answer is sent as "Yes" and the
        // free text is sent unchanged.
        val screener = applicationsAtServer()["j-102"]!!.getJSONObject("screener")
        val questions = screener.getJSONArray("questions")
        assertEquals(3, questions.length())
        assertEquals("Yes", questions.getJSONObject(0).getJSONArray("answerValues").getString(0))
        assertEquals("https://git.example/sam", questions.getJSONObject(2).getJSONArray("answerValues").getString(0))
    }

    /**
     * Builds a bare Question with only its display position, type and choice option set.
     */
    private fun question(position: Int, type: Int, choice: Int = 0) =
        Question().apply { displayPosition = position; this.type = type; choiceAnswerOption = choice }

    @Test
    fun aCheckedAnswerStaysWithItsOptionWhenTheLongListScrolls() {
        val options = ArrayList((1..20).map { "Language $it" })
        // Twenty options are enough that scrolling recycles rows, and setting them directly on the
        // application means the screen needs no server.
        DiceApplication.getInstance().questions = arrayListOf(question(1, 2, 1).apply { answersArrayList = options })
        val screen = Robolectric.buildActivity(QuestionnaireTypeTwoChoiceOneActivity::class.java,
            Intent(context, QuestionnaireTypeTwoChoiceOneActivity::class.java).putExtra("displayPosition", 1).putExtra("position", 0)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_questionnaire_one)
        // Adapter positions of the rows now on screen whose checkbox is checked.
        fun checkedShown() = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<CheckBox>(R.id.cb_question).isChecked }.map { list.getChildAdapterPosition(it) }
        await("options") { list.getChildAt(0) }.findViewById<CheckBox>(R.id.cb_question).performClick()
        // Scrolled to the end, the rows now showing other options are not checked; back at the top, the first one is.
        list.scrollBy(0, 10_000)
        assertEquals(emptyList<Int>(), checkedShown())
        list.scrollBy(0, -10_000)
        assertEquals(listOf(0), checkedShown())
        // selectedAnswers holds the option text, and only for the one option clicked.
        assertEquals(listOf("Language 1"), screen.selectedAnswers)
    }

    @Test
    fun questionsAreRoutedByTypeAndChoiceOption() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Type 1, type 2 with choice option 0, type 2 with option 1, type 3 and the unknown type
        // 9, at display positions 1 to 5.
        val questions = arrayListOf(question(1, 1), question(2, 2, 0), question(3, 2, 1), question(4, 3), question(5, 9))
        // Starts the question at position and returns the class name of the screen started, or
        // null when nothing was started. Reading it also clears it for the next call.
        fun routed(position: Int, ofccp: Boolean = false): String? {
            QuestionnaireActivity.startQuestion(screen, questions, position, ofccp, false)
            return shadowOf(screen).nextStartedActivity?.component?.className
        }
        // Position n opens the screen for the nth question in this list.
        assertEquals(QuestionnaireTypeOneActivity::class.java.name, routed(1))
        assertEquals(QuestionnaireTypeTwoChoiceZeroActivity::class.java.name, routed(2))
        assertEquals(QuestionnaireTypeTwoChoiceOneActivity::class.java.name, routed(3))
        assertEquals(QuestionnaireTypeThreeActivity::class.java.name, routed(4))
        // An unknown type is skipped, unless the compliance questions follow.
        assertNull(routed(5))
        assertEquals(QuestionnaireComplianceActivity::class.java.name, routed(5, ofccp = true))
        // Past the last question with compliance questions: the compliance screen.
        assertEquals(QuestionnaireComplianceActivity::class.java.name, routed(6, ofccp = true))
    }
}
