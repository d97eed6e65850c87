/*
 * Exercises the conversation screen inside MessagingActivity. openRitasConversation opens the
 * list, waits for the seeded recruiter's row, lets the tap debounce expire, clicks the row and
 * waits until the navigation host shows ConversationDetailsFragment. Message and row texts are
 * read from the RecyclerViews after an explicit 1080×1920 measure and layout, so only rows within
 * that height are seen. Attachment tests supply files through the PickedFiles provider or input
 * streams registered on the shadow content resolver. Block, favourite, up and camera tests work
 * through the toolbar, dialogs and activity results, then wait with the file's own settle.
 */
package com.telrorix.app.messaging.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.DialogInterface
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.jobs.R
import com.telrorix.app.messaging.MessagingTestSupport
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The conversation screen in MessagingActivity, opened from the conversation list as a row tap
 * does, for candidate c-1001 against the local server and the Conversations stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationDetailsScreenTest {

    /** Files a picker would hand back: their name, type and bytes come from this provider. */
    class PickedFiles : ContentProvider() {
        /**
         * Returning true tells the system the provider is ready; it has no state to set up.
         */
        override fun onCreate() = true
        /**
         * Every query returns one row, whatever projection is asked for: the display name is the
         * Uri's last path segment and the size is the length of the cache file with that name.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }
        /**
         * Every Uri reports a PDF type, even the one whose name has no extension, so the picked
         * files differ only in name and size.
         */
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Writes are not supported: insert returns null and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        /**
         * The file is found by the last path segment; the !! throws for a Uri with no path
         * segment.
         */
        private fun file(uri: Uri) = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, uri.lastPathSegment!!)
    }

    /**
     * Polls up to 400 times, idling the main looper and sleeping 25 ms each time, so it gives up
     * after about 10 s and returns silently.
     */
    private fun settle(until: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(25)
        }
    }

    /**
     * Each laid-out child gives the text of its first view with the id, or else the other id.
     * Children with neither are skipped by mapNotNull, so row types with different ids can be read
     * in one list.
     */
    private fun RecyclerView.texts(id: Int, other: Int): List<String> = run {
        // Measuring and laying out at a fixed size makes the adapter bind rows before children are
        // read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        (0 until childCount).mapNotNull { (getChildAt(it).findViewById<TextView>(id) ?: getChildAt(it).findViewById(other))?.text?.toString() }
    }

    /** Opens the list as the toolbar does and taps Rita Cruz's row; returns the conversation screen. */
    private fun openRitasConversation(): ConversationDetailsFragment {
        val activity = MessagingTestSupport.openConversationList()
        val list = activity.findViewById<RecyclerView>(R.id.conversationsListRecyclerView)
        // The row is looked up by its child index, which is also the index used to click it.
        val row = { list.texts(R.id.recruiterName, R.id.recruiterName).indexOf("Rita Cruz") }
        settle { row() >= 0 }
        // Row taps are debounced for 1.2 s from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // row() is called again at click time because the list may have re-laid out during the
        // two-second idle.
        list.getChildAt(row()).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.messaging_nav_host_fragment) as NavHostFragment
        // The tap navigates asynchronously, so this waits for the details fragment to become the
        // host's primary fragment.
        settle { host.childFragmentManager.primaryNavigationFragment is ConversationDetailsFragment }
        return host.childFragmentManager.primaryNavigationFragment as ConversationDetailsFragment
    }

    /**
     * Message bodies carry one of two view ids, so both are tried for each row.
     */
    private fun messages(fragment: ConversationDetailsFragment) =
        fragment.binding!!.messagesRv.texts(R.id.message_body_tv, R.id.messageBodyTv)

    @Test
    fun aRowTapOpensTheConversationWithItsMessages() {
        val fragment = openRitasConversation()
        settle { messages(fragment).contains("Hi Pat, are you open to an Android role?") }
        // The joined list of read texts is the failure message, so a mismatch shows what the
        // screen held.
        assertTrue(messages(fragment).toString(), messages(fragment).contains("Hi Pat, are you open to an Android role?"))
    }

    @Test
    fun aTextSentFromTheScreenShowsInTheConversation() {
        val fragment = openRitasConversation()
        settle { messages(fragment).isNotEmpty() }
        // The nanoTime suffix keeps the text unique, so a message left on the server by an earlier
        // run cannot satisfy the check.
        val text = "Yes, happy to talk " + System.nanoTime()
        fragment.requireView().findViewById<EditText>(R.id.message_et).setText(text)
        val send = fragment.requireView().findViewById<View>(R.id.send_message_btn)
        // Send is expected to be enabled once the input holds text.
        assertTrue(send.isEnabled)
        send.performClick()
        // The input box is cleared at once; the message shows up once the stand-in has it.
        assertEquals("", fragment.binding!!.messageEt.text.toString())
        settle { messages(fragment).contains(text) }
        assertTrue(messages(fragment).toString(), messages(fragment).contains(text))
    }

    @Test
    fun twoTextsSentOneRightAfterTheOtherBothShowInTheConversation() {
        val fragment = openRitasConversation()
        settle { messages(fragment).isNotEmpty() }
        val first = "Tuesday works " + System.nanoTime()
        val second = "Or Wednesday " + System.nanoTime()
        val send = fragment.requireView().findViewById<View>(R.id.send_message_btn)
        fragment.binding!!.messageEt.setText(first)
        send.performClick()
        fragment.binding!!.messageEt.setText(second)
        send.performClick()
        // Both are stored before the screen hears of either, so it adds them one right after the other.
        Thread.sleep(2000)
        settle { messages(fragment).contains(second) }
        // containsAll checks that adding the second message did not drop the first.
        assertTrue(messages(fragment).toString(), messages(fragment).containsAll(listOf(first, second)))
    }

    @Test
    fun theAttachmentRuleRefusesAFileOver5MbAndOneWithoutAnExtension() {
        // Registers PickedFiles under the picked.files authority, so content Uris with that
        // authority reach its query and getType.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // 6 × 1024 × 1024 is 6,291,456 bytes, which is above 5 MB whether it is counted as
        // 5,000,000 or 5,242,880 bytes. The other two files are 1024 bytes and differ only in
        // having an extension.
        for ((name, size) in listOf("portfolio.pdf" to 6 * 1024 * 1024, "resume" to 1024, "resume.pdf" to 1024)) {
            val file = File(context.cacheDir, name).apply { writeBytes(ByteArray(size)) }
            // File bytes come from this stream supplier, while name and size come from the
            // provider's query.
            shadowOf(context.contentResolver).registerInputStreamSupplier(Uri.parse("content://picked.files/$name")) { file.inputStream() }
        }
        val fragment = openRitasConversation()
        settle { messages(fragment).isNotEmpty() }

        // handleAttachment is called directly, as if the picker had returned this Uri.
        fragment.handleAttachment(Uri.parse("content://picked.files/portfolio.pdf"))
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog returns the most recently shown dialog, so each refusal is read right
        // after its own call.
        assertEquals(fragment.getString(R.string.file_too_big), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // A refused file leaves nothing staged, so showFileName stays false.
        assertFalse(fragment.viewModel.value.showFileName)

        fragment.handleAttachment(Uri.parse("content://picked.files/resume"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(fragment.getString(R.string.please_attach_file_with_extension), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(fragment.viewModel.value.showFileName)

        // A small file with an extension is staged and its name shown.
        fragment.handleAttachment(Uri.parse("content://picked.files/resume.pdf"))
        shadowOf(Looper.getMainLooper()).idle()
        // The accepted file is staged, and the name field shows its display name from the
        // provider.
        assertTrue(fragment.viewModel.value.showFileName)
        assertEquals("resume.pdf", fragment.binding!!.fileNameTv.text.toString())
    }

    @Test
    fun blockingFromTheMenuDisablesTheInputUntilUnblockedFromTheBanner() {
        val fragment = openRitasConversation()
        // The toolbar belongs to the activity, not to the fragment's view.
        val toolbar = fragment.requireActivity().findViewById<Toolbar>(R.id.messages_tb)
        val block = { toolbar.menu.findItem(R.id.action_conversation_details_block) }
        // Menu items become visible only after the conversation's state loads; ?. covers a menu
        // that is not yet inflated.
        settle { block()?.isVisible == true }
        assertTrue(block().isVisible)
        val binding = fragment.binding!!
        assertEquals(View.GONE, binding.userBlockedBanner.visibility)

        // The block action asks for confirmation, and the dialog's positive button below confirms
        // it.
        toolbar.menu.performIdentifierAction(R.id.action_conversation_details_block, 0)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { binding.userBlockedBanner.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.userBlockedBanner.visibility)
        // While blocked, both the input and the send button are disabled.
        assertFalse(binding.messageEt.isEnabled)
        assertFalse(binding.sendMessageBtn.isEnabled)
        assertTrue(toolbar.menu.findItem(R.id.action_conversation_details_unblock).isVisible)

        // The banner's unblock button acts without a confirmation dialog.
        binding.unblockMessagingButton.performClick()
        settle { binding.userBlockedBanner.visibility != View.VISIBLE }
        assertEquals(View.GONE, binding.userBlockedBanner.visibility)
        assertTrue(binding.messageEt.isEnabled)
        // After the unblock, the block action is offered again.
        assertTrue(block().isVisible)
    }

    @Test
    fun favoriteFromTheMenuOffersUnfavoriteWhichUndoesIt() {
        val fragment = openRitasConversation()
        val menu = fragment.requireActivity().findViewById<Toolbar>(R.id.messages_tb).menu
        val favorite = { menu.findItem(R.id.action_conversation_details_favorite) }
        val unfavorite = { menu.findItem(R.id.action_conversation_details_unfavorite) }
        settle { favorite()?.isVisible == true }
        assertFalse(unfavorite().isVisible)

        // Each favourite action swaps which of the two menu items is visible; the waits follow the
        // server round trip.
        menu.performIdentifierAction(R.id.action_conversation_details_favorite, 0)
        settle { unfavorite().isVisible }
        assertTrue(unfavorite().isVisible)
        assertFalse(favorite().isVisible)

        menu.performIdentifierAction(R.id.action_conversation_details_unfavorite, 0)
        settle { favorite().isVisible }
        assertTrue(favorite().isVisible)
        assertFalse(unfavorite().isVisible)
    }

    @Test
    fun theToolbarUpArrowGoesBackToTheConversationList() {
        val fragment = openRitasConversation()
        val activity = fragment.requireActivity()
        val toolbar = activity.findViewById<Toolbar>(R.id.messages_tb)
        settle { toolbar.menu.findItem(R.id.action_conversation_details_block)?.isVisible == true }
        // The up arrow is found among the toolbar's children as the image button whose drawable is
        // the same object as the navigation icon.
        val up = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton && it.drawable === toolbar.navigationIcon }
        up.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.messaging_nav_host_fragment) as NavHostFragment
        // Going up pops back to the list fragment, which is awaited as the primary navigation
        // fragment.
        settle { host.childFragmentManager.primaryNavigationFragment is ConversationsListFragment }
        assertTrue(host.childFragmentManager.primaryNavigationFragment.toString(),
            host.childFragmentManager.primaryNavigationFragment is ConversationsListFragment)
    }

    @Test
    fun thePhotoButtonPicksFromTheGalleryImages() {
        val fragment = openRitasConversation()
        settle { messages(fragment).isNotEmpty() }
        // The attachment options button is tapped first, as a user would, before the photo button.
        fragment.binding!!.attachmentOptionsBtn.performClick()
        fragment.binding!!.selectPhotoBtn.performClick()

        val started = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_PICK, started.intent.action)
        // The picker is expected to be ACTION_PICK over external image content, started for a
        // result.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.intent.data)
    }

    @Test
    fun theCameraButtonAsksForAPhotoInTheAppsFileProviderAndStagesIt() {
        val fragment = openRitasConversation()
        settle { messages(fragment).isNotEmpty() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The camera permission is granted first, so the button goes straight to starting the
        // capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        fragment.binding!!.attachmentOptionsBtn.performClick()
        fragment.binding!!.selectCameraBtn.performClick()

        val started = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // The output Uri must be a content Uri from the app's file provider and name a .jpg file.
        val photo = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", photo.scheme)
        assertEquals("com.telrorix.app.jobs.provider", photo.authority)
        assertTrue(photo.toString(), photo.lastPathSegment!!.endsWith(".jpg"))

        // The camera app writes the photo to the file behind the Uri; the taken photo is then staged (its name
        // from the provider, its bytes from the file: Robolectric cannot open the provider's file descriptors).
        val file = File(app.getExternalFilesDir(null), photo.lastPathSegment!!).apply { writeBytes(ByteArray(2048)) }
        // Reads of the photo Uri are served from the file written above.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { file.inputStream() }
        // RESULT_OK is delivered for the same intent with no data, because the photo goes to the
        // Uri in EXTRA_OUTPUT.
        shadowOf(fragment.requireActivity()).receiveResult(started.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.viewModel.value.showFileName)
        // The staged name comes from the provider's file name, which starts with JPEG_ and ends
        // with .jpg.
        assertTrue(fragment.binding!!.fileNameTv.text.toString(), fragment.binding!!.fileNameTv.text.startsWith("JPEG_"))
        assertTrue(fragment.binding!!.fileNameTv.text.endsWith(".jpg"))
    }
}
