package com.telrorix.app.parsers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

/** The cover letters the apply screen lists are the ones last recorded in the "UserFile" prefs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoverLetterParserTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("UserFile", 0)

    @Test
    fun recordsEachLetterUnderItsIndexAndReplacesTheOldOnes() {
        prefs.edit().putString("Cover0ID", "old-0").putString("Cover1ID", "old-1").putString("Cover2ID", "old-2")
            .putString("Cover2Letter", "old text").commit()

        CoverLetterParser().recordCoverLetters(
            """{"items":[{"id":"cl-1","name":"General","letter":"Dear hiring manager","dateModified":"2024-03-05T10:00:00Z"},
               {"id":"cl-2","name":"Short","letter":"Hi","dateModified":"not a date"}]}""", context)

        assertEquals("cl-1", prefs.getString("Cover0ID", ""))
        assertEquals("General", prefs.getString("Cover0Title", ""))
        assertEquals("Dear hiring manager", prefs.getString("Cover0Letter", ""))
        // The date keeps its day, as MM/dd/yyyy; one that does not parse is stored empty.
        assertEquals("03/05/2024", prefs.getString("Cover0dateModified", null))
        assertEquals("cl-2", prefs.getString("Cover1ID", ""))
        assertEquals("", prefs.getString("Cover1dateModified", null))
        // Letters past the new list are gone, so the list ends at index 2.
        assertEquals("", prefs.getString("Cover2ID", ""))
        assertEquals("", prefs.getString("Cover2Letter", ""))
    }

    @Test(expected = IOException::class)
    fun anAnswerThatIsNotJsonIsAnIoFailure() {
        CoverLetterParser().recordCoverLetters("<html>", context)
    }
}
