/*
 * Handles two buttons of ResumeUploadActivity, chosen by index. Index 0 opens the learn-more link
 * from resources through ACTION_VIEW, and every other index starts picking a resume file. The
 * picking path first asks com.facebook.e_2.A(); when it returns false, a login message is shown
 * instead. When it returns true, each tracker is notified, then a document picker limited to the
 * mime_array types is opened, and its result returns to the activity under resumeRequestCode. If
 * no app can handle the picker, the error is logged and a message is shown.
 */
package app.ui3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import analytics.AnalyticsHub;
import analytics.Tracker;
import com.telrorix.app.candidateProfile.ui.ResumeUploadActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.logging.LogTags;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ResumeUploadClickListener implements View.OnClickListener {
    public final int index;
    public final ResumeUploadActivity activity;

    public ResumeUploadClickListener(ResumeUploadActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ResumeUploadActivity resumeUploadActivity = this.activity;
        switch (i) {
            case 0: {
                int init = ResumeUploadActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(resumeUploadActivity, "this$0");
                // The link comes from a string resource, so it can differ per locale without code
                // changes.
                resumeUploadActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(resumeUploadActivity.getString(R.string.visibility_learn_more_link))));
                return;
            }
            default: {
                String msg;
                String message;
                int init = ResumeUploadActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(resumeUploadActivity, "this$0");
                // Calling getClass() on the result of u() throws NullPointerException if that
                // result is null, before A() is asked.
                com.facebook.e_2.u().getClass();
                if (!com.facebook.e_2.A()) {
                    msg = resumeUploadActivity.getString(R.string.login_toast);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.login_toast)");
                } else {
                    try {
                        // Trackers are notified before the picker starts, so an upload is counted
                        // even if the picker then fails or the user cancels.
                        for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                            tracker.trackUploadResume();
                        }
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.putExtra("android.intent.extra.MIME_TYPES", resumeUploadActivity.getResources().getStringArray(R.array.mime_array));
                        // A wildcard type together with EXTRA_MIME_TYPES lets the picker filter by
                        // several listed types instead of a single type.
                        intent.setType("*/*");
                        // The chosen document comes back through the activity's result callback,
                        // matched by resumeRequestCode.
                        resumeUploadActivity.startActivityForResult(intent, resumeUploadActivity.resumeRequestCode);
                        return;
                    } catch (ActivityNotFoundException e) {
                        String tag = LogTags.tagOf(resumeUploadActivity);
                        String message2 = e.getMessage();
                        // A null exception message is replaced by an empty string before logging.
                        if (message2 == null) {
                            message = "";
                        } else {
                            message = message2;
                        }
                        Log.e(tag, message);
                        msg = resumeUploadActivity.getString(R.string.no_app_install_reader);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.no_app_install_reader)");
                    }
                }
                // Both failure paths, not logged in and no picker app, end here with their own
                // message. Success returns earlier and shows nothing.
                resumeUploadActivity.showMessage(msg);
                return;
            }
        }
    }
}
