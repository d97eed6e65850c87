/*
 * Shows an external job application page in the inherited web view and lets the user bookmark the
 * job from the toolbar. onCreate reads the job id, title and saved flag from intent extras, and
 * the menu icon starts from that flag. Clicking the save item swaps the icon for a spinner and
 * asks the view model to toggle the save. The collector started in onResume then receives the new
 * saved state, updates isSaved and restores the icon. Analytics listeners are told about the job
 * when pages finish loading and when the activity is destroyed.
 */
package com.telrorix.app.ui.jobApply.ui

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import auth.QuestionnaireNavigator
import banner.ErrorBanner
import banner.ErrorLevel
import com.telrorix.app.data.networkRequests.SaveJobRequest
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.jobs.custom.WebViewActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ExternalApplyViewModel

class ExternalApplyActivity : WebViewActivity() {
    private val viewModel: ExternalApplyViewModel by viewModel()

    /**
     * Stays empty when a required extra is missing, so analytics calls and save requests then use
     * an empty id.
     */
    private var jobId = ""
    /**
     * Current bookmark state. It is set from the intent, replaced by each value from
     * viewModel.savedState, and copied to the view model before each toggle.
     */
    private var isSaved = false
    private var jobTitle = ""
    private var saveMenuItem: MenuItem? = null
    /**
     * Handle of the savedState collector, kept so onResume can cancel the previous one before
     * starting another.
     */
    private var savedStateJob: Job? = null

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)
        // Runs after each finished page load, so a page that redirects can report the same job as
        // opened more than once.
        for (listener in AnalyticsTracker.listeners) {
            listener.onJobOpened(jobId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val jobIdTemp = intent.getStringExtra("com.telrorix.app.jobs.job_id")
        val jobUuidTemp = intent.getStringExtra("com.telrorix.app.jobs.job_uuid")
        val isSavedTemp = intent.getBooleanExtra("com.telrorix.app.jobs.job_saved", false)
        val jobTitleTemp = intent.getStringExtra("com.telrorix.app.jobs.job_title")
        // The id, uuid and title must all be non-blank, and the uuid is only checked, not kept. If
        // any of them fails, the fields keep their defaults and the banner's action finishes the
        // activity and restarts it with the same intent.
        if (jobIdTemp.isNullOrBlank() || jobUuidTemp.isNullOrBlank() || jobTitleTemp.isNullOrBlank()) {
            val view: View = findViewById(R.id.root_layout)
            ErrorBanner(ErrorLevel.CRITICAL, R.string.generic_error, 0, 0, {
                finish()
                startActivity(getIntent())
            }).show(view)
        } else {
            jobId = jobIdTemp
            isSaved = isSavedTemp
            jobTitle = jobTitleTemp
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val item = menu.add(SAVE_MENU_ID, SAVE_MENU_ID, 0, R.string.action_save)
        saveMenuItem = item
        // A filled bookmark when saved and an outline otherwise; later changes come through the
        // collector in onResume.
        saveMenuItem?.setIcon(if (isSaved) R.drawable.baseline_bookmark_24 else R.drawable.baseline_bookmark_border_24)
        item.setOnMenuItemClickListener(SaveMenuClickListener())
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        return super.onCreateOptionsMenu(menu)
    }

    fun startSaveJob() {
        // Looks up the save item's view in the toolbar by SAVE_MENU_ID so the spinner can copy its
        // size and padding.
        val startView = findViewById<Toolbar>(R.id.web_view_toolbar).findViewById<ActionMenuItemView>(SAVE_MENU_ID)
        val wheel = ProgressBar(this)
        wheel.layoutParams = ViewGroup.LayoutParams(startView.width, startView.height)
        wheel.setPadding(startView.paddingLeft, startView.paddingTop, startView.paddingRight, startView.paddingBottom)
        saveMenuItem?.actionView = wheel
        // The view model reads this to decide whether the toggle saves or unsaves.
        viewModel.isSaved = isSaved
        QuestionnaireNavigator.refreshAuth()
        if (QuestionnaireNavigator.isAuthenticated()) {
            val request = SaveJobRequest(jobId, jobTitle)
            viewModel.viewModelScope.launch {
                viewModel.toggleSaveJob(request, jobId)
            }
        } else {
            // When not signed in, no request is made, so the spinner is removed here because no
            // saved state will arrive to clear it.
            saveMenuItem?.actionView = null
        }
    }

    private inner class SaveMenuClickListener : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            // SAVE_MENU_ID, which is 0, is used as the group id, the item id and the looked-up
            // view id.
            if (item?.itemId == SAVE_MENU_ID) {
                startSaveJob()
                return true
            }
            return false
        }
    }

    companion object {
        const val SAVE_MENU_ID = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        for (listener in AnalyticsTracker.listeners) {
            // Uses jobId as set in onCreate, which is empty if the extras were rejected.
            listener.onJobClosed(jobId)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onScreenViewed("applyExternalJobView")
        // lifecycleScope lasts until destroy, not pause, so without this cancel each resume would
        // add another collector on the same flow.
        savedStateJob?.cancel()
        savedStateJob = lifecycleScope.launch {
            // Each emitted state clears the spinner set by startSaveJob and redraws the icon; for
            // example, true gives the filled bookmark.
            viewModel.savedState.collect { saved ->
                isSaved = saved
                saveMenuItem?.actionView = null
                saveMenuItem?.setIcon(
                    if (saved) R.drawable.baseline_bookmark_24 else R.drawable.baseline_bookmark_border_24,
                )
            }
        }
    }
}
