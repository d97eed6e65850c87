/*
 * One click listener serves two roles, chosen by kind. With kind 0 the target is a TextView that
 * switches between showing every line and being clamped to position lines with an ellipsis at the
 * end. With any other kind the target is an ActionPopupWindow, and its actionListener supplies the
 * JobApplyActivity and the index of a cover letter. Position then picks the screen: 0 opens the
 * edit screen, sending logged-out users to login first, and 1 opens the preview. The chosen
 * letter's id, name, text and index go along as extras, and the popup is dismissed afterwards.
 */
package app.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobApply.ui.coverLetter.PreviewCoverLetterActivity;
import com.telrorix.app.jobApply.ui.coverLetter.UpdateCoverLetterActivity;
import com.telrorix.app.jobs.custom.DiceApplication;

import app.jobapply.JobApplyExecutable;
import app.jobapply.popup.ActionPopupWindow;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Zero selects the text branch, and every other value selects the popup branch.
     */
    public final int kind;
    public final Object target;
    /**
     * In the text branch this is the clamped line count. In the popup branch it is the chosen menu
     * entry.
     */
    public final int position;

    public ClickHandler(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    public void onClick(View v) {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0: {
                TextView textView = (TextView) target;
                Intrinsics.checkNotNullParameter((Object) textView, "$this_apply");
                TextUtils.TruncateAt ellipsize = null;
                // Example with position 3: a clamped view reporting 3 lines expands to unlimited
                // lines with no ellipsis. A view reporting any other count, such as 10 when
                // expanded, is clamped back to 3 lines ending in an ellipsis.
                if (textView.getLineCount() == position) {
                    textView.setMaxLines(Integer.MAX_VALUE);
                } else {
                    textView.setMaxLines(position);
                    ellipsize = TextUtils.TruncateAt.END;
                }
                textView.setEllipsize(ellipsize);
                return;
            }
        }
        // For every kind other than 0 the target must be an ActionPopupWindow, or this cast throws
        // ClassCastException.
        ActionPopupWindow actionPopup = (ActionPopupWindow) target;
        JobApplyExecutable executable = actionPopup.actionListener;
        if (executable == null) return;
        JobApplyActivity activity = (JobApplyActivity) executable.owner;
        ActionPopupWindow popup = (ActionPopupWindow) executable.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(popup, "$quickAction");

        com.facebook.e_2.u().getClass();
        // Each break openScreen skips the intent code and jumps to the dismissal, so the popup
        // still closes when no screen is started.
        openScreen:
        if (!com.facebook.e_2.D(activity)) {
            ArrayList coverLetters = activity.coverLetters;
            Intent intent;
            switch (position) {
                case 0: {
                    com.facebook.e_2.u().getClass();
                    if (com.facebook.e_2.D(activity)) break openScreen;
                    // A logged-out user is sent to the login screen instead. Any login activity
                    // already held by the application object is finished first, and its reference
                    // is cleared.
                    if (!Utility.getInstance().isUserLoggedIn()) {
                        if (DiceApplication.getInstance().logInActivity != null) {
                            DiceApplication.getInstance().logInActivity.finish();
                            DiceApplication.getInstance().logInActivity = null;
                        }
                        intent = new Intent(activity, LogInActivity.class).addFlags(131072);
                        Intrinsics.checkNotNullExpressionValue((Object) intent, "Intent(\n                \u2026CTIVITY_REORDER_TO_FRONT)");
                        intent.putExtra("from cover select", true);
                        // the login screen gets no cover letter extras
                        activity.startActivityForResult(intent, 341);
                        break openScreen;
                    }
                    com.facebook.e_2.u().getClass();
                    if (com.facebook.e_2.D(activity)) break openScreen;
                    intent = new Intent(activity, UpdateCoverLetterActivity.class);
                    break;
                }
                case 1: {
                    com.facebook.e_2.u().getClass();
                    if (com.facebook.e_2.D(activity)) break openScreen;
                    intent = new Intent(activity, PreviewCoverLetterActivity.class);
                    break;
                }
                default: {
                    return;
                }
            }

            // The letter comes from the executable's index, not from position, so the index must
            // be within coverLetters. Each entry is a HashMap read by key, and a missing key puts
            // a null extra.
            int index = executable.index;
            intent.putExtra("coverId", (String)((HashMap)coverLetters.get(index)).get("coverId"));
            intent.putExtra("cover letter position", index);
            intent.putExtra("CoverName", (String)((HashMap)coverLetters.get(index)).get("CoverName"));
            intent.putExtra("Cover Letter", (String)((HashMap)coverLetters.get(index)).get("Cover Letter"));
            activity.startActivityForResult(intent, 101);
        }
        // This runs after a screen starts and after every break openScreen. Position values other
        // than 0 and 1 return earlier and leave the popup open.
        popup.popupWindow.dismiss();
    }
}
