package com.telrorix.app.messaging.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobs.R
import com.telrorix.app.messaging.MessagingTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The messaging screens in MessagingActivity, with the app's own Koin modules, for candidate
 * c-1001 signed in against the local server and the Conversations stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationScreensTest {

    private fun settle(until: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(25)
        }
    }

    private fun names(list: RecyclerView): List<String> = list.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }.let { 0 until list.childCount }.map {
        list.getChildAt(it).findViewById<TextView>(R.id.recruiterName).text.toString()
    }

    @Test
    fun theToolbarsMessagingActionShowsTheConversations() {
        // As the toolbars' messaging action starts it.
        val activity = MessagingTestSupport.openConversationList()
        val list = activity.findViewById<RecyclerView>(R.id.conversationsListRecyclerView)
        settle { names(list).containsAll(listOf("Rita Cruz", "Lena Park")) }
        assertTrue(names(list).toString() + " items=" + list.adapter?.itemCount, names(list).containsAll(listOf("Rita Cruz", "Lena Park")))

    }
}
