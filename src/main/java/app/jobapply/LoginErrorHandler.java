/*
 * Decides how JobApplyActivity reacts to a failed request, based on the error text. Messages
 * treated as auth failures lead to one reauthenticate call while autoFetchEnabled is true, and to
 * redirectToLogin once it is false. An "Invalid refresh token:" message always redirects. Any
 * other error hides the continue spinner and shows btnContinueToQuestionnaire again so the user
 * can retry. Non-String errors are ignored, and exceptions thrown while handling are caught so
 * they do not reach the caller.
 */
package app.jobapply;

import android.util.Log;
import com.telrorix.app.jobs.util.Utility;
import android.widget.Button;

import com.telrorix.app.jobApply.ui.JobApplyActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.telrorix.app.extensions.ViewExtensionsKt;

import java.io.Serializable;

import org.json.JSONObject;

import com.telrorix.app.jobs.databinding.ActivityJobApplyBinding;


public final class LoginErrorHandler {
    public final JobApplyActivity activity;
    public final JSONObject requestJson;
    public final String jobUuid;
    public final String coverLetterId;
    public final String resumeId;

    public LoginErrorHandler(JobApplyActivity jobApplyActivity, JSONObject requestJson, String jobUuid, String coverLetterId, String resumeId) {
        this.activity = jobApplyActivity;
        this.requestJson = requestJson;
        this.jobUuid = jobUuid;
        this.coverLetterId = coverLetterId;
        this.resumeId = resumeId;
    }

    public final void handleError(Serializable object) {
        // This check sits outside the try, so a null argument throws to the caller instead of
        // being caught below.
        Intrinsics.checkNotNullParameter(object, "object");
        if (object instanceof String) {
            JobApplyActivity jobApplyActivity = this.activity;
            try {
                // All matching here is case-sensitive (ignoreCase false). A message containing
                // "Invalid refresh token:" skips every other test and goes straight to
                // redirectToLogin.
                if (!StringsKt.contains((CharSequence) object, "Invalid refresh token:", false)) {
                    if (!StringsKt.contains((CharSequence) object, "invalid_token", false)) {
                        // trims characters up to and including ' ' from both ends
                        String str = (String) object;
                        // Chars with code 32 or below count as blanks. Example: "  ab\n" gives
                        // start 2 and end 3, so the checked text is "ab". An empty or all-blank
                        // string leaves an empty range and no match.
                        int end = str.length() - 1;
                        boolean startFound = false;
                        int start = 0;
                        while (start <= end) {
                            int comparison = Intrinsics.compare(str.charAt(!startFound ? start : end), 32);
                            if (!startFound) {
                                if (comparison <= 0) {
                                    start++;
                                } else {
                                    startFound = true;
                                }
                            } else if (comparison > 0) {
                                break;
                            } else {
                                end--;
                            }
                        }
                        if (StringsKt.contains(str.subSequence(start, end + 1).toString(), "Authorization is Empty, Bad Or Invalid Token", false)) {
                            // Once autoFetchEnabled is false, this falls through to
                            // redirectToLogin below.
                            if (jobApplyActivity.autoFetchEnabled) {
                                // reauthenticate runs before the flag is cleared, and
                                // JobApplyStateCollector sets it back to true after a successful
                                // apply.
                                jobApplyActivity.reauthenticate();
                                jobApplyActivity.autoFetchEnabled = false;
                                return;
                            }
                        } else {
                            // Matches the characters 401 or 403 anywhere in the text. For example,
                            // "HTTP 401" with autoFetchEnabled true calls reauthenticate once; a
                            // second "HTTP 401" then redirects to login.
                            if (!StringsKt.contains((CharSequence) object, "401", false)
                                    && !StringsKt.contains((CharSequence) object, "403", false)) {
                                // 8 is View.GONE: the spinner set by JobApplyClickListener kind 2
                                // is hidden and its button comes back.
                                jobApplyActivity.setContinueProgressVisibility(8);
                                ActivityJobApplyBinding binding = jobApplyActivity.binding;
                                if (binding != null) {
                                    Button button = binding.btnContinueToQuestionnaire;
                                    Intrinsics.checkNotNullExpressionValue(button, "binding.btnContinueToQuestionnaire");
                                    ViewExtensionsKt.show(button);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (jobApplyActivity.autoFetchEnabled) {
                                jobApplyActivity.reauthenticate();
                                jobApplyActivity.autoFetchEnabled = false;
                                return;
                            }
                        }
                    } else if (jobApplyActivity.autoFetchEnabled) {
                        jobApplyActivity.reauthenticate();
                        jobApplyActivity.autoFetchEnabled = false;
                        return;
                    }
                } else {
                }
                jobApplyActivity.redirectToLogin();
            } catch (Exception e) {
                Utility logger = Utility.getInstance();
                e.toString();
                logger.getClass();
                Log.getStackTraceString(e);
            }
        }
    }
}
