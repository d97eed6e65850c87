/*
 * Handles save results for a fragment holding a skills list, with $id fixed at construction. Id 0
 * hides the saving progress bar. Then on success it notifies each tracker and finishes the host
 * activity, or on error it shows a toast built by the repository's static toErrorMessage. Any
 * other id, on success, clears the view model's isSaving, redraws the list adapter, makes the
 * hub's searchability-disabled call and resets saveResult; on error it hides the bar and shows a
 * toast. invoke forwards every value to onStateChanged and returns Unit.
 */
package app.ui3;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.Toast;

import analytics.AnalyticsHub;
import analytics.Tracker;

import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import app.profile.api.ProfileRepository;
import app.viewmodel.SkillsViewModel;

import com.telrorix.app.jobs.databinding.FragmentSkillsListBinding;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.telrorix.app.extensions.ViewExtensionsKt;

import kotlin.Unit;


public final class SkillsSaveObserver extends Lambda implements Function1 {
    /**
     * Only 0 has its own branch, and every other value takes the default branch in both methods.
     */
    public final int $id;
    public final ProfileSettingsFragment this$0;

    public SkillsSaveObserver(ProfileSettingsFragment skillsFragment, int i) {
        super(1);
        this.$id = i;
        this.this$0 = skillsFragment;
    }

    public final void onStateChanged(UiState result) {
        switch (this.$id) {
            case 0:
                // The bar is hidden for every state, null included, before the outcome is checked.
                // A null binding throws here first.
                FragmentSkillsListBinding skillsBinding = this.this$0.binding;
                Intrinsics.checkNotNull(skillsBinding);
                ProgressBar progressBar = skillsBinding.savingSkillsListProgress;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.savingSkillsListProgress");
                ViewExtensionsKt.remove(progressBar);
                if (result instanceof SuccessState) {
                    for (Tracker tracker : AnalyticsHub.trackers) {
                        tracker.onSkillsSaved();
                    }
                    // getActivity is null once the fragment is detached, and then nothing is
                    // finished even though the trackers were already notified.
                    Activity activity = this.this$0.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else if (result instanceof ErrorState) {
                    SkillsViewModel skillsViewModel = this.this$0.skillsViewModel;
                    // skillsViewModel is a late-initialised field, and reading it unset throws
                    // UninitializedPropertyAccessException instead of showing the error.
                    if (skillsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                        throw null;
                    }
                    skillsViewModel.repository.getClass();
                    String errorMessage = ProfileRepository.toErrorMessage(result);
                    Toast.makeText(this.this$0.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                if (result instanceof SuccessState) {
                    SkillsViewModel skillsViewModel2 = this.this$0.skillsViewModel;
                    if (skillsViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                        throw null;
                    }
                    // isSaving is cleared before the adapter redraws all its rows, and the hub
                    // call follows the redraw.
                    skillsViewModel2.isSaving = Boolean.FALSE;
                    this.this$0.skillsAdapter.notifyDataSetChanged();
                    AnalyticsHub.trackSearchabilityDisabled();
                    SkillsViewModel skillsViewModel3 = this.this$0.skillsViewModel;
                    if (skillsViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                        throw null;
                    }
                    // saveResult is reset to null last. A null reaching this branch matches
                    // neither SuccessState nor ErrorState and does nothing.
                    skillsViewModel3.saveResult.setValue(null);
                } else if (result instanceof ErrorState) {
                    // As in the save branch, an error here hides the saving progress bar before
                    // the toast.
                    FragmentSkillsListBinding skillsBinding2 = this.this$0.binding;
                    Intrinsics.checkNotNull(skillsBinding2);
                    ProgressBar progressBar2 = skillsBinding2.savingSkillsListProgress;
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.savingSkillsListProgress");
                    ViewExtensionsKt.remove(progressBar2);
                    SkillsViewModel skillsViewModel4 = this.this$0.skillsViewModel;
                    if (skillsViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                        throw null;
                    }
                    skillsViewModel4.repository.getClass();
                    String errorMessage2 = ProfileRepository.toErrorMessage(result);
                    Toast.makeText(this.this$0.getActivity(), errorMessage2, Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override // gj.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                onStateChanged((UiState) obj);
                return unit;
            default:
                onStateChanged((UiState) obj);
                return unit;
        }
    }
}
