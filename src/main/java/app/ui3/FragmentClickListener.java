/*
 * One click listener class serves many views of a CandidateProfileFragment, and the index given at
 * construction picks the action in onClick. Indices 0 to 10 each map to a fixed action, and any
 * other index, negative or above 10, opens the login screen. Each action either calls a method on
 * the fragment, hands the fragment's activity and candidate to ProfileNavigator, or starts an
 * activity from an explicit Intent. The listener keeps only the fragment and the index, so the
 * fragment's candidate is read when the click happens, not when the listener is built.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import app.profile.model.Candidate;
import app.profile.model.Completion;
import com.telrorix.app.candidateProfile.ui.ProfileVisilibilityDetailsActivity;
import com.telrorix.app.navigation.ProfileNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final int index;
    public final CandidateProfileFragment fragment;

    /**
     * The index is not range-checked, so an unexpected value quietly selects the login action in
     * the default branch.
     */
    public FragmentClickListener(CandidateProfileFragment candidateProfileFragment, int i) {
        this.index = i;
        this.fragment = candidateProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        CandidateProfileFragment candidateProfileFragment = this.fragment;
        FragmentActivity activity;
        switch (index) {
            case 0: {
                int i = CandidateProfileFragment.CLASS_INIT;
                // This throws NullPointerException when the listener was built with a null
                // fragment, before any action runs; every branch repeats the same check.
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                candidateProfileFragment.onResumeClick();
                return;
            }
            case 1: {
                int i = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                candidateProfileFragment.showUploadPhotoDialog();
                return;
            }
            // Same action as index 1: the photo and its edit icon both open the photo upload.
            case 2: {
                int i = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                candidateProfileFragment.showUploadPhotoDialog();
                return;
            }
            case 3: {
                int i = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                // getActivity() is null while the fragment is not attached to an activity, and in
                // that case the click is dropped without any feedback.
                activity = candidateProfileFragment.getActivity();
                if (activity != null) {
                    // The candidate field is passed on as it is at click time, with no null check
                    // here, unlike index 9.
                    ProfileNavigator.showContactDetails(activity, candidateProfileFragment.candidate);
                }
                return;
            }
            case 4: {
                int i = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                activity = candidateProfileFragment.getActivity();
                if (activity != null) {
                    // This follows the same pattern as index 3: the click is silently ignored when
                    // the fragment has no activity.
                    ProfileNavigator.showSkills(activity, candidateProfileFragment.candidate);
                }
                return;
            }
            case 5: {
                int i = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                activity = candidateProfileFragment.getActivity();
                if (activity != null) {
                    ProfileNavigator.showJobPreferences(activity, candidateProfileFragment.candidate);
                }
                return;
            }
            case 6: {
                int i = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                candidateProfileFragment.openWorkExperience();
                return;
            }
            case 7: {
                int i = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                candidateProfileFragment.openEducation();
                return;
            }
            case 8: {
                int i = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                // Only the target class is set on this Intent, so the visibility details screen
                // receives no candidate data through it.
                candidateProfileFragment.startActivity(new Intent(candidateProfileFragment.getActivity(), ProfileVisilibilityDetailsActivity.class));
                return;
            }
            case 9: {
                int i = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                // A null candidate makes the click do nothing. Example: a null completion or a
                // completionPercent of 80 calls openProfileVisibility(true), while exactly 100
                // skips the call.
                Candidate candidate = candidateProfileFragment.candidate;
                if (candidate != null) {
                    Completion profileStatus = candidate.completion;
                    // Only prompts while the profile is not yet complete.
                    if (!(profileStatus != null && profileStatus.completionPercent == 100)) {
                        candidateProfileFragment.openProfileVisibility(true);
                    }
                }
                return;
            }
            case 10: {
                int i = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                // Index 10 starts registration with an explicit Intent that carries no extras.
                candidateProfileFragment.startActivity(new Intent(candidateProfileFragment.getActivity(), RegisterActivity.class));
                return;
            }
            // This branch is reached by index 11 and by any value outside 0 to 10, and every one
            // of them opens the login screen.
            default: {
                int i = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                candidateProfileFragment.startActivity(new Intent(candidateProfileFragment.getActivity(), LogInActivity.class));
                return;
            }
        }
    }
}
