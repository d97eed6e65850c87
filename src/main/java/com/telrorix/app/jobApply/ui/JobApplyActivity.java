/*
 * Runs the job-application screen: a job header taken from the launching intent, one resume row,
 * the user's cover letters, and either a submit row or a continue-to-questionnaire row. onCreate
 * builds the binding, copies extras into fields, starts loading the resume and cover letters, and
 * picks which row to show; showResume, selectCoverLetter and handleResumeList later update that
 * state. Submission runs through submitApplication or fetchResumeAndApply. A missing login sends
 * the user to LogInActivity with request code 341, and onActivityResult picks the step up again
 * when login succeeds. Errors funnel into handleError, and nearly every method needs binding,
 * which onCreate assigns first.
 */
package com.telrorix.app.jobApply.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.AnalyticsHub;
import analytics.Tracker;

import androidx.appcompat.app.ActionBar;

import app.location.BaseActivity;

import callbacks.CoverLetterCallback;

import com.telrorix.app.candidateProfile.network.ClientBuilder;

import com.apollographql.apollo.ApolloClient;

import app.ui3.ManageResumeFragment;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobApply.data.DiceApplyJobManager;
import com.telrorix.app.jobApply.data.models.ApiErrorMessage;
import com.telrorix.app.jobApply.data.models.JobApplyApiErrorMessage;
import com.telrorix.app.jobApply.data.models.JobApplyApiErrorResponse;
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireComplianceActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import androidx.viewbinding.ViewBindings;
import com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.network.DiceGetCoverLettersResponseManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.network.DiceSaveJobManager;

import androidx.core.content.ContextCompat;

import com.telrorix.app.auth.AuthUtils;

import com.telrorix.app.jobs.databinding.ActivityJobApplyBinding;
import com.telrorix.app.jobs.databinding.ToolbarJobDetailsBinding;

import androidx.lifecycle.LifecycleOwnerKt;

import org.koin.java.KoinJavaComponent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jobapply.CandidateResumeCallback;
import app.jobapply.JobApplyClickListener;
import jobapply.JobApplyCoroutine;
import app.jobapply.JobApplyHandler;
import app.jobapply.JobApplyRunnable;
import jobapply.LegacyProfileIdCallback;
import app.jobapply.LoginErrorHandler;
import jobapply.ReauthenticateCoroutine;
import jobapply.SaveJobCallback;

import app.jobs.ApplyToJobAction;
import app.jobs.JobApplyViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Lazy;

import app.messaging.UnreadTracker;

import org.json.JSONException;
import org.json.JSONObject;

import app.profile.model.CandidateResume;

import app.receiver.DeviceInfo;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;



import app.jobs.colors.ForegroundTrackerHolder;
import app.jobapply.PendingApplication;

import app.jobs.storage.SavedJobStore;

import kotlin.text.StringsKt;

import com.telrorix.app.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;




/**
 * Uses the prefs field inherited from BaseActivity for the selected resume, the cover letter and
 * the user id. It shares state with the application object through its savedJobs, pendingJob,
 * logInActivity, lastSearchTerm and applyCompleted fields.
 */
public final class JobApplyActivity extends BaseActivity {
    public static final int $stable;
    /**
     * Assigned once in onCreate, after every required child view has been found. Most accesses
     * re-check it and throw UninitializedPropertyAccessException naming "binding" while it is
     * still null, so helpers must not run before onCreate.
     */
    public ActivityJobApplyBinding binding;
    /**
     * Index of the cover letter last returned from the cover-letter screen, and -1 until such a
     * result arrives. onPause writes it to prefs under "cover letter position", so the stored
     * value is -1 if none was returned.
     */
    public int coverLetterPosition = -1;
    public boolean autoFetchEnabled = true;
    public String company;
    public String companyId;
    public String jobId;
    public String jobUuid;
    public String jobTitle;
    public String location;
    public String absoluteLogoPath;
    /**
     * Raw list whose elements are HashMaps. selectCoverLetter reads the keys "coverId",
     * "CoverName" and "Cover Letter" from them, so any value under those keys that is not a String
     * makes its casts fail.
     */
    public final ArrayList coverLetters = new ArrayList<>();
    /**
     * Chooses the cover-letter text sent in submitApplication: while this is false, a fixed
     * sign-off line is sent instead of coverLetterText.
     */
    public boolean hasCoverLetter;
    /**
     * Map used as a set of selected resume ids, with each id mapped to itself. onCreate seeds it
     * from prefs "selected_resume", showResume adds resumeId, and request code 22 in
     * onActivityResult replaces it with an empty map.
     */
    public HashMap resumeSelections = new HashMap<>();
    /**
     * Koin lazies resolve on their first getValue call, not at construction, so the Koin graph
     * only has to be ready by first use.
     */
    public final Lazy sessionTracker = KoinJavaComponent.inject(SavedJobStore.class);
    /**
     * Started in onStart and stopped in onStop, but only when the foreground tracker reports that
     * the app is not in the foreground.
     */
    public final Lazy lifecycleTracker = KoinJavaComponent.inject(UnreadTracker.class);
    public final Lazy eventLogger = KoinJavaComponent.inject(AuthUtils.class);
    /**
     * Resolved lazily through Koin from this activity's ViewModelStore. fetchResumeAndApply is the
     * only caller here, and its first getValue creates or retrieves the JobApplyViewModel.
     */
    public final Lazy viewModel;
    /**
     * Whether the job is already bookmarked. It is read from the "saved" extra, passed to saveJob,
     * and used by updateSaveIcon to pick the filled or outline icon.
     */
    public boolean saved;
    /**
     * Null until onCreateOptionsMenu finds the menu items. updateSaveIcon and
     * onOptionsItemSelected tolerate a null save item, but onOptionsItemSelected requires the
     * progress item to exist.
     */
    public MenuItem saveJobMenuItem;
    public MenuItem saveJobProgressMenuItem;
    public String userId;
    /**
     * Set to this in onCreate and used as the Context for the search-term toast and for
     * startJobAppliedActivity, so both depend on onCreate having run.
     */
    public JobApplyActivity activityInstance;
    public String resumeId;
    public String resumeName;
    public String resumeTitle;
    /**
     * Read from the "questionnaireId" extra and 0 when that extra is absent. A positive value
     * selects the questionnaire branch in submitApplication, onActivityResult, redirectToLogin,
     * showResume and onCreate.
     */
    public int questionnaireId;
    public int pendingCount;
    /**
     * Id of the chosen cover letter, passed to the apply calls as coverLetterId. It starts from
     * the "selected_cover" extra and is replaced by selectCoverLetter or by a cover-letter result.
     */
    public String selectedCoverId;
    /**
     * Guard for showResume: while it is TRUE, further showResume calls do nothing. It must be
     * non-null when showResume runs, which onCreate ensures by setting it to FALSE.
     */
    public Boolean resumeShown;
    public HashMap extraData;
    /**
     * Text sent as the cover letter when hasCoverLetter is true. onCreate loads it from prefs
     * "selected_cover_letter", and a cover-letter result or selectCoverLetter replaces it.
     */
    public String coverLetterText;
    public int posterId;
    /** The questionnaire's version from the "questionnaireVersion" extra; version 1 when absent. */
    public int questionnaireVersion;
    /**
     * Read from the "showOfccpQuestions" extra. When there is no positive questionnaireId, it
     * routes submission to QuestionnaireComplianceActivity and shows the continue row instead of
     * the submit row.
     */
    public boolean showOfccpQuestions;
    public boolean includeVeteransQuestions;

    static {
        $stable = 0;
    }

