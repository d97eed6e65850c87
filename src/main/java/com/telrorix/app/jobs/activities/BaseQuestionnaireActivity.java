/*
 * Base activity for the screens of a job-application questionnaire, from loading the shared
 * answers through to submitting the application. At creation it copies the job and application ids
 * from the Questionnaire held by DiceApp. Screens call getIntentExtras before setToolbar, because
 * the toolbar's count and title depend on the position and list it loads. Answers are written back
 * to DiceApp through updateAnswer, and submitData turns every question into JSON and posts it
 * inside mJobDataObject. On success the shared state is cleared and the confirmation screen opens.
 * On an authentication failure the token is refreshed once and the apply is retried; after that
 * the user goes to login.
 */
package com.telrorix.app.jobs.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Questionnaire;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.entity.Question;
import com.telrorix.app.jobs.listeners.GetAppliedJobsListener;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAppliedJobManager;
import com.telrorix.app.jobs.network.DiceApplyJobManager;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseQuestionnaireActivity extends AppCompatActivity {
    protected Toolbar mToolbar;
    /**
     * Number shown to the user for the current question, read from the "displayPosition" extra;
     * the default 0 means no count is shown.
     */
    protected int mDisplayPosition;
    /**
     * Index into mQuestionArrayList where updateAnswer stores mQuestion; it defaults to -1, so it
     * must be a real index (0 to size-1) before updateAnswer runs with mQuestion set.
     */
    protected int mPosition;
    /**
     * The question list held by DiceApp; applyForJob reads it again from DiceApp rather than from
     * this field.
     */
    protected ArrayList<Question> mQuestionArrayList;
    /**
     * Question being edited on this screen; updateAnswer puts it back into the list at mPosition.
     */
    protected Question mQuestion;
    private Questionnaire mQuestionnaire;
    /**
     * When true, the toolbar count totals one more step than the list holds, for the compliance
     * step.
     */
    protected boolean mShowOfccpQuestions;
    /**
     * Nothing in this class assigns this or the submit views below, so they must be set before
     * submitData or showOrHideProgressDialog runs.
     */
    protected ProgressBar mSubmitProgress;
    protected LinearLayout mNextButtonLayout;
    protected LinearLayout mSubmitButtonLayout;
    protected TextView mSubmitApplicationButtonView;
    /**
     * Copied from the DiceApp Questionnaire in onCreate; they stay null when no questionnaire is
     * set.
     */
    public String mJobId, mResumeId, mCoverLetterId, mCompanyId, mJobTitle, mCompanyName, mJobLocation, mJobLogoUrl;
    /**
     * Body sent by applyForJob, which adds the "jobQuestionnaire" entry into this same object
     * before the request.
     */
    public JSONObject mJobDataObject;
    protected TextView mTitle;
    protected TextView mCount;
    /**
     * True lets the next authentication failure refresh the token and retry. It is cleared right
     * after a refresh starts, so a second such failure goes to login. A successful apply sets it
     * back to true.
     */
    private boolean mApiCalled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the job data is loaded here; intent extras and the question list are loaded by
        // getIntentExtras when a screen calls it.
        getDataFromAppLevel();
    }

    /**
     * Read the question position and flags from the intent and the question list from App level
     */
    protected void getIntentExtras() {
        mDisplayPosition = getIntent().getIntExtra("displayPosition", 0);
        mPosition = getIntent().getIntExtra("position", -1);
        mQuestionArrayList = DiceApp.getInstance().getQuestionArrayList();
        mShowOfccpQuestions = getIntent().getBooleanExtra(DiceConstants.SHOW_OFCCP_QUESTIONS, false);
    }

    /**
     * initialize required values from questionnaire object set in App level
     */
    private void getDataFromAppLevel() {
        mQuestionnaire = DiceApp.getInstance().getQuestionnaire();
        if (mQuestionnaire != null) {
            mJobId = mQuestionnaire.getJobId();
            mCoverLetterId = mQuestionnaire.getCoverId();
            mResumeId = mQuestionnaire.getResumeId();
            mJobDataObject = mQuestionnaire.getJobDataObject();
            mCompanyId = mQuestionnaire.getCompanyId();
            mJobTitle = mQuestionnaire.getJobTitle();
            mCompanyName = mQuestionnaire.getCompanyName();
            mJobLocation = mQuestionnaire.getLocation();
            mJobLogoUrl = mQuestionnaire.getLogoUrl();
        }
    }

    /**
     * set toolbar when it is inflated
     */
    protected void setToolbar() {
        // The inflated layout must contain toolbar_view with tv_question_count and toolbar_title
        // inside it, or the calls below fail.
        mToolbar = findViewById(R.id.toolbar_view);
        mToolbar.setNavigationIcon(R.drawable.ic_action_back);
        mCount = mToolbar.findViewById(R.id.tv_question_count);
        mTitle = mToolbar.findViewById(R.id.toolbar_title);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A null count leaves the count view's text unchanged, which is what happens when
        // mDisplayPosition is 0.
        String count = null;

        if (mDisplayPosition > 0) {
            count = DiceConstants.EMPTY_STRING + mDisplayPosition;
        }

        // Builds the position, "of" and the total, joined with DiceConstants.SPACE. For position 3
        // with 5 questions, the total is 6 when OFCCP questions are shown and 5 when not. With a
        // null or empty list, only the position is shown.
        if ((mShowOfccpQuestions) && (mQuestionArrayList != null && mQuestionArrayList.size() > 0)) {
            if (count != null) {
                count = count + DiceConstants.SPACE + "of" + DiceConstants.SPACE + (mQuestionArrayList.size() + 1);
            }
        } else if (mQuestionArrayList != null && mQuestionArrayList.size() > 0) {
            if (count != null) {
                count = count + DiceConstants.SPACE + "of" + DiceConstants.SPACE + mQuestionArrayList.size();
            }
        }

        if (count != null) {
            mCount.setText(count);
        }

        // A position past the end of the list, such as 6 with 5 questions (the extra OFCCP step),
        // shows the compliance title. Positions inside the list show the questionnaire title.
        // Position 0 or no list also falls back to compliance.
        if ((mDisplayPosition > 0) && (mQuestionArrayList != null && mQuestionArrayList.size() > 0)) {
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
     * update the question answer with selected answers
     *
     * @param listAnswers selected answer values, or null to keep the current ones
     */
    protected void updateAnswer(ArrayList<String> listAnswers) {
        // A null listAnswers keeps the question's current answers, but the question is still
        // written back at mPosition.
        if (mQuestion != null) {
            if (listAnswers != null) {
                mQuestion.setAnswerValuesArrayList(listAnswers);
            }
            if (mQuestionArrayList != null) {
                mQuestionArrayList.set(mPosition, mQuestion);
            }
        }

        if (mQuestionArrayList != null) {
            // The list is saved back to DiceApp so that applyForJob, which reloads it from there,
            // sends the latest answers.
            DiceApp.getInstance().setQuestionArrayList(mQuestionArrayList);
        }
    }

    protected void submitData() {

        // Submits only when offlineDialog returns false and neither the job id nor the resume id
        // equals DiceConstants.EMPTY_STRING; otherwise nothing changes on screen.
        if ((!Utility.getInstance().offlineDialog(BaseQuestionnaireActivity.this))
                &&
                ((!DiceConstants.EMPTY_STRING.equals(mJobId)) && (!DiceConstants.EMPTY_STRING.equals(mResumeId)))) {
            try {
                // The submit button is hidden while the request runs so it cannot be pressed
                // again; every failure path below shows it again.
                mSubmitApplicationButtonView.setVisibility(View.GONE);
                showOrHideProgressDialog(View.VISIBLE);
                applyForJob(mJobId, mCoverLetterId, mResumeId);
            } catch (ParseException ex) {
                showOrHideProgressDialog(View.GONE);
                mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                Utility.getInstance().runWarnLog(DiceConstants.PARSE_EXCEPTION, ex.toString());
                Log.getStackTraceString(ex);
            } catch (UnsupportedEncodingException e) {
                Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                showOrHideProgressDialog(View.GONE);
                mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                Log.getStackTraceString(e);
            }
        }
    }

    public void applyForJob(String jobId2, String coverLetterId2, String resumeId2) throws ParseException, UnsupportedEncodingException {
        // A logged-out user is sent to login instead of applying; see the else branch.
        if (Utility.getInstance().isUserLoggedIn(BaseQuestionnaireActivity.this)) {

            try {
                JSONObject singleQuestionObject;
                JSONObject jobQuestionnaireObject;

                jobQuestionnaireObject = new JSONObject();
                JSONArray jobAllQuestionAnsObject = new JSONArray();
                // Reloaded from DiceApp so that answers saved by updateAnswer on other screens are
                // included.
                mQuestionArrayList = DiceApp.getInstance().getQuestionArrayList();
                if (mQuestionArrayList != null && mQuestionArrayList.size() > 0) {
                    for (int i = 0; i < mQuestionArrayList.size(); i++) {
                        singleQuestionObject = new JSONObject();
                        // Null entries are skipped, so the JSON array can hold fewer items than
                        // the list.
                        if (mQuestionArrayList.get(i) != null) {
                            singleQuestionObject.put(DiceConstants.DISPLAY_POSITION_RESPONSE, mQuestionArrayList.get(i).getDisplayPosition());
                            singleQuestionObject.put(DiceConstants.TEXT_RESPONSE, mQuestionArrayList.get(i).getText());
                            singleQuestionObject.put(DiceConstants.TYPE_RESPONSE, mQuestionArrayList.get(i).getType());
                            JSONArray answersArray = new JSONArray();
                            // A null or empty answers list gives an empty JSON array rather than a
                            // missing key; the answer values and scores below follow the same
                            // rule.
                            if (mQuestionArrayList.get(i).getAnswersArrayList() != null && mQuestionArrayList.get(i).getAnswersArrayList().size() > 0) {
                                for (int j = 0; j < mQuestionArrayList.get(i).getAnswersArrayList().size(); j++) {
                                    answersArray.put(mQuestionArrayList.get(i).getAnswersArrayList().get(j));

                                }
                            }

                            JSONArray answerValuesArray = new JSONArray();
                            if (mQuestionArrayList.get(i).getAnswerValuesArrayList() != null && mQuestionArrayList.get(i).getAnswerValuesArrayList().size() > 0) {
                                for (int j = 0; j < mQuestionArrayList.get(i).getAnswerValuesArrayList().size(); j++) {
                                    answerValuesArray.put(mQuestionArrayList.get(i).getAnswerValuesArrayList().get(j));

                                }
                            }

                            JSONArray scoresArray = new JSONArray();
                            if (mQuestionArrayList.get(i).getScoresArrayList() != null && mQuestionArrayList.get(i).getScoresArrayList().size() > 0) {
                                for (int j = 0; j < mQuestionArrayList.get(i).getScoresArrayList().size(); j++) {
                                    scoresArray.put(mQuestionArrayList.get(i).getScoresArrayList().get(j));
                                }
                            }
                            singleQuestionObject.put(DiceConstants.SCORES_RESPONSE, scoresArray);
                            singleQuestionObject.put(DiceConstants.CHOICE_ANSWER_OPTION_RESPONSE, mQuestionArrayList.get(i).getChoiceAnswerOption());
                            singleQuestionObject.put(DiceConstants.ANSWERS_RESPONSE, answersArray);
                            singleQuestionObject.put("answerValues", answerValuesArray);
                            jobAllQuestionAnsObject.put(singleQuestionObject);
                        }
                    }
                }
                // put replaces any earlier "jobQuestionnaire" entry, so a retry after a token
                // refresh overwrites the previous answers instead of adding a second copy.
                jobQuestionnaireObject.put("jobQuestionsAndAnswers", jobAllQuestionAnsObject);
                mJobDataObject.put("jobQuestionnaire", jobQuestionnaireObject);
            } catch (JSONException ex) {
                Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, ex.toString());
                Log.getStackTraceString(ex);
            }

            // Finally, send the application together with the questionnaire answers
            DiceApplyJobManager.getInstance().applyJob(BaseQuestionnaireActivity.this, jobId2, coverLetterId2,
                    resumeId2, mJobDataObject, new JSONObjectResponseListener() {
                        @Override
                        public void onJobResponse(JSONObject applyJobResponse) {
                            // Success resets the retry flag, so a later failure may refresh the
                            // token once again.
                            mApiCalled = true;
                            AnalyticsHelper.trackInternalApplyDone(mJobId);
                            // Clearing the shared questionnaire and list means a later application
                            // cannot pick up these answers.
                            DiceApp.getInstance().setQuestionnaire(null);
                            DiceApp.getInstance().setQuestionArrayList(null);
                            // The applied-jobs list is refreshed before the confirmation screen
                            // opens. If that fetch fails, the error is logged and the confirmation
                            // screen still opens.
                            DiceAppliedJobManager.getInstance().getAppliedJobs(BaseQuestionnaireActivity.this, new GetAppliedJobsListener() {
                                @Override
                                public void onSuccess(List<Job> appliedJobList) {
                                    // The progress bar is hidden before the confirmation screen
                                    // opens. The job details travel as extras, and the logo path
                                    // is added only when it is non-null.
                                    showOrHideProgressDialog(View.GONE);
                                    Intent intent = new Intent(BaseQuestionnaireActivity.this, JobAppliedActivity.class);
                                    intent.putExtra(DiceConstants.COMPANY_ID, mCompanyId);
                                    intent.putExtra(DiceConstants.JOB_TITLE, mJobTitle);
                                    intent.putExtra(DiceConstants.COMPANY_NAME, mCompanyName);
                                    intent.putExtra(DiceConstants.LOCATION, mJobLocation);
                                    intent.putExtra(DiceConstants.JOB_ID, mJobId);
                                    if (mJobLogoUrl != null) {
                                        intent.putExtra(DiceConstants.LOGO_PATH_RESPONSE, mJobLogoUrl);
                                    }
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Object errorResponse) {
                                    Utility.getInstance().runErrorLog("Error", errorResponse.toString());
                                    onSuccess(null);
                                }
                            });
                        }

                        @Override
                        public void onErrorResponse(Object errorResponse) {
                            // String errors are matched by substring, in order. "Invalid refresh
                            // token:" goes straight to login. "invalid_token", the authorization
                            // message, or any text containing "401" or "403" first refreshes the
                            // token and retries, then goes to login on a repeat. For example,
                            // "HTTP 403" with mApiCalled true calls errorHandling and clears the
                            // flag; a second "HTTP 403" calls doLogin. Other strings, and
                            // non-string errors, just restore the submit button.
                            if (errorResponse instanceof String) {
                                try {
                                    String errorResponseStr = (String) errorResponse;
                                    if (errorResponseStr != null) {
                                        // Checked first, so a message holding both this text and
                                        // "invalid_token" goes to login without a refresh.
                                        if (errorResponseStr.contains("Invalid refresh token:")) {
                                            doLogin();
                                        } else if (errorResponseStr.contains("invalid_token")) {
                                            if (mApiCalled) {
                                                errorHandling();
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        } else if (errorResponseStr.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                            if (mApiCalled) {
                                                errorHandling();
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        } else if (((errorResponseStr.contains("401")) || (errorResponseStr.contains("403")))) {
                                            if (mApiCalled) {
                                                errorHandling();
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        } else {
                                            showOrHideProgressDialog(View.GONE);
                                            mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } catch (Exception ex) {
                                    Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, ex.toString());
                                    Log.getStackTraceString(ex);
                                }
                            } else {
                                showOrHideProgressDialog(View.GONE);
                                mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } else {
            // Restores the submit UI and closes any login screen DiceApp still holds, so only one
            // login screen is open. LogInActivity is then started with request code 341 and the
            // "from cover select" extra.
            showOrHideProgressDialog(View.GONE);
            mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            Intent intent = new Intent(BaseQuestionnaireActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("from cover select", true);
            startActivityForResult(intent, 341);
        }
    }


    /**
     * Refreshes the token and, on success, reruns applyForJob with the stored job, cover letter
     * and resume ids, which rebuilds the questionnaire JSON. If the refresh fails, the user is
     * sent to login.
     */
    private void errorHandling() {
        DiceAuthManager.getInstance().refreshToken(BaseQuestionnaireActivity.this, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {

                try {
                    // The retry can fail with an authentication error again; by then mApiCalled is
                    // false, so that failure leads to doLogin instead of another refresh.
                    applyForJob(mJobId, mCoverLetterId, mResumeId);
                } catch (ParseException e) {
                    e.printStackTrace();
                    showOrHideProgressDialog(View.GONE);
                    mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    showOrHideProgressDialog(View.GONE);
                    mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrorResponse() {

                doLogin();
            }
        }, true);
    }

    /**
     * Closes any earlier login screen held by DiceApp and starts login with request code 341, as
     * the logged-out branch of applyForJob does. It then logs the user out through Utility and
     * restores the submit button and progress bar.
     */
    private void doLogin() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        Intent intent = new Intent(BaseQuestionnaireActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("from cover select", true);
        startActivityForResult(intent, 341);
        Utility.getInstance().doLogOut(BaseQuestionnaireActivity.this);
        mSubmitApplicationButtonView.setVisibility(View.VISIBLE);
        showOrHideProgressDialog(View.GONE);
    }

    /**
     * this method shows and hide progress dialog
     *
     * @param visible progress bar visibility
     */
    protected void showOrHideProgressDialog(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE; mSubmitProgress must
        // already be assigned.
        mSubmitProgress.setVisibility(visible);
    }
}
