/*
 * Feeds one GENERAL group of two terms to the adapter behind a ListView and expects three rows: a
 * header plus one row for each term.
 */
package com.telrorix.app.jobSearch.ui.adpters

import android.content.Context
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.jobSearch.models.KeywordSuggestionGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The keyword suggestions list: a group header followed by its terms. */
@RunWith(RobolectricTestRunner::class)
class GroupListAdapterTest {
    @Test
    fun suggestionsGivenToAShownListAreListed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val adapter = GroupListAdapter(context)
        // The adapter is attached before setItems, so the list's count shows how the list sees the
        // adapter's update.
        val list = ListView(context).apply { this.adapter = adapter }
        adapter.setItems(listOf(KeywordSuggestionGroup(KeywordSuggestionGroup.Type.GENERAL, listOf("android", "kotlin"))))
        assertEquals(3, list.count)
    }
}
