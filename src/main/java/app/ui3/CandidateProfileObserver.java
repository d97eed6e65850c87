/*
 * Routes UiState results from several sources into a candidate profile fragment, and the $id given
 * at construction picks one branch of onStateChanged. Branch 0 shows a photo bitmap cropped to a
 * circle. Branch 1 ends a loading step and starts a bitmap comparison job. Branch 2 stores the
 * candidate, redraws every section and may then open an editor for an incomplete factor or a
 * deep-linked page. Branch 3 applies a visibility change, and any other id replaces the
 * candidate's completion. The branches share the fragment's flags, the view model's isLoading and
 * one progress bar, which each branch shows or hides by reading those flags.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsHub;
import analytics.Tracker;

import app.auth.result.ErrorState;
import app.auth.result.PageType;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import com.telrorix.app.jobs.databinding.FragmentCandidateProfileBinding;
import com.telrorix.app.navigation.ProfileNavigator;
import app.profile.model.Candidate;
import app.profile.model.Completion;
import app.profile.model.CompletionFactor;
import app.viewmodel.BitmapCompareJob;
import app.viewmodel.MainViewModel;
import app.viewmodel.ReloadJob;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.telrorix.app.candidateProfile.ui.ResumeUploadActivity;
import com.telrorix.app.jobs.custom.DiceApplication;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.telrorix.app.jobs.util.Utility;

import com.telrorix.app.extensions.ViewExtensionsKt;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Extends Lambda with arity 1, set by super(1), so one instance can be passed where a one-argument
 * function is expected. Each instance is tied to one fragment and one $id for its whole life.
 */
public final class CandidateProfileObserver extends Lambda implements Function1 {
    /**
     * Picks the branch in both invoke and onStateChanged. Ids 0 to 3 have their own branches, and
     * any other value takes the completion branch at the end of onStateChanged.
     */
    public final int $id;
    /**
     * The fragment whose binding, candidate, flags and view model every branch reads and writes.
     * Binding is checked for null before each use, so a callback that arrives once the binding is
     * null throws instead of drawing.
     */
    public final CandidateProfileFragment this$0;

    public CandidateProfileObserver(CandidateProfileFragment candidateProfileFragment, int i) {
        super(1);
        this.$id = i;
        this.this$0 = candidateProfileFragment;
    }

