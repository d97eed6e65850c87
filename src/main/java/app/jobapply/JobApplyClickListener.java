/*
 * Turns clicks on JobApplyActivity's controls into actions, chosen by kind. Kind 0 calls
 * fetchResumeAndApply with the job uuid and the selected cover letter id. Kind 1 opens
 * CreateCoverActivity for a result, kind 2 calls submitApplication, kind 3 closes the activity,
 * and any other kind opens UploadResumeActivity. Kinds 0 and 2 do nothing when Utility's
 * offlineDialog returns true or a required field of the activity is an empty string. Otherwise
 * they pass their button to ViewExtensionsKt.remove, set a progress view to VISIBLE and start the
 * request. Kinds 1 and 3 ignore taps while JobsProgressBar is VISIBLE.
 */
package app.jobapply;

import android.content.Intent;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.telrorix.app.jobs.activities.resume.UploadResumeActivity;
import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobApply.ui.coverLetter.CreateCoverActivity;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.databinding.ActivityJobApplyBinding;

import com.telrorix.app.extensions.ViewExtensionsKt;

import java.io.UnsupportedEncodingException;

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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Utility logger = Utility.getInstance();
                JobApplyActivity jobApplyActivity = activity.activityInstance;
                logger.getClass();
                if (!Utility.getInstance().offlineDialog(jobApplyActivity)) {
                    String companyId = activity.companyId;
                    // Only an empty string stops here: each test passes when the field is null or
                    // its length is not 0. For example, a jobTitle of "" ends the click silently,
                    // while a null jobTitle goes on to submit.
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
                                        ActivityJobApplyBinding jobApplyBinding = activity.binding;
                                        if (jobApplyBinding != null) {
                                            Button button = jobApplyBinding.SubmitApplicationButton;
                                            Intrinsics.checkNotNullExpressionValue(button, "binding.SubmitApplicationButton");
                                            ViewExtensionsKt.remove(button);
                                            // 0 is View.VISIBLE, so the submit spinner shows while
                                            // fetchResumeAndApply runs.
                                            activity.setSubmitProgressVisibility(0);
                                            activity.fetchResumeAndApply(activity.jobUuid, activity.selectedCoverId);
                                            return;
                                        }
                                        // Reached only when binding is null.
                                        // throwUninitializedPropertyAccessException always throws,
                                        // so the throw null after it is never executed.
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } catch (UnsupportedEncodingException e) {
                                        Utility errorLogger = Utility.getInstance();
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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same guard as kind 3: a null binding throws, and a VISIBLE JobsProgressBar turns
                // the tap into a no-op, so CreateCoverActivity is not opened while loading. Its
                // result comes back under DiceConstants.COVER_LETTER_CODE.
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (activity.binding.JobsProgressBar.getVisibility() != View.VISIBLE) {
                    activity.startActivityForResult(new Intent(activity, CreateCoverActivity.class), DiceConstants.COVER_LETTER_CODE);
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Utility logger = Utility.getInstance();
                JobApplyActivity jobApplyActivity2 = activity.activityInstance;
                logger.getClass();
                // Unlike kind 0, this also needs jobId and compares each field with "" through
                // Intrinsics.areEqual, so null values still pass. questionnaireId must be above 0
                // or showOfccpQuestions true, and questionnaireVersion must be above 0 in every
                // case. For example, questionnaireId 0 with showOfccpQuestions true and version 2
                // proceeds, while version 0 returns without action.
                if (!Utility.getInstance().offlineDialog(jobApplyActivity2) && !Intrinsics.areEqual("", activity.companyId) && !Intrinsics.areEqual("", activity.jobId) && !Intrinsics.areEqual("", activity.jobUuid) && !Intrinsics.areEqual("", activity.resumeId) && !Intrinsics.areEqual("", activity.jobTitle) && (activity.questionnaireId > 0 || activity.showOfccpQuestions) && activity.questionnaireVersion > 0) {
                    try {
                        // keeps the checked catch below compilable
                        if (false) {
                            throw (UnsupportedEncodingException) null;
                        }
                        if (activity.binding != null) {
                            Button button2 = activity.binding.btnContinueToQuestionnaire;
                            Intrinsics.checkNotNullExpressionValue(button2, "binding.btnContinueToQuestionnaire");
                            ViewExtensionsKt.remove(button2);
                            // The continue spinner becomes VISIBLE. LoginErrorHandler sets it back
                            // to GONE and shows this button again for errors it does not treat as
                            // auth failures.
                            activity.setContinueProgressVisibility(0);
                            activity.submitApplication(activity.jobId, activity.jobUuid, activity.selectedCoverId, activity.resumeId, activity.questionnaireId, activity.posterId);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } catch (UnsupportedEncodingException e) {
                        Utility errorLogger = Utility.getInstance();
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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (activity.binding.JobsProgressBar.getVisibility() != View.VISIBLE) {
                    activity.finish();
                    return;
                } else {
                    return;
                }
            }
            // Reached by any kind other than 0 to 3; JobApplyRunnable's upload row uses kind 4.
            // This branch reads no binding and opens UploadResumeActivity without any check.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, UploadResumeActivity.class));
                return;
            }
        }
    }
}
