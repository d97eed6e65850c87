package app.jobapply;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.telrorix.app.candidateProfile.ui.ResumeUploadActivity;
import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobApply.ui.coverLetter.CreateCoverActivity;

import app.tasks.p_2;

import app.binding.JobApplyBinding;

import app.views.ViewUtils;

import java.io.UnsupportedEncodingException;

/**
 * Kind picks the action. 0 submits with a cover letter, and 1 opens cover letter creation. 2
 * continues to the questionnaire and 3 finishes the activity. Any other value, such as the 4 used
 * by the upload row, opens resume upload.
 */
public final class JobApplyClickListener implements View.OnClickListener {
    public final int kind;
    public final JobApplyActivity activity;

    public JobApplyClickListener(JobApplyActivity jobApplyActivity, int kind) {
        this.kind = kind;
        this.activity = jobApplyActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        JobApplyActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int unsetValue = JobApplyActivity.unsetValue;
                p_2.m(activity, "this$0");
                com.facebook.e_2 logger = com.facebook.e_2.u();
                JobApplyActivity jobApplyActivity = activity.activityInstance;
                logger.getClass();
                if (!com.facebook.e_2.D(jobApplyActivity)) {
                    String companyId = activity.companyId;
                    // Each field must be null or non-empty. Only an empty string blocks
                    // submission, and a null value passes this check.
                    if (companyId == null || companyId.length() != 0) {
                        String jobUuid = activity.jobUuid;
                        if (jobUuid == null || jobUuid.length() != 0) {
                            String resumeId = activity.resumeId;
                            if (resumeId == null || resumeId.length() != 0) {
                                String jobTitle = activity.jobTitle;
                                if (jobTitle == null || jobTitle.length() != 0) {
                                    try {
                                        // keeps the checked catch below compilable
                                        if (false) {
                                            throw (UnsupportedEncodingException) null;
                                        }
                                        JobApplyBinding jobApplyBinding = activity.binding;
                                        if (jobApplyBinding != null) {
                                            Button button = jobApplyBinding.SubmitApplicationButton;
                                            p_2.l(button, "binding.SubmitApplicationButton");
                                            // The button is hidden before the request starts, so
                                            // there is nothing to tap again while it runs.
                                            ViewUtils.hide(button);
                                            activity.setSubmitProgressVisibility(0);
                                            activity.applyWithCoverLetter(activity.jobUuid, activity.selectedCoverId);
                                            return;
                                        }
                                        p_2.Q("binding");
                                        throw null;
                                    } catch (UnsupportedEncodingException e) {
                                        com.facebook.e_2 errorLogger = com.facebook.e_2.u();
                                        e.toString();
                                        errorLogger.getClass();
                                        activity.setSubmitProgressVisibility(0);
                                        Log.getStackTraceString(e);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                int unsetValue = JobApplyActivity.unsetValue;
                p_2.m(activity, "this$0");
                JobApplyBinding jobApplyBinding2 = activity.binding;
                if (jobApplyBinding2 == null) {
                    p_2.Q("binding");
                    throw null;
                } else if (jobApplyBinding2.loadingView.getVisibility() != 0) {
                    // The result comes back to the activity with request code 101.
                    activity.startActivityForResult(new Intent(activity, CreateCoverActivity.class), 101);
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                int unsetValue = JobApplyActivity.unsetValue;
                p_2.m(activity, "this$0");
                com.facebook.e_2 logger = com.facebook.e_2.u();
                JobApplyActivity jobApplyActivity2 = activity.activityInstance;
                logger.getClass();
                // Unlike kind 0, this also requires jobId and compares each field with "" by
                // equality, so null fields pass. Either a questionnaire id above zero or the
                // showOfccpQuestions flag is needed, and the version must be positive.
                if (!com.facebook.e_2.D(jobApplyActivity2) && !p_2.d("", activity.companyId) && !p_2.d("", activity.jobId) && !p_2.d("", activity.jobUuid) && !p_2.d("", activity.resumeId) && !p_2.d("", activity.jobTitle) && (activity.questionnaireId > 0 || activity.showOfccpQuestions) && activity.questionnaireVersion > 0) {
                    try {
                        // keeps the checked catch below compilable
                        if (false) {
                            throw (UnsupportedEncodingException) null;
                        }
                        JobApplyBinding jobApplyBinding3 = activity.binding;
                        if (jobApplyBinding3 != null) {
                            Button button2 = jobApplyBinding3.btnContinueToQuestionnaire;
                            p_2.l(button2, "binding.btnContinueToQuestionnaire");
                            ViewUtils.hide(button2);
                            activity.setContinueProgressVisibility(0);
                            // The continue button is hidden and its progress is shown before
                            // submitting, so the request cannot be started twice from here.
                            activity.submitApplication(activity.jobId, activity.jobUuid, activity.selectedCoverId, activity.resumeId, activity.questionnaireId, activity.questionnaireVersion);
                            return;
                        }
                        p_2.Q("binding");
                        throw null;
                    } catch (UnsupportedEncodingException e) {
                        com.facebook.e_2 errorLogger = com.facebook.e_2.u();
                        e.toString();
                        errorLogger.getClass();
                        activity.setContinueProgressVisibility(0);
                        Log.getStackTraceString(e);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 3: {
                int unsetValue = JobApplyActivity.unsetValue;
                p_2.m(activity, "this$0");
                JobApplyBinding jobApplyBinding4 = activity.binding;
                if (jobApplyBinding4 == null) {
                    p_2.Q("binding");
                    throw null;
                } else if (jobApplyBinding4.loadingView.getVisibility() != 0) {
                    activity.finish();
                    return;
                } else {
                    return;
                }
            }
            // Kind 4 lands here. JobApplyRunnable attaches it to the upload-new-resume row.
            default: {
                int unsetValue = JobApplyActivity.unsetValue;
                p_2.m(activity, "this$0");
                activity.startActivity(new Intent(activity, ResumeUploadActivity.class));
                return;
            }
        }
    }
}