    public JobApplyActivity() {
        // The lambdas defer getViewModelStore and getDefaultViewModelCreationExtras until the view
        // model is first needed, because an activity's store cannot be read during construction,
        // before the activity is attached to the application.
        this.viewModel = GetViewModelKt.lazyResolveViewModel(Reflection.getOrCreateKotlinClass(JobApplyViewModel.class),
                () -> getViewModelStore(), null, () -> getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null);
    }

    /**
     * Opens the applied confirmation from the launching intent's extras rather than from the
     * fields, so it reflects the values this screen was started with. checkNotNull throws if the
     * intent carried no extras at all.
     */
    public static final void startJobAppliedActivity(JobApplyActivity activity) {
        BaseBundle extras = activity.getIntent().getExtras();
        // Uses activityInstance as the Context, which is only non-null after onCreate has run.
        Intent intent = new Intent(activity.activityInstance, JobAppliedActivity.class);
        Intrinsics.checkNotNull(extras);
        intent.putExtra("companyId", extras.getString("companyId"));
        intent.putExtra("jobTitle", extras.getString("jobTitle"));
        intent.putExtra("company", extras.getString("company"));
        intent.putExtra("location", extras.getString("location"));
        intent.putExtra("jobId", extras.getString("jobId"));
        if (activity.absoluteLogoPath != null) {
            intent.putExtra("absoluteLogoPath", activity.absoluteLogoPath);
        }
        activity.startActivity(intent);
    }

