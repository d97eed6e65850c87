/*
 * Runs the screen where a user applies for one job. The screen takes the job's details from the
 * launching Intent, shows a job header, the user's resume row and a radio list of saved cover
 * letters, and then either submits the application or opens a questionnaire or compliance step.
 * Fields such as jobId, resumeId, coverLetterId, coverText, coverAttached and questionnaireId are
 * shared between click handlers, network callbacks and onActivityResult. handleIntent must fill
 * them before setDefaultBehaviour and selectionOfJobsType read them. Auth errors first try one
 * token refresh through errorHandling and then fall back to doLogin, whose login result (request
 * 341) re-runs the pending step.
 */
package com.telrorix.app.jobs.activities.jobapply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.exception.ApolloException;
import com.telrorix.app.auth.AuthUtils;
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.candidateProfile.models.CandidateResume;
import com.telrorix.app.candidateProfile.network.ApolloClientBuilder;
import com.telrorix.app.candidateProfile.network.ICandidateResumeResponseListener;
import com.telrorix.app.candidateProfile.ui.ManageResumeFragment;
import com.telrorix.app.candidateProfile.ui.ResumeUploadActivity;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.helpers.Result;
import com.telrorix.app.jobDetails.data.local.ApplyMethod;
import com.telrorix.app.jobDetails.data.local.DefaultJobsLocalDataSource;
import com.telrorix.app.jobDetails.data.local.JobSaved;
import com.telrorix.app.jobDetails.data.local.JobsLocalDataSource;
import com.telrorix.app.jobDetails.data.models.JobViewState;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.base.BaseActivity;
import com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity;
import com.telrorix.app.jobs.activities.jobapply.coverLetter.CreateCoverActivity;
import com.telrorix.app.jobs.activities.jobapply.coverLetter.PreviewCoverLetterActivity;
import com.telrorix.app.jobs.activities.jobapply.coverLetter.UpdateCoverLetterActivity;
import com.telrorix.app.jobs.activities.jobapply.models.QuestionnaireEntity;
import com.telrorix.app.jobs.activities.jobapply.questionnaire.QuestionnaireComplianceActivity;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.custom.AppForegroundStateManager;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.custom.Questionnaire;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.QuestionnaireResponseListener;
import com.telrorix.app.jobs.listeners.SavedAppliedJobsListener;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;
import com.telrorix.app.jobs.network.DiceAppliedJobManager;
import com.telrorix.app.jobs.network.DiceApplyJobManager;
import com.telrorix.app.jobs.network.DiceGetCoverLettersResponseManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.network.DiceSaveJobManager;
import com.telrorix.app.messaging.data.UnreadMessageTracker;
import com.telrorix.app.quickaction.ActionItem;
import com.telrorix.app.quickaction.QuickAction;
import com.telrorix.app.util.DiceHelperFunctionsKt;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.GlobalScope;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * @desc class that Allows user to apply for the selected job.
 */
