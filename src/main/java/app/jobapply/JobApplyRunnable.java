/*
 * Runs UI steps for JobApplyActivity's resume area, chosen by kind. Kind 0 removes JobsProgressBar
 * and shows the resume named by resumeName. Kind 1 removes the progress bar and then runs kind 2.
 * Any other kind replaces the contents of rvResume with a single row that offers to upload a new
 * resume. A tap on that row opens the upload screen through JobApplyClickListener. Every branch
 * needs the activity's binding to be set and throws UninitializedPropertyAccessException when it
 * is null.
 */
package app.jobapply;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.extensions.ViewExtensionsKt;

import com.telrorix.app.util.DiceHelperFunctionsKt;

import com.telrorix.app.jobs.databinding.ActivityJobApplyBinding;

public final class JobApplyRunnable implements Runnable {
    public final int kind;
    public final JobApplyActivity activity;

    public JobApplyRunnable(JobApplyActivity jobApplyActivity, int kind) {
        this.kind = kind;
        this.activity = jobApplyActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        JobApplyActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityJobApplyBinding jobApplyBinding = activity.binding;
                if (jobApplyBinding != null) {
                    ProgressBar progressBar = jobApplyBinding.JobsProgressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.JobsProgressBar");
                    ViewExtensionsKt.remove(progressBar);
                    String str = activity.resumeName;
                    // resumeName must be set before this runs; a null value throws here, before
                    // showResume is reached.
                    Intrinsics.checkNotNull(str);
                    activity.showResume(str);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityJobApplyBinding jobApplyBinding2 = activity.binding;
                if (jobApplyBinding2 != null) {
                    ProgressBar progressBar2 = jobApplyBinding2.JobsProgressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.JobsProgressBar");
                    ViewExtensionsKt.remove(progressBar2);
                    // runOnUiThread runs the kind 2 step at once when already on the UI thread,
                    // and otherwise posts it there. Either way the upload row is built only after
                    // the progress bar is gone.
                    activity.runOnUiThread(new JobApplyRunnable(activity, 2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityJobApplyBinding jobApplyBinding = activity.binding;
                if (jobApplyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Old rows are cleared only when there are some. removeAllViewsInLayout skips the
                // layout request, and the addView at the end asks for one, so after this branch
                // rvResume holds only the new row.
                if (jobApplyBinding.rvResume.getChildCount() > 0) {
                    ActivityJobApplyBinding currentBinding = activity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    currentBinding.rvResume.removeAllViewsInLayout();
                }
                // Inflated with no parent, so layout attributes on the row's root are ignored, and
                // rvResume applies its own default layout params when the row is added.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.resume_tupple_apply, null);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_resumeTitle);
                textView.setText(activity.getResources().getString(R.string.upload_new_resume));
                textView.setTextColor(activity.getColor(R.color.button_background));
                textView.setTextSize(16.0f);
                textView.setVisibility(View.VISIBLE);
                DiceHelperFunctionsKt.setMargins(textView, 100, 0, 0, 0);
                TypedValue typedValue = new TypedValue();
                // The theme attribute can resolve to a drawable resource or to a plain value. A
                // non-zero resourceId is set as the background; otherwise the raw data, such as a
                // color, is used.
                activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                int resourceId = typedValue.resourceId;
                if (resourceId != 0) {
                    textView.setBackgroundResource(resourceId);
                } else {
                    textView.setBackgroundColor(typedValue.data);
                }
                // Kind 4 falls into JobApplyClickListener's default branch, which opens
                // UploadResumeActivity.
                textView.setOnClickListener(new JobApplyClickListener(activity, 4));
                ((TextView) inflate.findViewById(R.id.tv_resumeFileName)).setVisibility(View.GONE);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_select);
                View findViewById = inflate.findViewById(R.id.iv_info);
                imageView.setVisibility(View.GONE);
                findViewById.setVisibility(View.GONE);
                ActivityJobApplyBinding jobApplyBinding3 = activity.binding;
                if (jobApplyBinding3 != null) {
                    jobApplyBinding3.rvResume.addView(inflate);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
