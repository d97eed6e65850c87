/*
 * Signs in through ApplyTestSupport, writes a cover letter on CreateCoverActivity and edits it on
 * UpdateCoverLetterActivity. It checks both the screens' result intents and the letters held at
 * the server, read with a direct HTTP call using TokenStore's user id and token. Finally, the
 * cover-letter manager fetches the list and the test checks what it records in the UserFile
 * preferences. Each screen is awaited until it finishes, and the test signs out afterwards.
 */
package com.telrorix.app.jobApply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import app.auth2.TokenStore
import com.telrorix.app.jobApply.ApplyTestSupport.await
import com.telrorix.app.jobApply.ApplyTestSupport.context
import com.telrorix.app.jobApply.ApplyTestSupport.signIn
import com.telrorix.app.jobApply.ApplyTestSupport.signOut
import com.telrorix.app.jobApply.ui.coverLetter.CreateCoverActivity
import com.telrorix.app.jobApply.ui.coverLetter.UpdateCoverLetterActivity
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.network.DiceGetCoverLettersResponseManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Writing a cover letter and updating it, against the local server. */
@RunWith(RobolectricTestRunner::class)
class CoverLetterScreensTest {

    @After
    fun tearDown() = signOut()

    /**
     * Needs a signed-in user, because the path and bearer token come from TokenStore; the result
     * maps each letter's id to its JSON.
     */
    private fun lettersAtServer(): Map<String, JSONObject> = JSONObject(OkHttpClient().newCall(Request.Builder()
        .url("https://api.jobsite.example/people/${TokenStore.userId}/coverLetters")
        .header("Authorization", "Bearer " + TokenStore.userToken).build()).execute().use { it.body!!.string() })
        .getJSONArray("items").let { a -> (0 until a.length()).associate { a.getJSONObject(it).getString("id") to a.getJSONObject(it) } }

    @Test
    fun aLetterIsCreatedThenUpdatedAndReturnedToTheApplyScreen() {
        signIn("sam.roe@mail.example", "Secret456")
        val create = Robolectric.buildActivity(CreateCoverActivity::class.java).setup().get()
        create.findViewById<EditText>(R.id.et_coverLetterTitleText).setText("Backend")
        create.findViewById<EditText>(R.id.et_coverLetterText).setText("Dear team, I build APIs.")
        create.findViewById<TextView>(R.id.btn_ok).performClick()

        // The new letter goes back to the apply screen (request 101) with its server id.
        await("created") { create.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        val created = shadowOf(create).resultIntent
        val id = created.getStringExtra("coverletterid")!!
        // In this result the "Cover Letter" extra carries the title, while the update screen below
        // is given the letter text under the same key.
        assertEquals("Backend", created.getStringExtra("Cover Letter"))
        assertEquals("Dear team, I build APIs.", lettersAtServer()[id]!!.getString("letter"))

        // Opened for update with its name, id and text; the edit is saved under the same id.
        val update = Robolectric.buildActivity(UpdateCoverLetterActivity::class.java, Intent(context, UpdateCoverLetterActivity::class.java)
            .putExtra("CoverName", "Backend").putExtra("coverId", id).putExtra("Cover Letter", "Dear team, I build APIs.")).setup().get()
        assertEquals("Dear team, I build APIs.", update.findViewById<EditText>(R.id.et_coverLetterText).text.toString())
        update.findViewById<EditText>(R.id.et_coverLetterText).setText("Dear team, I build fast APIs.")
        update.findViewById<TextView>(R.id.btn_ok).performClick()
        await("updated") { update.takeIf { it.isFinishing } }
        // The update keeps the letter's id, and the server's text for that id is now the edited
        // one.
        assertEquals(id, shadowOf(update).resultIntent.getStringExtra("coverletterid"))
        assertEquals("Dear team, I build fast APIs.", lettersAtServer()[id]!!.getString("letter"))

        // The apply screen's list, as recorded from the server's letters.
        var recorded = false
        DiceGetCoverLettersResponseManager.getInstance().fetchCoverLetters(context, TokenStore.userId.toString()) { recorded = true }
        // takeIf turns false into null, so await keeps polling until the callback has run.
        await("letters recorded") { recorded.takeIf { it } }
        val prefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        // The first recorded letter, stored under Cover0Title and Cover0Letter, is expected to be
        // this one with its edited text.
        assertEquals("Backend", prefs.getString("Cover0Title", ""))
        assertEquals("Dear team, I build fast APIs.", prefs.getString("Cover0Letter", ""))
    }
}