public class JobApplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Allows one token refresh per failure chain. The error handlers call errorHandling only while
     * this is true and then set it false, so a second auth error goes to doLogin. It returns to
     * true only in the apply success callback.
     */
    private boolean apiCalled = true;
    private LinearLayout resumeLinear;
    private LinearLayout coverLinear;
    /**
     * Each entry is a map with the keys "coverId", "dateModified", "CoverName" and "Cover Letter".
     * setCover adds rows in list order, so the list index equals the child index in coverLinear,
     * and setSelectedCover relies on that.
     */
    private ArrayList<HashMap<String, String>> coverArrayList = new ArrayList<>();
    /**
     * Maps each recorded resume id to itself. It is seeded in onCreate from the "selected_resume"
     * preference, added to in setResumes and replaced in onActivityResult for request 22.
     */
    private HashMap<String, String> resumeIdArray = new HashMap<>();
    private View loaderView, createCoverView;
    /**
     * When true, setResumes draws nothing. It is reset to false in onCreate and onStart, and set
     * to true by setSelectedResume and before the remote resume fetch in fetchResume.
     */
    private Boolean resumeViewSet;
    /**
     * questionnaireId and posterId come from Intent extras, where getInt yields 0 when the key is
     * absent. That is why "> 0" is the test for a questionnaire or poster being present; index
     * only counts cover letters while they are read.
     */
    private int index, questionnaireId, posterId;
    /**
     * Holds the last map built in getCoverLetters; its non-emptiness decides whether the next load
     * clears coverArrayList first.
     */
    private HashMap<String, String> hashMap;
    private String userId, resumeName, profileName, companyId, jobId, resumeId, coverLetterId, coverText, jobTitle, jobLogoUrl, companyName, jobLocation;
    private MenuItem menuItemSaveJob, menuItemSaveJobPg;
    /**
     * jobSaved drives the star icon and the save/unsave direction. showOfccpQuestions routes to
     * the compliance flow. coverAttached becomes true only when a cover activity returns text, and
     * it decides whether coverText or a fixed default text is sent.
     */
    private boolean jobSaved, showOfccpQuestions, coverAttached, isVeteransQuestionsIncluded;
    private Context context;
    private Button submitButton;
    private ProgressBar submitProgress;
    private Button continueToQuestionnaireButton;
    private ProgressBar continueToQuestionnaireProgress;
    private View submitView, questionnaireView;
    /**
     * Stays -1 until a cover activity returns a position, and is written to preferences on every
     * onPause.
     */
    private int coverLetterPosition = -1;
    /**
     * Koin resolves these dependencies lazily on the first getValue call, not when the activity is
     * constructed.
     */
    private final Lazy<JobsLocalDataSource> jobsLocalDataSource = KoinJavaComponent.inject(JobsLocalDataSource.class);
    private final Lazy<UnreadMessageTracker> unreadMessageTracker = KoinJavaComponent.inject(UnreadMessageTracker.class);
    private Lazy<AuthUtils> authUtils = KoinJavaComponent.inject(AuthUtils.class);

    /**
     * @desc Called when the activity is starting.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_apply);
        // Kept so that callbacks and toasts can use the activity as their Context.
        context = this;
        resumeViewSet = false;
        setToolbar();
        DiceApplication.getInstance().setCancelLoginScreen(false);
        // Seeds the id map with the previously stored selected resume, using it as both key and
        // value.
        resumeIdArray.put(userPreferences.getString("selected_resume", ""), userPreferences.getString("selected_resume", ""));
        // Must run before setDefaultBehaviour, which writes jobTitle, jobLocation, jobLogoUrl and
        // companyName into the header views.
        handleIntent();
        // Defaults to the letter text that setSelectedCover last stored. It is sent only once
        // coverAttached becomes true.
        coverText = userPreferences.getString("selected_cover_letter", "");
        // Read before setDefaultBehaviour because getCoverLetters passes userId to the cover
        // letter fetch.
        userId = userPreferences.getString("UserID", "");
        setDefaultBehaviour();
        // Picks the submit panel or the questionnaire panel once the views are bound.
        selectionOfJobsType();
        AnalyticsHelper.trackInternalApplyDisplay(jobId);
    }

    /**
     * @desc Called when the activity is becoming visible to the user.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // refreshView redraws with the flag as earlier calls left it. Resetting the flag
        // afterwards lets the next setResumes call draw again.
        refreshView();
        resumeViewSet = false;
        // Unread-message tracking resumes whenever the screen becomes visible; onStop pauses it
        // only when the whole app leaves the foreground.
        unreadMessageTracker.getValue().resumeTracker();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Moving to another activity of the same app keeps the app in the foreground, so the
        // tracker keeps running in that case.
        if (!AppForegroundStateManager.getInstance().isAppInForeground()) {
            unreadMessageTracker.getValue().stopTracker();
        }
    }

    /**
     * @desc Called after {@link #onCreate} & after {@link #onRestart} when the current activity is being re-displayed to the user (the user has navigated back to it).
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreenView("applyView");
    }

    private void refreshView() {
        // Uses the application-wide cached resume list. Only the first resume's file name is
        // shown, and a null or empty list changes nothing.
        final ArrayList<CandidateResume> resumes = DiceApplication.getInstance().getCandidateResumesList();
        if(resumes != null && !resumes.isEmpty()){
            setResumes(resumes.get(0).getFileName());
        }
    }

    /**
     * Initialize the contents of the activity's standard options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_job, menu);
        // Both items are kept so that toggleJobSave can swap the star for a progress indicator
        // during the request.
        menuItemSaveJob = menu.findItem(R.id.save_job);
        menuItemSaveJobPg = menu.findItem(R.id.save_job_pb);
        // Sets the icon here because menuItemSaveJob exists only after the menu is inflated.
        toggleJobSaveMenuIcon();
        menu.findItem(R.id.share_job).setVisible(false);
        return true;
    }

    /**
     * @desc method that gets called on submit button click.
     */
    private void submitData() {
        // When offlineDialog returns true, nothing is submitted.
        if (Utility.getInstance().offlineDialog(context)) {
            return;
        }
        // The required values are compared only against the empty string. If any of them is empty,
        // nothing happens and no message is shown.
        if (!"".equals(companyId) && !"".equals(jobId)
                && !"".equals(resumeId) && !"".equals(jobTitle)) {
            try {
                // The button is hidden and the spinner shown before the request. While the spinner
                // is visible, back navigation, cover taps and compose taps are ignored.
                submitButton.setVisibility(View.GONE);
                showOrHideProgressDialog(View.VISIBLE);
                applyForJob(jobId, coverLetterId, resumeId);
            } catch (UnsupportedEncodingException e) {
                Utility.getInstance().runWarnLog("UnsupportedEncodingException", e.toString());
                showOrHideProgressDialog(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * @desc Method that is responsible for showing/hiding the progress bar.
     * @param pVisible Used to define the view to be shown or hidden.
     */
    private void showOrHideProgressDialog(int pVisible) {
        // Besides showing progress, the spinner's visibility is the busy flag that other handlers
        // check.
        submitProgress.setVisibility(pVisible);
    }

    /**
     * @desc Method that fetches all the cover letters from the server.
     */
    private void getCoverLetters() {
        // The callback rebuilds the in-memory list from user preferences, reading the keys
        // Cover0ID, Cover0Title, Cover0Letter and Cover0dateModified, then the same keys with
        // index 1, and so on.
        DiceGetCoverLettersResponseManager.getInstance().fetchCoverLetters(getApplicationContext(), userId, () -> {
            // Clearing depends on the last built map. On the very first load hashMap is null and
            // the list starts out empty anyway.
            if (hashMap != null && !hashMap.isEmpty()) {
                hashMap.clear();
                coverArrayList.clear();
            }
            // Example: if Cover0ID and Cover1ID hold values and Cover2ID is empty or missing, the
            // loop builds two maps and index ends at 2.
            index = 0;
            StringBuilder coverId = new StringBuilder().append("Cover").append(index).append("ID");
            StringBuilder coverDateModified = new StringBuilder().append("Cover").append(index).append("dateModified");
            StringBuilder coverTitle = new StringBuilder().append("Cover").append(index).append("Title");
            StringBuilder coverLetter = new StringBuilder().append("Cover").append(index).append("Letter");
            // The loop stops at the first index whose id is empty, so ids stored after a gap are
            // never read.
            while (!userPreferences.getString(coverId.toString(), "").equals("")) {
                // A new map is made for each letter because the list keeps references; reusing one
                // map would make every entry show the last letter.
                hashMap = new HashMap<>();
                hashMap.put("coverId", userPreferences.getString(coverId.toString(), ""));
                hashMap.put("dateModified", userPreferences.getString(coverDateModified.toString(), ""));
                hashMap.put("CoverName", userPreferences.getString(coverTitle.toString(), ""));
                hashMap.put("Cover Letter", userPreferences.getString(coverLetter.toString(), ""));
                index += 1;
                coverArrayList.add(hashMap);
                coverId = new StringBuilder().append("Cover").append(index).append("ID");
                coverTitle = new StringBuilder().append("Cover").append(index).append("Title");
                coverLetter = new StringBuilder().append("Cover").append(index).append("Letter");
                coverDateModified = new StringBuilder().append("Cover").append(index).append("dateModified");
            }
            // The compose row is hidden only when exactly five letters are loaded; any other count
            // shows it.
            createCoverView.setVisibility(coverArrayList.size() == 5 ? View.GONE : View.VISIBLE);
            // With zero letters setCover clears the rows drawn by an earlier load and adds none.
            setCover();
        });
    }

    /**
     * @desc Method that sets the cover letters in the view.
     */
    private void setCover() {

        // Removes the rows from an earlier load so that reloading does not duplicate them.
        if (null != coverLinear && coverLinear.getChildCount() > 0) {
            coverLinear.removeAllViewsInLayout();
        }

        for (int i = 0; i < coverArrayList.size(); i++) {
            // A final copy of the loop index so that the click lambdas below can capture it.
            final int coverPosition = i;
            // Reuses the resume row layout with a null parent. The file name line is hidden, so
            // each row shows only the letter's name.
            View rowView = LayoutInflater.from(this).inflate(R.layout.resume_tupple_apply, null);

            TextView tv_resumetitle = rowView.findViewById(R.id.tv_resumeTitle);
            TextView tv_resumefilename = rowView.findViewById(R.id.tv_resumeFileName);
            View ll_resume_tupple_apply = rowView.findViewById(R.id.ll_resume_tupple_apply);
            ImageView iv_select = rowView.findViewById(R.id.iv_select);
            View iv_info = rowView.findViewById(R.id.iv_info);

            String coverName = coverArrayList.get(i).get("CoverName");
            tv_resumefilename.setVisibility(View.GONE);
            tv_resumetitle.setText(coverName);
            // Only the row whose coverId matches coverLetterId, ignoring case, is checked. The
            // other rows keep the layout's default image, and no row is checked while
            // coverLetterId is null.
            if (coverLetterId != null) {
                if (coverArrayList.get(i).get("coverId").equalsIgnoreCase(coverLetterId)) {
                    iv_select.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                }
            }
            // A tap on the row and a tap on its radio both select the letter, but neither works
            // offline or while a submission is in progress.
            ll_resume_tupple_apply.setOnClickListener(v -> {
                if (!Utility.getInstance().offlineDialog(this)) {
                    if (submitProgress.getVisibility() != View.VISIBLE) {
                        setSelectedCover(coverPosition);
                    }
                }
            });
            iv_select.setOnClickListener(v -> {
                if (!Utility.getInstance().offlineDialog(this)) {
                    if (submitProgress.getVisibility() != View.VISIBLE) {
                        setSelectedCover(coverPosition);
                    }
                }
            });
            // The info icon opens the update/preview popup anchored to that icon.
            iv_info.setOnClickListener(v -> {
                if (!Utility.getInstance().offlineDialog(this)) {
                    if (submitProgress.getVisibility() != View.VISIBLE) {
                        createDialogCover(coverPosition, iv_info);
                    }
                }
            });

            coverLinear.addView(rowView);
        }

    }

    /**
     * @desc Method that is responsible for showing the selected cover.
     * @param pPosition position where the cover was selected.
     */
    private void setSelectedCover(int pPosition) {
        // The choice is written to preferences before the connectivity check. When offline,
        // coverLetterId stays null while the preferences already hold the new choice.
        coverLetterId = null;
        // Three separate apply calls, each queued asynchronously by SharedPreferences.
        userPreferences.edit().putString("selected_cover", coverArrayList.get(pPosition).get("coverId")).apply();
        userPreferences.edit().putString("selected_cover_name", coverArrayList.get(pPosition).get("CoverName")).apply();
        userPreferences.edit().putString("selected_cover_letter", coverArrayList.get(pPosition).get("Cover Letter")).apply();
        if (!Utility.getInstance().offlineDialog(this)) {
            // Walks the drawn rows and checks only the one at pPosition. This relies on row order
            // matching coverArrayList order.
            int position = coverLinear.getChildCount();
            for (int i = 0; i < position; i++) {
                View coverView = coverLinear.getChildAt(i);
                if (coverView != null) {
                    ImageView coverRadioImage = coverView.findViewById(R.id.iv_select);
                    if (coverRadioImage != null) {
                        if (i == pPosition) {
                            coverRadioImage.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                        } else {
                            coverRadioImage.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                        }
                    }
                }
            }
            // coverAttached is not changed here, so choosing an existing letter alone does not
            // change which cover text applyForJob sends.
            coverLetterId = coverArrayList.get(pPosition).get("coverId");
            coverText = coverArrayList.get(pPosition).get("Cover Letter");
        }
    }

    /**
     * @desc method that is responsible for showing the dialog when the Cover Letter views options button is clicked.
     * @param pPosition defines the position of the view clicked.
     * @param pInfoView Information view
     */
    private void createDialogCover(final int pPosition, View pInfoView) {
        // Items are indexed in the order they are added: 0 is update and 1 is preview, which is
        // what the listener's which value tests.
        final QuickAction action = new QuickAction(this);
        ActionItem actionUpdate = new ActionItem();
        actionUpdate.setTitle(getString(R.string.update_this_cover_letter));
        action.addActionItem(actionUpdate, "false");
        ActionItem previewUpdate = new ActionItem();
        previewUpdate.setTitle(getString(R.string.preview));
        action.addActionItem(previewUpdate, "false");
        action.setOnActionItemClickListener(which -> {
            if (!Utility.getInstance().offlineDialog(this)) {
                // Update needs a logged-in user. Otherwise the login screen opens with request
                // 341, and a successful login re-runs the pending apply or questionnaire step
                // rather than returning here.
                if (which == 0) {
                    if (!Utility.getInstance().offlineDialog(this)) {
                        if (Utility.getInstance().isUserLoggedIn()) {
                            if (!Utility.getInstance().offlineDialog(this)) {
                                Intent intent = new Intent(this, UpdateCoverLetterActivity.class);
                                intent.putExtra("coverId", coverArrayList.get(pPosition).get("coverId"));
                                intent.putExtra("cover letter position", pPosition);
                                intent.putExtra("CoverName", coverArrayList.get(pPosition).get("CoverName"));
                                intent.putExtra("Cover Letter", coverArrayList.get(pPosition).get("Cover Letter"));
                                // Request 101 makes onActivityResult reload the letters and take
                                // any returned cover text.
                                startActivityForResult(intent, 101);
                            }
                        } else {
                            // Finishes and forgets any login activity the application object holds
                            // before starting a new one.
                            if (DiceApplication.getInstance().getLoginActivity() != null) {
                                DiceApplication.getInstance().getLoginActivity().finish();
                                DiceApplication.getInstance().setLoginActivity(null);
                            }
                            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing LogInActivity in
                            // the task to the front instead of stacking a new instance.
                            Intent intent = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("from cover select", true);
                            startActivityForResult(intent, 341);
                        }
                    }
                    action.dismiss();
                } else if (which == 1) {
                    if (!Utility.getInstance().offlineDialog(this)) {
                        // Preview passes the same extras and request code as update, so returning
                        // from it also reloads the letters.
                        Intent intent = new Intent(this, PreviewCoverLetterActivity.class);
                        intent.putExtra("coverId", coverArrayList.get(pPosition).get("coverId"));
                        intent.putExtra("cover letter position", pPosition);
                        intent.putExtra("CoverName", coverArrayList.get(pPosition).get("CoverName"));
                        intent.putExtra("Cover Letter", coverArrayList.get(pPosition).get("Cover Letter"));
                        startActivityForResult(intent, 101);
                    }
                    action.dismiss();
                }

            } else {
                // When offline the popup is simply dismissed.
                action.dismiss();
            }
        });
        action.show(pInfoView);
    }

    /**
     * @desc Method that defines the default view behaviour when the activity starts.
     */
    private void setDefaultBehaviour() {
        // Binds every view that later methods use, so it must run before anything touches the
        // buttons, progress bars or lists.
        ImageView iv_joblogo = findViewById(R.id.iv_job_logo);
        TextView tv_joblogo_default = findViewById(R.id.tv_job_logo_default);
        View rl_default_image = findViewById(R.id.rl_default_image);
        View progress_image = findViewById(R.id.progress_image);
        TextView tv_jobtitle = findViewById(R.id.tv_job_title);
        TextView tv_joblocation = findViewById(R.id.tv_job_location);
        submitButton = findViewById(R.id.SubmitApplicationButton);
        submitProgress = findViewById(R.id.SubmitApplicationProgress);
        continueToQuestionnaireButton = findViewById(R.id.btn_continue_to_questionnaire);
        continueToQuestionnaireProgress = findViewById(R.id.pb_continue_to_questionnaire);
        submitView = findViewById(R.id.rl_submit);
        questionnaireView = findViewById(R.id.rl_questionnaire);
        resumeLinear = findViewById(R.id.rv_resume);
        coverLinear = findViewById(R.id.rv_cover);
        loaderView = findViewById(R.id.JobsProgressBar);
        createCoverView = findViewById(R.id.rl_compose_cover);
        // The loader stays visible until setresumeAdapter or setUpdateNewResumeView hides it.
        loaderView.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager resumelinearLayoutManager = new LinearLayoutManager(this);
        resumelinearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        tv_jobtitle.setText(jobTitle);
        tv_joblocation.setText(jobLocation);
        submitButton.setOnClickListener(this);
        createCoverView.setOnClickListener(this);
        continueToQuestionnaireButton.setOnClickListener(this);
        showOrHideProgressDialog(View.GONE);
        showOrHideQuestionnaireProgressDialog(View.GONE);
        // With a logo URL the image loads through Utility with its own progress view. Without one,
        // the first character of the company name is shown as a placeholder.
        if (jobLogoUrl != null) {
            progress_image.setVisibility(View.VISIBLE);
            iv_joblogo.setTag(jobLogoUrl);
            Utility.getInstance().displayImageForSearch(jobLogoUrl, iv_joblogo, rl_default_image, iv_joblogo, progress_image);
        } else {
            iv_joblogo.setVisibility(View.GONE);
            tv_joblogo_default.setVisibility(View.VISIBLE);
            rl_default_image.setVisibility(View.VISIBLE);
            if (null != companyName && !companyName.isEmpty()) {
                // substring(0, 1) is safe because the name was just checked to be non-empty.
                tv_joblogo_default.setText(companyName.substring(0, 1));
            }

        }
        // Both loads share one try block, so if fetchResume throws, the cover letters are not
        // loaded either.
        try {
            fetchResume();
            getCoverLetters();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc Method that is responsible to handle toolbar events.
     */
    private void setToolbar() {
        Toolbar toolbarApplyJob = findViewById(R.id.job_apply_toolbar);
        toolbarApplyJob.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        setSupportActionBar(toolbarApplyJob);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbarApplyJob.setNavigationOnClickListener(v -> {
            // Up navigation is ignored while a submission is in progress, the same rule as
            // onBackPressed.
            if (submitProgress.getVisibility() != View.VISIBLE) {
                finish();
            }
        });
    }

    /**
     * @desc Method that is responsible for handling the on back pressed override event.
     */
    @Override
    public void onBackPressed() {
        // Back is swallowed while the submit spinner shows, so the activity cannot close
        // mid-request through this path.
        if (submitProgress.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    /**
     * @desc Method that is responsible for handling the event when a user clicks on an item of toolbar.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Offline taps return false without toggling anything.
        if (Utility.getInstance().offlineDialog(this)) {
            return false;
        }
        if (item.getItemId() == R.id.save_job) {
            toggleJobSave(jobId, jobTitle);
            return true;
        }
        return false;
    }

    /**
     * @desc Method that is responsible for handling the job save event.
     * @param pJobId defines the Job ID of the job.
     * @param pJobTitle defines the job title of the job.
     */
    private void toggleJobSave(final String pJobId, String pJobTitle) {
        // Swaps the star for a progress item until either callback restores it.
        menuItemSaveJob.setVisible(false);
        menuItemSaveJobPg.setVisible(true);
        try {
            // The current jobSaved value is passed so the manager knows whether to save or unsave.
            DiceSaveJobManager.getInstance().saveJob(jobSaved, this, pJobId, pJobTitle, new JSONObjectResponseListener() {
                @Override
                public void onJobResponse(JSONObject pResponse) {
                    menuItemSaveJob.setVisible(true);
                    menuItemSaveJobPg.setVisible(false);
                    // On success the flag flips, a snackbar confirms the change, analytics records
                    // it and the local "SavedJobs.txt" cache gets a save or delete entry. The icon
                    // then follows the new state.
                    if (jobSaved) {
                        ViewExtensionsKt.showShortSnackBar(findViewById(R.id.coord_layout_job_apply), getString(R.string.job_unsaved));
                        jobSaved = false;
                        AnalyticsHelper.trackJobUnsave(pJobId, JobApplyType.INTERNAL);
                        jobsLocalDataSource.getValue().saveRemoveJobToLocalCache(pJobId, ApplyMethod.INTERNAL, JobSaved.UNSAVED, DefaultJobsLocalDataSource.DataAction.DELETE, "SavedJobs.txt");
                    } else {
                        ViewExtensionsKt.showShortSnackBar(findViewById(R.id.coord_layout_job_apply), getString(R.string.job_saved));
                        jobSaved = true;
                        AnalyticsHelper.trackJobSave(pJobId, JobApplyType.INTERNAL);
                        jobsLocalDataSource.getValue().saveRemoveJobToLocalCache(pJobId, ApplyMethod.INTERNAL, JobSaved.SAVED, DefaultJobsLocalDataSource.DataAction.SAVE, "SavedJobs.txt");
                    }
                    toggleJobSaveMenuIcon();
                }

                @Override
                public void onErrorResponse(Object pErrorObject) {
                    // On failure jobSaved is left unchanged, so the icon keeps its old state.
                    menuItemSaveJob.setVisible(true);
                    menuItemSaveJobPg.setVisible(false);
                    Toast.makeText(JobApplyActivity.this, getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog("Exception", e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * @desc Method that is responsible for toggling the job save icon.
     */
    private void toggleJobSaveMenuIcon() {
        // A filled star means saved and an outline star means not saved; it is called only after
        // the menu exists.
        if (jobSaved) {
            menuItemSaveJob.setIcon(R.drawable.ic_baseline_star_24);
        } else {
            menuItemSaveJob.setIcon(R.drawable.ic_baseline_star_outline_24);
        }
    }

    /**
     * @desc Method the is responsible for handling the event on job apply, also after logging in.
     * @param pJobId defines the Job ID of the job.
     * @param pCoverId defines the Cover ID of the cover letter.
     * @param pResumeId defines the Resume ID of the resume.
     */
    private void applyForJob(final String pJobId, final String pCoverId, final String pResumeId) throws UnsupportedEncodingException {
        // A logged-out user gets the submit button back and the login screen with request 341. A
        // successful login comes back through onActivityResult and calls this method again.
        if (Utility.getInstance().isUserLoggedIn()) {
            // Payload shape: applicant is an empty object; appliedJob holds companyId, jobTitle,
            // jobId and an empty location; sourceId is a constant; coverLetterText is chosen
            // below.
            JSONObject jobDataObject = new JSONObject();
            JSONObject applicantObject = new JSONObject();
            JSONObject appliedJobObject = new JSONObject();
            try {
                appliedJobObject.put("companyId", companyId);
                appliedJobObject.put("jobTitle", jobTitle);
                // jobId is left out of appliedJob when it is null.
                if (jobId != null) {
                    appliedJobObject.put("jobId", jobId);
                }
                appliedJobObject.put("location", "");
                jobDataObject.put("applicant", applicantObject);
                jobDataObject.put("appliedJob", appliedJobObject);
                jobDataObject.put("sourceId", "998");
                // coverText is sent only after a cover activity returned text; otherwise a fixed
                // default text is sent.
                if (!coverAttached) {
                    jobDataObject.put("coverLetterText", "Another qualified candidate brought to you by DICE");
                } else {
                    jobDataObject.put("coverLetterText", coverText);
                }
            } catch (JSONException e) {
                Utility.getInstance().runWarnLog("JSONException", e.toString());
                Log.getStackTraceString(e);
            }
            // The cover and resume ids travel as separate arguments next to the JSON body.
            DiceApplyJobManager.getInstance().applyJob(pJobId, pCoverId, pResumeId, jobDataObject, new JSONObjectResponseListener() {
                @Override
                public void onJobResponse(JSONObject pResponse) {
                    // Success resets the retry guard and refreshes the applied-jobs list. Both
                    // outcomes of that refresh open the confirmation screen, so a failed refresh
                    // does not block it.
                    apiCalled = true;
                    AnalyticsHelper.trackInternalApplyDone(pJobId);
                    DiceAppliedJobManager.getInstance().getAppliedJobs(getApplicationContext(), new SavedAppliedJobsListener() {
                        @Override
                        public void onSuccess(List<JobViewState> items) {
                            // Only the spinner is hidden; the submit button stays hidden and this
                            // activity is not finished.
                            showOrHideProgressDialog(View.GONE);
                            navigateToJobAppliedView();
                        }

                        @Override
                        public void onError(Object pError) {
                            showOrHideProgressDialog(View.GONE);
                            navigateToJobAppliedView();
                            Utility.getInstance().runErrorLog("Error", pError.toString());
                        }
                    });
                }

                @Override
                public void onErrorResponse(Object pErrorObject) {
                    // Errors are matched by substring, in order. "Invalid refresh token:" goes
                    // straight to login. Token errors and text containing "401" or "403" get one
                    // refresh through errorHandling, then login on the next failure. Example: a
                    // first "invalid_token" refreshes and clears apiCalled, and a second one calls
                    // doLogin. Any other string, or a non-String error, restores the button.
                    if (pErrorObject instanceof String) {
                        try {
                            String error = (String) pErrorObject;
                            if (error.contains("Invalid refresh token:")) {
                                doLogin();
                            } else if (error.contains("invalid_token")) {
                                if (apiCalled) {
                                    errorHandling();
                                    apiCalled = false;
                                } else {
                                    doLogin();
                                }
                            } else if (error.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                if (apiCalled) {
                                    errorHandling();
                                    apiCalled = false;
                                } else {
                                    doLogin();
                                }
                            } else if (error.contains("401") || error.contains("403")) {
                                if (apiCalled) {
                                    errorHandling();
                                    apiCalled = false;
                                } else {
                                    doLogin();
                                }
                            } else {
                                showOrHideProgressDialog(View.GONE);
                                submitButton.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            Utility.getInstance().runWarnLog("Exception", e.toString());
                            Log.getStackTraceString(e);
                        }
                    } else {
                        showOrHideProgressDialog(View.GONE);
                        submitButton.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else {
            showOrHideProgressDialog(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            if (DiceApplication.getInstance().getLoginActivity() != null) {
                DiceApplication.getInstance().getLoginActivity().finish();
                DiceApplication.getInstance().setLoginActivity(null);
            }
            Intent intent = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("from cover select", true);
            startActivityForResult(intent, 341);
        }
    }

    /**
     * @desc Method that is responsible for navigating to 'JobAppliedActivity' Activity.
     */
    private void navigateToJobAppliedView() {
        // Copies values from the original launch extras, not from the fields, so the launch Intent
        // must have extras.
        Bundle bundle = getIntent().getExtras();
        Intent intent = new Intent(context, JobAppliedActivity.class);
        intent.putExtra("companyId", bundle.getString("companyId"));
        intent.putExtra("jobTitle", bundle.getString("jobTitle"));
        intent.putExtra("company", bundle.getString("company"));
        intent.putExtra("location", bundle.getString("location"));
        intent.putExtra("jobId", bundle.getString("jobId"));
        if (null != jobLogoUrl) {
            // The logo path is forwarded only when one was provided.
            intent.putExtra("absoluteLogoPath", jobLogoUrl);
        }
        startActivity(intent);
    }

    /**
     * @desc Method that refreshes the auth tokens and retries the pending request, or asks the user to log in again.
     */
    private void errorHandling() {
        // Calls a Kotlin suspend function from Java by passing a hand-written Continuation.
        // resumeWith receives the outcome, and getContext supplies GlobalScope's coroutine
        // context.
        authUtils.getValue().refreshTokens(new Continuation<Result<? extends AuthenticationRegistrationResponse>>() {
            @Override
            public CoroutineContext getContext() {
                return GlobalScope.INSTANCE.getCoroutineContext();
            }

            @Override
            public void resumeWith(Object o) {
                try {
                    // A Success retries the pending step: the questionnaire path when
                    // questionnaireId > 0, otherwise the apply path when resumeId is non-empty.
                    // With neither, nothing is retried.
                    Result<?> result = (Result<?>) o;
                    if (result instanceof Result.Success) {
                        if (questionnaireId > 0) {
                            continueForQuestion(jobId, coverLetterId, resumeId, questionnaireId, posterId);
                        } else if (null != resumeId && !resumeId.isEmpty()) {
                            applyForJob(jobId, coverLetterId, resumeId);
                        }
                    } else {
                        // Any other Result, or an object that is not this app's Result type
                        // (ClassCastException), ends in login.
                        doLogin();
                    }
                } catch (ClassCastException | UnsupportedEncodingException e) {
                    doLogin();
                }
            }
        });
    }

    /**
     * @desc Method that is responsible for logging out the user and opening the login screen.
     */
    private void doLogin() {
        // Finishes any held login activity, opens a fresh login with request 341 and then logs the
        // user out locally.
        if (DiceApplication.getInstance().getLoginActivity() != null) {
            DiceApplication.getInstance().getLoginActivity().finish();
            DiceApplication.getInstance().setLoginActivity(null);
        }
        Intent intent = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("from cover select", true);
        startActivityForResult(intent, 341);
        Utility.getInstance().logout(getApplicationContext());
        // Restores whichever action button the job uses, and hides its spinner, so the screen
        // stays usable if login is cancelled.
        if (questionnaireId > 0) {
            continueToQuestionnaireButton.setVisibility(View.VISIBLE);
            showOrHideQuestionnaireProgressDialog(View.GONE);
        } else {
            submitButton.setVisibility(View.VISIBLE);
            showOrHideProgressDialog(View.GONE);
        }
    }

    /**
     * @desc This method is invoked when an activity that was launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional data from it.
     * @param requestCode The integer request code originally supplied to startActivityForResult(), allowing you to identify who this result came from.
     * @param resultCode The integer result code returned by the child activity through its setResult().
     * @param resultData An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Only RESULT_OK results are handled; a cancelled login leaves the UI as doLogin or
        // applyForJob restored it.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request 21 reloads the resume. updateButton then sets button state from the launch
        // Intent's "resumeName" extra, not from the field.
        if (requestCode == 21) {
            try {
                fetchResume();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            updateButton();
        } else if (requestCode == 22) {
            try {
                // Request 22 starts a fresh id map before reloading the resume.
                resumeIdArray = new HashMap<>();
                fetchResume();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 101) {
            if (resultData != null) {
                // Request 101 reloads the letters from preferences. getInt yields 0 when no
                // position is returned.
                getCoverLetters();
                Bundle bundle = resultData.getExtras();
                coverLetterPosition = bundle.getInt("cover letter position");
                // Only a result that carries "coverLetterText" switches the apply payload to that
                // text; its id is read from the "coverletterid" key.
                if (bundle.getString("coverLetterText") != null) {
                    coverAttached = true;
                    coverText = bundle.getString("coverLetterText");
                    coverLetterId = bundle.getString("coverletterid");
                }
            }
        } else if (requestCode == 341) {
            try {
                // After a successful login the pending step runs again. The questionnaire path
                // starts its call first and only then hides the continue button and shows its
                // spinner.
                if (questionnaireId > 0) {
                    continueForQuestion(jobId, coverLetterId, resumeId, questionnaireId, posterId);
                    continueToQuestionnaireButton.setVisibility(View.GONE);
                    showOrHideQuestionnaireProgressDialog(View.VISIBLE);
                } else {
                    submitButton.setVisibility(View.GONE);
                    showOrHideProgressDialog(View.VISIBLE);
                    // The apply path runs only with a non-empty resumeId.
                    if(resumeId != null && !resumeId.isEmpty()) {
                        applyForJob(jobId, coverLetterId, resumeId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @desc Called as part of the activity lifecycle when an activity is going into the background, but has not (yet) been killed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause, so the stored value is -1 until a cover activity has returned a
        // position.
        userPreferences.edit().putInt("cover letter position", coverLetterPosition).apply();
    }

    /**
     * @desc Method that is responsible for fetching data from different intent.
     */
    private void handleIntent() {
        // Missing keys yield null for strings, 0 for ints and false for booleans. The later checks
        // treat those values as "absent".
        if (getIntent().getExtras() != null) {
            companyId = getIntent().getExtras().getString("companyId");
            jobId = getIntent().getExtras().getString("jobId");
            jobTitle = getIntent().getExtras().getString("jobTitle");
            jobLocation = getIntent().getExtras().getString("location");
            companyName = getIntent().getExtras().getString("company");
            jobLogoUrl = getIntent().getExtras().getString("absoluteLogoPath");
            questionnaireId = getIntent().getExtras().getInt("questionnaireId");
            posterId = getIntent().getExtras().getInt("posterId");
            showOfccpQuestions = getIntent().getExtras().getBoolean("showOfccpQuestions");
            isVeteransQuestionsIncluded = getIntent().getExtras().getBoolean("includeVeteransQuestions");
            jobSaved = getIntent().getExtras().getBoolean("saved");
            resumeId = getIntent().getExtras().getString("resumeId");
            resumeName = getIntent().getExtras().getString("resumeName");
            coverLetterId = getIntent().getExtras().getString("selected_cover");
        }
        // Without a resume id from the Intent, a legacy profile lookup runs. When it succeeds,
        // resumeId becomes the "Resume0ID" preference. The lookup is asynchronous, so the first
        // draw can still see a null resumeId.
        if (null == resumeId || resumeId.isEmpty()) {
            // This local preferences object (mode 0, private) shadows the inherited
            // userPreferences inside this block.
            SharedPreferences userPreferences = getSharedPreferences("UserFile", 0);
            DiceProfileManager.getInstance().fetchLegacyProfileId(userPreferences.getString("UserID", ""), this, new StringObjectResponseListener() {
                @Override
                public void onJobResponse() {
                    // The "" default makes resumeId empty rather than null when the key is
                    // missing.
                    resumeId = userPreferences.getString("Resume0ID", "");
                }

                @Override
                public void onErrorResponse(Object errorObject) {
                    Toast.makeText(JobApplyActivity.this, getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * @desc Method that shows the submit button and enables it only when a resume is available.
     */
    private void updateSubmitButton() {
        // Shows the submit panel. The button is enabled only when the resumeName field is
        // non-empty; otherwise it is grey with black text.
        questionnaireView.setVisibility(View.GONE);
        submitView.setVisibility(View.VISIBLE);
        if (null != resumeName && !resumeName.equalsIgnoreCase("")) {
            submitButton.setEnabled(true);
            submitButton.setTextColor(Color.WHITE);
            submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
            submitButton.setTextColor(Color.BLACK);
        }
    }

    /**
     * @desc Method that gets called on view click.
     * @param v clicked on this view.
     */
    @Override
    public void onClick(View v) {
        // Offline clicks do nothing. Composing a cover is also blocked while a submission is in
        // progress, and its result (101) reloads the list.
        if (!Utility.getInstance().offlineDialog(this)) {
            if (v.getId() == R.id.SubmitApplicationButton) {
                submitData();
            } else if (v.getId() == R.id.btn_continue_to_questionnaire) {
                questionnaireData();
            } else if (v.getId() == R.id.rl_compose_cover) {
                if (submitProgress.getVisibility() != View.VISIBLE) {
                    startActivityForResult(new Intent(this, CreateCoverActivity.class), 101);
                }

            }
        }
    }

    /**
     * @desc Method that fetches the resume from the server.
     */
    private void fetchResume() throws UnsupportedEncodingException {
        // Three cases. A pending upload error is shown once, cleared and nothing is drawn. A
        // cached profile draws from the cached resume list. Otherwise the flag is set and the
        // resumes are fetched from the server.
        if (DiceApplication.getInstance().getUploadResumeError() != null) {
            Toast.makeText(context, DiceApplication.getInstance().getUploadResumeError(), Toast.LENGTH_SHORT).show();
            DiceApplication.getInstance().setUploadResumeError(null);
        } else if(DiceApplication.getInstance().getCandidateProfile() != null) {
            setresumeAdapter(DiceApplication.getInstance().getCandidateResumesList());
        } else {
            resumeViewSet = true;
            fetchCandidateResume();
        }
    }

    /**
     * @desc Method that sets the resume in view (row).
     * @param resumes List of resumes of the candidate associated with the user.
     */
    private void setresumeAdapter(ArrayList<CandidateResume> resumes){
        // May run from a network callback, so all view work is posted with runOnUiThread. An empty
        // or null list shows the upload prompt instead of a resume.
        if (resumes == null || resumes.isEmpty()) {
            runOnUiThread(() -> {
                loaderView.setVisibility(View.GONE);
                setUpdateNewResumeView();
            });
        } else {
            if(DiceApplication.getInstance().getCandidateProfile() != null) {
                // The profile's desired job title becomes the row's title line, or none when no
                // profile is cached.
                profileName = DiceApplication.getInstance().getCandidateProfile().getDesiredJobTitle();
            } else {
                profileName = null;
            }
            // resumeName is set before the UI post so that the button enabling in
            // setSelectedResume sees it.
            resumeName = resumes.get(0).getFileName();
            runOnUiThread(() -> {
                loaderView.setVisibility(View.GONE);
                setResumes(resumeName);
            });
        }
    }

    /**
     * @desc Method to fetch candidate resume from the backend.
     */
    private void fetchCandidateResume() {
        ApolloClient apolloClient = ApolloClientBuilder.apolloClient();
        DiceProfileManager.getInstance().fetchCandidateResume(apolloClient, this, new ICandidateResumeResponseListener() {

            @Override
            public void onSuccess(ArrayList<CandidateResume> pCandidateResumeList) {
                // Caches the fetched list on the application object, where refreshView and
                // fetchResume read it later.
                DiceApplication.getInstance().setCandidateResumesList(pCandidateResumeList);
                setresumeAdapter(pCandidateResumeList);
            }

            @Override
            public void onError(List<com.apollographql.apollo.api.Error> errors) {
                // The message comes from the first error only, chosen by its "errorType" custom
                // attribute. Example: errorType "ValidationError" with message
                // "InvalidLocationError" gives the location text, while any other validation
                // message gives "Validation Exception " plus that message. Null errors leave
                // helpText empty, so no toast is shown.
                String helpText = "";
                if(null != errors){
                    com.apollographql.apollo.api.Error apiError = errors.get(0);
                    Object errorType = apiError.getCustomAttributes().get("errorType");
                    helpText = "Unexpected error. Contact support if the problem persists.";

                    if("ServerError".equals(errorType)){
                        if(apiError.getMessage().equals("CandidateProfileNotFound") || apiError.getMessage().equals("RetrieveCandidate")){
                            helpText = "Oops! We couldn't find your profile. Have you created one yet? Create a profile now.";
                        }
                    } else if("TransientServerError".equals(errorType)){
                        helpText = "Something went wrong. Please retry. Contact support if the problem persists.";
                    } else if("ValidationError".equals(errorType)){
                        if(apiError.getMessage().equals("InvalidLocationError")){
                            helpText = "The provided location was not found. Please enter a valid location.";
                        } else {
                            helpText = "Validation Exception " + apiError.getMessage();
                        }
                    } else if("AuthorizationError".equals(errorType)){
                        helpText = "Your session has expired. Please login again.";
                    }
                }

                // A copy is needed because the lambda can only capture an effectively final
                // variable.
                if(!helpText.isEmpty()){
                    String finalHelpText = helpText;
                    runOnUiThread(() -> {
                        Toast.makeText(context, finalHelpText, Toast.LENGTH_SHORT).show();
                    });
                }
                // Every error path ends by showing the upload prompt in place of a resume.
                setUpdateNewResumeView();
            }

            @Override
            public void onApolloException(ApolloException exception) {
                if(null != exception){
                    runOnUiThread(() -> {
                        Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
                setUpdateNewResumeView();
            }

            @Override
            public void onException(Exception exception) {
                if(null != exception){
                    runOnUiThread(() -> {
                        Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
                setUpdateNewResumeView();
            }
        });
    }

    /**
     * @desc Method that is used to display upload resume button when no resume is uploaded.
     */
    private void setUpdateNewResumeView() {
        // Posted to the UI thread because the resume callbacks may call it from elsewhere. It
        // replaces any rows with a single prompt row.
        runOnUiThread(() -> {
            loaderView.setVisibility(View.GONE);
            if (null != resumeLinear && resumeLinear.getChildCount() > 0) {
                resumeLinear.removeAllViewsInLayout();
            }

            View rowView = LayoutInflater.from(this).inflate(R.layout.resume_tupple_apply, null);

            TextView tv_resumetitle = rowView.findViewById(R.id.tv_resumeTitle);
            tv_resumetitle.setText(getResources().getString(R.string.upload_new_resume));
            tv_resumetitle.setTextColor(getColor(R.color.button_background));
            tv_resumetitle.setTextSize(16f);
            tv_resumetitle.setVisibility(View.VISIBLE);

            DiceHelperFunctionsKt.setMargins(tv_resumetitle, 100, 0, 0, 0);
            TypedValue outValue = new TypedValue();
            // selectableItemBackground resolves either to a drawable resource (non-zero
            // resourceId) or to a raw color in data, and each case is applied differently.
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            if(outValue.resourceId != 0) {
                tv_resumetitle.setBackgroundResource(outValue.resourceId);
            }else
            {
                tv_resumetitle.setBackgroundColor(outValue.data);
            }
            // Starts the upload screen without a request code, so returning from it triggers
            // nothing in onActivityResult; onStart's refreshView redraws instead.
            tv_resumetitle.setOnClickListener(v -> {
                startActivity(new Intent(this, ResumeUploadActivity.class));
            });

            TextView tv_resumefilename = rowView.findViewById(R.id.tv_resumeFileName);
            tv_resumefilename.setVisibility(View.GONE);
            ImageView iv_select = rowView.findViewById(R.id.iv_select);
            View iv_info = rowView.findViewById(R.id.iv_info);
            // The prompt row hides its radio and info icons, so it cannot be selected.
            iv_select.setVisibility(View.GONE);
            iv_info.setVisibility(View.GONE);

            resumeLinear.addView(rowView);
        });

    }

    /**
     * @desc Method that is responsible for setting selected resume and displays it on the view.
     * @param resumeFileName the file name of the resume.
     */
    private void setResumes(String resumeFileName) {

        // Draws only when resumeViewSet is false, replacing any existing row with exactly one
        // resume row.
        if (!resumeViewSet) {
            resumeName = resumeFileName;
            if (null != resumeLinear && resumeLinear.getChildCount() > 0) {
                resumeLinear.removeAllViewsInLayout();
            }
            View rowView = LayoutInflater.from(this).inflate(R.layout.resume_tupple_apply, null);

            TextView tv_resumetitle = rowView.findViewById(R.id.tv_resumeTitle);
            TextView tv_resumefilename = rowView.findViewById(R.id.tv_resumeFileName);
            ImageView viewHolderResumeRadioImage = rowView.findViewById(R.id.iv_select);
            View viewHolderResumeInfo = rowView.findViewById(R.id.iv_info);

            // An empty file name shows a "no resume" message instead.
            if (resumeFileName.isEmpty()) {
                tv_resumefilename.setText(getString(R.string.no_resume_cv_on_file));
            } else {
                tv_resumefilename.setText(resumeFileName);
            }
            tv_resumefilename.setVisibility(View.VISIBLE);
            if (null != profileName && !profileName.isEmpty()) {
                tv_resumetitle.setText(profileName);
                tv_resumetitle.setVisibility(View.VISIBLE);
            } else {
                tv_resumetitle.setVisibility(View.GONE);
            }

            // Records the current resumeId. It can be null here, which HashMap accepts as a key.
            resumeIdArray.put(resumeId, resumeId);
            viewHolderResumeRadioImage.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
            // Besides checking the radio, this call picks the button panel and sets resumeViewSet
            // to true, so it is how button state follows a newly drawn resume.
            setSelectedResume(viewHolderResumeRadioImage);

            // The info icon opens ManageResumeFragment as a dialog with the file name argument,
            // but not while a submission is in progress.
            viewHolderResumeInfo.setOnClickListener(v -> {
                if (submitProgress.getVisibility() != View.VISIBLE) {
                    ManageResumeFragment myResumeDetailsFragment = new ManageResumeFragment();
                    Bundle args = new Bundle();
                    args.putString(getString(R.string.resume_file_name), resumeFileName);
                    myResumeDetailsFragment.setArguments(args);
                    myResumeDetailsFragment.show(getSupportFragmentManager(), getString(R.string.manage_resume_action));
                }
            });

            resumeLinear.addView(rowView);
        }
    }

    /**
     * @desc Method that is responsible for setting selected resume and displays it on the view.
     * @param viewHolderResumeRadioImage holds the view on which selection is made.
     */
    private void setSelectedResume(ImageView viewHolderResumeRadioImage) {
        // Offline, the radio images are left unchanged, but the button panel below is still
        // updated.
        if (!Utility.getInstance().offlineDialog(this)) {
            int position = resumeLinear.getChildCount();
            for (int i = 0; i < position; i++) {
                View resumeView = resumeLinear.getChildAt(i);
                if (resumeView != null) {
                    ImageView resumeRadioImage = resumeView.findViewById(R.id.iv_select);
                    // Every drawn row is unchecked first, so only the given radio ends up checked.
                    resumeRadioImage.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                }
            }
            viewHolderResumeRadioImage.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
        }
        // A positive questionnaireId wins over the compliance flag. The compliance label is
        // applied only when compliance alone is required.
        if (questionnaireId != -1 && questionnaireId > 0) {
            updateContinueToQuestionnaireButton();
        } else if (showOfccpQuestions) {
            continueToQuestionnaireButton.setText(getString(R.string.continue_to_complaince));
            updateContinueToQuestionnaireButton();
        } else {
            updateSubmitButton();
        }
        resumeViewSet = true;
    }

    /**
     * @desc Method that is responsible to get data when user clicks on continue to questionnaire button.
     */
    private void questionnaireData() {
        if (Utility.getInstance().offlineDialog(context)) {
            return;
        }
        // Needs a questionnaire or the compliance flag, and always a positive posterId. Example:
        // showOfccpQuestions true with posterId 0 does nothing.
        if (!"".equals(companyId) && !"".equals(jobId)
                && !"".equals(resumeId) && !"".equals(jobTitle)
                && (questionnaireId > 0 || showOfccpQuestions) && posterId > 0) {
            try {
                continueToQuestionnaireButton.setVisibility(View.GONE);
                showOrHideQuestionnaireProgressDialog(View.VISIBLE);
                // On the compliance-only path the spinner shown here is hidden again inside
                // continueForQuestion.
                continueForQuestion(jobId, coverLetterId, resumeId, questionnaireId, posterId);
            } catch (UnsupportedEncodingException e) {
                Utility.getInstance().runWarnLog("UnsupportedEncodingException", e.toString());
                showOrHideQuestionnaireProgressDialog(View.GONE);
                continueToQuestionnaireButton.setVisibility(View.VISIBLE);
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * @desc Method that is responsible for setting button on UI based on Job attribute.
     */
    private void selectionOfJobsType() {
        // && binds tighter than ||, so this reads as (questionnaire present) or compliance
        // required. Unlike setSelectedResume, it leaves the button's label as the layout set it.
        if (questionnaireId != -1 && questionnaireId > 0 || showOfccpQuestions) {
            updateContinueToQuestionnaireButton();
        } else {
            updateSubmitButton();
        }
    }

    /**
     * @desc Method that shows the continue to questionnaire button and enables it only when a resume is available.
     */
    private void updateContinueToQuestionnaireButton() {
        // Same enabling rule as updateSubmitButton, applied to the continue button on the
        // questionnaire panel.
        submitView.setVisibility(View.GONE);
        questionnaireView.setVisibility(View.VISIBLE);
        if (null != resumeName && !resumeName.equalsIgnoreCase("")) {
            continueToQuestionnaireButton.setEnabled(true);
            continueToQuestionnaireButton.setTextColor(Color.WHITE);
            continueToQuestionnaireButton.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
        } else {
            continueToQuestionnaireButton.setEnabled(false);
            continueToQuestionnaireButton.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
            continueToQuestionnaireButton.setTextColor(Color.BLACK);
        }
    }

    /**
     * @desc Method that performs the action for different types of questions
     * @param pQuestionnaireId defines the Questionnaire ID of the question.
     * @param pPosterId defines the Poster ID of the poster.
     * @param pJobId defines the job id of the job.
     * @param pCoverId defines the cover id of cover letter.
     * @param pResumeId defines the resume id of the resume.
     */
    private void continueForQuestion(final String pJobId, final String pCoverId,
                                     final String pResumeId, int pQuestionnaireId, int pPosterId) throws UnsupportedEncodingException {

        // Builds the same payload as applyForJob, except that jobId is always put. A positive
        // questionnaire id fetches the questions first. Compliance alone skips straight to the
        // compliance screen. With neither, nothing further happens.
        if (Utility.getInstance().isUserLoggedIn()) {
            JSONObject jobDataObject = new JSONObject();
            JSONObject applicantObject = new JSONObject();
            JSONObject appliedJobObject = new JSONObject();
            try {
                appliedJobObject.put("companyId", companyId);
                appliedJobObject.put("jobTitle", jobTitle);
                appliedJobObject.put("location", "");
                appliedJobObject.put("jobId", pJobId);
                jobDataObject.put("appliedJob", appliedJobObject);
                jobDataObject.put("applicant", applicantObject);
                jobDataObject.put("sourceId", "998");
                if (!coverAttached) {
                    jobDataObject.put("coverLetterText", "Another qualified candidate brought to you by DICE");
                } else {
                    jobDataObject.put("coverLetterText", coverText);
                }
            } catch (JSONException e) {
                Utility.getInstance().runWarnLog("JSONException", e.toString());
                Log.getStackTraceString(e);
            }
            if (pQuestionnaireId > 0) {
                // The questions are fetched for the questionnaire and poster pair.
                DiceApplyJobManager.getInstance().questionnaire(pQuestionnaireId, pPosterId, new QuestionnaireResponseListener() {
                    @Override
                    public void onQuestionsResponse(QuestionnaireEntity pQuestionnaireEntity) {
                        // Restores the button before handing off, so it is usable when the user
                        // comes back.
                        showOrHideQuestionnaireProgressDialog(View.GONE);
                        continueToQuestionnaireButton.setVisibility(View.VISIBLE);
                        questionTypeSelection(pQuestionnaireEntity, jobDataObject, pJobId, pCoverId, pResumeId);
                    }

                    @Override
                    public void onErrorResponse(Object pErrorObject) {
                        // Same substring classification and one-refresh rule as the apply error
                        // handler, but it restores the continue button instead.
                        if (pErrorObject instanceof String) {
                            try {
                                String error = (String) pErrorObject;
                                if (error.contains("Invalid refresh token:")) {
                                    doLogin();
                                } else if (error.contains("invalid_token")) {
                                    if (apiCalled) {
                                        errorHandling();
                                        apiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (error.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                    if (apiCalled) {
                                        errorHandling();
                                        apiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (error.contains("401") || error.contains("403")) {
                                    if (apiCalled) {
                                        errorHandling();
                                        apiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else {
                                    showOrHideQuestionnaireProgressDialog(View.GONE);
                                    continueToQuestionnaireButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                Utility.getInstance().runWarnLog("Exception", e.toString());
                                Log.getStackTraceString(e);
                            }
                        }

                    }
                });
            } else if (showOfccpQuestions) {
                // The payload and ids are stored on the application object before launch, because
                // the compliance screen receives only display flags.
                showOrHideQuestionnaireProgressDialog(View.GONE);
                continueToQuestionnaireButton.setVisibility(View.VISIBLE);
                setQuestionnaireData(jobDataObject, pJobId, pCoverId, pResumeId);
                Intent intent = new Intent(this, QuestionnaireComplianceActivity.class);
                intent.putExtra("displayPosition", 0);
                intent.putExtra("showOfccpQuestions", showOfccpQuestions);
                intent.putExtra("includeVeteransQuestions", isVeteransQuestionsIncluded);
                startActivity(intent);
            }
        } else {
            // Logged-out users get the button back and the login screen with request 341, whose
            // result re-runs this method.
            showOrHideQuestionnaireProgressDialog(View.GONE);
            continueToQuestionnaireButton.setVisibility(View.VISIBLE);
            if (DiceApplication.getInstance().getLoginActivity() != null) {
                DiceApplication.getInstance().getLoginActivity().finish();
                DiceApplication.getInstance().setLoginActivity(null);
            }
            Intent intent = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("from cover select", true);
            startActivityForResult(intent, 341);
        }
    }

    /**
     * @desc show or hide questionnaire progress bar in job apply activity.
     * @param pVisible to check view visibility.
     */
    private void showOrHideQuestionnaireProgressDialog(int pVisible) {
        continueToQuestionnaireProgress.setVisibility(pVisible);
    }

    /**
     * @desc Method that selects the types of questions.
     * @param pQuestionnaireEntity to store respective questions in the list.
     * @param pJobDataObject job data sent with the application.
     * @param pJobId defines the job id of the job.
     * @param pCoverId defines the cover id of cover letter.
     * @param pResumeId defines the resume id of the resume.
     */
    private void questionTypeSelection(QuestionnaireEntity pQuestionnaireEntity, JSONObject pJobDataObject,
                                       String pJobId, String pCoverId, String pResumeId) {
        // Stores the submission data first, so every branch below can use it. A non-empty question
        // list opens the first question (index 1) with the compliance flag passed along. An empty
        // list opens the compliance screen only when compliance is required; otherwise nothing
        // happens.
        setQuestionnaireData(pJobDataObject, pJobId, pCoverId, pResumeId);
        if (pQuestionnaireEntity != null && pQuestionnaireEntity.getQuestionArrayList() != null
                && !pQuestionnaireEntity.getQuestionArrayList().isEmpty() && showOfccpQuestions) {
            Utility.getInstance().questionChoiceSelection(this, pQuestionnaireEntity.getQuestionArrayList(),
                    1, true, isVeteransQuestionsIncluded);
        } else if (pQuestionnaireEntity != null && pQuestionnaireEntity.getQuestionArrayList() != null
                && !pQuestionnaireEntity.getQuestionArrayList().isEmpty()) {
            Utility.getInstance().questionChoiceSelection(this, pQuestionnaireEntity.getQuestionArrayList(),
                    1, false, isVeteransQuestionsIncluded);
        } else if (showOfccpQuestions) {
            Intent intent = new Intent(this, QuestionnaireComplianceActivity.class);
            intent.putExtra("displayPosition", 0);
            intent.putExtra("showOfccpQuestions", showOfccpQuestions);
            intent.putExtra("includeVeteransQuestions", isVeteransQuestionsIncluded);
            startActivity(intent);
        }
    }

    /**
     * @desc Method that sets the data of the questionnaire.
     * @param pJobDataObject job data sent with the application.
     * @param pJobId defines the job id of the job.
     * @param pCoverId defines the cover id of cover letter.
     * @param pResumeId defines the resume id of the resume.
     */
    private void setQuestionnaireData(JSONObject pJobDataObject, String pJobId, String pCoverId, String pResumeId) {
        // Gathers everything needed to submit later into one Questionnaire and places it on the
        // application object, so the next screens need no extras to carry it.
        Questionnaire questionnaire = new Questionnaire();
        questionnaire.setJobDataObject(pJobDataObject);
        questionnaire.setJobId(pJobId);
        questionnaire.setCoverId(pCoverId);
        questionnaire.setResumeId(pResumeId);
        questionnaire.setCompanyId(companyId);
        questionnaire.setJobTitle(jobTitle);
        questionnaire.setCompanyName(companyName);
        questionnaire.setLocation(jobLocation);
        questionnaire.setLogoUrl(jobLogoUrl);

        DiceApplication.getInstance().setQuestionnaire(questionnaire);
    }

    /**
     * @desc Method that is responsible for changing the UI of the job apply button.
     */
    private void updateButton() {
        // Like the two update methods, but enabling follows the launch Intent's "resumeName"
        // extra. The panel depends only on questionnaireId, ignoring the compliance flag.
        if (questionnaireId > 0) {
            submitView.setVisibility(View.GONE);
            questionnaireView.setVisibility(View.VISIBLE);
            // Example: when the Intent has no extras or an empty "resumeName", the continue button
            // is disabled even if a resume was drawn.
            if (getIntent() == null || null == getIntent().getExtras() || null == getIntent().getExtras().getString("resumeName")
                    || getIntent().getExtras().getString("resumeName").equals("")) {
                continueToQuestionnaireButton.setEnabled(false);
                continueToQuestionnaireButton.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                continueToQuestionnaireButton.setTextColor(Color.BLACK);
            } else {
                continueToQuestionnaireButton.setEnabled(true);
                continueToQuestionnaireButton.setTextColor(Color.WHITE);
                continueToQuestionnaireButton.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
            }
        } else {
            questionnaireView.setVisibility(View.GONE);
            submitView.setVisibility(View.VISIBLE);
            // Same Intent-based rule for the submit button when there is no questionnaire.
            if (getIntent() == null || null == getIntent().getExtras() || null == getIntent().getExtras().getString("resumeName")
                    || getIntent().getExtras().getString("resumeName").equals("")) {
                submitButton.setEnabled(false);
                submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                submitButton.setTextColor(Color.BLACK);
            } else {
                submitButton.setEnabled(true);
                submitButton.setTextColor(Color.WHITE);
                submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
            }
        }
    }
}
