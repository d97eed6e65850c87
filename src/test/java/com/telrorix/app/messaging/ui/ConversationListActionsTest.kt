/*
 * Drives the conversation list's long-press action mode under Robolectric. Each test signs in,
 * starts the messaging activity on the list fragment, waits for a named row, long-presses it and
 * fires one action-mode menu item. Rows are found by recruiter-name text after a forced layout, so
 * every lookup measures the list again. Delete and block are confirmed by pressing the positive
 * button of the latest dialog, while the unread toggle and unblock are checked with no dialog
 * pressed.
 */
package com.telrorix.app.messaging.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.conversation.ConversationAdapter
import com.telrorix.app.jobs.R
import com.telrorix.app.messaging.MessagingTestSupport
import com.telrorix.app.messaging.data.entity.ConversationPreviewDataItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The conversation list's long-press action mode in MessagingActivity (menu_conversations_list_actions),
 * for candidate c-1001 against the local server and the Conversations stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationListActionsTest {

    private val settle = MessagingTestSupport::settle

    private fun start(intent: Intent) = Robolectric.buildActivity(MessagingActivity::class.java, intent).setup().get()

    private fun messaging(fragment: String) = Intent(ApplicationProvider.getApplicationContext(), MessagingActivity::class.java)
        .putExtra("messagingFragment", fragment)

    /**
     * Gives back the first attached child whose recruiterName text equals name, or null if none
     * matches. A RecyclerView creates its children only in a layout pass, so the list is measured
     * and laid out at a fixed size first, and a row below that height is not found.
     */
    private fun RecyclerView.row(name: String): View? = run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.recruiterName).text.toString() == name }
    }

    /** Opens the list as the toolbar does and waits for the named row. */
    private fun list(name: String): RecyclerView {
        MessagingTestSupport.signInPat()
        val list = start(messaging("CONVERSATION_LIST_VIEW")).findViewById<RecyclerView>(R.id.conversationsListRecyclerView)
        // Returns only once the named row is shown, so callers can act on it at once.
        settle { list.row(name) != null }
        return list
    }

    /** Long-presses the named row and picks the action mode's item. */
    private fun act(list: RecyclerView, name: String, item: Int) {
        // The !! fails the test at once if the row is no longer attached.
        list.row(name)!!.performLongClick()
        val adapter = list.adapter as ConversationAdapter
        // Runs the work the long-click posted, so the adapter's action mode exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Dispatches the item as if it were picked from the action mode's menu, with no flags.
        adapter.actionMode!!.menu.performIdentifierAction(item, 0)
        // Lets any dialog or handler the action posts run before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLongPressedConversationIsDeletedOnceConfirmed() {
        // A conversation the candidate starts from a recruiter's "Message" button.
        MessagingTestSupport.signInPat()
        // Opening the conversation view with recipient extras and sending one text gives the list
        // a row for this recipient before the list is opened.
        val conversation = start(messaging("CONVERSATION_VIEW").putExtra("recipientId", "r-2").putExtra("recipientName", "Ken Moss"))
        val input = conversation.findViewById<EditText>(R.id.message_et)
        // Typing waits until the progress bar has gone, which means the conversation view has
        // finished loading.
        settle { conversation.findViewById<View>(R.id.conversation_details_pb).visibility != View.VISIBLE }
        input.setText("Thanks Ken, not looking right now.")
        conversation.findViewById<View>(R.id.send_message_btn).performClick()
        // The input is cleared after a send, so an empty field is the sign that the message went
        // out.
        settle { input.text.isEmpty() }

        val list = list("Ken Moss")
        act(list, "Ken Moss", R.id.action_conversation_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        settle { list.row("Ken Moss") == null }
        assertNull(list.row("Ken Moss"))
        // A different row still being there shows that only the chosen conversation was removed.
        assertNotNull(list.row("Rita Cruz"))
    }

    @Test
    fun markUnreadFromTheActionModeFlagsTheRowAndMarkReadUndoesIt() {
        val list = list("Lena Park")
        // The conversation each row shows is its tag.
        val unread = { (list.row("Lena Park")!!.tag as ConversationPreviewDataItem).hasUnreadMessages }
        // The starting state is read, not assumed. If it is false, the first action must make it
        // true and the second must make it false again.
        val before = unread()

        act(list, "Lena Park", R.id.action_conversation_unread)
        settle { unread() != before }
        assertEquals(!before, unread())

        // The same item id is fired a second time, and the row is expected to go back to its
        // starting value.
        act(list, "Lena Park", R.id.action_conversation_unread)
        settle { unread() == before }
        assertEquals(before, unread())
    }

    @Test
    fun blockFromTheActionModeAfterTheConfirmShowsTheBlockIconAndUnblockClearsIt() {
        val list = list("Rita Cruz")
        val blockIcon = { list.row("Rita Cruz")!!.findViewById<View>(R.id.blockIcon).visibility }
        // The row must start unblocked, or the later VISIBLE check would prove nothing.
        assertEquals(View.GONE, blockIcon())

        act(list, "Rita Cruz", R.id.action_conversation_block)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { blockIcon() == View.VISIBLE }
        assertEquals(View.VISIBLE, blockIcon())

        // A blocked row's block item unblocks at once, with no dialog.
        act(list, "Rita Cruz", R.id.action_conversation_block)
        settle { blockIcon() == View.GONE }
        assertEquals(View.GONE, blockIcon())
    }
}
