/*
 * Two dialog buttons of ProfileSettingsFragment share this listener, and the classId given to the
 * constructor picks which one it acts as. With classId 0 a click flushes every tracker in
 * AnalyticsHub.trackers and then finishes the hosting activity if there is one. Any other classId
 * hides the saving progress bar and, while the fragment still has an activity, asks the skills
 * view model to set the candidate's visibility to NOT_VISIBLE.
 */
package app.ui3;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ProgressBar;


import com.telrorix.app.jobs.databinding.FragmentSkillsListBinding;

import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.extensions.ViewExtensionsKt;
import analytics.AnalyticsHub;
import analytics.Tracker;
import app.search.filter.Visibility;
import app.search.filter.WrappedKey;
import app.viewmodel.SkillsViewModel;
import app.receiver.DeviceInfo;

import java.util.Iterator;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the flush-and-finish action, and every other value,
     * including negatives, is the hide-visibility action.
     */
    public final int classId;
    public final ProfileSettingsFragment target;

    public DialogClickListener(ProfileSettingsFragment profileSettingsFragment, int i) {
        this.classId = i;
        this.target = profileSettingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                ProfileSettingsFragment profileSettingsFragment = this.target;
                Intrinsics.checkNotNullParameter(profileSettingsFragment, "this$0");
                Iterator<Tracker> it = AnalyticsHub.trackers.iterator();
                // Every tracker is flushed before the activity check, so flushing happens even
                // when getActivity() returns null and nothing is finished.
                while (it.hasNext()) {
                    it.next().flush();
                }
                Activity activity = profileSettingsFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                ProfileSettingsFragment profileSettingsFragment2 = this.target;
                Intrinsics.checkNotNullParameter(profileSettingsFragment2, "this$0");
                FragmentSkillsListBinding skillsBinding = profileSettingsFragment2.binding;
                // The binding must still exist when the button is pressed; a null binding makes
                // checkNotNull throw a NullPointerException here.
                Intrinsics.checkNotNull(skillsBinding);
                ProgressBar progressBar = skillsBinding.savingSkillsListProgress;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.savingSkillsListProgress");
                // The progress bar is removed even when the fragment has no activity and the view
                // model call below is skipped.
                ViewExtensionsKt.remove(progressBar);
                if (profileSettingsFragment2.getActivity() != null) {
                    SkillsViewModel skillsViewModel = profileSettingsFragment2.skillsViewModel;
                    if (skillsViewModel != null) {
                        Visibility visibility = Visibility.NOT_VISIBLE;
                        // UpdateCandidateVisibility with NOT_VISIBLE, in the view model's scope.
                        skillsViewModel.updateVisibility(new WrappedKey(visibility));
                        return;
                    }
                    // A skillsViewModel that was never assigned makes this click throw rather than
                    // return quietly.
                    Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                    throw null;
                }
                return;
        }
    }
}