    /**
     * Dispatches first on $id, then on whether result is a SuccessState, an ErrorState or anything
     * else. Branches 0, 1 and 3 and the default treat null as that last case. Branch 2 ignores
     * null entirely, so a null result there skips every redraw and all navigation.
     */
    public final void onStateChanged(UiState result) {
        switch (this.$id) {
            case 0:
                // On success the data is cast to Bitmap, so any other payload type throws
                // ClassCastException before any view changes.
                if (result instanceof SuccessState) {
                    this.this$0.isPhotoLoading = false;
                    Intrinsics.checkNotNull(this.this$0.binding);
                    TextView textView = this.this$0.binding.profilePhotoInitials;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.profilePhotoInitials");
                    // The initials view is removed as soon as a photo arrives, even if the upload
                    // check below then leaves the image view unchanged.
                    ViewExtensionsKt.remove(textView);
                    Utility companion = Utility.getInstance();
                    Bitmap photo = (Bitmap) ((SuccessState) result).data;
                    companion.getClass();
                    Bitmap processBitmap = companion.getCircleBitmap(photo);
                    // The circle-cropped bitmap is stored on the application instance before the
                    // upload check, so it is kept even when the view is not updated.
                    DiceApplication.getInstance().logoBitmap = processBitmap;
                    // While the view model reports an upload in progress, the upload icon and
                    // image view are left as they are, and no reload is launched.
                    if (!this.this$0.getViewModel().isUploading) {
                        Intrinsics.checkNotNull(this.this$0.binding);
                        ImageView imageView = this.this$0.binding.uploadPhotoIcon;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.uploadPhotoIcon");
                        ViewExtensionsKt.show(imageView);
                        Intrinsics.checkNotNull(this.this$0.binding);
                        this.this$0.binding.profilePhoto.setImageDrawable(null);
                        Intrinsics.checkNotNull(this.this$0.binding);
                        this.this$0.binding.profilePhoto.setImageBitmap(processBitmap);
                        // The reload job starts only while the fragment is attached to an
                        // activity. It runs in the view model's scope, so its lifetime follows the
                        // view model rather than this fragment.
                        if (this.this$0.getActivity() != null) {
                            MainViewModel viewModel = this.this$0.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadJob(viewModel, null));
                        }
                    }
                } else {
                    // Neither success nor error: the spinner is hidden only if this branch's photo
                    // load set isPhotoLoading. The early return skips the shared hide further
                    // down, so a spinner shown for another reason stays visible.
                    if (!(result instanceof ErrorState)) {
                        if (this.this$0.isPhotoLoading) {
                            FragmentCandidateProfileBinding loadingBinding = this.this$0.binding;
                            Intrinsics.checkNotNull(loadingBinding);
                            ProgressBar loadingProgressBar = loadingBinding.candidateProfileLoading;
                            Intrinsics.checkNotNullExpressionValue(loadingProgressBar, "binding.candidateProfileLoading");
                            ViewExtensionsKt.remove(loadingProgressBar);
                            this.this$0.isPhotoLoading = false;
                        }
                        return;
                    }
                    // On error the flag is cleared and the error value, converted with
                    // String.valueOf, is shown as a short toast. Then control falls through to the
                    // shared spinner hide below.
                    this.this$0.isPhotoLoading = false;
                    ErrorState errorState = (ErrorState) result;
                    Toast.makeText(this.this$0.getActivity(), String.valueOf(errorState.error), Toast.LENGTH_SHORT).show();
                }
                // Reached after both success and error, so either outcome ends with the progress
                // bar hidden.
                Intrinsics.checkNotNull(this.this$0.binding);
                ProgressBar progressBar = this.this$0.binding.candidateProfileLoading;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.candidateProfileLoading");
                ViewExtensionsKt.remove(progressBar);
                return;
            case 1:
                // Every outcome of branch 1 clears the view model's isLoading. Branch 2 later
                // reads that flag to decide whether to show the spinner, so clearing it here lets
                // the next profile redraw hide the spinner.
                if (result instanceof SuccessState) {
                    int i = CandidateProfileFragment.$r8$clinit;
                    this.this$0.getViewModel().isLoading = false;
                    FragmentCandidateProfileBinding binding = this.this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    TextView textView = binding.profilePhotoInitials;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.profilePhotoInitials");
                    ViewExtensionsKt.remove(textView);
                    MainViewModel viewModel = this.this$0.getViewModel();
                    // The comparison job starts at once in the view model scope (default start),
                    // and this callback returns without waiting for it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapCompareJob(viewModel, null));
                } else if (result instanceof ErrorState) {
                    int i2 = CandidateProfileFragment.$r8$clinit;
                    this.this$0.getViewModel().isLoading = false;
                    FragmentCandidateProfileBinding binding = this.this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    ProgressBar loadingProgressBar = binding.candidateProfileLoading;
                    Intrinsics.checkNotNullExpressionValue(loadingProgressBar, "binding.candidateProfileLoading");
                    ViewExtensionsKt.remove(loadingProgressBar);
                    ErrorState errorState = (ErrorState) result;
                    Toast.makeText(this.this$0.getActivity(), String.valueOf(errorState.error), Toast.LENGTH_SHORT).show();
                } else {
                    int i3 = CandidateProfileFragment.$r8$clinit;
                    this.this$0.getViewModel().isLoading = false;
                }
                return;
            case 2:
                if (result != null) {
                    // True only when a SuccessState carried a non-null candidate. Every update
                    // call below receives this flag, and the navigation block runs only when it is
                    // true.
                    boolean profileReady = false;
                    if (result instanceof SuccessState) {
                        // The fragment's candidate is replaced and published to the application
                        // even when the data is null. Buttons are re-enabled in both cases.
                        this.this$0.candidate = (Candidate) ((SuccessState) result).data;
                        DiceApplication.getInstance().setSearchResults(this.this$0.candidate);
                        this.this$0.setButtonsEnabled(true);
                        if (this.this$0.candidate != null) {
                            profileReady = true;
                        }
                    } else if (result instanceof ErrorState) {
                        int i4 = CandidateProfileFragment.$r8$clinit;
                        this.this$0.setButtonsEnabled(true);
                        FragmentCandidateProfileBinding binding = this.this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        ProgressBar loadingProgressBar = binding.candidateProfileLoading;
                        Intrinsics.checkNotNullExpressionValue(loadingProgressBar, "binding.candidateProfileLoading");
                        ViewExtensionsKt.remove(loadingProgressBar);
                        this.this$0.candidate = null;
                        ErrorState errorState = (ErrorState) result;
                        CandidateProfileFragment.showErrorToast(this.this$0, errorState.error);
                    } else {
                        FragmentCandidateProfileBinding binding = this.this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        ProgressBar loadingProgressBar = binding.candidateProfileLoading;
                        Intrinsics.checkNotNullExpressionValue(loadingProgressBar, "binding.candidateProfileLoading");
                        ViewExtensionsKt.remove(loadingProgressBar);
                    }
                    int i5 = CandidateProfileFragment.$r8$clinit;
                    // These ten section updates run in this order for every non-null result,
                    // whatever its outcome.
                    this.this$0.updateCompleteness(profileReady);
                    this.this$0.updateUserInfo(profileReady);
                    this.this$0.updatePhoto(profileReady);
                    this.this$0.updateResumeSection(profileReady);
                    this.this$0.updateIdealJobSection(profileReady);
                    this.this$0.updateAboutSection(profileReady);
                    this.this$0.updateSkillsSection(profileReady);
                    this.this$0.updateWorkExperienceSection(profileReady);
                    this.this$0.updateEducationSection(profileReady);
                    this.this$0.updateVisibilityToggle(profileReady);
                    // After the redraw the spinner is shown while the view model is still loading.
                    // Otherwise it is hidden, unless a photo load is running, in which case branch
                    // 0 hides it when that load ends.
                    if (this.this$0.getViewModel().isLoading) {
                        FragmentCandidateProfileBinding binding = this.this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        ProgressBar loadingProgressBar = binding.candidateProfileLoading;
                        Intrinsics.checkNotNullExpressionValue(loadingProgressBar, "binding.candidateProfileLoading");
                        ViewExtensionsKt.show(loadingProgressBar);
                    } else if (!this.this$0.isPhotoLoading) {
                        FragmentCandidateProfileBinding binding = this.this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        ProgressBar loadingProgressBar = binding.candidateProfileLoading;
                        Intrinsics.checkNotNullExpressionValue(loadingProgressBar, "binding.candidateProfileLoading");
                        ViewExtensionsKt.remove(loadingProgressBar);
                    }
                    // Navigation happens only for a ready profile. isFactorView is checked before
                    // isCompleteView, and each flag is cleared after use so a later refresh does
                    // not open the same screen again.
                    if (profileReady) {
                        if (this.this$0.isFactorView) {
                            Candidate candidate = this.this$0.candidate;
                            Completion completion = candidate == null ? null : candidate.completion;
                            ArrayList factors = completion == null ? null : completion.factors;
                            // Open the editor for the first incomplete profile factor.
                            CompletionFactor completionFactor = null;
                            if (factors != null) {
                                Iterator iterator = factors.iterator();
                                while (iterator.hasNext()) {
                                    CompletionFactor next = (CompletionFactor) iterator.next();
                                    if (!next.isComplete) {
                                        completionFactor = next;
                                        break;
                                    }
                                }
                            }
                            // factorId 0 counts as no factor. The groups (factorId - 1) are: 0 for the
                            // photo dialog; 1, 2, 3, 7 and 8 for the about-you editor; 4 for the
                            // resume; 5 and 9 for the ideal job; 6 for skills. Any other value
                            // opens nothing.
                            if (completionFactor != null && completionFactor.factorId != 0) {
                                switch (completionFactor.factorId - 1) {
                                    case 0:
                                        this.this$0.showUploadPhotoDialog();
                                        break;
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 7:
                                    case 8:
                                        // getContext returns null once the fragment is detached,
                                        // and the navigation is skipped then. The same check
                                        // guards each editor below.
                                        Context context = this.this$0.getContext();
                                        if (context != null) {
                                            ProfileNavigator.showContactDetails(context, this.this$0.candidate);
                                        }
                                        break;
                                    case 4:
                                        this.this$0.onResumeClick();
                                        break;
                                    case 5:
                                    case 9:
                                        Context context2 = this.this$0.getContext();
                                        if (context2 != null) {
                                            ProfileNavigator.showJobPreferences(context2, this.this$0.candidate);
                                        }
                                        break;
                                    case 6:
                                        Context context3 = this.this$0.getContext();
                                        if (context3 != null) {
                                            ProfileNavigator.showSkills(context3, this.this$0.candidate);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Cleared even when no incomplete factor exists or its id matches no
                            // case.
                            this.this$0.isFactorView = false;
                        } else if (this.this$0.isCompleteView) {
                            Candidate candidate = this.this$0.candidate;
                            Completion completion = candidate == null ? null : candidate.completion;
                            if (!(completion != null && completion.completionPercent == 100)) {
                                this.this$0.openProfileVisibility(true);
                            }
                            this.this$0.isCompleteView = false;
                        }
                        // The deep link is handled after the factor or complete view, so one
                        // result can open two screens. The switch uses the enum ordinal, so
                        // reordering PageType's constants changes which screen opens.
                        PageType pageType = this.this$0.deepLinkType;
                        if (pageType != null) {
                            switch (pageType.ordinal()) {
                                // Ordinal 6 repeats the first-incomplete-factor search, but only
                                // when completion exists and is not 100. An empty list, or a list
                                // whose factors are all complete, opens nothing.
                                case 6:
                                    Candidate candidate = this.this$0.candidate;
                                    Completion completion = candidate == null ? null : candidate.completion;
                                    if (completion != null && completion.completionPercent != 100) {
                                        ArrayList factors = completion.factors;
                                        if (factors.isEmpty()) {
                                            break;
                                        }
                                        CompletionFactor completionFactor = null;
                                        Iterator iterator = factors.iterator();
                                        while (iterator.hasNext()) {
                                            CompletionFactor next = (CompletionFactor) iterator.next();
                                            if (!next.isComplete) {
                                                completionFactor = next;
                                                break;
                                            }
                                        }
                                        if (completionFactor == null) {
                                            break;
                                        }
                                        int factorId = completionFactor.factorId;
                                        // factorId 0 becomes -1 and so falls to default. Otherwise
                                        // the factor key (1 photo ... 10 employment type) is the
                                        // case label.
                                        switch (factorId == 0 ? -1 : factorId) {
                                            // This is the same factor-to-screen mapping as the
                                            // factor view above, keyed by factorId instead of
                                            // factorId - 1. Example: factorId 5 reaches case 5
                                            // here (resume) and case 4 there (resume). The screens
                                            // here get their context from getActivity.
                                            case 1:
                                                this.this$0.showUploadPhotoDialog();
                                                break;
                                            case 2:
                                                FragmentActivity activity = this.this$0.getActivity();
                                                if (activity != null) {
                                                    ProfileNavigator.showContactDetails(activity, this.this$0.candidate);
                                                }
                                                break;
                                            case 3:
                                                FragmentActivity activity2 = this.this$0.getActivity();
                                                if (activity2 != null) {
                                                    ProfileNavigator.showContactDetails(activity2, this.this$0.candidate);
                                                }
                                                break;
                                            case 4:
                                                FragmentActivity activity3 = this.this$0.getActivity();
                                                if (activity3 != null) {
                                                    ProfileNavigator.showContactDetails(activity3, this.this$0.candidate);
                                                }
                                                break;
                                            case 5:
                                                this.this$0.onResumeClick();
                                                break;
                                            case 6:
                                                FragmentActivity activity4 = this.this$0.getActivity();
                                                if (activity4 != null) {
                                                    ProfileNavigator.showJobPreferences(activity4, this.this$0.candidate);
                                                }
                                                break;
                                            case 7:
                                                FragmentActivity activity5 = this.this$0.getActivity();
                                                if (activity5 != null) {
                                                    ProfileNavigator.showSkills(activity5, this.this$0.candidate);
                                                }
                                                break;
                                            case 8:
                                                FragmentActivity activity6 = this.this$0.getActivity();
                                                if (activity6 != null) {
                                                    ProfileNavigator.showContactDetails(activity6, this.this$0.candidate);
                                                }
                                                break;
                                            case 9:
                                                FragmentActivity activity7 = this.this$0.getActivity();
                                                if (activity7 != null) {
                                                    ProfileNavigator.showContactDetails(activity7, this.this$0.candidate);
                                                }
                                                break;
                                            case 10:
                                                FragmentActivity activity8 = this.this$0.getActivity();
                                                if (activity8 != null) {
                                                    ProfileNavigator.showJobPreferences(activity8, this.this$0.candidate);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                                // Ordinals 7 to 15 each open one screen, and 10 and 11 share the
                                // skills screen. Ordinal 8 starts the resume upload activity with
                                // an explicit Intent rather than calling onResumeClick.
                                case 7:
                                    FragmentActivity activity10 = this.this$0.getActivity();
                                    if (activity10 != null) {
                                        ProfileNavigator.showContactDetails(activity10, this.this$0.candidate);
                                    }
                                    break;
                                case 8:
                                    Context context = this.this$0.getActivity();
                                    if (context != null) {
                                        context.startActivity(new Intent(context, ResumeUploadActivity.class));
                                    }
                                    break;
                                case 9:
                                    FragmentActivity activity11 = this.this$0.getActivity();
                                    if (activity11 != null) {
                                        ProfileNavigator.showJobPreferences(activity11, this.this$0.candidate);
                                    }
                                    break;
                                case 10:
                                case 11:
                                    FragmentActivity activity12 = this.this$0.getActivity();
                                    if (activity12 != null) {
                                        ProfileNavigator.showSkills(activity12, this.this$0.candidate);
                                    }
                                    break;
                                case 12:
                                    this.this$0.openWorkExperience();
                                    break;
                                case 13:
                                    this.this$0.openEducation();
                                    break;
                                case 14:
                                    this.this$0.openProfileVisibility(false);
                                    break;
                                case 15:
                                    this.this$0.showUploadPhotoDialog();
                                    break;
                                default:
                                    break;
                            }
                            // Cleared after any ordinal, unmatched ones included, so each deep
                            // link is acted on at most once.
                            this.this$0.deepLinkType = null;
                        }
                    }
                }
                return;
            case 3:
                // The fragment flags tell which request this result answers. isSaving is checked
                // first and turns the switch on. Otherwise isFetching turns it off. If neither
                // flag is set, only the spinner is hidden.
                if (result instanceof SuccessState) {
                    Intrinsics.checkNotNull(this.this$0.binding);
                    ProgressBar loadingProgressBar = this.this$0.binding.candidateProfileLoading;
                    Intrinsics.checkNotNullExpressionValue(loadingProgressBar, "binding.candidateProfileLoading");
                    ViewExtensionsKt.remove(loadingProgressBar);
                    if (this.this$0.isSaving) {
                        this.this$0.isSaving = false;
                        Intrinsics.checkNotNull(this.this$0.binding);
                        this.this$0.binding.profileVisibilitySwitch.setChecked(true);
                        Candidate candidate = this.this$0.candidate;
                        if (candidate != null) {
                            candidate.isVisible = true;
                        }
                        // Only the turn-on path publishes the candidate to the application again
                        // and calls each tracker. The turn-off path makes one static hub call
                        // instead.
                        DiceApplication.getInstance().setSearchResults(this.this$0.candidate);
                        for (Tracker tracker : AnalyticsHub.trackers) {
                            tracker.trackSearchabilityEnabled();
                        }
                    } else if (this.this$0.isFetching) {
                        this.this$0.isFetching = false;
                        Intrinsics.checkNotNull(this.this$0.binding);
                        this.this$0.binding.profileVisibilitySwitch.setChecked(false);
                        Candidate candidate = this.this$0.candidate;
                        if (candidate != null) {
                            candidate.isVisible = false;
                        }
                        AnalyticsHub.trackSearchabilityDisabled();
                    }
                } else if (result instanceof ErrorState) {
                    // On error the switch is forced off and the candidate is marked not visible,
                    // whatever was requested. pendingVisibility ends as null and isSaving as
                    // false.
                    this.this$0.pendingVisibility = Boolean.FALSE;
                    Intrinsics.checkNotNull(this.this$0.binding);
                    this.this$0.binding.profileVisibilitySwitch.setChecked(false);
                    Intrinsics.checkNotNull(this.this$0.binding);
                    ProgressBar loadingProgressBar = this.this$0.binding.candidateProfileLoading;
                    Intrinsics.checkNotNullExpressionValue(loadingProgressBar, "binding.candidateProfileLoading");
                    ViewExtensionsKt.remove(loadingProgressBar);
                    this.this$0.isSaving = false;
                    ErrorState errorState = (ErrorState) result;
                    CandidateProfileFragment.showErrorToast(this.this$0, errorState.error);
                    Candidate candidate = this.this$0.candidate;
                    if (candidate != null) {
                        candidate.isVisible = false;
                    }
                    this.this$0.pendingVisibility = null;
                } else {
                    // Other states clear both request flags and leave the views alone.
                    this.this$0.isSaving = false;
                    this.this$0.isFetching = false;
                }
                return;
            default:
                // The completion is applied only when a candidate is already loaded. A completion
                // that arrives before the candidate is dropped.
                if (result instanceof SuccessState) {
                    Candidate candidate = this.this$0.candidate;
                    if (candidate != null) {
                        Completion completion = (Completion) ((SuccessState) result).data;
                        // A null completion inside a SuccessState throws here, before the
                        // candidate is changed.
                        Intrinsics.checkNotNullParameter(completion, "<set-?>");
                        candidate.completion = completion;
                        this.this$0.updateCompleteness(true);
                        // After the completeness view is redrawn, the view model's profileResult
                        // is reset to null. A null delivered to this callback matches no branch
                        // and changes nothing.
                        this.this$0.getViewModel().profileResult.setValue(null);
                    }
                }
                return;
        }
    }

    @Override // gj.Function1
    public final Object invoke(Object state) {
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                onStateChanged((UiState) state);
                return unit;
            case 1:
                onStateChanged((UiState) state);
                return unit;
            case 2:
                onStateChanged((UiState) state);
                return unit;
            case 3:
                onStateChanged((UiState) state);
                return unit;
            default:
                onStateChanged((UiState) state);
                return unit;
        }
    }
}
