/*
 * Base activity for questionnaire screens in a job application. It loads the job and document ids
 * from the application-wide Questionnaire and keeps the shared question list in sync as answers
 * change. It then submits everything as one apply request. setToolbar reads the values that
 * getIntentExtras sets, so getIntentExtras must be called first, and subclasses must assign the
 * submit views that back navigation and every submit path use. submitData shows progress and calls
 * applyForJob, which serializes each question into the job data object and posts it. On an
 * authentication error the tokens are refreshed and the submit is retried once, tracked by
 * mApiCalled, before doLogin takes over.
 */
package com.telrorix.app.jobs.activities.jobapply.questionnaire;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.telrorix.app.auth.AuthUtils;
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.helpers.Result;
import com.telrorix.app.jobDetails.data.models.JobViewState;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.base.BaseActivity;
import com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity;
import com.telrorix.app.jobs.activities.jobapply.models.Question;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.custom.AppForegroundStateManager;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.custom.Questionnaire;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.SavedAppliedJobsListener;
import com.telrorix.app.jobs.network.DiceAppliedJobManager;
import com.telrorix.app.jobs.network.DiceApplyJobManager;
import com.telrorix.app.messaging.data.UnreadMessageTracker;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.GlobalScope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * A {@link BaseActivity} subclass that should be inherited by all types of questionnaires.
 */
@SuppressWarnings("ConstantConditions")
public class BaseQuestionnaireActivity extends BaseActivity {

    /**
     * Filled by getDataFromAppLevel from the application-level Questionnaire; they stay null when
     * no questionnaire is stored.
     */
    public String mCoverLetterId, mResumeId, mJobId;
    /**
     * The request body for applyJob, changed in place when the questionnaire answers are added
     * under jobQuestionnaire.
     */
    public JSONObject mJobDataObject;
    public String mCompanyId, mJobTitle, mCompanyName, mJobLocation, mJobLogoUrl;

    /**
     * The submit button layout.
     */
    protected LinearLayout mSubmitButtonLayout;

    /**
     * The next button layout.
     */
    protected LinearLayout mNextButtonLayout;

    /**
     * The submit progress.
     */
    protected ProgressBar mSubmitProgress;

    /**
     * The submit application button view.
     */
    protected TextView mSubmitApplicationButtonView;

    /**
     * Tool bar.
     */
    protected androidx.appcompat.widget.Toolbar mToolbar;

    /**
     * The appBar toolbar title.
     */
    protected TextView mTitle;

    /**
     * The appBar toolbar count number
     */
    protected TextView mCount;

    /**
     * The position.
     */
    protected int mPosition;
    /**
     * One-based number of the question on screen, used for the "N of M" count; 0 means no count is
     * shown.
     */
    protected int mDisplayPosition;

    /**
     * The question.
     */
    protected Question mQuestion;

    /**
     * The question array list.
     */
    protected ArrayList<Question> mQuestionArrayList;

    /**
     * The show ofccp questions boolean
     */
    protected boolean mShowOfccpQuestions;
    /**
     * Set from the includeVeteransQuestions intent extra in getIntentExtras, defaulting to false.
     */
    protected boolean isVeteransQuestionsIncluded;

    /**
     * Resolved through Koin on first getValue, which happens in onStart.
     */
    private final Lazy<UnreadMessageTracker> unreadMessageTracker =
            KoinJavaComponent.inject(UnreadMessageTracker.class);


    /**
     * Starts true, so the first authentication failure triggers a token refresh and retry rather
     * than login; it is cleared after that retry and set again only on a successful apply.
     */
    private boolean mApiCalled = true;

    private final Lazy<AuthUtils> authUtils =
            KoinJavaComponent.inject(AuthUtils.class);


