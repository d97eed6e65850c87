package app.jobapply;

import android.util.Log;
import android.widget.Button;

import com.telrorix.app.jobApply.ui.JobApplyActivity;

import app.tasks.p_2;

import app.views.ViewUtils;

import java.io.Serializable;

import org.json.JSONObject;

import app.binding.JobApplyBinding;

import app.network.ErrorCallback;

public final class LoginErrorHandler implements ErrorCallback {
    public final JobApplyActivity activity;
    public final JSONObject json;
    public final String path;
    public final String message;
    public final String title;

    public LoginErrorHandler(JobApplyActivity jobApplyActivity, JSONObject jSONObject, String path, String message, String title) {
        this.activity = jobApplyActivity;
        this.json = jSONObject;
        this.path = path;
        this.message = message;
        this.title = title;
    }

    /**
     * Only String errors are handled. Any other Serializable value is ignored without effect.
     */
    public final void handleError(Serializable object) {
        p_2.m(object, "object");
        if (object instanceof String) {
            JobApplyActivity jobApplyActivity = this.activity;
            try {
                // A message containing "Invalid refresh token:" goes straight to login, with no
                // retry.
                if (!oj.l_2.j0((CharSequence) object, "Invalid refresh token:", false)) {
                    // Token errors retry only once. autoFetchEnabled is cleared after
                    // reauthenticate, so a second failure goes to login. A later Success sets the
                    // flag back to true.
                    if (!oj.l_2.j0((CharSequence) object, "invalid_token", false)) {
                        // trims characters up to and including ' ' from both ends
                        String str = (String) object;
                        // For "  x " the loop leaves start at 2 and end at 2, giving "x". An
                        // all-blank string ends with start greater than end and gives an empty
                        // result.
                        int end = str.length() - 1;
                        boolean startFound = false;
                        int start = 0;
                        while (start <= end) {
                            int comparison = p_2.p(str.charAt(!startFound ? start : end), 32);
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
                        if (oj.l_2.j0(str.subSequence(start, end + 1).toString(), "Authorization is Empty, Bad Or Invalid Token", false)) {
                            if (jobApplyActivity.autoFetchEnabled) {
                                jobApplyActivity.reauthenticate();
                                jobApplyActivity.autoFetchEnabled = false;
                                return;
                            }
                        } else {
                            // Errors without 401 or 403 hide the continue progress (8 is
                            // View.GONE) and show the button again, rather than going to login.
                            if (!oj.l_2.j0((CharSequence) object, "401", false)
                                    && !oj.l_2.j0((CharSequence) object, "403", false)) {
                                int unsetValue = JobApplyActivity.unsetValue;
                                jobApplyActivity.setContinueProgressVisibility(8);
                                JobApplyBinding binding = jobApplyActivity.binding;
                                if (binding != null) {
                                    Button button = binding.btnContinueToQuestionnaire;
                                    p_2.l(button, "binding.btnContinueToQuestionnaire");
                                    ViewUtils.show(button);
                                    return;
                                }
                                p_2.Q("binding");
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
                    int unsetValue = JobApplyActivity.unsetValue;
                }
                jobApplyActivity.redirectToLogin();
            } catch (Exception e) {
                com.facebook.e_2 logger = com.facebook.e_2.u();
                e.toString();
                logger.getClass();
                Log.getStackTraceString(e);
            }
        }
    }
}
