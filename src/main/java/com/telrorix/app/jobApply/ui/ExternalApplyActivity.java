/*
 * Screen that opens an external job application page and lets the user save or unsave the job from
 * the toolbar. onCreate takes the job id, title and saved flag from the intent extras, or shows an
 * error message when any required value is missing or blank. Tapping the bookmark swaps the action
 * for a spinner and asks the save manager to toggle the job. That manager reports through
 * onSaveSuccess or onSaveError, and both callbacks remove the spinner. Page loads, resumes and
 * destruction are reported to the analytics hub and its trackers with the current job id.
 */
package com.telrorix.app.jobApply.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;

import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.WebViewActivity;
import com.telrorix.app.jobs.network.DiceSaveJobManager;

import analytics.Tracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import app.jobs.colors.FeedbackMessage;

import callback.SaveJobCallback;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import org.koin.java.KoinJavaComponent;

import app.jobapply.ApplyResultHandler;

import app.jobs.storage.SavedJobStore;

import kotlin.Lazy;

import analytics.AnalyticsHub;

public final class ExternalApplyActivity extends WebViewActivity implements SaveJobCallback {

    public static final int saveMenuId = 0;
    /**
     * Resolved through Koin only when getValue() is first called, which happens only after a
     * successful save toggle.
     */
    public final Lazy savedJobsManager;
    /**
     * Stays empty unless onCreate finds all three extras valid, so trackers and save calls get ""
     * in that case.
     */
    public String jobId;
    public String jobTitle;
    public boolean saved;
    public MenuItem saveMenuItem;

    public ExternalApplyActivity() {
        savedJobsManager = KoinJavaComponent.inject(SavedJobStore.class);
        jobId = "";
        jobTitle = "";
    }