    /**
     * Shows the continue-to-questionnaire row in place of the submit row and enables its button
     * only when a resume name is known. For example, resumeName "cv.pdf" enables the button with
     * the selector background, while a null or empty name disables it with the grey background.
     */
    public final void updateContinueButton() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout rlSubmit = this.binding.rlSubmit;
        Intrinsics.checkNotNullExpressionValue(rlSubmit, "binding.rlSubmit");
        // The submit row is removed before the questionnaire row is shown, so the two action rows
        // are swapped rather than both displayed.
        ViewExtensionsKt.remove(rlSubmit);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout rlQuestionnaire = this.binding.rlQuestionnaire;
        Intrinsics.checkNotNullExpressionValue(rlQuestionnaire, "binding.rlQuestionnaire");
        ViewExtensionsKt.show(rlQuestionnaire);
        // StringsKt.equals with ignoreCase true compares against the empty string, so only a null
        // or zero-length resumeName counts as missing.
        if (this.resumeName != null && !StringsKt.equals(this.resumeName, "", true)) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.btnContinueToQuestionnaire.setEnabled(true);

            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.btnContinueToQuestionnaire.setTextColor(-1);

            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The enabled state takes its background from the selector drawable and returns early,
            // so the disabled styling below is applied only when no resume is named.
            Drawable selectorBackground = ContextCompat.getDrawable(this, R.drawable.skills_button_selector);
            this.binding.btnContinueToQuestionnaire.setBackground(selectorBackground);
            return;
        }
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // In the disabled state, the button stops accepting clicks and gets the flat grey
        // action-bar colour instead of the selector.
        this.binding.btnContinueToQuestionnaire.setEnabled(false);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int color = ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey);
        this.binding.btnContinueToQuestionnaire.setBackgroundColor(color);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.btnContinueToQuestionnaire.setTextColor(-16777216);
    }

    /**
     * Mirror of updateContinueButton for direct applies: it removes the questionnaire row, shows
     * the submit row, and enables SubmitApplicationButton under the same resumeName rule.
     */
    public final void updateSubmitButton() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout rlQuestionnaire = this.binding.rlQuestionnaire;
        Intrinsics.checkNotNullExpressionValue(rlQuestionnaire, "binding.rlQuestionnaire");
        ViewExtensionsKt.remove(rlQuestionnaire);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout rlSubmit = this.binding.rlSubmit;
        Intrinsics.checkNotNullExpressionValue(rlSubmit, "binding.rlSubmit");
        ViewExtensionsKt.show(rlSubmit);

        // Uses the same resume check as updateContinueButton; the two methods differ only in which
        // row and button they touch.
        if (this.resumeName != null && !StringsKt.equals(this.resumeName, "", true)) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.SubmitApplicationButton.setEnabled(true);

            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.SubmitApplicationButton.setTextColor(-1);

            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Drawable selectorBackground = ContextCompat.getDrawable(this, R.drawable.skills_button_selector);
            this.binding.SubmitApplicationButton.setBackground(selectorBackground);
            return;
        }
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.SubmitApplicationButton.setEnabled(false);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int colorColor = ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey);
        this.binding.SubmitApplicationButton.setBackgroundColor(colorColor);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.SubmitApplicationButton.setTextColor(-16777216);
    }

    /**
     * Starts a direct apply for the job with the given cover letter. A signed-out user goes
     * through handleError("User not LoggedIn"), which ends in redirectToLogin. A null jobUuid goes
     * to handleError(null), which falls through to the generic error snackbar.
     */
    public final void fetchResumeAndApply(String jobUuid, String coverLetterId) {
        // Login is checked before the UUID, so a signed-out user with no UUID is sent to login
        // rather than shown the generic error.
        if (!Utility.getInstance().isUserLoggedIn(this)) {
            handleError("User not LoggedIn");
            return;
        }
        if (jobUuid != null) {
            JobApplyViewModel viewModel = (JobApplyViewModel) this.viewModel.getValue();
            // The ApplyToJobAction coroutine runs in a scope taken from the view model rather than
            // this activity's lifecycle scope. The call returns once the job is launched, and any
            // result is delivered outside this method.
            BuildersKt.launch(DeviceInfo.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ApplyToJobAction(viewModel, jobUuid, coverLetterId));
        } else {
            handleError(null);
        }
    }

    /**
     * Builds the application request JSON and sends it down the questionnaire or compliance path;
     * a signed-out user is sent to login instead. The jobUuid, coverLetterId and resumeId
     * arguments are not placed in the JSON; they are handed to the questionnaire handler or stored
     * with the pending application.
     */
    public final void submitApplication(String jobId, String jobUuid, String coverLetterId, String resumeId, int questionnaireId, int posterId) {
        if (Utility.getInstance().isUserLoggedIn(this)) {
            JSONObject jobDetails = new JSONObject();
            JSONObject applicantDetails = new JSONObject();
            // applicantDetails stays an empty object. The request nests jobDetails under
            // "appliedJob" and this object under "applicant".
            JSONObject jsonObj = new JSONObject();
            try {
                jobDetails.put("companyId", this.companyId);
                jobDetails.put("jobTitle", this.jobTitle);
                jobDetails.put("location", "");
                jobDetails.put("jobId", jobId);
                jsonObj.put("appliedJob", jobDetails);
                jsonObj.put("applicant", applicantDetails);
                // sourceId is a fixed string sent with every request built here.
                jsonObj.put("sourceId", "998");
                // With hasCoverLetter false, the fixed sign-off line is sent even if
                // coverLetterText holds text loaded from prefs. With it true, coverLetterText is
                // sent as it is, which may be null.
                jsonObj.put("coverLetterText", !this.hasCoverLetter ? "Another qualified candidate brought to you by DICE" : this.coverLetterText);
            } catch (JSONException exp) {
                Utility.getInstance().getClass();
                exp.toString();
                Log.getStackTraceString(exp);
            }
            // A positive questionnaireId sends the questionnaire request with posterId.
            // LoginErrorHandler receives this activity, the built JSON and the three ids.
            if (questionnaireId > 0) {
                DiceApplyJobManager.INSTANCE.questionnaire(questionnaireId, posterId, new LoginErrorHandler(this, jsonObj, jobUuid, coverLetterId, resumeId));
            } else if (this.showOfccpQuestions) {
                setContinueProgressVisibility(8);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button btnContinue = this.binding.btnContinueToQuestionnaire;
                Intrinsics.checkNotNullExpressionValue(btnContinue, "binding.btnContinueToQuestionnaire");
                ViewExtensionsKt.show(btnContinue);
                // The pending request is stored on the application object before the compliance
                // screen starts, so it outlives this call.
                saveApplicationState(jobUuid, coverLetterId, resumeId, jsonObj);
                Intent intent = new Intent(this, QuestionnaireComplianceActivity.class);
                // The compliance screen starts at position 0 and receives the same two question
                // flags this activity was launched with.
                intent.putExtra("displayPosition", 0);
                intent.putExtra("showOfccpQuestions", this.showOfccpQuestions);
                intent.putExtra("includeVeteransQuestions", this.includeVeteransQuestions);
                startActivity(intent);
            }
        } else {
            setContinueProgressVisibility(8);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button btnContinue = this.binding.btnContinueToQuestionnaire;
            Intrinsics.checkNotNullExpressionValue(btnContinue, "binding.btnContinueToQuestionnaire");
            ViewExtensionsKt.show(btnContinue);
            // Any login activity already held by the application object is finished and its
            // reference cleared before a new one is started.
            if (DiceApplication.getInstance().logInActivity != null) {
                DiceApplication.getInstance().logInActivity.finish();
                DiceApplication.getInstance().logInActivity = null;
            }
            // REORDER_TO_FRONT brings an existing LogInActivity instance in this task forward
            // instead of stacking another copy.
            Intent intent = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(this, LogInActivi\u2026CTIVITY_REORDER_TO_FRONT)");
            intent.putExtra("from cover select", true);
            startActivityForResult(intent, 341);
        }
    }

    /**
     * Sends the user to login with request code 341, logs out the current session, and restores
     * the action button used by the current flow. handleError calls this for a missing login and
     * for a 400 "Error in retrieving candidate" response.
     */
    public final void redirectToLogin() {
        if (DiceApplication.getInstance().logInActivity != null) {
            DiceApplication.getInstance().logInActivity.finish();
            DiceApplication.getInstance().logInActivity = null;
        }
        Intent intent = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("from cover select", true);
        startActivityForResult(intent, 341);
        // The logout runs after startActivityForResult, so the login screen has already been
        // requested when the stored session is cleared.
        Utility.getInstance().doLogOut(this.getApplicationContext());
        // The button to restore follows questionnaireId: a positive id means the continue button
        // and its spinner, otherwise the submit button and its spinner.
        if (this.questionnaireId > 0) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button btnContinueToQuestionnaire = this.binding.btnContinueToQuestionnaire;
            Intrinsics.checkNotNullExpressionValue(btnContinueToQuestionnaire, "binding.btnContinueToQuestionnaire");
            ViewExtensionsKt.show(btnContinueToQuestionnaire);
            this.setContinueProgressVisibility(8);
        } else {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button SubmitApplicationButton = this.binding.SubmitApplicationButton;
            Intrinsics.checkNotNullExpressionValue(SubmitApplicationButton, "binding.SubmitApplicationButton");
            ViewExtensionsKt.show(SubmitApplicationButton);
            this.setSubmitProgressVisibility(8);
        }
    }

    /**
     * Only RESULT_OK results are handled. Request 21 reloads the resume and resets the buttons
     * from the intent's resumeName extra, and 22 clears resume selections and reloads. The
     * cover-letter code refreshes cover letters and records the returned letter, and 341 resumes
     * the submission interrupted by login. Any other code is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login, cover-letter or resume screen therefore leaves every field and button
        // as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode != 21) {
            if (requestCode != 22) {
                // Only a result that carries data refetches the cover letters for userId and
                // records the returned position, text and id.
                if (requestCode == DiceConstants.COVER_LETTER_CODE) {
                    if (data != null) {
                        DiceGetCoverLettersResponseManager.getInstance().fetchCoverLetters(this.getApplicationContext(), this.userId, new CoverLetterCallback(this));
                        BaseBundle extras = data.getExtras();
                        Intrinsics.checkNotNull(extras);
                        // getInt returns 0 when the result lacks "cover letter position", so a
                        // result without that key stores 0 for the next onPause write.
                        this.coverLetterPosition = extras.getInt("cover letter position");
                        // hasCoverLetter is only ever set to true here. A later result without
                        // "coverLetterText" does not clear it. The returned letter is the one the
                        // application names.
                        if (extras.getString("coverLetterText") != null) {
                            this.hasCoverLetter = true;
                            this.coverLetterText = extras.getString("coverLetterText");
                            this.selectedCoverId = extras.getString("coverletterid");
                            return;
                        }
                    }
                    return;
                }
                // 341 is the request code this class uses when it starts LogInActivity, so
                // reaching here means login finished with RESULT_OK.
                if (requestCode != 341) {
                    return;
                }
                try {
                    // In the questionnaire flow, the submission is resent with the current fields,
                    // and then the continue button is hidden behind its spinner once
                    // submitApplication has returned.
                    if (this.questionnaireId > 0) {
                        this.submitApplication(this.jobId, this.jobUuid, this.selectedCoverId, this.resumeId, this.questionnaireId, this.posterId);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button btnContinueToQuestionnaire = this.binding.btnContinueToQuestionnaire;
                        Intrinsics.checkNotNullExpressionValue(btnContinueToQuestionnaire, "binding.btnContinueToQuestionnaire");
                        // The button and spinner swap places while the questionnaire request is in
                        // flight.
                        ViewExtensionsKt.remove(btnContinueToQuestionnaire);
                        this.setContinueProgressVisibility(0);
                        return;
                    }
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Button SubmitApplicationButton2 = this.binding.SubmitApplicationButton;
                    Intrinsics.checkNotNullExpressionValue(SubmitApplicationButton2, "binding.SubmitApplicationButton");
                    ViewExtensionsKt.remove(SubmitApplicationButton2);
                    this.setSubmitProgressVisibility(0);
                    // On the direct path the spinner is shown before checking resumeId. With a
                    // null or empty resumeId no apply is started here and the button is restored.
                    if (this.resumeId != null && this.resumeId.length() > 0) {
                        this.fetchResumeAndApply(this.jobUuid, this.selectedCoverId);
                    } else {
                        ViewExtensionsKt.show(SubmitApplicationButton2);
                        this.setSubmitProgressVisibility(8);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                // Keeps the checked exception handler of the original call site valid
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                // Request 22 drops every stored resume selection before reloading, so only
                // selections added afterwards remain.
                this.resumeSelections = new HashMap<>();
                this.loadCandidateResume();
                return;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
        }
        // Request 21 reloads the resume and then picks the row by questionnaireId. Unlike
        // updateContinueButton and updateSubmitButton, this path enables the button from the
        // launching intent's "resumeName" extra, not the resumeName field, and it does not
        // consider showOfccpQuestions.
        try {
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            this.loadCandidateResume();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (this.questionnaireId > 0) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout rlSubmit = this.binding.rlSubmit;
            Intrinsics.checkNotNullExpressionValue(rlSubmit, "binding.rlSubmit");
            ViewExtensionsKt.remove(rlSubmit);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout rlQuestionnaire = this.binding.rlQuestionnaire;
            Intrinsics.checkNotNullExpressionValue(rlQuestionnaire, "binding.rlQuestionnaire");
            ViewExtensionsKt.show(rlQuestionnaire);
            // For example, an intent extra resumeName of "cv.pdf" enables the continue button and
            // returns. A missing intent, missing extras, or a null or empty name falls through to
            // the disabled styling.
            if (getIntent() != null && (getIntent().getExtras() != null)) {
                BaseBundle resumeNameExtras = getIntent().getExtras();
                Intrinsics.checkNotNull(resumeNameExtras);
                if ((resumeNameExtras.getString("resumeName") != null) && !Intrinsics.areEqual(resumeNameExtras.getString("resumeName"), "")) {
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    this.binding.btnContinueToQuestionnaire.setEnabled(true);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    this.binding.btnContinueToQuestionnaire.setTextColor(-1);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Drawable bg = ContextCompat.getDrawable(this, R.drawable.skills_button_selector);
                    this.binding.btnContinueToQuestionnaire.setBackground(bg);
                    return;
                }
            }
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.btnContinueToQuestionnaire.setEnabled(false);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int color = ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey);
            this.binding.btnContinueToQuestionnaire.setBackgroundColor(color);

            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.btnContinueToQuestionnaire.setTextColor(-16777216);
            return;
        }
        // In the non-questionnaire case, the submit row replaces the questionnaire row under the
        // same extra-based rule.
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout rlQuestionnaire = this.binding.rlQuestionnaire;
        Intrinsics.checkNotNullExpressionValue(rlQuestionnaire, "binding.rlQuestionnaire");
        ViewExtensionsKt.remove(rlQuestionnaire);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout rlSubmit = this.binding.rlSubmit;
        Intrinsics.checkNotNullExpressionValue(rlSubmit, "binding.rlSubmit");
        ViewExtensionsKt.show(rlSubmit);
        BaseBundle extras;
        if (this.getIntent() != null && (this.getIntent().getExtras() != null)) {
            extras = this.getIntent().getExtras();
            Intrinsics.checkNotNull(extras);
            if ((extras.getString("resumeName") != null) && !Intrinsics.areEqual(extras.getString("resumeName"), "")) {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                this.binding.SubmitApplicationButton.setEnabled(true);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                this.binding.SubmitApplicationButton.setTextColor(-1);

                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Drawable bg = ContextCompat.getDrawable(this, R.drawable.skills_button_selector);
                this.binding.SubmitApplicationButton.setBackground(bg);
                return;
            }
        }
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.SubmitApplicationButton.setEnabled(false);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int color = ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey);
        this.binding.SubmitApplicationButton.setBackgroundColor(color);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.SubmitApplicationButton.setTextColor(-16777216);
    }

    /**
     * Back is ignored while the submit spinner is visible, so the user cannot leave during a
     * submission; otherwise the default back handling runs.
     */
    @Override
    public final void onBackPressed() {
        ActivityJobApplyBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The check compares against View.VISIBLE only, so both INVISIBLE and GONE allow back.
        if (binding.SubmitApplicationProgress.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    /**
     * Builds the binding by hand, reads the job and flow settings from the intent, starts loading
     * the resume, cover letters and logo, and sets the initial button state. The order matters:
     * binding is assigned before any helper runs, and userId is read from prefs before
     * fetchCoverLetters uses it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent; its root becomes the content view below.
        View view = getLayoutInflater().inflate(R.layout.activity_job_apply, null, false);
        // id always holds the view currently being looked up. When a lookup returns null, the
        // nested ifs fall through to the throw at the end, which names exactly that missing view.
        int id = R.id.JobsProgressBar;
        ProgressBar jobsProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (jobsProgressBar != null) {
            id = R.id.SubmitApplicationButton;
            Button submitApplicationButton = (Button) ViewBindings.findChildViewById(view, id);
            if (submitApplicationButton != null) {
                id = R.id.SubmitApplicationProgress;
                ProgressBar submitApplicationProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (submitApplicationProgress != null) {
                    id = R.id.btn_continue_to_questionnaire;
                    Button btnContinueToQuestionnaire = (Button) ViewBindings.findChildViewById(view, id);
                    if (btnContinueToQuestionnaire != null) {
                        // The root of the layout must be a CoordinatorLayout, or this cast throws
                        // ClassCastException.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                        id = R.id.iv_job_logo;
                        ImageView ivJobLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivJobLogo != null) {
                            id = R.id.iv_temp;
                            // Some views are required but not kept, such as iv_temp, iv_temp1,
                            // iv_temp2, line4 and scroll; a layout that lacks any of them still
                            // fails with the missing-view exception.
                            ImageView ivTmp0 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivTmp0 != null) {
                                id = R.id.iv_temp1;
                                ImageView ivTmp1 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivTmp1 != null) {
                                    id = R.id.iv_temp2;
                                    ImageView ivTmp2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivTmp2 != null) {
                                        id = R.id.job_apply_toolbar;
                                        View jobApplyToolbar = ViewBindings.findChildViewById(view, id);
                                        if (jobApplyToolbar != null) {
                                            // The toolbar view is cast to Toolbar and wrapped in
                                            // its own binding, which is reachable later as
                                            // binding.jobApplyToolbar.
                                            Toolbar toolbar = (Toolbar) jobApplyToolbar;
                                            ToolbarJobDetailsBinding jobApplyToolbarBinding = ToolbarJobDetailsBinding.bind(toolbar);
                                            id = R.id.line4;
                                            View line4 = ViewBindings.findChildViewById(view, id);
                                            if (line4 != null) {
                                                id = R.id.ll_resume_title;
                                                RelativeLayout llResumeTitle = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (llResumeTitle != null) {
                                                    id = R.id.pb_continue_to_questionnaire;
                                                    ProgressBar pbContinue = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                    if (pbContinue != null) {
                                                        id = R.id.progress_image;
                                                        ProgressBar progressImage = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                        if (progressImage != null) {
                                                            id = R.id.rl_compose_cover;
                                                            RelativeLayout rlComposeCover = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                            if (rlComposeCover != null) {
                                                                id = R.id.rl_default_image;
                                                                RelativeLayout rlDefaultImage = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                if (rlDefaultImage != null) {
                                                                    id = R.id.rl_image;
                                                                    RelativeLayout rlImage = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (rlImage != null) {
                                                                        id = R.id.rl_middle;
                                                                        RelativeLayout rlMiddle = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (rlMiddle != null) {
                                                                            id = R.id.rl_questionnaire;
                                                                            RelativeLayout rlQuestionnaire = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (rlQuestionnaire != null) {
                                                                                id = R.id.rl_submit;
                                                                                RelativeLayout rlSubmit = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (rlSubmit != null) {
                                                                                    id = R.id.rv_cover;
                                                                                    LinearLayout rvCoverLetters = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (rvCoverLetters != null) {
                                                                                        id = R.id.rv_resume;
                                                                                        LinearLayout rvResumes = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (rvResumes != null) {
                                                                                            id = R.id.scroll;
                                                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                            if (scrollView != null) {
                                                                                                id = R.id.tv_cover_heading;
                                                                                                TextView tvCoverHeading = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvCoverHeading != null) {
                                                                                                    id = R.id.tv_job_location;
                                                                                                    TextView tvJobLocation = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvJobLocation != null) {
                                                                                                        id = R.id.tv_job_logo_default;
                                                                                                        TextView tvJobLogoDefault = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvJobLogoDefault != null) {
                                                                                                            id = R.id.tv_job_title;
                                                                                                            TextView tvJobTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (tvJobTitle != null) {
                                                                                                                id = R.id.tv_resume_heading;
                                                                                                                TextView tvResumeHeading = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (tvResumeHeading != null) {
                                                                                                                    ActivityJobApplyBinding binding = new ActivityJobApplyBinding(coordinatorLayout, jobsProgressBar, submitApplicationButton, submitApplicationProgress, btnContinueToQuestionnaire, coordinatorLayout, ivJobLogo, jobApplyToolbarBinding, pbContinue, rlComposeCover, rlDefaultImage, rlQuestionnaire, rlSubmit, rvCoverLetters, rvResumes, tvJobLocation, tvJobLogoDefault, tvJobTitle);
                                                                                                                    this.binding = binding;
                                                                                                                    setContentView(coordinatorLayout);
                                                                                                                    // activityInstance and resumeShown are set before
                                                                                                                    // anything reads them: loadCandidateResume uses the
                                                                                                                    // former for its toast, and showResume requires the
                                                                                                                    // latter to be non-null.
                                                                                                                    this.activityInstance = this;
                                                                                                                    this.resumeShown = Boolean.FALSE;
                                                                                                                    if (this.binding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    Toolbar jobDetailsToolbar = this.binding.jobApplyToolbar.jobDetailsToolbar;
                                                                                                                    Intrinsics.checkNotNullExpressionValue(jobDetailsToolbar, "binding.jobApplyToolbar.jobDetailsToolbar");
                                                                                                                    jobDetailsToolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
                                                                                                                    // The toolbar becomes the support action bar before
                                                                                                                    // its navigation listener is set, so navigation taps
                                                                                                                    // reach that JobApplyClickListener directly rather
                                                                                                                    // than onOptionsItemSelected.
                                                                                                                    setSupportActionBar(jobDetailsToolbar);
                                                                                                                    if (getSupportActionBar() != null) {
                                                                                                                        ActionBar actionBarCompat = getSupportActionBar();
                                                                                                                        Intrinsics.checkNotNull(actionBarCompat);
                                                                                                                        actionBarCompat.setDisplayHomeAsUpEnabled(true);
                                                                                                                    }
                                                                                                                    jobDetailsToolbar.setNavigationOnClickListener(new JobApplyClickListener(this, 3));
                                                                                                                    DiceApplication.getInstance().applyCompleted = false;
                                                                                                                    // Seeds the selection map with the prefs value under
                                                                                                                    // "selected_resume", used as both key and value.
                                                                                                                    this.resumeSelections.put(this.prefs.getString("selected_resume", ""), this.prefs.getString("selected_resume", ""));
                                                                                                                    // Without extras, every job field stays null and the
                                                                                                                    // ints stay 0, so later code sees no questionnaire,
                                                                                                                    // no compliance questions and no resume id.
                                                                                                                    if (this.getIntent().getExtras() != null) {
                                                                                                                        BaseBundle extra1 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra1);
                                                                                                                        String companyId1 = extra1.getString("companyId");
                                                                                                                        this.companyId = companyId1;
                                                                                                                        BaseBundle extra2 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra2);
                                                                                                                        String jobId1 = extra2.getString("jobId");
                                                                                                                        this.jobId = jobId1;
                                                                                                                        BaseBundle extra3 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra3);
                                                                                                                        // The UUID is read from the "jobUUID" key, which is
                                                                                                                        // spelled differently from the jobUuid field.
                                                                                                                        String jobUuid1 = extra3.getString("jobUUID");
                                                                                                                        this.jobUuid = jobUuid1;
                                                                                                                        BaseBundle extra4 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra4);
                                                                                                                        String jobTitle1 = extra4.getString("jobTitle");
                                                                                                                        this.jobTitle = jobTitle1;
                                                                                                                        BaseBundle extra5 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra5);
                                                                                                                        String location1 = extra5.getString("location");
                                                                                                                        this.location = location1;
                                                                                                                        BaseBundle extra6 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra6);
                                                                                                                        String company1 = extra6.getString("company");
                                                                                                                        this.company = company1;
                                                                                                                        BaseBundle extra7 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra7);
                                                                                                                        String absoluteLogoPath = extra7.getString("absoluteLogoPath");
                                                                                                                        this.absoluteLogoPath = absoluteLogoPath;
                                                                                                                        BaseBundle extra8 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra8);
                                                                                                                        // Bundle.getInt returns 0 for a missing key, so an
                                                                                                                        // absent questionnaireId or posterId reads as 0 and
                                                                                                                        // selects the non-questionnaire path.
                                                                                                                        this.questionnaireId = extra8.getInt("questionnaireId");
                                                                                                                        BaseBundle extra9 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra9);
                                                                                                                        this.posterId = extra9.getInt("posterId");
                                                                                                                        this.questionnaireVersion = extra9.getInt("questionnaireVersion", 1);
                                                                                                                        BaseBundle extra10 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra10);
                                                                                                                        // Missing boolean extras read as false.
                                                                                                                        this.showOfccpQuestions = extra10.getBoolean("showOfccpQuestions");
                                                                                                                        BaseBundle extra11 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra11);
                                                                                                                        this.includeVeteransQuestions = extra11.getBoolean("includeVeteransQuestions");
                                                                                                                        BaseBundle extra12 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra12);
                                                                                                                        // Without the "saved" extra, saved starts false and
                                                                                                                        // the outline bookmark is shown.
                                                                                                                        this.saved = extra12.getBoolean("saved");
                                                                                                                        BaseBundle extra13 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra13);
                                                                                                                        String resumeId1 = extra13.getString("resumeId");
                                                                                                                        this.resumeId = resumeId1;
                                                                                                                        BaseBundle extra14 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra14);
                                                                                                                        String resumeName1 = extra14.getString("resumeName");
                                                                                                                        this.resumeName = resumeName1;
                                                                                                                        BaseBundle extra15 = this.getIntent().getExtras();
                                                                                                                        Intrinsics.checkNotNull(extra15);
                                                                                                                        String selectedCover = extra15.getString("selected_cover");
                                                                                                                        this.selectedCoverId = selectedCover;
                                                                                                                    }
                                                                                                                    // With no resumeId from the intent, the legacy
                                                                                                                    // profile id is fetched using "UserID" from the
                                                                                                                    // "UserFile" preferences; the callback receives this
                                                                                                                    // activity and those preferences.
                                                                                                                    String resumeIdValue = this.resumeId;
                                                                                                                    if (resumeIdValue == null || resumeIdValue.length() == 0) {
                                                                                                                        SharedPreferences sharedPreferences = this.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
                                                                                                                        String userId = sharedPreferences.getString("UserID", "");
                                                                                                                        DiceProfileManager.getInstance().fetchLegacyProfileId(userId, this, new LegacyProfileIdCallback(this, sharedPreferences));
                                                                                                                    }
                                                                                                                    // coverLetterText and userId come from the inherited
                                                                                                                    // prefs. userId has to be set here because
                                                                                                                    // fetchCoverLetters below uses it.
                                                                                                                    this.coverLetterText = this.prefs.getString("selected_cover_letter", "");
                                                                                                                    this.userId = this.prefs.getString("UserID", "");
                                                                                                                    binding = this.binding;
                                                                                                                    if (binding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // The jobs progress bar becomes visible here, and
                                                                                                                    // the manage-resume click handler in showResume
                                                                                                                    // ignores taps while it stays visible.
                                                                                                                    binding.JobsProgressBar.setVisibility(View.VISIBLE);
                                                                                                                    new LinearLayoutManager(this).setOrientation(1);
                                                                                                                    new LinearLayoutManager(this).setOrientation(1);
                                                                                                                    binding = this.binding;
                                                                                                                    if (binding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // The header text comes straight from the extras and
                                                                                                                    // may be null.
                                                                                                                    binding.tvJobTitle.setText(this.jobTitle);
                                                                                                                    binding = this.binding;
                                                                                                                    if (binding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    binding.tvJobLocation.setText(this.location);

                                                                                                                    if (this.binding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // The same listener class serves the submit,
                                                                                                                    // compose-cover and continue clicks, told apart by
                                                                                                                    // the integer passed in.
                                                                                                                    this.binding.SubmitApplicationButton.setOnClickListener(new JobApplyClickListener(this, 0));
                                                                                                                    if (this.binding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    this.binding.rlComposeCover.setOnClickListener(new JobApplyClickListener(this, 1));
                                                                                                                    if (this.binding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    this.binding.btnContinueToQuestionnaire.setOnClickListener(new JobApplyClickListener(this, 2));
                                                                                                                    // Both spinners start hidden, so the buttons are the
                                                                                                                    // visible actions.
                                                                                                                    this.setSubmitProgressVisibility(8);
                                                                                                                    this.setContinueProgressVisibility(8);
                                                                                                                    // With a logo path, the image is loaded by Glide;
                                                                                                                    // without one, the company initial is shown instead.
                                                                                                                    String logoPath = this.absoluteLogoPath;
                                                                                                                    if (logoPath != null) {
                                                                                                                        if (this.binding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        // The raw logo path, before any scheme is added, is
                                                                                                                        // stored as the view's tag.
                                                                                                                        this.binding.ivJobLogo.setTag(logoPath);
                                                                                                                        if (this.binding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        // Glide is bound to the application context, so the
                                                                                                                        // request follows the application's lifecycle rather
                                                                                                                        // than this activity's.
                                                                                                                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.binding.getRoot().getContext().getApplicationContext());
                                                                                                                        String url = this.absoluteLogoPath;
                                                                                                                        // Protocol-relative logo paths get an https scheme
                                                                                                                        if (url != null && !StringsKt.startsWith(url, "https:", false) && !StringsKt.startsWith(url, "http:", false)) {
                                                                                                                            // A path starting with two slashes becomes "https:"
                                                                                                                            // followed by that path. The check is
                                                                                                                            // case-sensitive, so a path starting with "HTTPS:"
                                                                                                                            // also gets the prefix.
                                                                                                                            url = "https:" + url;
                                                                                                                        }
                                                                                                                        // JobApplyHandler is attached as the request
                                                                                                                        // listener before the image is loaded into
                                                                                                                        // ivJobLogo.
                                                                                                                        com.bumptech.glide.RequestBuilder glideRequest = requestManager.load(String.valueOf(url)).listener(new JobApplyHandler(this));
                                                                                                                        if (this.binding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        glideRequest.into(this.binding.ivJobLogo);
                                                                                                                    } else {
                                                                                                                        this.showDefaultLogo();
                                                                                                                    }
                                                                                                                    try {
                                                                                                                        if (false) {
                                                                                                                            throw (UnsupportedEncodingException) null;
                                                                                                                        }
                                                                                                                        // The resume load is started before the cover
                                                                                                                        // letters are requested, and both use the userId and
                                                                                                                        // activityInstance set above.
                                                                                                                        this.loadCandidateResume();
                                                                                                                        DiceGetCoverLettersResponseManager.getInstance().fetchCoverLetters(this.getApplicationContext(), this.userId, new CoverLetterCallback(this));
                                                                                                                    } catch (UnsupportedEncodingException e) {
                                                                                                                        e.printStackTrace();
                                                                                                                    }
                                                                                                                    int questionnaireId = this.questionnaireId;
                                                                                                                    // && binds tighter than ||, so a positive
                                                                                                                    // questionnaireId or showOfccpQuestions picks the
                                                                                                                    // continue row. For example, questionnaireId 0 with
                                                                                                                    // showOfccpQuestions true gives continue, and 5 with
                                                                                                                    // false also gives continue, while 0 with false
                                                                                                                    // gives submit.
                                                                                                                    if (questionnaireId != -1 && questionnaireId > 0 || this.showOfccpQuestions) {
                                                                                                                        this.updateContinueButton();
                                                                                                                    } else {
                                                                                                                        this.updateSubmitButton();
                                                                                                                    }

                                                                                                                    // Each registered analytics tracker is tagged with
                                                                                                                    // the job id; the loop is skipped entirely when
                                                                                                                    // jobId is null.
                                                                                                                    String jobid = this.jobId;
                                                                                                                    if (jobid != null) {
                                                                                                                        for (Tracker tracker : AnalyticsHub.trackers) {
                                                                                                                            tracker.setJobId(jobid);
                                                                                                                        }
                                                                                                                    }
                                                                                                                    // JobApplyCoroutine runs in the lifecycle scope, so
                                                                                                                    // it is cancelled when this activity is destroyed.
                                                                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JobApplyCoroutine(this));
                                                                                                                    return;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. id then holds that view's id, and its
        // resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps references to the save and save-progress items for later updates, sets the bookmark
     * icon from saved, hides sharing, and returns true so the menu is shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuInflater snapshot = this.getMenuInflater();
        // menu_job needs save_job, save_job_pb and share_job. findItem returns null for a missing
        // item, and the share line would then throw.
        snapshot.inflate(R.menu.menu_job, menu);
        this.saveJobMenuItem = menu.findItem(R.id.save_job);
        this.saveJobProgressMenuItem = menu.findItem(R.id.save_job_pb);
        this.updateSaveIcon();
        menu.findItem(R.id.share_job).setVisible(false);
        return true;
    }

    /**
     * Handles only the save item. It swaps the save icon for the progress item and calls saveJob
     * with the current saved flag, the job id and the title. SaveJobCallback receives this
     * activity and the job id, and the method returns true once the request is made.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        String jobId;
        String jobTitle;
        Intrinsics.checkNotNullParameter(item, "item");
        Utility.getInstance().getClass();
        // Returns false, leaving the item to other handlers, for anything other than save_job, or
        // when the offline check is true.
        if (Utility.getInstance().offlineDialog(this) || item.getItemId() != R.id.save_job) {
            return false;
        }
        jobId = this.jobId;
        jobTitle = this.jobTitle;
        // Hiding the save item leaves only the progress item visible while the request runs.
        MenuItem menuItem = this.saveJobMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        MenuItem saveJobProgressItem = this.saveJobProgressMenuItem;
        // checkNotNull throws if the menu had no save_job_pb item, so this path depends on
        // onCreateOptionsMenu having found it.
        Intrinsics.checkNotNull(saveJobProgressItem);
        saveJobProgressItem.setVisible(true);
        try {
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            DiceSaveJobManager.getInstance().saveJob(this.saved, this, jobId, jobTitle, new SaveJobCallback(this, jobId));
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().getClass();
            e.toString();
            Log.getStackTraceString(e);
        }
        return true;
    }

    /**
     * Persists the last returned cover-letter position on every pause, including -1 when none was
     * returned.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.prefs.edit().putInt("cover letter position", coverLetterPosition).apply();
    }

    /**
     * Logs an "applyView" screen view each time the screen resumes, so coming back from login or
     * the cover-letter screen counts again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsHub.trackScreenView("applyView");
    }

    /**
     * A null or empty savedJobs shows no resume here.
     * Its first element is read as a CandidateResume.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ArrayList savedJobs = DiceApplication.getInstance().savedJobs;

        if (savedJobs != null && !savedJobs.isEmpty()) {
            CandidateResume candidateResume = (CandidateResume) savedJobs.get(0);
            this.showResume(candidateResume.fileName);
        }

        // resumeShown is reset after the call above, so the next showResume call renders again
        // even though one has just run.
        this.resumeShown = Boolean.FALSE;

        ((UnreadTracker) this.lifecycleTracker.getValue()).start();
    }

    /**
     * The unread tracker is stopped only when isForeground() returns false; otherwise it keeps
     * running after this activity stops.
     */
    @Override
    public final void onStop() {
        super.onStop();

        if (!ForegroundTrackerHolder.tracker.isForeground()) {
            ((UnreadTracker) this.lifecycleTracker.getValue()).stop();
        }
    }

    /**
     * Runs ReauthenticateCoroutine in the lifecycle scope. handleError calls this for the
     * "Candidate Id or User Id is null" and "Authorization Error" messages.
     */
    public final void reauthenticate() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReauthenticateCoroutine(this));
    }

    /**
     * Picks one of three sources per call. A pending lastSearchTerm is shown as a toast and
     * cleared instead of loading anything. A cached candidate profile reuses the application's
     * savedJobs list, and otherwise the resume is fetched with an Apollo client.
     */
    public final void loadCandidateResume() {
        if (DiceApplication.getInstance().lastSearchTerm != null) {
            Toast.makeText(activityInstance, DiceApplication.getInstance().lastSearchTerm, Toast.LENGTH_SHORT).show();
            // Clearing the term makes the toast one-shot, so the next call goes on to load.
            DiceApplication.getInstance().lastSearchTerm = null;
        } else if (DiceApplication.getInstance().getCandidateProfile() != null) {
            handleResumeList(DiceApplication.getInstance().savedJobs);
        } else {
            // resumeShown is set to TRUE before the fetch, so showResume does nothing until
            // something sets it back to FALSE.
            resumeShown = Boolean.TRUE;
            ApolloClient client = ClientBuilder.apolloClient(this);
            DiceProfileManager.getInstance().fetchCandidateResume(client, new CandidateResumeCallback(this));
        }
    }

    /**
     * Replaces the logo image with the default block that shows the company's first character. For
     * example, company "Blue Harbor" shows "B", while a null or empty company leaves the text
     * view's existing text.
     */
    public final void showDefaultLogo() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivJobLogo = binding.ivJobLogo;
        Intrinsics.checkNotNullExpressionValue(ivJobLogo, "binding.ivJobLogo");
        ViewExtensionsKt.remove(ivJobLogo);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvJobLogoDefault = binding.tvJobLogoDefault;
        Intrinsics.checkNotNullExpressionValue(tvJobLogoDefault, "binding.tvJobLogoDefault");
        ViewExtensionsKt.show(tvJobLogoDefault);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout rlDefaultImage = binding.rlDefaultImage;
        Intrinsics.checkNotNullExpressionValue(rlDefaultImage, "binding.rlDefaultImage");
        ViewExtensionsKt.show(rlDefaultImage);
        String companyName = company;
        if (companyName != null && companyName.length() > 0) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String companyValue = company;
            Intrinsics.checkNotNull(companyValue);
            // substring(0, 1) cannot go out of range, because the length check above ensures at
            // least one character.
            String substring = companyValue.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            binding.tvJobLogoDefault.setText(substring);
        }
    }

    /**
     * Shows the submit button and hides its spinner, then reacts to the error object. Three known
     * strings trigger login or reauthentication, and a JobApplyApiErrorResponse with status "400"
     * and "Error in retrieving candidate" triggers login. Everything else, including null, shows
     * the generic snackbar.
     */
    public final void handleError(Object o) {
        // The restore happens first, so the submit button is shown whichever branch follows.
        setSubmitProgressVisibility(8);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button SubmitApplicationButton = binding.SubmitApplicationButton;
        Intrinsics.checkNotNullExpressionValue(SubmitApplicationButton, "binding.SubmitApplicationButton");
        ViewExtensionsKt.show(SubmitApplicationButton);

        // Strings are checked first; only the three literals below change the flow, and any other
        // string shows the snackbar.
        if (o instanceof String) {
            int hashCode = ((String) o).hashCode();
            // The hash code narrows the string to one candidate literal and equals confirms it; a
            // string whose hash matches but whose text differs breaks out to the snackbar.
            switch (hashCode) {
                case -1992187095:
                    if (((String) o).equals("User not LoggedIn")) {
                        redirectToLogin();
                        return;
                    }
                    break;
                case -1101325320:
                    if (((String) o).equals("Candidate Id or User Id is null")) {
                        reauthenticate();
                        return;
                    }
                    break;
                case 883203937:
                    if (((String) o).equals("Authorization Error")) {
                        reauthenticate();
                        return;
                    }
                    break;
            }
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CoordinatorLayout coordLayoutJobApply = binding.coordLayoutJobApply;
            Intrinsics.checkNotNullExpressionValue(coordLayoutJobApply, "binding.coordLayoutJobApply");
            ViewExtensionsKt.showShortSnackBar(coordLayoutJobApply, "Unexpected error. Contact support if the problem persists.");
        } else if (o instanceof JobApplyApiErrorResponse) {
            JobApplyApiErrorMessage jobApplyApiErrorMessage = ((JobApplyApiErrorResponse) o).getMessage();
            String status = jobApplyApiErrorMessage != null ? jobApplyApiErrorMessage.getStatus() : null;
            JobApplyApiErrorMessage apiErrorMessage = ((JobApplyApiErrorResponse) o).getMessage();
            String userMessage = null;

            if (apiErrorMessage != null) {
                // Only the first entry of the message list is examined. A null or empty list or a
                // null first entry leaves userMessage null, so the response is treated as a generic
                // error.
                List<ApiErrorMessage> errorList = apiErrorMessage.getMessages();
                ApiErrorMessage message = null;
                if (errorList != null && !errorList.isEmpty()) {
                    message = errorList.get(0);
                }

                if (message != null) {
                    userMessage = message.getUserMessage();
                }
            }

            // Intrinsics.areEqual accepts nulls, so a missing status or user message simply fails
            // the match.
            if (Intrinsics.areEqual(status, "400") && Intrinsics.areEqual(userMessage, "Error in retrieving candidate")) {
                redirectToLogin();
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CoordinatorLayout coordLayoutJobApply = binding.coordLayoutJobApply;
                Intrinsics.checkNotNullExpressionValue(coordLayoutJobApply, "binding.coordLayoutJobApply");
                ViewExtensionsKt.showShortSnackBar(coordLayoutJobApply, "Unexpected error. Contact support if the problem persists.");
            }
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CoordinatorLayout coordLayoutJobApply = binding.coordLayoutJobApply;
            Intrinsics.checkNotNullExpressionValue(coordLayoutJobApply, "binding.coordLayoutJobApply");
            ViewExtensionsKt.showShortSnackBar(coordLayoutJobApply, "Unexpected error. Contact support if the problem persists.");
        }
    }

    /**
     * The application went through: the applied confirmation opens with the job's data. The logo
     * path is added only when one exists.
     */
    public static void onSubmitted(JobApplyActivity activity) {
        // Unlike startJobAppliedActivity, this reads the activity's fields and uses the activity
        // itself as the Context.
        Intent intent = new Intent(activity, JobAppliedActivity.class);
        intent.putExtra("companyId", activity.companyId);
        intent.putExtra("jobTitle", activity.jobTitle);
        intent.putExtra("company", activity.company);
        intent.putExtra("location", activity.location);
        intent.putExtra("jobId", activity.jobId);
        if (activity.absoluteLogoPath != null) {
            intent.putExtra("absoluteLogoPath", activity.absoluteLogoPath);
        }
        activity.startActivity(intent);
    }

    /**
     * Packs the request and the job's display fields into one PendingApplication before this
     * screen hands off to the compliance flow.
     */
    public final void saveApplicationState(String jobUuid, String coverLetterId, String resumeId, JSONObject requestJson) {
        PendingApplication pendingApplication = new PendingApplication();
        // The JSON object is stored by reference, so later changes to it show through pendingJob.
        pendingApplication.requestJson = requestJson;
        pendingApplication.jobUuid = jobUuid;
        pendingApplication.coverLetterId = coverLetterId;
        pendingApplication.resumeId = resumeId;
        pendingApplication.companyId = companyId;
        pendingApplication.jobTitle = jobTitle;
        pendingApplication.company = company;
        pendingApplication.location = location;
        pendingApplication.logoPath = absoluteLogoPath;
        // Overwrites any pending application stored earlier, because the application object holds
        // only one at a time.
        DiceApplication.getInstance().pendingJob = pendingApplication;
    }

    /**
     * Renders the single resume row for fileName once per resumeShown cycle. fileName must be
     * non-null because its length is read, and checkNotNull throws if resumeShown itself is null.
     */
    public final void showResume(String fileName) {
        Boolean bool = resumeShown;
        Intrinsics.checkNotNull(bool);

        if (!bool.booleanValue()) {
            resumeName = fileName;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Earlier rows are removed, so rvResume ends up holding only the row added at the end.
            if (binding.rvResume.getChildCount() > 0) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.rvResume.removeAllViewsInLayout();
            }

            // The row is inflated without a parent, and rvResume supplies default layout params
            // when the row is added at the end.
            View inflate = LayoutInflater.from(this).inflate(R.layout.resume_tupple_apply, null);
            TextView titleView = (TextView) inflate.findViewById(R.id.tv_resumeTitle);
            TextView fileNameView = (TextView) inflate.findViewById(R.id.tv_resumeFileName);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_select);
            View findViewById = inflate.findViewById(R.id.iv_info);
            // An empty file name shows the no-resume placeholder string instead.
            if (fileName.length() == 0) {
                fileNameView.setText(getString(R.string.no_resume_cv_on_file));
            } else {
                fileNameView.setText(fileName);
            }

            fileNameView.setVisibility(View.VISIBLE);
            // The title appears only for a non-empty resumeTitle, which handleResumeList takes
            // from the candidate profile.
            String resumeTitle = this.resumeTitle;
            if (resumeTitle != null && resumeTitle.length() != 0) {
                titleView.setText(this.resumeTitle);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            // resumeId is recorded even when it is null, since HashMap accepts a null key.
            this.resumeSelections.put(this.resumeId, this.resumeId);
            imageView.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
            Utility.getInstance().getClass();
            // When the offline check is false, every row already in rvResume is set to unchecked
            // and the new row is checked; otherwise the new row stays checked from the line above.
            if (!Utility.getInstance().offlineDialog(this)) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                for (int nRes = binding.rvResume.getChildCount(), ind = 0; ind < nRes; ++ind) {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View child = binding.rvResume.getChildAt(ind);
                    if (child != null) {
                        ((ImageView) child.findViewById(R.id.iv_select)).setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                    }
                }

                imageView.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
            }

            // Button choice: a positive questionnaireId gives continue, and no questionnaire with
            // no compliance questions gives submit. Compliance questions without a questionnaire
            // relabel the continue button before it is updated.
            if (questionnaireId != -1 && questionnaireId > 0) {
                updateContinueButton();
            } else if (!showOfccpQuestions) {
                updateSubmitButton();
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.btnContinueToQuestionnaire.setText(getString(R.string.continue_to_complaince));
                updateContinueButton();
            }

            // Marks the row as shown, so repeated calls do nothing until the flag is cleared.
            resumeShown = Boolean.TRUE;
            // The click handler captures fileName and passes it to ManageResumeFragment under the
            // resume_file_name string key.
            findViewById.setOnClickListener(view -> {
                // Clicks are ignored while progress is shown; otherwise the resume's manage sheet opens.
                if (binding.JobsProgressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                ManageResumeFragment manageResumeFragment = new ManageResumeFragment();
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.resume_file_name), fileName);
                manageResumeFragment.setArguments(bundle);
                manageResumeFragment.show(getSupportFragmentManager(), getString(R.string.manage_resume_action));
            });

            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The row is attached last, after the button state has been set.
            binding.rvResume.addView(inflate);
        }
    }

    /**
     * position must be a valid index into coverLetters, and the child order of rvCover must match
     * the order of that list. selectedCoverId is cleared first. When the offline check is true, the
     * prefs are still written, but selectedCoverId stays null and coverLetterText keeps its old
     * value.
     */
    public final void selectCoverLetter(int position) {
        selectedCoverId = null;
        SharedPreferences.Editor editor = prefs.edit();
        // Three separate editors each apply one key. A position out of range throws
        // IndexOutOfBoundsException on the first get, before any write.
        editor.putString("selected_cover", (String) ((HashMap) coverLetters.get(position)).get("coverId")).apply();
        prefs.edit().putString("selected_cover_name", (String) ((HashMap) coverLetters.get(position)).get("CoverName")).apply();
        prefs.edit().putString("selected_cover_letter", (String) ((HashMap) coverLetters.get(position)).get("Cover Letter")).apply();

        Utility.getInstance().getClass();
        if (!Utility.getInstance().offlineDialog(this)) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            int coverCount = binding.rvCover.getChildCount();
            // For example, with three rows and position 1, row 1 shows the checked icon and rows 0
            // and 2 the unchecked one; rows without an iv_select view are skipped.
            for (int ind = 0; ind < coverCount; ++ind) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View child = binding.rvCover.getChildAt(ind);
                if (child != null) {
                    ImageView imageView = (ImageView) child.findViewById(R.id.iv_select);
                    if (imageView != null) {
                        imageView.setImageResource(ind == position ? R.drawable.ic_baseline_radio_button_checked_24 : R.drawable.ic_baseline_radio_button_unchecked_24);
                    }
                }
            }

            // Only selections made while the offline check is false update the fields that the
            // apply calls read.
            selectedCoverId = (String) ((HashMap) coverLetters.get(position)).get("coverId");
            coverLetterText = (String) ((HashMap) coverLetters.get(position)).get("Cover Letter");
        }
    }

    /**
     * Takes a list of CandidateResume entries. When it has entries, the profile title and the
     * first entry's file name are stored before JobApplyRunnable mode 0 runs, while a null or
     * empty list runs mode 1. The runnable is posted through runOnUiThread, so this may be called
     * off the UI thread.
     */
    public final void handleResumeList(ArrayList savedJobsResponse) {
        JobApplyRunnable runnable;
        if (savedJobsResponse != null && !savedJobsResponse.isEmpty()) {
            // A null cached profile leaves resumeTitle null, which hides the title in showResume.
            resumeTitle = DiceApplication.getInstance().getCandidateProfile() != null ? DiceApplication.getInstance().getCandidateProfile().profileTitle : null;
            // Only the first entry is used here; the rest of the list is not read.
            CandidateResume firstResume = (CandidateResume) savedJobsResponse.get(0);
            Intrinsics.checkNotNull(firstResume);
            resumeName = firstResume.fileName;
            runnable = new JobApplyRunnable(this, 0);
        } else {
            runnable = new JobApplyRunnable(this, 1);
        }
        runOnUiThread(runnable);
    }

    /**
     * Posts to the UI thread so callers on other threads can use it, and runOnUiThread runs it at
     * once when already on the UI thread. Callers here pass 8 (View.GONE) or 0 (View.VISIBLE).
     */
    public final void setSubmitProgressVisibility(int i) {
        runOnUiThread(() -> binding.SubmitApplicationProgress.setVisibility(i));
    }

    /**
     * Sets the visibility directly, so unlike setSubmitProgressVisibility it must be called on the
     * UI thread.
     */
    public final void setContinueProgressVisibility(int i) {
        ActivityJobApplyBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.pbContinueToQuestionnaire.setVisibility(i);
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored saveJobMenuItem. After that, saved picks
     * the filled bookmark and unsaved picks the outline.
     */
    public final void updateSaveIcon() {
        int i;
        MenuItem menuItem;
        if (saved) {
            MenuItem saveItem = saveJobMenuItem;
            if (saveItem == null) {
                return;
            }
            Intrinsics.checkNotNull(saveItem);
            i = R.drawable.baseline_bookmark_24;
            saveItem.setIcon(i);
        } else if ((menuItem = saveJobMenuItem) != null) {
            Intrinsics.checkNotNull(menuItem);
            i = R.drawable.baseline_bookmark_border_24;
            menuItem.setIcon(i);
        }
    }
}
