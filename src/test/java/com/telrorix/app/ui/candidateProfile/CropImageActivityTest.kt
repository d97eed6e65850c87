/*
 * Runs the crop activity with an input picture from the app's drawables and an output content uri.
 * Robolectric's content resolver shadow sends writes to that uri into an in-memory stream. Save
 * must set RESULT_OK with the output uri as data and write bytes that decode to a 300 by 300
 * bitmap. An unregistered output uri, or no output extra, must leave the result cancelled. Each
 * test builds its intent through cropIntent, which also registers the stream.
 */
package com.telrorix.app.ui.candidateProfile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.candidateProfile.ui.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** The photo crop: the part of the picture under the circle is written as a 300x300 JPEG. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CropImageActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val out = Uri.parse("content://crop.test/photo")
    /**
     * Holds the bytes written to the registered uri. JUnit makes a new test object for each
     * method, so each test starts with an empty stream.
     */
    private val written = ByteArrayOutputStream()

    private fun cropIntent(): Intent {
        // A picture from the app's resources (ImageView reads those without a file descriptor);
        // the output goes to a stream the test reads back. The extra keys end in a space, as the
        // callers put them.
        val picture = Uri.parse("android.resource://${context.packageName}/${R.drawable.native_company_age}")
        // Only this uri gets a stream. The unwritable test uses a different uri and expects saving
        // to it to cancel.
        shadowOf(context.contentResolver).registerOutputStream(out, written)
        return Intent(context, CropImageActivity::class.java)
            .putExtra("CROP_IMAGE_IN_URI ", picture)
            .putExtra("CROP_IMAGE_OUT_URI ", out)
    }

    @Test
    fun saveWritesTheCroppedPhotoAndHandsBackItsUri() {
        val activity = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent()).setup().get()
        activity.findViewById<View>(R.id.save).performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(out, shadow.resultIntent.data)
        // decodeByteArray returns null for bytes that are not an image, so the null check shows
        // that a real JPEG was written.
        val photo = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        assertNotNull(photo)
        assertEquals(300, photo.width)
        assertEquals(300, photo.height)
    }

    @Test
    fun anOutputThatCannotBeOpenedCancelsTheCrop() {
        // putExtra with the same key replaces the registered output uri.
        val intent = cropIntent().putExtra("CROP_IMAGE_OUT_URI ", Uri.parse("content://crop.test/unwritable"))
        val activity = Robolectric.buildActivity(CropImageActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.save).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun withoutAnOutputUriTheCropIsCancelled() {
        val intent = cropIntent().apply { removeExtra("CROP_IMAGE_OUT_URI ") }
        val activity = Robolectric.buildActivity(CropImageActivity::class.java, intent).setup().get()
        // The result is checked right after setup with no save click, so the activity must cancel
        // while it starts.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
