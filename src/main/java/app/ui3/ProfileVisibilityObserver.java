/*
 * Observes UiState values for a ProfileVisibilityActivity, and the index picks one of two
 * reactions. Index 0 takes the data of a SuccessState as the candidate: it stores the candidate on
 * the activity and shows its isVisible flag. Any other index takes a SuccessState as a finished
 * change: it removes the progress bar from the activity's binding and launches a
 * RefreshVisibilityBlock on the view model's scope. States other than SuccessState are ignored on
 * both paths, and the second path needs the activity's binding and view model to be set before a
 * success arrives.
 */
package app.ui3;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.profile.model.Candidate;
import com.telrorix.app.candidateProfile.ui.ProfileVisibilityActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.telrorix.app.databinding.ActivityProfileVisibilityBinding;
import app.receiver.DeviceInfo;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.visibility.CandidateProfileVisibilityViewModel;
import com.telrorix.app.visibility.RefreshVisibilityBlock;

public final class ProfileVisibilityObserver implements Observer {
    public final int index;
    public final ProfileVisibilityActivity activity;

    public ProfileVisibilityObserver(ProfileVisibilityActivity profileVisibilityActivity, int i) {
        this.index = i;
        this.activity = profileVisibilityActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                UiState resource = (UiState) obj;
                // Only SuccessState is acted on here. Every other resource is ignored.
                if (resource instanceof SuccessState) {
                    ProfileVisibilityActivity profileVisibilityActivity = this.activity;
                    // The cast assumes the SuccessState carries a Candidate; any other data throws
                    // ClassCastException. The candidate is stored before the null check, so null
                    // data leaves the activity's candidate null and then throws
                    // NullPointerException.
                    Candidate candidateObject = (Candidate) ((SuccessState) resource).data;
                    profileVisibilityActivity.candidate = candidateObject;
                    Intrinsics.checkNotNull(candidateObject);
                    // The shown state comes only from isVisible on the newly stored candidate.
                    profileVisibilityActivity.showVisibility(candidateObject.isVisible);
                    return;
                }
                return;
            default:
                UiState resource3 = (UiState) obj;
                if (resource3 instanceof SuccessState) {
                    // The binding is checked first, so a missing binding throws before the view
                    // model is looked at.
                    ActivityProfileVisibilityBinding activityProfileVisibilityBinding = this.activity.binding;
                    if (activityProfileVisibilityBinding != null) {
                        ProgressBar profileVisibilityProgress = activityProfileVisibilityBinding.profileVisibilityProgress;
                        Intrinsics.checkNotNullExpressionValue(profileVisibilityProgress, "binding.profileVisibilityProgress");
                        // The progress bar is removed before the view model check. If the view
                        // model is missing, the bar is already gone when the exception is thrown.
                        ViewExtensionsKt.remove(profileVisibilityProgress);
                        CandidateProfileVisibilityViewModel candidateProfileVisibilityViewModel = this.activity.candidateProfileVisibilityViewModel;
                        if (candidateProfileVisibilityViewModel != null) {
                            // EmptyCoroutineContext adds nothing to the scope's context, and
                            // CoroutineStart.DEFAULT schedules the block at once. The returned Job
                            // is not kept, so only the view model's scope can cancel the refresh.
                            BuildersKt.launch(DeviceInfo.getViewModelScope(candidateProfileVisibilityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshVisibilityBlock(candidateProfileVisibilityViewModel, null));
                            return;
                        } else {
                            // A SuccessState that arrives before the view model is assigned ends
                            // in an exception that names the field.
                            Intrinsics.throwUninitializedPropertyAccessException("candidateProfileVisibilityViewModel");
                            throw null;
                        }
                    }
                    // A SuccessState that arrives before the binding is assigned ends in the same
                    // way, with an exception naming the binding field.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