    /**
     * On create
     *
     * @param savedInstanceState saved instance state
     * @function called when Activity is created
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Job ids must be loaded at creation, before any subclass can call submitData.
        super.onCreate(savedInstanceState);
        getDataFromAppLevel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the same screen name for every questionnaire subclass.
        AnalyticsHelper.trackScreenView("questionnaireView");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tracking restarts each time a questionnaire screen becomes visible.
        unreadMessageTracker.getValue().resumeTracker();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The tracker stops only when the whole app has left the foreground, so moving between
        // activities inside the app keeps it running.
        if(!AppForegroundStateManager.getInstance().isAppInForeground()){
            unreadMessageTracker.getValue().stopTracker();
        }
    }

    /**
     * Gets intent extras.
     *
     * @function called to get intent extras
     */
    protected void getIntentExtras() {
        // Defaults to 0, which hides the count in setToolbar.
        mDisplayPosition = getIntent().getIntExtra("displayPosition", 0);
        // Defaults to -1 when the extra is absent; updateAnswer uses this value as the list index.
        mPosition = getIntent().getIntExtra("position", -1);
        // Taken from the application singleton rather than the intent, so all questionnaire
        // screens share one list.
        mQuestionArrayList = DiceApplication.getInstance().getQuestionArrayList();
        mShowOfccpQuestions = getIntent().getBooleanExtra("showOfccpQuestions", false);

        isVeteransQuestionsIncluded = getIntent().getBooleanExtra("includeVeteransQuestions", false);
    }

    private void getDataFromAppLevel() {
        // The application holds the questionnaire across screens; when it is null, all job fields
        // keep their previous values.
        Questionnaire questionnaire = DiceApplication.getInstance().getQuestionnaire();

        if (questionnaire != null) {
            mJobId = questionnaire.getJobId();
            mCoverLetterId = questionnaire.getCoverId();
            mResumeId = questionnaire.getResumeId();
            mJobDataObject = questionnaire.getJobDataObject();
            mCompanyId = questionnaire.getCompanyId();
            mJobTitle = questionnaire.getJobTitle();
            mCompanyName = questionnaire.getCompanyName();
            mJobLocation = questionnaire.getLocation();
            mJobLogoUrl = questionnaire.getLogoUrl();
        }


    }

