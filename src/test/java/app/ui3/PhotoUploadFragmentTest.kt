/*
 * Drives the photo dialog fragment, hosted in a bare AppCompatActivity under Robolectric, by
 * handing it activity and permission results directly rather than running camera, picker or crop
 * apps. Each test signs in, marks external storage mounted, shows the sheet and flushes the
 * fragment transaction so the dialog and its callbacks exist before any result arrives. Control
 * runs from the sheet to the crop screen and then to an asynchronous upload. The tests read
 * started intents off the host's shadow and poll the main looper until the view model posts a
 * result or the server returns the stored image.
 */
package app.ui3

import com.telrorix.app.candidateProfile.ProfileEditorsSupport
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.auth.result.SuccessState
import app.auth2.TokenStore
import app.viewmodel.EducationViewModelFactory
import app.viewmodel.MainViewModel
import com.telrorix.app.ui.candidateProfile.ui.CropImageActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import android.graphics.BitmapFactory
import android.view.View
import java.io.File
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.MediaStore

/** The profile photo sheet against the local server: a camera photo or a picked picture goes to the crop screen, the crop is uploaded. */
@RunWith(RobolectricTestRunner::class)
class PhotoUploadFragmentTest {
    /**
     * Only the picker test uses this, to read the stored tokens for its direct request to the
     * server.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Used by the two camera tests; the picker test signs in through a different helper.
     */
    private fun signInSam() = ProfileEditorsSupport.signInSam()

    /**
     * Runs after each test, including failed ones, so that no signed-in state carries over to the
     * next test.
     */
    @After
    fun signOut() = ProfileEditorsSupport.signOut()

    @Test
    fun cameraPhotoIsCroppedAndUploaded() {
        signInSam()
        // getExternalFilesDir returns null unless external storage counts as mounted, and the
        // camera test writes its photo file into that directory.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        // setup() takes the host through create, start and resume, so it is able to show a dialog
        // fragment.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PhotoUploadFragment()
        sheet.show(host.supportFragmentManager, "photo")
        // show() only commits the transaction; executing it now attaches the fragment and builds
        // its dialog before the test calls its callbacks.
        host.supportFragmentManager.executePendingTransactions()

        // The camera wrote its picture to the app's photo file.
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val file = File(host.getExternalFilesDir(null), "photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // getUriForFile throws unless this authority matches a FileProvider declared in the
        // manifest that covers the external files directory.
        val photoUri = androidx.core.content.FileProvider.getUriForFile(host, "com.telrorix.app.jobs.provider", file)
        // Under Robolectric this makes openInputStream on the provider URI return the file's
        // bytes, so whatever reads the photo receives the real PNG.
        shadowOf(host.contentResolver).registerInputStreamSupplier(photoUri) { file.inputStream() }
        // Request code 100 with RESULT_OK and no data is what the test passes for a finished
        // camera capture; it expects the sheet to start the crop screen next.
        sheet.onActivityResult(100, Activity.RESULT_OK, null)

        // The crop screen gets the photo in and out (the keys end with a space).
        val crop = shadowOf(host).nextStartedActivityForResult
        // The !! fails the test outright if the crop intent has no explicit component.
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        assertNotNull(crop.intent.getParcelableExtra<Uri>("CROP_IMAGE_IN_URI "))
        // The output URI is kept so the crop result below can point back at it.
        val cropped = crop.intent.getParcelableExtra<Uri>("CROP_IMAGE_OUT_URI ")!!

        // The cropped photo is uploaded through the profile screen's view model.
        sheet.onActivityResult(205, Activity.RESULT_OK, Intent().setData(cropped))
        // ViewModelProvider returns the MainViewModel already stored for this host and key if
        // there is one, which is how the test observes the upload that the sheet started.
        val viewModel = ViewModelProvider(host, EducationViewModelFactory(null))[MainViewModel::class.java]
        // Polls at most 200 times with a 25 ms sleep, about 5 s in all. Each round idles the main
        // looper so that values posted from background work reach the LiveData.
        for (i in 0 until 200) {
            if (viewModel.uploadResult.value != null) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The message prints the actual result when the assertion fails.
        assertTrue("" + viewModel.uploadResult.value, viewModel.uploadResult.value is SuccessState)
    }

    @Test
    fun anInterruptedCameraPermissionRequestDoesNotStartTheCamera() {
        signInSam()
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A camera app is installed.
        shadowOf(host.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "example.camera"; name = "example.camera.Capture" } })
        // Registering a camera app first means a missing camera cannot be what prevents the
        // launch, so only the empty permission result is under test.
        val sheet = PhotoUploadFragment()
        sheet.show(host.supportFragmentManager, "photo")
        host.supportFragmentManager.executePendingTransactions()

        // The camera permission request was interrupted: the system answers with empty arrays.
        sheet.onRequestPermissionsResult(100, emptyArray(), IntArray(0))
        // A null means nothing at all was started, neither the camera nor any other activity.
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun pickedPictureIsCroppedAndUploadedToTheServer() {
        ProfileEditorsSupport.signInNewCandidate()
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PhotoUploadFragment()
        sheet.show(host.supportFragmentManager, "photo")
        host.supportFragmentManager.executePendingTransactions()
        // The click is expected to start the picker, whose intent is taken from the host's started
        // activities below.
        sheet.dialog!!.findViewById<View>(com.telrorix.app.jobs.R.id.upload_new_photo).performClick()

        // The picker answers with a real PNG file.
        val file = File(host.cacheDir, "picked.png")
        // At 400x320 the picture is neither square nor 300 on either side, so a 300x300 image at
        // the end can only be the crop.
        val picture = Bitmap.createBitmap(400, 320, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = shadowOf(host).nextStartedActivityForResult
        // receiveResult routes the result through the host to whoever started the picker intent,
        // the same way a real return would arrive.
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        // The crop screen decodes it and saves the crop; its result goes back to the sheet.
        val cropIntent = shadowOf(host).nextStartedActivityForResult.intent
        // Building the crop activity from the sheet's own intent gives it the same in and out
        // URIs.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        crop.findViewById<View>(com.telrorix.app.jobs.R.id.save).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // Feeding the crop's real result intent back to the sheet is the step that starts the
        // upload.
        shadowOf(host).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)

        // The server holds the 300x300 crop.
        val prefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        // Fetches the photo straight from the server using both stored tokens, so the assertions
        // check what the server kept rather than app state.
        val get = Request.Builder().url("https://photo-api.profiles.example/v1/candidates/${TokenStore.candidateId}/photo")
            .header("Authorization", prefs.getString("JwtToken", "")!!).header("x-legacy-auth", prefs.getString("UserToken", "")!!).build()
        var bytes: ByteArray? = null
        // The upload finishes in the background. Each round idles the main looper, then tries the
        // GET, and treats a non-2xx answer as not there yet, for at most 200 rounds of 25 ms.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            bytes = OkHttpClient().newCall(get).execute().use { if (it.isSuccessful) it.body!!.bytes() else null }
            if (bytes != null) break
            Thread.sleep(25)
        }
        // The !! fails here if no successful response arrived within the polling window.
        val held = BitmapFactory.decodeByteArray(bytes!!, 0, bytes.size)
        assertEquals(300, held.width)
        assertEquals(300, held.height)
    }
}
