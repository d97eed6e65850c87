/*
 * Subclasses SingleFragmentActivity with the coordinator layout and a plain Fragment, builds it,
 * and checks that a title set on the support action bar shows on the layout's toolbar.
 */
package app.jobs.colors

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.telrorix.app.jobs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A screen built on SingleFragmentActivity: its fragment under the toolbar that serves as its action bar. */
@RunWith(RobolectricTestRunner::class)
class SingleFragmentActivityTest {
    class Host : SingleFragmentActivity(R.layout.activity_coordinator) {
        override fun createFragment() = Fragment()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The NoActionBar theme is applied before super.onCreate, because the toolbar can only
            // become the action bar when the theme does not already supply one.
            setTheme(R.style.AppTheme_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun theActionBarIsTheToolbarOnScreen() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportActionBar!!.title = "Filters"
        assertEquals("Filters", activity.findViewById<Toolbar>(R.id.job_search_tb).title)
    }
}