    /**
     * Sets toolbar.
     *
     * @function called to set toolbar
     */
    protected void setToolbar() {
        // Needs a layout with questionnaire_toolbar, tv_question_count and toolbar_title already
        // set as the content view.
        mToolbar = findViewById(R.id.questionnaire_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        mCount = mToolbar.findViewById(R.id.tv_question_count);
        mTitle = mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Back navigation is ignored while the submit progress bar is visible, so an in-flight
        // apply is not left behind; mSubmitProgress must be assigned by then.
        mToolbar.setNavigationOnClickListener(v -> {
            if (mSubmitProgress.getVisibility() != View.VISIBLE) {
                finish();
            }
        });

        // Stays null when mDisplayPosition is 0, and then the count label is left untouched.
        String questionCount = null;
        if (mDisplayPosition > 0) {
            questionCount = "" + mDisplayPosition;
        }

        // With OFCCP questions the total counts one extra compliance page: displayPosition 3 and 5
        // questions gives "3 of 6", while without OFCCP it gives "3 of 5".
        if (mShowOfccpQuestions && mQuestionArrayList != null && !mQuestionArrayList.isEmpty()) {
            if(questionCount !=null) {
                questionCount = questionCount + " of " + (mQuestionArrayList.size() + 1);
            }
        } else if (mQuestionArrayList != null && !mQuestionArrayList.isEmpty()) {
            if (questionCount != null) {
                questionCount = questionCount + " of " + mQuestionArrayList.size();
            }
        }

        if (questionCount != null) {
            mCount.setText(questionCount);
        }

        // A position past the question list means the extra compliance page: with 5 questions,
        // position 6 shows the compliance title and position 3 shows the questionnaire title;
        // position 0 or an empty list also shows compliance.
        if (mDisplayPosition > 0 && mQuestionArrayList != null && !mQuestionArrayList.isEmpty()) {
            if (mDisplayPosition > mQuestionArrayList.size()) {
                mTitle.setText(getResources().getString(R.string.compliance));
            } else {
                mTitle.setText(getResources().getString(R.string.questionnaire));
            }
        } else {
            mTitle.setText(getResources().getString(R.string.compliance));
        }

    }


    /**
     * On back pressed
     *
     * @function called when back pressed
     */
    @Override
    public void onBackPressed() {
        // Same guard as the toolbar arrow: system back does nothing while submission progress is
        // visible.
        if (mSubmitProgress.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    /**
     * Update answer.
     *
     * @param pAnswerList the answer list
     * @function called to update the answers
     */
    protected void updateAnswer(ArrayList<String> pAnswerList) {
        // With no current question, nothing is written back, but the list is still republished
        // below.
        if (mQuestion != null) {
            if (pAnswerList != null) {
                // A null answer list keeps the question's existing answers instead of clearing
                // them.
                mQuestion.setAnswerValuesArrayList(pAnswerList);
            }
            if (mQuestionArrayList != null) {
                // Writes the edited question back at mPosition, the index read from the intent, so
                // getIntentExtras must have run first.
                mQuestionArrayList.set(mPosition, mQuestion);
            }
        }

        if (mQuestionArrayList != null) {
            // Republishes the list so the next screen and applyForJob see the updated answers.
            DiceApplication.getInstance().setQuestionArrayList(mQuestionArrayList);
        }

    }

    /**
     * Submit questionnaire data.
     *
     * @function function to submit the job application with the questionnaire answers
     */
    protected void submitData() {
        //if user has network connection
        if (!Utility.getInstance().offlineDialog(this)) {
            // Submission goes ahead unless either id equals the empty string; offlineDialog
            // returning true skips everything.
            if (!"".equals(mJobId) && !"".equals(mResumeId)) {
                try {
                    //hide button
                    mSubmitApplicationButtonView.setVisibility(View.GONE);
                    //show progressbar
                    showOrHideProgressDialog(View.VISIBLE);
                    //call post api to apply for job
                    applyForJob(mJobId, mCoverLetterId, mResumeId);
                } catch (ParseException e) {
                    // Each failure path hides progress and shows the submit button again, so the
                    // user can retry.
                    showOrHideProgressDialog(View.GONE);
                    mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                    Utility.getInstance().runWarnLog("ParseException", e.toString());
                    Log.getStackTraceString(e);
                } catch (UnsupportedEncodingException e) {
                    Utility.getInstance().runWarnLog("UnsupportedEncodingException", e.toString());
                    showOrHideProgressDialog(View.GONE);
                    mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                    Log.getStackTraceString(e);
                }
            }
        }


    }

    /**
     * Apply for job.
     *
     * @param pJobId the job id
     * @param pCoverId the cover letter id
     * @param pResumeId the resume id
     * @throws UnsupportedEncodingException the unsupported encoding exception
     * @throws ParseException               the parse exception
     * @function called an API to apply for job
     */
    public void applyForJob(final String pJobId, final String pCoverId, final String pResumeId) throws ParseException, UnsupportedEncodingException {
        //if user is logged in
        if (Utility.getInstance().isUserLoggedIn()) {
            try {

                // Built fresh on every call, so a retry after a token refresh serializes the
                // current answers again.
                JSONObject responsesObject = new JSONObject();
                JSONArray questionsArray = new JSONArray();
                //getting question list
                mQuestionArrayList = DiceApplication.getInstance().getQuestionArrayList();
                if (mQuestionArrayList != null && !mQuestionArrayList.isEmpty()) {
                    for (int k = 0; k < mQuestionArrayList.size(); k++) {
                        JSONObject jsonObject = new JSONObject();
                        // Null entries are skipped, so questionsArray can hold fewer items than
                        // the list.
                        if (mQuestionArrayList.get(k) != null) {
                            jsonObject.put("displayPosition", mQuestionArrayList.get(k).getDisplayPosition());
                            jsonObject.put("text", mQuestionArrayList.get(k).getText());
                            jsonObject.put("type", mQuestionArrayList.get(k).getType());
                            JSONArray answers = new JSONArray();
                            //putting all answers
                            if ((mQuestionArrayList.get(k).getAnswersArrayList() != null) && !mQuestionArrayList.get(k).getAnswersArrayList().isEmpty()) {
                                // Answer options are copied in order; a null or empty list gives
                                // an empty JSON array.
                                for (int l = 0; l < mQuestionArrayList.get(k).getAnswersArrayList().size(); l++) {
                                    answers.put(mQuestionArrayList.get(k).getAnswersArrayList().get(l));
                                }
                            }
                            JSONArray answerValues = new JSONArray();
                            if ((mQuestionArrayList.get(k).getAnswerValuesArrayList() != null) && !mQuestionArrayList.get(k).getAnswerValuesArrayList().isEmpty()) {
                                for (int l = 0; l < mQuestionArrayList.get(k).getAnswerValuesArrayList().size(); l++) {
                                    answerValues.put(mQuestionArrayList.get(k).getAnswerValuesArrayList().get(l));
                                }
                            }
                            //adding scores array list
                            JSONArray scores = new JSONArray();
                            // Scores are copied the same way, staying index-aligned with the
                            // answers list.
                            if ((mQuestionArrayList.get(k).getScoresArrayList() != null) && !mQuestionArrayList.get(k).getScoresArrayList().isEmpty()) {
                                for (int m = 0; m < mQuestionArrayList.get(k).getScoresArrayList().size(); m++) {
                                    scores.put(mQuestionArrayList.get(k).getScoresArrayList().get(m));
                                }
                            }
                            jsonObject.put("scores", scores);
                            // Stored as the question returns it, with no conversion.
                            jsonObject.put("choiceAnswerOption", mQuestionArrayList.get(k).getChoiceAnswerOption());
                            jsonObject.put("answers", answers);
                            jsonObject.put("answerValues", answerValues);
                            questionsArray.put(jsonObject);
                        }
                    }
                }
                // The key is always present; with no questions it holds an empty array.
                responsesObject.put("jobQuestionsAndAnswers", questionsArray);
                //adding the questionnaire to the job data
                if (mJobDataObject != null) {
                    // put replaces any earlier jobQuestionnaire, so retries do not duplicate it.
                    mJobDataObject.put("jobQuestionnaire", responsesObject);
                } else {
                    // Without job data no request is sent; the UI is restored and a generic error
                    // toast is shown.
                    showOrHideProgressDialog(View.GONE);
                    mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                    Toast.makeText(this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener below handles both outcomes; only the error path may call
                // applyForJob again through errorHandling.
                DiceApplyJobManager.getInstance().applyJob(pJobId, pCoverId, pResumeId, mJobDataObject, new JSONObjectResponseListener() {
                    @Override
                    public void onJobResponse(JSONObject pJobObjects) {

                        // Re-arms the single token-refresh retry for any later submit.
                        mApiCalled = true;
                        //Track event internal apply event job
                        AnalyticsHelper.trackInternalApplyDone(mJobId);
                        //clear questionnaire for next questionnaire
                        DiceApplication.getInstance().setQuestionnaire(null);
                        //clear questionArrayList
                        DiceApplication.getInstance().setQuestionArrayList(null);

                        //get applied jobs
                        DiceAppliedJobManager.getInstance().getAppliedJobs(getApplicationContext(), new SavedAppliedJobsListener() {
                            @Override
                            public void onSuccess(List<JobViewState> jobViewState) {
                                //hide progress bar
                                showOrHideProgressDialog(View.GONE);
                                // JobAppliedActivity gets the job summary captured in
                                // getDataFromAppLevel; this activity is not finished here.
                                Intent intent = new Intent(BaseQuestionnaireActivity.this, JobAppliedActivity.class);
                                intent.putExtra("companyId", mCompanyId);
                                intent.putExtra("jobTitle", mJobTitle);
                                intent.putExtra("company", mCompanyName);
                                intent.putExtra("location", mJobLocation);
                                intent.putExtra("jobId", mJobId);
                                // The logo extra is omitted when there is no URL.
                                if (mJobLogoUrl != null) {
                                    intent.putExtra("absoluteLogoPath", mJobLogoUrl);
                                }
                                startActivity(intent);
                            }


                            @Override
                            public void onError(Object object) {
                                // The apply request has already succeeded, so a failed
                                // applied-jobs fetch is only logged before continuing to the
                                // confirmation.
                                Utility.getInstance().runErrorLog("Error", object.toString());
                                // The application itself went through, so continue to the confirmation.
                                onSuccess(null);
                            }
                        });

                    }

                    // Errors come as Object; the text checks below run only when it is a String.
                    @Override
                    public void onErrorResponse(Object pVolleyError) {

                        // Only String errors are examined; anything else restores the submit UI.
                        if (pVolleyError instanceof String) {
                            try {
                                String errorss = (String) pVolleyError;
                                if (errorss != null) {
                                    // A rejected refresh token cannot be refreshed again, so it
                                    // goes straight to login without using the retry.
                                    if (errorss.contains("Invalid refresh token:")) {
                                        doLogin();
                                    } else if (errorss.contains("invalid_token")) {

                                        // First failure refreshes tokens and retries; a second
                                        // consecutive one (flag false) sends the user to login.
                                        if (mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }


                                    } else if (errorss.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {

                                        if (mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }


                                    } else if (errorss.contains("401") || errorss.contains("403")) {
                                        if (mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else {
                                        // Errors that are not about authentication restore the
                                        // submit button and show a generic toast without retrying.
                                        showOrHideProgressDialog(View.GONE);
                                        mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                                        Toast.makeText(BaseQuestionnaireActivity.this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                Utility.getInstance().runWarnLog("Exception", e.toString());
                                Log.getStackTraceString(e);
                            }
                        } else {
                            // Non-String errors get the same generic handling.
                            showOrHideProgressDialog(View.GONE);
                            mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                            Toast.makeText(BaseQuestionnaireActivity.this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (JSONException e) {
                // A JSON build failure is logged and no request is sent.
                Utility.getInstance().runWarnLog("UnsupportedEncodingException", e.toString());
                Log.getStackTraceString(e);
            }
        } else {
            // Users who are not logged in are sent to login with the submit UI restored, so they
            // can submit again after returning.
            showOrHideProgressDialog(View.GONE);
            mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
            // Closes any login activity still registered with the application before a new one
            // starts.
            if (DiceApplication.getInstance().getLoginActivity() != null) {
                DiceApplication.getInstance().getLoginActivity().finish();
                DiceApplication.getInstance().setLoginActivity(null);
            }
            // Request code 341 and the "from cover select" extra identify this login request.
            Intent co = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            co.putExtra("from cover select", true);
            startActivityForResult(co, 341);

        }
    }

    /**
     * Error Handling.
     *
     * @function Login logout case error handling
     */
    private void errorHandling() {

        // refreshTokens is a suspend function, called from Java by passing a Continuation whose
        // resumeWith receives its result.
        authUtils.getValue().refreshTokens(new Continuation<Result<? extends AuthenticationRegistrationResponse>>() {
            @Override
            public CoroutineContext getContext() {
                // Resumes in the GlobalScope context, not tied to this activity's lifecycle.
                return GlobalScope.INSTANCE.getCoroutineContext();
            }

            @Override
            public void resumeWith(Object o) {
                try {
                    // The cast is unchecked, so any value that is not this app's Result type fails
                    // it and leads to doLogin.
                    Result response = ((Result<? extends AuthenticationRegistrationResponse>) o);

                    if (response instanceof Result.Success) {

                        try {
                            // Rebuilds and resends the whole application; mApiCalled is already
                            // false, so another auth failure goes to login.
                            applyForJob(mJobId, mCoverLetterId, mResumeId);
                        } catch (ParseException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                            showOrHideProgressDialog(View.GONE);
                            mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Any non-Success result means the session cannot be restored.
                        doLogin();
                    }

                }catch (ClassCastException e){
                    doLogin();
                }

            }
        });
    }

    /**
     * Do login process.
     *
     * @function Do login if session is expired
     */
    private void doLogin() {
        // Same steps as the logged-out branch of applyForJob, and it also logs the user out of the
        // app.
        if (DiceApplication.getInstance().getLoginActivity() != null) {
            DiceApplication.getInstance().getLoginActivity().finish();
            DiceApplication.getInstance().setLoginActivity(null);
        }
        Intent co = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        co.putExtra("from cover select", true);
        startActivityForResult(co, 341);
        // Logout runs after the login screen is started, which clears the expired session behind
        // it.
        Utility.getInstance().logout(getApplicationContext());
        // The submit button is shown again so the user can resubmit after logging in.
        mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
        //hide progress bar
        showOrHideProgressDialog(View.GONE);
    }

    /**
     * Show or hide progress dialog.
     *
     * @param pVisible pass parameter to set visibility of progress dialog
     * @function call to show or hide progress bar
     */
    protected void showOrHideProgressDialog(int pVisible) {
        // Every path uses this one setter, and the back guards read the same view, so its
        // visibility marks a submission in progress.
        mSubmitProgress.setVisibility(pVisible);
    }
}
