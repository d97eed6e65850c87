/*
 * Runs the apply screen for one job: it shows the job header, loads the user's resume and stored
 * cover letters into card lists, lets the user pick or edit a letter and save the job, and then
 * either posts the application or hands off to a questionnaire or compliance flow. handleIntent
 * fills the job fields from the launch extras before setDefaultBehaviour binds views and starts
 * the resume and cover-letter loads. The two payload builders, applyForJob and
 * continueForQuestion, share fields such as resumeId, coverLetterId, coverText and coverAttached.
 * Auth errors from either request get one token refresh through errorHandling, gated by apiCalled,
 * and then fall back to doLogin. Other screens report back through onActivityResult: request code
 * 101 for cover letters, and 341 for login, which retries the interrupted step.
 */
package com.telrorix.app.jobs.activities;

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

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.exception.ApolloException;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.telrorix.app.candidateProfile.models.CandidateResume;
import com.telrorix.app.candidateProfile.network.ClientBuilder;
import com.telrorix.app.candidateProfile.network.ICandidateResumeResponseListener;
import com.telrorix.app.candidateProfile.ui.ManageResumeFragment;
import com.telrorix.app.candidateProfile.ui.ResumeUploadActivity;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Questionnaire;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.entity.QuestionnaireEntity;
import com.telrorix.app.jobs.listeners.GetAppliedJobsListener;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.QuestionnaireResponseListener;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAppliedJobManager;
import com.telrorix.app.jobs.network.DiceApplyJobManager;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceGetCoverLettersResponseManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.network.DiceSaveJobManager;
import com.telrorix.app.quickaction.ActionItem;
import com.telrorix.app.quickaction.QuickAction;
import com.telrorix.app.util.DiceHelperFunctionsKt;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in instance fields. Some come from the launch extras, and the rest record the
 * current resume and letter choices that later become the apply payload.
 */
