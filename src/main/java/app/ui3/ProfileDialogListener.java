/*
 * Applies a profile visibility dialog's outcome to a CandidateProfileFragment. Ids 0, 1 and 3 ask
 * the fragment's view model to change visibility and update the help icon, while 2 and every other
 * id only set the visibility switch and the fragment's pending state. Branches that touch the
 * fragment's binding throw if its view is gone, and the dialog's which index is never used.
 */
package app.ui3;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsHub;

import com.telrorix.app.jobs.databinding.FragmentCandidateProfileBinding;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;

import com.telrorix.app.extensions.ViewExtensionsKt;

// Handles the buttons of the profile visibility dialogs; the id picks the action.
public final class ProfileDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final CandidateProfileFragment instance;

    public ProfileDialogListener(CandidateProfileFragment fragment, int id) {
        this.id = id;
        this.instance = fragment;
    }

    @Override
    public void onClick(DialogInterface iface, int which) {
        int action;
        CandidateProfileFragment fragment;
        action = this.id;
        fragment = this.instance;
        switch (action) {
            case 0: {
                int defaultValue = CandidateProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Shows the loading bar before asking for visibility off; the checkNotNull throws
                // if the fragment's view has been destroyed.
                Intrinsics.checkNotNull(fragment.binding);
                ProgressBar progressBar2 = fragment.binding.candidateProfileLoading;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.candidateProfileLoading");
                ViewExtensionsKt.show(progressBar2);
                fragment.getViewModel().updateVisibility(false);
                fragment.updateHelpIcon(false);
                break;
            }
            // Also turns visibility off and resets the help icon, but shows no loading bar; it
            // reports the change to analytics and then opens the feedback activity with the form
            // id read from resources.
            case 1: {
                int defaultValue = CandidateProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateHelpIcon(false);
                AnalyticsHub.trackSearchabilityDisabled();
                fragment.getViewModel().updateVisibility(false);
                String formId = fragment.getString(R.string.lorrovia_visibility_feedback_form_id);
                Intrinsics.checkNotNullExpressionValue(formId, "getString(R.string.usabi\u2026ibility_feedback_form_id)");
                int lorroviaDefault = LorroviaActivity.DEFAULT_VALUE;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Intent feedbackIntent = LorroviaActivity.newIntent(activity, formId);
                fragment.startActivity(feedbackIntent);
                break;
            }
            case 2: {
                int defaultValue = CandidateProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Sets the switch back on with true recorded as the pending value, and this branch
                // clears isFetching.
                fragment.pendingVisibility = Boolean.TRUE;
                fragment.isFetching = false;
                FragmentCandidateProfileBinding saveBinding = fragment.binding;
                Intrinsics.checkNotNull(saveBinding);
                saveBinding.profileVisibilitySwitch.setChecked(true);
                break;
            }
            // Turning visibility on mirrors case 0: the loading bar is shown, the view model is
            // told true and the help icon is set for the visible state.
            case 3: {
                int defaultValue = CandidateProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentCandidateProfileBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ProgressBar progressBar = binding.candidateProfileLoading;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.candidateProfileLoading");
                ViewExtensionsKt.show(progressBar);
                fragment.getViewModel().updateVisibility(true);
                fragment.updateHelpIcon(true);
                break;
            }
            // Any id other than 0 to 3 lands here: the switch is turned off with false pending and
            // isSaving cleared.
            default: {
                int defaultValue = CandidateProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.pendingVisibility = Boolean.FALSE;
                fragment.isSaving = false;
                FragmentCandidateProfileBinding saveBinding = fragment.binding;
                Intrinsics.checkNotNull(saveBinding);
                saveBinding.profileVisibilitySwitch.setChecked(false);
                break;
            }
        }
    }
}