    /**
     * Opens the employer's page at url, titled title, with the job's save state in the toolbar.
     * The job id also fills the uuid extra, which onCreate only checks for presence.
     */
    public static Intent newIntent(Context context, String title, String url, String jobId, boolean saved, String jobTitle) {
        return new Intent(context, ExternalApplyActivity.class)
                .putExtra("com.telrorix.app.jobs.custom.url", url)
                .putExtra("com.telrorix.app.jobs.custom.title", title)
                .putExtra("com.telrorix.app.jobs.job_id", jobId)
                .putExtra("com.telrorix.app.jobs.job_uuid", jobId)
                .putExtra("com.telrorix.app.jobs.job_saved", saved)
                .putExtra("com.telrorix.app.jobs.job_title", jobTitle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean isJobIdBlank;
        super.onCreate(bundle);
        Intent intent = getIntent();
        String jobIdExtra = intent.getStringExtra("com.telrorix.app.jobs.job_id");
        Intent intent2 = getIntent();
        String uuidExtra = intent2.getStringExtra("com.telrorix.app.jobs.job_uuid");
        Intent intent3 = getIntent();
        boolean savedExtra = intent3.getBooleanExtra("com.telrorix.app.jobs.job_saved", false);
        Intent intent4 = getIntent();
        String jobTitleExtra = intent4.getStringExtra("com.telrorix.app.jobs.job_title");
        // Job id, uuid and title must all be present and not blank
        if (jobIdExtra != null) {
            isJobIdBlank = StringsKt.isBlank(jobIdExtra);
        } else {
            isJobIdBlank = true;
        }
        // Fields are assigned only when all three checks pass; otherwise saved stays false and the
        // error message below is shown.
        if (!isJobIdBlank) {
            boolean isUuidBlank;
            if (uuidExtra != null) {
                isUuidBlank = StringsKt.isBlank(uuidExtra);
            } else {
                isUuidBlank = true;
            }
            if (!isUuidBlank) {
                boolean isJobTitleBlank;
                if (jobTitleExtra != null) {
                    isJobTitleBlank = StringsKt.isBlank(jobTitleExtra);
                } else {
                    isJobTitleBlank = true;
                }
                if (!isJobTitleBlank) {
                    jobId = jobIdExtra;
                    saved = savedExtra;
                    jobTitle = jobTitleExtra;
                    return;
                }
            }
        }
        // Error path for an invalid intent: the activity is not finished, and the message's action
        // goes to ApplyResultHandler with code 0.
        View view = findViewById(R.id.root_layout);
        FeedbackMessage message = new FeedbackMessage(2, "", R.string.generic_error, "", 0, null, 0, "", 0,
                new ApplyResultHandler(this, 0), "", 0, null, "", 0, null);
        message.show(view);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The item id is saveMenuId (0), and the icon shows the saved state as read in onCreate.
        saveMenuItem = menu.add(saveMenuId, saveMenuId, 0, R.string.action_save);
        int iconRes;
        if (saved) {
            iconRes = R.drawable.baseline_bookmark_24;
        } else {
            iconRes = R.drawable.baseline_bookmark_border_24;
        }
        if (saveMenuItem != null) {
            saveMenuItem.setIcon(iconRes);
        }
        saveMenuItem.setOnMenuItemClickListener(item -> {
            startSaveJob();
            return true;
        });
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the bookmark shows in the toolbar when space
        // allows.
        saveMenuItem.setShowAsAction(1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onPageLoaded(WebView webView, String url) {
        super.onPageLoaded(webView, url);
        String jobId = this.jobId;
        // Every registered tracker is told the page for this job id has loaded, after the base
        // class handles the load.
        ArrayList arrayList = AnalyticsHub.trackers;
        Iterator it = AnalyticsHub.trackers.iterator();
        while (it.hasNext()) {
            ((Tracker) it.next()).onJobPageLoaded(jobId);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reported on every resume, including returns from other screens, not only on first
        // display.
        AnalyticsHub.trackScreenView("applyExternalJobView");
    }

    @Override
    public final void onSaveError(Serializable serializable) {
        // The save request has ended, so the spinner is removed and the bookmark icon shows again
        // with its old state.
        View view = this.findViewById(R.id.root_layout);
        MenuItem menuItem = this.saveMenuItem;
        if (menuItem != null) {
            menuItem.setActionView(null);
        }
        // Unlike the onCreate error, this message has a retry label, and its action goes to
        // ApplyResultHandler with code 1.
        FeedbackMessage message = new FeedbackMessage(1, "", R.string.job_save_error, "", 0, null, 0, "", R.string.retry,
                new ApplyResultHandler(this, 1), "", 0, null, "", 0, null);
        message.show(view);
    }

    @Override
    public final void onSaveSuccess(JSONObject jSONObject) {
        int iconRes;
        // Flips the flag because a successful request toggles the job: true becomes false
        // (unsaved) and false becomes true (saved).
        this.saved ^= true;
        if (this.saved) {
            iconRes = R.drawable.baseline_bookmark_24;
        } else {
            iconRes = R.drawable.baseline_bookmark_border_24;
        }
        if (this.saveMenuItem != null) {
            this.saveMenuItem.setIcon(iconRes);
        }
        if (this.saveMenuItem != null) {
            this.saveMenuItem.setActionView(null);
        }
        // Newly saved: the job is stored with arguments 1, 1, 1 and a save event is tracked.
        if (this.saved) {
            ((SavedJobStore) this.savedJobsManager.getValue()).saveJob(this.jobId, 1, 1, 1, "SavedJobs.txt");
            AnalyticsHub.trackJobSave(this.jobId, JobApplyType.EXTERNAL);
            return;
        }
        // Newly unsaved: an apply event is tracked and the job is stored with arguments 1, 2, 2.
        AnalyticsHub.trackJobApply(this.jobId, JobApplyType.EXTERNAL);
        ((SavedJobStore) this.savedJobsManager.getValue()).saveJob(this.jobId, 1, 2, 2, "SavedJobs.txt");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Trackers receive the job id after the base class's onDestroy has run.
        String jobId = this.jobId;
        ArrayList arrayList = AnalyticsHub.trackers;
        Iterator it = AnalyticsHub.trackers.iterator();
        while (it.hasNext()) {
            ((Tracker) it.next()).onJobDestroyed(jobId);
        }
    }

    public final void startSaveJob() {
        // Show a progress spinner in place of the save action while the request runs
        View toolbarView = (ActionMenuItemView) ((Toolbar) findViewById(R.id.web_view_toolbar)).findViewById(saveMenuId);
        ProgressBar progressBar = new ProgressBar(this);
        // Sizing and padding the spinner like the toolbar's action view keeps the toolbar layout
        // unchanged while the bookmark is swapped out.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(toolbarView.getWidth(), toolbarView.getHeight()));
        progressBar.setPadding(toolbarView.getPaddingLeft(), toolbarView.getPaddingTop(),
                toolbarView.getPaddingRight(), toolbarView.getPaddingBottom());
        MenuItem menuItem = saveMenuItem;
        if (menuItem != null) {
            menuItem.setActionView(progressBar);
        }
        // The current saved flag is passed along with this activity as callback, so the result
        // arrives at onSaveSuccess or onSaveError, which flip or keep the flag.
        DiceSaveJobManager.getInstance().saveJob(saved, this, this.jobId, this.jobTitle, this);
    }
}