public class JobApplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * handleIntent fills jobId, jobTitle and jobLocation. coverLetterId starts from the
     * selected_cover extra and is replaced when the user picks a letter or a letter screen returns
     * one. userId is read from preferences in onCreate and used to fetch cover letters.
     */
    private String jobId, userId, jobTitle, jobLocation, coverLetterId;
    /**
     * Holds the most recently built cover-letter entry. It is the same map object as the last
     * element of coverArrayList, so clearing it also empties that element.
     */
    private HashMap<String, String> hashMap;
    private LinearLayout coverLinear, resumeLinear;
    /**
     * index counts cover-letter slots while preferences are read. coverLetterPosition stays -1
     * until a cover-letter screen returns a position, and onPause writes it to preferences.
     */
    private int index, coverLetterPosition = -1;
    private Button submitButton, continueToQuestionnaireButton;
    private ProgressBar submitProgress, continueToQuestionnaireProgress;
    private View loaderView, createCoverView, submitView, questionnaireView;
    private ProgressBar savingJobProgress;
    private MenuItem menuSaveJob;
    /**
     * Seeded from the saved extra and flipped after each successful save toggle. It decides both
     * which request toggleJobSave sends and which star icon is shown.
     */
    private boolean jobSaved;
    private String jobLogoUrl, companyName;
    private String resumeId, resumeName;
    private String profileName;
    private Context context;
    private String companyId;
    /**
     * posterId and questionnaireId are read with getInt, so a missing extra gives 0. A
     * questionnaire is fetched only when questionnaireId is above 0, and questionnaireData also
     * needs posterId above 0.
     */
    private int posterId;
    private int questionnaireId;
    /**
     * When this is true and there is no questionnaire, the continue button leads straight to the
     * compliance screen.
     */
    private boolean showOfccpQuestions;
    private boolean isVeteransQuestionsIncluded;
    /**
     * Stays false until a cover-letter screen returns letter text. While it is false, both payload
     * builders send a fixed default sentence instead of coverText.
     */
    private boolean coverAttached;
    private String coverText;
    /**
     * Allows one token refresh per run of auth failures. The first auth error refreshes the token
     * and sets this false, and a second error goes to login. Only a successful apply response sets
     * it back to true.
     */
    private boolean apiCalled = true;
    /**
     * When true, setResumes skips drawing. setSelectedResume sets it once a card is drawn,
     * fetchResume sets it before a server fetch, and onCreate and onStart clear it.
     */
    private Boolean resumeViewSet;
    /**
     * One map per stored cover letter, in slot order. setCover builds coverLinear from this list,
     * so a card's child index equals its list position, which setSelectedCover relies on.
     */
    private ArrayList<HashMap<String, String>> coverArrayList = new ArrayList<>();
    /**
     * Keys and values are the same resume id. onCreate seeds it with the selected_resume
     * preference, setResumes adds the current resumeId, and request code 22 replaces it with an
     * empty map.
     */
    private HashMap<String, String> resumeIdArray = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_apply);
        context = this;
        resumeViewSet = false;

        setToolbar();

        // Resets the cancel-login-screen flag on the app object before this screen can start any
        // login flow.
        DiceApp.getInstance().setCancelLoginScreen(false);
        resumeIdArray.put(mUserPrefs.getString("selected_resume",""),mUserPrefs.getString("selected_resume",""));

        // handleIntent must run before setDefaultBehaviour and selectionOfJobsType. The header
        // text, the logo and the choice between the submit and continue buttons all read the
        // fields it fills.
        handleIntent();

        // A previously chosen letter text is loaded here, but it reaches the payload only after
        // coverAttached becomes true.
        coverText = mUserPrefs.getString("selected_cover_letter", "");

        userId = mUserPrefs.getString("UserID", "");

        // setDefaultBehaviour binds the views that selectionOfJobsType then shows or hides, so
        // these two calls cannot be swapped.
        setDefaultBehaviour();
        selectionOfJobsType();

        AnalyticsHelper.trackInternalApplyDisplay(jobId);
    }

    @Override
    protected void onStart() {
        // refreshView runs while resumeViewSet still holds its earlier value. The flag is then
        // cleared so that a resume result arriving later can draw its card.
        super.onStart();
        refreshView();
        resumeViewSet = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Track apply view screen
        AnalyticsHelper.trackScreenView("applyView");
    }

    /**
     * Redraws the resume card from the cached resume list using only the first resume's file name.
     * A null or empty list leaves the view unchanged.
     */
    private void refreshView() {
        ArrayList<CandidateResume> candidateResumeList = DiceApp.getInstance().getCandidateResumesList();

        if (candidateResumeList != null && !candidateResumeList.isEmpty()) {
            setResumes(candidateResumeList.get(0).getFileName());
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.job_menu, menu);
        // menuSaveJob must be stored before toggleJobSaveMenuIcon, which sets its icon from
        // jobSaved. The share item of the inflated menu is hidden on this screen.
        menuSaveJob = menu.findItem(R.id.bookmark);
        toggleJobSaveMenuIcon();
        MenuItem menuShare = menu.findItem(R.id.jobshare);
        menuShare.setVisible(false);
        return true;
    }
    /**
     * Starts the direct apply. It stops when offlineDialog reports no connection, and it continues
     * only when none of companyId, jobId, resumeId and jobTitle equals the empty string.
     */
    private void submitData() {
        if (Utility.getInstance().offlineDialog(context)) {
            return;
        }
        if (!"".equals(companyId) && !"".equals(jobId) && !"".equals(resumeId) && !"".equals(jobTitle)) {
            try {
                // The button is hidden and the spinner shown before the request. The spinner's
                // visibility is the busy signal that blocks back, toolbar navigation and card taps
                // while the request runs.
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

    private void showOrHideProgressDialog(int show) {
        submitProgress.setVisibility(show);
    }

    /**
     * Asks the manager to refresh the cover letters. In its callback, coverArrayList is rebuilt
     * from the numbered preference keys and the cover cards are redrawn.
     */
    private void getCoverLetters() {
        DiceGetCoverLettersResponseManager.getInstance().fetchCoverLetters(getApplicationContext(), userId, () -> {
            // On a repeat call hashMap still points at the last entry from the previous pass. Its
            // being non-empty signals that the old list must be emptied before slots are read
            // again.
            if (hashMap != null && !hashMap.isEmpty()) {
                hashMap.clear();
                coverArrayList.clear();
            }

            // Cover letters are stored as Cover<n>ID, Cover<n>Title, ... until the first empty ID
            index = 0;
            // Example: if Cover0ID and Cover1ID hold ids and Cover2ID is empty, the loop adds two
            // maps and stops with index at 2.
            StringBuilder coverIDStringBuilder = new StringBuilder("Cover");
            coverIDStringBuilder.append(index);
            coverIDStringBuilder.append("ID");
            StringBuilder coverIdModifiedDateBuilder = new StringBuilder("Cover");
            coverIdModifiedDateBuilder.append(index);
            coverIdModifiedDateBuilder.append("dateModified");
            StringBuilder coverNameStringBuilder = new StringBuilder("Cover");
            coverNameStringBuilder.append(index);
            coverNameStringBuilder.append("Title");
            StringBuilder coverLetterStringBuilder = new StringBuilder("Cover");
            coverLetterStringBuilder.append(index);
            coverLetterStringBuilder.append("Letter");

            while (!mUserPrefs.getString(coverIDStringBuilder.toString(), "").equals("")) {

                // A fresh map is made for each slot because the list keeps references. Reusing one
                // map would make every entry show the last letter.
                hashMap = new HashMap<>();
                hashMap.put("CoverId", mUserPrefs.getString(coverIDStringBuilder.toString(), ""));
                hashMap.put("dateModified", mUserPrefs.getString(coverIdModifiedDateBuilder.toString(), ""));
                hashMap.put("CoverName", mUserPrefs.getString(coverNameStringBuilder.toString(), ""));
                hashMap.put("Cover Letter", mUserPrefs.getString(coverLetterStringBuilder.toString(), ""));

                // index moves on before the key builders are rebuilt, so the next loop test reads
                // the following slot.
                index++;
                coverArrayList.add(hashMap);

                coverIDStringBuilder = new StringBuilder("Cover");
                coverIDStringBuilder.append(index);
                coverIDStringBuilder.append("ID");
                coverIdModifiedDateBuilder = new StringBuilder("Cover");
                coverIdModifiedDateBuilder.append(index);
                coverIdModifiedDateBuilder.append("dateModified");
                coverNameStringBuilder = new StringBuilder("Cover");
                coverNameStringBuilder.append(index);
                coverNameStringBuilder.append("Title");
                coverLetterStringBuilder = new StringBuilder("Cover");
                coverLetterStringBuilder.append(index);
                coverLetterStringBuilder.append("Letter");

            }

            // The compose-cover entry is hidden only when exactly five letters are stored. Any
            // other count leaves it visible.
            createCoverView.setVisibility(coverArrayList.size() == 5 ? View.GONE : View.VISIBLE);

            setCover();
        });
    }

    /**
     * Rebuilds one card per cover letter in list order. The card whose CoverId matches
     * coverLetterId, ignoring case, is marked as selected.
     */
    private void setCover() {
        if (coverLinear != null && coverLinear.getChildCount() > 0) {
            coverLinear.removeAllViewsInLayout();
        }

        for (int i = 0; i < coverArrayList.size(); i++) {
            // Reuses the resume row layout for each letter. The file-name line is hidden below,
            // since a letter shows only its title.
            View covercardview = LayoutInflater.from(this).inflate(R.layout.resume_tupple_apply, null);
            TextView tvCoverTitle = (TextView) covercardview.findViewById(R.id.tv_resumeTitle);
            TextView tvCoverFileName = (TextView) covercardview.findViewById(R.id.tv_resumeFileName);
            View llCoverLayout = covercardview.findViewById(R.id.ll_resume_tupple_apply);
            ImageView ivCoverSelected = (ImageView) covercardview.findViewById(R.id.iv_select);
            View ivCoverInfo = covercardview.findViewById(R.id.iv_info);

            String title = coverArrayList.get(i).get("CoverName");


            tvCoverFileName.setVisibility(View.GONE);

            tvCoverTitle.setText(title);

            // Only the matching card gets the selected image here. The other cards keep the image
            // the layout defines.
            if ((coverLetterId != null) && coverArrayList.get(i).get("CoverId").equalsIgnoreCase(coverLetterId)) {
                ivCoverSelected.setImageResource(R.drawable.selected);
            }

            // pos is copied into a final local so that each card's listeners keep their own index.
            final int pos = i;
            // A tap on the row or on the check mark selects the letter. All three listeners ignore
            // taps while offline or while a submit is running.
            llCoverLayout.setOnClickListener(v -> {
                if (Utility.getInstance().offlineDialog(JobApplyActivity.this)) {
                    return;
                }
                if (submitProgress.getVisibility() == View.VISIBLE) {
                    return;
                }
                setSelectedCover(pos);

            });

            ivCoverSelected.setOnClickListener(v -> {
                if (Utility.getInstance().offlineDialog(JobApplyActivity.this)) {
                    return;
                }
                if (submitProgress.getVisibility() == View.VISIBLE) {
                    return;
                }
                setSelectedCover(pos);

            });

            // The info icon opens the update-or-preview popup, anchored on the icon itself.
            ivCoverInfo.setOnClickListener(v -> {
                if (Utility.getInstance().offlineDialog(JobApplyActivity.this)) {
                    return;
                }
                if (submitProgress.getVisibility() == View.VISIBLE) {
                    return;
                }

                createDialogCover(pos, ivCoverInfo);

            });
            coverLinear.addView(covercardview);
        }
    }

    /**
     * Saves the chosen letter's id, name and text to preferences. Only when online does it then
     * move the selected image to the tapped card and adopt that letter's id and text.
     */
    private void setSelectedCover(int positionToSet) {
        // coverLetterId is cleared first. If offlineDialog then reports no connection, the
        // application is left with no letter id even though preferences were updated.
        coverLetterId = null;
        mUserPrefs.edit().putString("selected_cover", coverArrayList.get(positionToSet).get("CoverId")).apply();
        mUserPrefs.edit().putString("selected_cover_name", coverArrayList.get(positionToSet).get("CoverName")).apply();
        mUserPrefs.edit().putString("selected_cover_letter", coverArrayList.get(positionToSet).get("Cover Letter")).apply();
        if (!Utility.getInstance().offlineDialog(this)) {
            // Index w lines up with positionToSet because setCover adds cards in coverArrayList
            // order.
            int selectedChild = coverLinear.getChildCount();
            for (int w = 0; w < selectedChild; w++) {
                View childView = coverLinear.getChildAt(w);
                if (childView != null) {
                    ImageView childViewImage = (ImageView) childView.findViewById(R.id.iv_select);
                    if (childViewImage != null) {
                        if (w == positionToSet) {
                            childViewImage.setImageResource(R.drawable.selected);
                        } else {
                            childViewImage.setImageResource(R.drawable.unselected);
                        }
                    }
                }
            }

            coverLetterId = coverArrayList.get(positionToSet).get("CoverId");
            coverText = coverArrayList.get(positionToSet).get("Cover Letter");
        }
    }

    /**
     * Shows a two-item popup for one letter: item 0 opens the update screen and item 1 the preview
     * screen. Both start with request code 101 and receive the letter's id, position, name and
     * text.
     */
    private void createDialogCover(final int pos, View view) {
        final QuickAction quickAction = new QuickAction(this);
        ActionItem updateItem = new ActionItem();

        updateItem.setTitle(getString(R.string.update_this_cover_letter));
        quickAction.addActionItem(updateItem, String.valueOf(false));

        ActionItem deleteItem = new ActionItem();
        deleteItem.setTitle(getString(R.string.preview));
        quickAction.addActionItem(deleteItem, String.valueOf(false));

        quickAction.setOnActionItemClickListener(positionInPoppoup -> {
            // The offline check runs before the item index is read, so a tap while offline only
            // closes the popup.
            if (Utility.getInstance().offlineDialog(JobApplyActivity.this)) {
                quickAction.dismiss();
                return;
            }
            if (positionInPoppoup == 0) {
                if (!Utility.getInstance().offlineDialog(JobApplyActivity.this)) {
                    // A logged-out user is sent to login with request code 341 instead. Any login
                    // activity still held by the app object is finished and its reference cleared
                    // first.
                    if (Utility.getInstance().isUserLoggedIn(JobApplyActivity.this)) {
                        if (!Utility.getInstance().offlineDialog(JobApplyActivity.this)) {
                            Intent updateCoverLetterIntent = new Intent(JobApplyActivity.this, UpdateCoverLetterActivity.class);
                            updateCoverLetterIntent.putExtra("CoverId", coverArrayList.get(pos).get("CoverId"));
                            updateCoverLetterIntent.putExtra("cover letter position", pos);
                            updateCoverLetterIntent.putExtra("CoverName", coverArrayList.get(pos).get("CoverName"));
                            updateCoverLetterIntent.putExtra("Cover Letter", coverArrayList.get(pos).get("Cover Letter"));
                            startActivityForResult(updateCoverLetterIntent, 101);
                        }
                    } else {
                        if (DiceApp.getInstance().getLoginActivity() != null) {
                            DiceApp.getInstance().getLoginActivity().finish();
                            DiceApp.getInstance().setLoginActivity(null);
                        }
                        Intent loginIntent = new Intent(JobApplyActivity.this, LogInActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        loginIntent.putExtra("from cover select", true);
                        startActivityForResult(loginIntent, 341);
                    }
                }
                quickAction.dismiss();

            } else if (positionInPoppoup == 1) {
                // Preview does not require a login, only a connection.
                if (!Utility.getInstance().offlineDialog(JobApplyActivity.this)) {
                    Intent previewLetterIntent = new Intent(JobApplyActivity.this, PreviewCoverLetterActivity.class);
                    previewLetterIntent.putExtra("CoverId", coverArrayList.get(pos).get("CoverId"));
                    previewLetterIntent.putExtra("cover letter position", pos);
                    previewLetterIntent.putExtra("CoverName", coverArrayList.get(pos).get("CoverName"));
                    previewLetterIntent.putExtra("Cover Letter", coverArrayList.get(pos).get("Cover Letter"));
                    startActivityForResult(previewLetterIntent, 101);
                }
                quickAction.dismiss();
            }
        });
        quickAction.show(view);
    }

    /**
     * Binds every view the other methods use, fills the job header, wires the click handlers, and
     * starts the resume and cover-letter loads. The loader stays visible until a resume path hides
     * it.
     */
    private void setDefaultBehaviour() {
        ImageView ivLogo = (ImageView) findViewById(R.id.iv_job_logo);
        TextView tvDefaultText = (TextView) findViewById(R.id.tv_job_logo_default);
        View rlDefaultImage = findViewById(R.id.rl_default_image);
        View progressbarImage = findViewById(R.id.progress_image);
        TextView tvJobTitle = (TextView) findViewById(R.id.tv_job_title);
        TextView tvJobLocation = (TextView) findViewById(R.id.tv_job_location);
        submitButton = (Button) findViewById(R.id.SubmitApplicationButton);
        submitProgress = (ProgressBar) findViewById(R.id.SubmitApplicationProgress);
        continueToQuestionnaireButton = (Button) findViewById(R.id.btn_continue_to_questionnaire);
        continueToQuestionnaireProgress = (ProgressBar) findViewById(R.id.pb_continue_to_questionnaire);
        submitView = findViewById(R.id.rl_submit);
        questionnaireView = findViewById(R.id.rl_questionnaire);
        resumeLinear = (LinearLayout) findViewById(R.id.rv_resume);
        coverLinear = (LinearLayout) findViewById(R.id.rv_cover);

        loaderView = findViewById(R.id.JobsProgressBar);
        createCoverView = findViewById(R.id.rl_compose_cover);
        loaderView.setVisibility(View.VISIBLE);

        new LinearLayoutManager(this).setOrientation(LinearLayout.VERTICAL);
        new LinearLayoutManager(this).setOrientation(LinearLayout.VERTICAL);

        tvJobTitle.setText(jobTitle);
        tvJobLocation.setText(jobLocation);

        // This activity is the shared click handler, and onClick dispatches by view id.
        submitButton.setOnClickListener(this);
        createCoverView.setOnClickListener(this);
        continueToQuestionnaireButton.setOnClickListener(this);

        // Both spinners start hidden, since their visibility is later read as the busy signal.
        showOrHideProgressDialog(View.GONE);
        showOrHideQuestionnaireProgressDialog(View.GONE);

        // With a logo URL the image loads with its progress indicator. Without one, a placeholder
        // shows the first character of the company name when it is non-empty, for example "A" for
        // "Acme".
        if (jobLogoUrl != null) {
            progressbarImage.setVisibility(View.VISIBLE);
            ivLogo.setTag(jobLogoUrl);
            Utility.getInstance().displayImageForSearch(jobLogoUrl, ivLogo, rlDefaultImage, ivLogo, progressbarImage);
        } else {
            ivLogo.setVisibility(View.GONE);
            tvDefaultText.setVisibility(View.VISIBLE);
            rlDefaultImage.setVisibility(View.VISIBLE);
            if ((null != companyName) && !companyName.isEmpty())
                tvDefaultText.setText(companyName.substring(0, 1));
        }

        // fetchResume runs before getCoverLetters, so if it throws, the cover letters are not
        // requested.
        try {
            fetchResume();
            getCoverLetters();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the toolbar as the action bar with a back icon. The save-progress bar is bound here
     * because onOptionsItemSelected hands it to toggleJobSave.
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        savingJobProgress = findViewById(R.id.saving_progress);
        savingJobProgress.setVisibility(View.GONE);
        // Toolbar back is ignored while the submit spinner shows, the same rule onBackPressed
        // applies.
        toolbar.setNavigationOnClickListener(v -> {
            if (submitProgress.getVisibility() != View.VISIBLE) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (submitProgress.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the bookmark item is handled, and only when online. Any other item returns false to
        // the framework.
        if (!Utility.getInstance().offlineDialog(this) && item.getItemId() == R.id.bookmark) {
            toggleJobSave(menuSaveJob, savingJobProgress, jobId, jobTitle);
            return true;
        }
        return false;
    }

    /**
     * Sends a save or an unsave request, chosen by the current jobSaved value. The menu item stays
     * hidden behind a spinner until the reply arrives.
     */
    private void toggleJobSave(final MenuItem menuItem, final ProgressBar progressBar, final String jobId, final String jobTitle) {
        menuItem.setVisible(false);
        progressBar.setVisibility(View.VISIBLE);
        try {
            DiceSaveJobManager.getInstance().saveJob(jobSaved, this, jobId, jobTitle,new JSONObjectResponseListener() {
                @Override
                public void onJobResponse(JSONObject response) {
                    menuItem.setVisible(true);
                    progressBar.setVisibility(View.GONE);

                    // The message and the new state follow the value held before the request:
                    // saved becomes unsaved and the reverse. The matching analytics event is sent
                    // in each case.
                    if (JobApplyActivity.this.jobSaved) {
                        ViewExtensionsKt.showShortSnackBar(findViewById(R.id.coord_layout_job_apply),getString(R.string.job_unsaved));
                        jobSaved = false;
                        AnalyticsHelper.trackJobUnsave(jobId, JobApplyType.INTERNAL);
                    } else {
                        ViewExtensionsKt.showShortSnackBar(findViewById(R.id.coord_layout_job_apply),getString(R.string.job_saved));
                        jobSaved = true;
                        AnalyticsHelper.trackJobSave(jobId, JobApplyType.INTERNAL);
                    }

                    toggleJobSaveMenuIcon();
                }

                @Override
                public void onErrorResponse(Object response) {
                    menuItem.setVisible(true);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(JobApplyActivity.this, getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog("Exception", e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Shows a filled blue star when the job is saved and an empty white star otherwise. It needs
     * menuSaveJob, which onCreateOptionsMenu sets.
     */
    private void toggleJobSaveMenuIcon() {
        if (jobSaved)
            menuSaveJob.setIcon(R.drawable.ic_action_star_blue);
        else
            menuSaveJob.setIcon(R.drawable.ic_action_star_empty_white);
    }

    /**
     * When logged in, builds the apply payload and posts it. Otherwise it resets the submit
     * controls and opens login with request code 341, whose result runs this method again.
     */
    private void applyForJob(String jobId, String coverLetterId, String resumeId) throws UnsupportedEncodingException {
        if (Utility.getInstance().isUserLoggedIn(this)) {
            // Payload shape: applicant is an empty object; appliedJob holds CompanyId, JobTitle,
            // an empty location, and jobId when known; sourceId is a fixed string.
            final JSONObject appliedJob = new JSONObject();
            final JSONObject applicant = new JSONObject();
            final JSONObject jobDataObject = new JSONObject();
            try {
                appliedJob.put("CompanyId", companyId);
                appliedJob.put("JobTitle", jobTitle);
                // This reads the field, not the parameter. Every call shown passes the same field,
                // so the two match.
                if (this.jobId != null) {
                    appliedJob.put("jobId", this.jobId);
                }
                appliedJob.put("location", "");

                jobDataObject.put("applicant", applicant);
                jobDataObject.put("appliedJob", appliedJob);
                jobDataObject.put("sourceId", "998");
                // Example: after the update screen returns coverLetterText, coverAttached is true
                // and that text is sent. Before that, the fixed default sentence is sent.
                if (!coverAttached) {
                    jobDataObject.put("coverLetterText", "Another qualified candidate brought to you by DICE");
                }else {
                    jobDataObject.put("coverLetterText", coverText);
                }

            } catch (JSONException e) {
                Utility.getInstance().runWarnLog("JSONException", e.toString());
                Log.getStackTraceString(e);
            }

            // The method's jobId, coverLetterId and resumeId are passed alongside the payload.
            DiceApplyJobManager.getInstance().applyJob(getApplicationContext(),jobId,coverLetterId,resumeId,jobDataObject,new JSONObjectResponseListener() {
                @Override
                public void onJobResponse(JSONObject response) {
                    // A success resets apiCalled, so a later auth failure is again allowed one
                    // token refresh.
                    apiCalled = true;

                    AnalyticsHelper.trackInternalApplyDone(jobId);
                    // The applied-jobs list is refetched before leaving the screen. Its success
                    // and its error both open the applied screen, so a failure to refresh that
                    // list does not hold the user here.
                    DiceAppliedJobManager.getInstance().getAppliedJobs(getApplicationContext(),new GetAppliedJobsListener() {
                        @Override
                        public void onSuccess(List<Job> list) {
                            JobApplyActivity.this.showOrHideProgressDialog(View.GONE);
                            navigateToJobAppliedView();
                        }

                        @Override
                        public void onError(Object response) {
                            JobApplyActivity.this.showOrHideProgressDialog(View.GONE);
                            navigateToJobAppliedView();
                            Utility.getInstance().runErrorLog("Error", response.toString());
                        }
                    });
                }

                @Override
                public void onErrorResponse(Object response) {
                    if (response instanceof String) {
                        try {
                            String message = (String) response;
                            // The order of these checks matters. A bad refresh token cannot be
                            // fixed by refreshing, so it goes to login at once. The other auth
                            // messages get one refresh first. "401" and "403" match anywhere in
                            // the message text. Any other message restores the submit button.
                            if (message.contains("Invalid refresh token:")) {
                                doLogin();
                            } else if (message.contains("invalid_token")) {
                                // Example: the first invalid_token reply refreshes the token and
                                // retries. If the retry also fails with invalid_token, apiCalled
                                // is already false and login opens.
                                if (apiCalled) {
                                    errorHandling();
                                    apiCalled = false;
                                } else {
                                    doLogin();
                                }
                            } else if (message.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                if (apiCalled) {
                                    errorHandling();
                                    apiCalled = false;
                                } else {
                                    doLogin();
                                }
                            } else if (message.contains("401") || message.contains("403")) {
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
            // When not logged in, the controls are restored before login opens. A login that
            // returns without RESULT_OK therefore leaves a usable button.
            showOrHideProgressDialog(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            Intent loginIntent = new Intent(JobApplyActivity.this, LogInActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            loginIntent.putExtra("from cover select", true);
            startActivityForResult(loginIntent, 341);

        }
    }

    /**
     * Opens the applied screen with the CompanyId, JobTitle, Company, Location and JobId extras
     * copied from this activity's own launch intent, plus the logo path when known. It reads those
     * launch extras directly.
     */
    private void navigateToJobAppliedView() {
        Bundle bundle = getIntent().getExtras();
        Intent applyIntent = new Intent(context,JobAppliedActivity.class);
        applyIntent.putExtra("CompanyId",bundle.getString("CompanyId"));
        applyIntent.putExtra("JobTitle",bundle.getString("JobTitle"));
        applyIntent.putExtra("Company",bundle.getString("Company"));
        applyIntent.putExtra("Location",bundle.getString("Location"));
        applyIntent.putExtra("JobId",bundle.getString("JobId"));
        if (jobLogoUrl != null) {
            applyIntent.putExtra("absoluteLogoPath", jobLogoUrl);
        }
        startActivity(applyIntent);
    }

    /**
     * Refreshes the auth token. On success it retries the step that failed: the questionnaire when
     * questionnaireId is above 0, otherwise the apply when a resume id is present. A failed
     * refresh goes to login.
     */
    private void errorHandling() {
        DiceAuthManager.INSTANCE.refreshToken(getApplicationContext(), new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                try {
                    if (questionnaireId > 0) {
                        continueForQuestion(jobId, coverLetterId, resumeId, questionnaireId, posterId);
                    } else if((resumeId != null) && !resumeId.isEmpty()) {
                        applyForJob(jobId, coverLetterId, resumeId);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Object response) {
                doLogin();
            }
        }, true, false);
    }

    /**
     * Finishes any login activity the app object still holds, opens login with request code 341,
     * and logs the user out. It then restores the button of whichever flow was running.
     */
    private void doLogin() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        startActivityForResult(new Intent(JobApplyActivity.this, LogInActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("from cover select", true), 341);
        Utility.getInstance().logout(JobApplyActivity.this);

        // The flow is chosen the same way as in errorHandling: questionnaireId above 0 means the
        // continue button, otherwise the submit button.
        if (questionnaireId > 0) {
            continueToQuestionnaireButton.setVisibility(View.VISIBLE);
            showOrHideQuestionnaireProgressDialog(View.GONE);
        } else {
            submitButton.setVisibility(View.VISIBLE);
            showOrHideProgressDialog(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled. A cancelled result leaves the screen as it is.
        if (resultCode == RESULT_OK) {
            // Request 21 reloads the resume and then sets the buttons from the launch intent's
            // ResumeName extra through updateButton.
            if (requestCode == 21) {
                try {
                    fetchResume();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                updateButton();
            } else if (requestCode == 22) {
                try {
                    // Request 22 empties resumeIdArray before reloading, and the map gets the
                    // current id again when setResumes draws the card.
                    resumeIdArray = new HashMap<>();
                    fetchResume();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 101) {
                // Request 101 comes from the create, update and preview cover-letter screens. The
                // letters are reloaded in every case, and the returned position is kept for
                // onPause.
                if (data != null) {
                    getCoverLetters();
                    Bundle bundle = data.getExtras();
                    // getInt returns 0 when the result carries no position.
                    coverLetterPosition = bundle.getInt("cover letter position");
                    if (bundle.getString("coverLetterText") != null) {
                        // A returned letter text switches the apply payload from the default text
                        // to coverText, and the application names the returned letter.
                        coverAttached = true;
                        coverText = bundle.getString("coverLetterText");
                        coverLetterId = bundle.getString("coverletterid");
                    }
                }
            } else if (requestCode == 341) {
                // Request 341 is the login result. The interrupted step is retried: the
                // questionnaire when questionnaireId is above 0, otherwise the apply when a resume
                // id is present.
                try {
                    if (questionnaireId > 0) {
                        continueForQuestion(jobId, coverLetterId, resumeId, questionnaireId, posterId);
                        continueToQuestionnaireButton.setVisibility(View.GONE);
                        showOrHideQuestionnaireProgressDialog(View.VISIBLE);
                    } else {
                        submitButton.setVisibility(View.GONE);
                        showOrHideProgressDialog(View.VISIBLE);
                        if ((resumeId != null) && !resumeId.isEmpty()) {
                            applyForJob(jobId, coverLetterId, resumeId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the last returned cover-letter position each time the screen pauses, or -1 when
        // none has been returned.
        mUserPrefs.edit().putInt("cover letter position", coverLetterPosition).apply();
    }

    /**
     * Copies the launch extras into fields. Missing string extras leave null, missing ints leave
     * 0, and missing booleans leave false.
     */
    private void handleIntent() {
        if (getIntent().getExtras() != null) {
            companyId = getIntent().getExtras().getString("CompanyId");
            jobId = getIntent().getExtras().getString("JobId");
            jobTitle = getIntent().getExtras().getString("JobTitle");
            jobLocation = getIntent().getExtras().getString("Location");
            companyName = getIntent().getExtras().getString("Company");
            jobLogoUrl = getIntent().getExtras().getString("absoluteLogoPath");
            questionnaireId = getIntent().getExtras().getInt("questionnaireId");
            posterId = getIntent().getExtras().getInt("posterId");
            showOfccpQuestions = getIntent().getExtras().getBoolean("showOfccpQuestions");
            isVeteransQuestionsIncluded = getIntent().getExtras().getBoolean("includeVeteransQuestions");
            jobSaved = getIntent().getExtras().getBoolean("saved");
            resumeId = (getIntent().getExtras().getString("ResumeId"));
            resumeName = (getIntent().getExtras().getString("ResumeName"));
            coverLetterId = (getIntent().getExtras().getString("selected_cover"));

        }
        // Without a resume id, the legacy profile id is fetched. On success, resumeId becomes the
        // Resume0ID value from the UserFile preferences, or an empty string when that key is
        // absent.
        if (resumeId == null) {
            SharedPreferences preferences = getSharedPreferences("UserFile",
                    Context.MODE_PRIVATE);
            // The result arrives through a callback, so resumeId may still be null while the
            // screen is first drawn.
            DiceProfileManager.getInstance().fetchLegacyProfileId(preferences.getString("UserID",""), JobApplyActivity.this,new StringObjectResponseListener() {
                @Override
                public void onJobResponse() {
                    resumeId = preferences.getString("Resume0ID","");
                }

                @Override
                public void onErrorResponse(Object response) {
                    Toast.makeText(JobApplyActivity.this, getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows the submit section instead of the questionnaire section. The button is enabled only
     * when resumeName is non-empty; otherwise it is disabled and greyed with black text.
     */
    private void updateSubmitButton() {
        questionnaireView.setVisibility(View.GONE);
        submitView.setVisibility(View.VISIBLE);
        if ((resumeName != null) && !resumeName.equalsIgnoreCase("")) {
            submitButton.setEnabled(true);
            submitButton.setTextColor(Color.WHITE);
            submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
            submitButton.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void onClick(View v) {
        // All three clickable views are refused while offline. Composing a new letter is also
        // refused during a submit, and the compose screen returns through request code 101 like
        // the other letter screens.
        if (Utility.getInstance().offlineDialog(this)) {
            return;
        }
        if (v.getId() == R.id.SubmitApplicationButton) {
            submitData();
        } else if (v.getId() == R.id.btn_continue_to_questionnaire) {
            questionnaireData();
        } else if (v.getId() == R.id.rl_compose_cover) {
            if (submitProgress.getVisibility() == View.VISIBLE) {
                return;
            }
            startActivityForResult(new Intent(this, CreateCoverActivity.class), 101);
        }
    }

    /**
     * Takes one of three paths. A pending upload error is shown once and cleared; a cached
     * candidate profile draws the cached resume list; with neither, the resume list is fetched
     * from the server.
     */
    private void fetchResume() throws UnsupportedEncodingException {
        String error = DiceApp.getInstance().getUploadResumeError();
        if (error != null) {
            Toast.makeText(context, DiceApp.getInstance().getUploadResumeError(), Toast.LENGTH_SHORT).show();
            DiceApp.getInstance().setUploadResumeError(null);
        } else if (DiceApp.getInstance().getCandidateProfile() != null) {
            setresumeAdapter(DiceApp.getInstance().getCandidateResumesList());
        } else {
            // resumeViewSet is set before the fetch, so setResumes does not draw until onStart
            // clears the flag again.
            this.resumeViewSet = true;
            fetchCandidateResume();
        }
    }

    /**
     * Draws the first resume, titled with the profile's desired job title when a profile is
     * cached, or the upload-new-resume row for a null or empty list. UI work is posted through
     * runOnUiThread because this method is also reached from the fetch callback.
     */
    private void setresumeAdapter(ArrayList<CandidateResume> candidateResumeList) {
        if (candidateResumeList!=null && !candidateResumeList.isEmpty()) {
            if(DiceApp.getInstance().getCandidateProfile()!=null)
                profileName = DiceApp.getInstance().getCandidateProfile().getDesiredJobTitle();
            else
                profileName = null;
            resumeName = candidateResumeList.get(0).getFileName();
            runOnUiThread(() -> {
                loaderView.setVisibility(View.GONE);
                setResumes(resumeName);
            });
        } else {
            runOnUiThread(() -> {
                loaderView.setVisibility(View.GONE);
                setUpdateNewResumeView();
            });
        }
    }

    /**
     * Requests the resume list over GraphQL with an Apollo client. On success the list is cached
     * on the app object before drawing, and each failure callback ends on the upload-new-resume
     * row.
     */
    private void fetchCandidateResume() {
        ApolloClient apolloClient = ClientBuilder.apolloClient(this);

        DiceProfileManager.getInstance().fetchCandidateResume(apolloClient, this, new ICandidateResumeResponseListener() {
            @Override
            public void onSuccess(ArrayList<CandidateResume> candidateResumeList) {
                DiceApp.getInstance().setCandidateResumesList(candidateResumeList);
                setresumeAdapter(candidateResumeList);
            }

            @Override
            public void onError(List<com.apollographql.apollo.api.Error> errorList) {
                if (errorList != null) {
                    // Only the first error is read, and its errorType attribute picks the message.
                    // Example: ServerError with message RetrieveCandidate gives the
                    // profile-not-found text, and TransientServerError gives the retry text. An
                    // unknown type keeps the default text.
                    com.apollographql.apollo.api.Error err = errorList.get(0);
                    Object responseErrType = err.getCustomAttributes().get("errorType");
                    String errMessage = "Unexpected error. Contact support if the problem persists.";
                    if ("ServerError".equals(responseErrType)) {
                        if (err.getMessage().equals("CandidateProfileNotFound") || err.getMessage().equals("RetrieveCandidate")) {
                            errMessage = "Oops! We couldn't find your profile. Have you created one yet? Create a profile now.";
                        } else {
                            errMessage = "Unexpected error. Contact support if the problem persists.";
                        }
                    } else if ("TransientServerError".equals(responseErrType)) {
                        errMessage = "Something went wrong. Please retry. Contact support if the problem persists.";
                    } else if ("ValidationError".equals(responseErrType)) {
                        if (err.getMessage().equals("InvalidLocationError")) {
                            errMessage = "The provided location was not found. Please enter a valid location.";
                        } else {
                            // Any other validation message is shown after a fixed prefix, for
                            // example "Validation Exception BadField".
                            errMessage = "Validation Exception "+err.getMessage();
                        }

                    } else if ("AuthorizationError".equals(responseErrType)) {
                        errMessage = "Your session has expired. Please login again.";
                    }
                    if (!(errMessage.isEmpty())) {
                        final String errMsg = errMessage;
                        runOnUiThread(() -> Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show());
                    }
                }
                // Reached whether or not errorList was null, so the loader is removed in every
                // case.
                setUpdateNewResumeView();
            }

            @Override
            public void onApolloException(ApolloException e) {
                if (e != null) {
                    runOnUiThread(() ->
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show()
                    );
                }
                setUpdateNewResumeView();
            }

            @Override
            public void onException(Exception e) {
                if (e != null) {
                    runOnUiThread(() ->
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show()
                    );
                }
                setUpdateNewResumeView();
            }
        });
    }

    /**
     * Replaces the resume cards with one row inviting an upload. Tapping the title opens the
     * upload screen, and the select and info icons are hidden.
     */
    private void setUpdateNewResumeView() {
        runOnUiThread(() -> {
            loaderView.setVisibility(View.GONE);
            if (resumeLinear != null && resumeLinear.getChildCount() > 0) {
                resumeLinear.removeAllViewsInLayout();
            }

            View cardview = LayoutInflater.from(this).inflate(R.layout.resume_tupple_apply, null);

            TextView tvUpdateResumetitle = (TextView) cardview.findViewById(R.id.tv_resumeTitle);
            tvUpdateResumetitle.setText(getResources().getString(R.string.upload_new_resume));
            tvUpdateResumetitle.setTextColor(getColor(R.color.button_background));

            tvUpdateResumetitle.setTextSize(16f);
            tvUpdateResumetitle.setVisibility(View.VISIBLE);

            DiceHelperFunctionsKt.setMargins(tvUpdateResumetitle, 100, 0, 0, 0);

            TypedValue typedValue = new TypedValue();

            // The theme's selectableItemBackground gives the title a touch highlight. When the
            // attribute resolves to a raw value rather than a resource, resourceId is 0 and data
            // is used as a color.
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);

            if (typedValue.resourceId != 0) {
                tvUpdateResumetitle.setBackgroundResource(typedValue.resourceId);
            } else {
                tvUpdateResumetitle.setBackgroundColor(typedValue.data);
            }
            TextView tvResumeFileNameUpdate = (TextView) cardview.findViewById(R.id.tv_resumeFileName);
            tvUpdateResumetitle.setOnClickListener(v ->
                    startActivity(new Intent(JobApplyActivity.this, ResumeUploadActivity.class)));

            tvResumeFileNameUpdate.setVisibility(View.GONE);
            ImageView ivSelectUpdate = (ImageView) cardview.findViewById(R.id.iv_select);
            View ivInfoUpdate = cardview.findViewById(R.id.iv_info);
            ivSelectUpdate.setVisibility(View.GONE);
            ivInfoUpdate.setVisibility(View.GONE);
            resumeLinear.addView(cardview);
        });

    }

    /**
     * Draws the single resume card only while resumeViewSet is false. Further calls are ignored
     * once a card is drawn, until the flag is cleared again.
     */
    private void setResumes(String resumeName1) {
        if (!resumeViewSet) {
            resumeName = resumeName1;
            if (resumeLinear != null && resumeLinear.getChildCount() > 0) {
                resumeLinear.removeAllViewsInLayout();
            }

            View cardView = LayoutInflater.from(this).inflate(R.layout.resume_tupple_apply, null);
            TextView tvResumeTitle = (TextView) cardView.findViewById(R.id.tv_resumeTitle);
            TextView tvResumeFileName = (TextView) cardView.findViewById(R.id.tv_resumeFileName);
            ImageView ivResumeSelected = (ImageView) cardView.findViewById(R.id.iv_select);
            View ivResumeInfo = cardView.findViewById(R.id.iv_info);

            // An empty file name shows the no-resume text instead of a blank line.
            if (resumeName1.isEmpty()) {
                tvResumeFileName.setText(getString(R.string.no_resume_cv_on_file));
            } else {
                tvResumeFileName.setText(resumeName1);
            }

            tvResumeFileName.setVisibility(View.VISIBLE);
            // The title line shows the profile's desired job title and is hidden when there is
            // none.
            if ((profileName != null) && !profileName.isEmpty()) {
                tvResumeTitle.setText(profileName);
                tvResumeTitle.setVisibility(View.VISIBLE);
            } else {
                tvResumeTitle.setVisibility(View.GONE);
            }

            resumeIdArray.put(resumeId, resumeId);

            ivResumeSelected.setImageResource(R.drawable.selected);
            // setSelectedResume also chooses between the submit and continue buttons and sets
            // resumeViewSet, which stops further drawing.
            setSelectedResume(ivResumeSelected);

            // The info icon opens the resume management sheet for this file name, but not during a
            // submit.
            ivResumeInfo.setOnClickListener(v -> {
                if (submitProgress.getVisibility() == View.VISIBLE) {
                    return;
                }
                ManageResumeFragment manageResumeFragment = new ManageResumeFragment();
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.resume_file_name), resumeName1);
                manageResumeFragment.setArguments(bundle);
                manageResumeFragment.show(getSupportFragmentManager(), getString(R.string.manage_resume_action));
            });

            resumeLinear.addView(cardView);
        }

    }

    /**
     * When online, clears every card's check and then sets this card's. Whatever the network
     * state, it then chooses the action button and sets resumeViewSet.
     */
    private void setSelectedResume(ImageView ivResumeSelected) {
        if (!Utility.getInstance().offlineDialog(this)) {

            int childCount = resumeLinear.getChildCount();
            for (int position = 0; position < childCount; position++) {
                View childView = resumeLinear.getChildAt(position);
                if (childView != null) {
                    ImageView childViewImage = (ImageView) childView.findViewById(R.id.iv_select);
                    childViewImage.setImageResource(R.drawable.unselected);
                }
            }

            ivResumeSelected.setImageResource(R.drawable.selected);

        }
        // Button choice: a questionnaire id above 0 comes first. Otherwise compliance mode
        // relabels the continue button for compliance, and otherwise the plain submit button
        // shows.
        if ((questionnaireId != -1) && (questionnaireId > 0)) {
            updateContinueToQuestionnaireButton();
        } else if (showOfccpQuestions) {
            continueToQuestionnaireButton.setText(getString(R.string.continue_to_complaince));
            updateContinueToQuestionnaireButton();
        } else {
            updateSubmitButton();
        }
        this.resumeViewSet = true;
    }


    /**
     * Starts the questionnaire path under the same empty-string checks as submitData. It also
     * needs a questionnaire or compliance step to show and a posterId above 0. Example:
     * questionnaireId 0, compliance mode on and posterId 5 passes; posterId 0 stops with no
     * message.
     */
    private void questionnaireData() {
        if (Utility.getInstance().offlineDialog(context)) {
            return;
        }
        if (!"".equals(companyId) && !"".equals(jobId) && !"".equals(resumeId)
                && !"".equals(jobTitle)
                && ((questionnaireId > 0) || showOfccpQuestions)
                && (posterId > 0)) {
            try {
                continueToQuestionnaireButton.setVisibility(View.GONE);
                showOrHideQuestionnaireProgressDialog(View.VISIBLE);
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
     * Makes the first button choice in onCreate, before any resume card exists. setSelectedResume
     * makes a similar choice again once a card is drawn.
     */
    private void selectionOfJobsType() {
        if (((questionnaireId != -1) && (questionnaireId > 0)) || showOfccpQuestions) {
            updateContinueToQuestionnaireButton();
        } else {
            updateSubmitButton();
        }
    }

    /**
     * Mirrors updateSubmitButton for the continue button: its section is shown and it is enabled
     * only when resumeName is non-empty.
     */
    private void updateContinueToQuestionnaireButton() {
        submitView.setVisibility(View.GONE);
        questionnaireView.setVisibility(View.VISIBLE);
        if ((resumeName != null) && !resumeName.equalsIgnoreCase("")) {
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
     * Builds the same payload as applyForJob but always includes jobId. It then either fetches the
     * questionnaire or, in compliance-only mode, stores the application data and opens the
     * compliance screen at its first position.
     */
    private void continueForQuestion (final String jobId, final String coverLetterId, final String resumeId,
                                      final int questionnaireId, final int posterId) throws UnsupportedEncodingException{
        if (Utility.getInstance().isUserLoggedIn(this)) {
            JSONObject applied = new JSONObject();
            JSONObject applicant = new JSONObject();
            final JSONObject jobDataObject = new JSONObject();
            try {
                applied.put("CompanyId", companyId);
                applied.put("JobTitle", jobTitle);
                applied.put("location", "");
                applied.put("jobId", jobId);
                jobDataObject.put("appliedJob", applied);
                jobDataObject.put("applicant", applicant);
                jobDataObject.put("sourceId", "998");
                if (!coverAttached) {
                    jobDataObject.put("coverLetterText", "Another qualified candidate brought to you by DICE");
                }else {
                    jobDataObject.put("coverLetterText", coverText);
                }
            } catch (JSONException e) {
                Utility.getInstance().runWarnLog("JSONException", e.toString());
                Log.getStackTraceString(e);
            }

            if (questionnaireId > 0) {
                DiceApplyJobManager.getInstance().questionnaire(this, questionnaireId, posterId, new QuestionnaireResponseListener() {
                    @Override
                    public void onQuestionsResponse(QuestionnaireEntity response) {
                        // The continue controls are restored before the questions are handed off,
                        // so the button is ready again if the user comes back.
                        showOrHideQuestionnaireProgressDialog(View.GONE);
                        continueToQuestionnaireButton.setVisibility(View.VISIBLE);
                        questionTypeSelection(response, jobDataObject, jobId, coverLetterId, resumeId);
                    }

                    @Override
                    public void onErrorResponse(Object response) {
                        if (response instanceof String) {
                            try {
                                String message = (String) response;
                                // These checks use the same ordering and the same one-refresh rule
                                // as the apply path. As in that path, an unrecognised message
                                // restores the continue button here.
                                if (message.contains("Invalid refresh token:")) {
                                    doLogin();
                                } else if (message.contains("invalid_token")) {
                                    if (apiCalled) {
                                        errorHandling();
                                        apiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (message.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                    if (apiCalled) {
                                        errorHandling();
                                        apiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (message.contains("401") || message.contains("403")) {
                                    if (apiCalled) {
                                        errorHandling();
                                        apiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                }else{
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
                    // Only display flags travel as extras. The payload and ids go to the app
                    // object through setQuestionnaireData before the screen opens.
                    showOrHideQuestionnaireProgressDialog(View.GONE);
                    continueToQuestionnaireButton.setVisibility(View.VISIBLE);
                    setQuestionnaireData(jobDataObject, jobId, coverLetterId, resumeId);
                    Intent intent = new Intent(this, QuestionnaireComplianceActivity.class);
                    intent.putExtra("displayPosition", 0);
                    intent.putExtra("showOfccpQuestions", showOfccpQuestions);
                    intent.putExtra("includeVeteransQuestions", isVeteransQuestionsIncluded);
                    startActivity(intent);
            }

        } else {
            // When not logged in, the continue controls are restored and login opens with request
            // code 341, whose result re-runs this method.
            showOrHideQuestionnaireProgressDialog(View.GONE);
            continueToQuestionnaireButton.setVisibility(View.VISIBLE);
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            Intent loginIntent = new Intent(JobApplyActivity.this, LogInActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            loginIntent.putExtra("from cover select", true);
            startActivityForResult(loginIntent, 341);

        }
    }

    private void showOrHideQuestionnaireProgressDialog(int show) {
        continueToQuestionnaireProgress.setVisibility(show);
    }

    /**
     * Stores the application data, then shows the fetched questions starting from step 1, passing
     * whether compliance questions should follow. With no questions and compliance mode on, the
     * compliance screen opens directly; with neither, nothing further opens.
     */
    private void questionTypeSelection(QuestionnaireEntity response, JSONObject jobDataObject, String jobId, String coverLetterId, String resumeId) {
        setQuestionnaireData(jobDataObject, jobId, coverLetterId, resumeId);
        if ((response != null) && (response.getQuestionArrayList() != null) && !response.getQuestionArrayList().isEmpty()) {
            if (showOfccpQuestions) {
                Utility.getInstance().questionChoiceSelection(this, response.getQuestionArrayList(), 1, true, isVeteransQuestionsIncluded);
            } else {
                Utility.getInstance().questionChoiceSelection(this, response.getQuestionArrayList(), 1, false, isVeteransQuestionsIncluded);
            }
        } else if (showOfccpQuestions) {
            Intent intent = new Intent(this, QuestionnaireComplianceActivity.class);
            if (showOfccpQuestions) {
                intent.putExtra("displayPosition", 0);
                intent.putExtra("showOfccpQuestions", showOfccpQuestions);
                intent.putExtra("includeVeteransQuestions", isVeteransQuestionsIncluded);
                startActivity(intent);
            }
        }
    }

    /**
     * Packs the payload, the ids and the job display fields into one Questionnaire object held on
     * the app object for the following steps of the flow.
     */
    private void setQuestionnaireData(JSONObject jobDataObject, String jobId, String coverLetterId, String resumeId) {
        Questionnaire questionnaire = new Questionnaire();
        questionnaire.setJobDataObject(jobDataObject);
        questionnaire.setJobId(jobId);
        questionnaire.setCoverId(coverLetterId);
        questionnaire.setResumeId(resumeId);
        questionnaire.setCompanyId(companyId);
        questionnaire.setJobTitle(jobTitle);
        questionnaire.setCompanyName(companyName);
        questionnaire.setLocation(jobLocation);
        questionnaire.setLogoUrl(jobLogoUrl);
        DiceApp.getInstance().setQuestionnaire(questionnaire);
    }

    /**
     * Works like the two update methods but looks only at questionnaireId, not compliance mode. It
     * checks the launch intent's ResumeName extra rather than the resumeName field, so a resume
     * drawn later does not change the result here.
     */
    private void updateButton() {
        if (questionnaireId > 0) {
            submitView.setVisibility(View.GONE);
            questionnaireView.setVisibility(View.VISIBLE);
            if ((getIntent() != null) && (getIntent().getExtras() != null) && (getIntent().getExtras().getString("ResumeName") != null) && !getIntent().getExtras().getString("ResumeName").equals("")) {
                continueToQuestionnaireButton.setEnabled(true);
                continueToQuestionnaireButton.setTextColor(Color.WHITE);
                continueToQuestionnaireButton.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
            } else {
                continueToQuestionnaireButton.setEnabled(false);
                continueToQuestionnaireButton.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                continueToQuestionnaireButton.setTextColor(Color.BLACK);
            }
        } else {
            questionnaireView.setVisibility(View.GONE);
            submitView.setVisibility(View.VISIBLE);
            if ((getIntent() != null) && (getIntent().getExtras() != null) && (getIntent().getExtras().getString("ResumeName")) != null && !getIntent().getExtras().getString("ResumeName").equals("")) {
                submitButton.setEnabled(true);
                submitButton.setTextColor(Color.WHITE);
                submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
            } else {
                submitButton.setEnabled(false);
                submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                submitButton.setTextColor(Color.BLACK);
            }
        }
    }
     }
