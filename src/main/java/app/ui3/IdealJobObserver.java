/*
 * Handles results for an ideal job activity, and the $id set at construction picks the handling.
 * Id 0 takes a save result: it hides the progress bar, then on success notifies each tracker, sets
 * saved and finishes the activity, or on error shows a toast. Id 1 takes an Integer travel
 * percentage and shows it as one of five banded labels. Any other id, on success, marks the
 * candidate not visible, refreshes the profile and resets resultLiveData; on error it hides the
 * bar and shows a toast.
 */
package app.ui3;

import android.widget.ProgressBar;
import android.widget.Toast;

import analytics.AnalyticsHub;
import analytics.Tracker;

import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import app.binding.IdealJobBinding;
import app.profile.api.ProfileRepository;
import app.profile.model.Candidate;
import app.viewmodel.SettingsViewModel;

import com.telrorix.app.candidateProfile.ui.IdealJobActivity;
import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.telrorix.app.extensions.ViewExtensionsKt;

import kotlin.Unit;

import java.util.ArrayList;

public final class IdealJobObserver extends Lambda implements Function1 {
    /**
     * Id 1 is handled inside invoke only. onStateChanged treats every id except 0 as the
     * visibility branch, but invoke never sends id 1 there.
     */
    public final int $id;
    public final IdealJobActivity this$0;

    public IdealJobObserver(IdealJobActivity idealJobActivity, int i) {
        super(1);
        this.$id = i;
        this.this$0 = idealJobActivity;
    }

    public final void onStateChanged(UiState result) {
        switch (this.$id) {
            case 0:
                int i2 = IdealJobActivity.$r8$clinit;
                this.this$0.setLoading(true);
                IdealJobBinding idealJobBinding2 = this.this$0.binding;
                // binding is a late-set field, and when it is still null this branch stops with
                // throw null instead of reaching the views.
                if (idealJobBinding2 == null) {
                    Intrinsics.Q("binding");
                    throw null;
                }
                ProgressBar progressBar = idealJobBinding2.idealJobProgress;
                Intrinsics.l(progressBar, "binding.idealJobProgress");
                // The progress bar is hidden for every state, null included, before success or
                // error is checked.
                ViewExtensionsKt.remove(progressBar);
                if (result instanceof SuccessState) {
                    for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                        tracker.onIdealJobSaved();
                    }
                    IdealJobBinding idealJobBinding3 = this.this$0.binding;
                    if (idealJobBinding3 == null) {
                        Intrinsics.Q("binding");
                        throw null;
                    }
                    ProgressBar progressBar2 = idealJobBinding3.idealJobProgress;
                    Intrinsics.l(progressBar2, "binding.idealJobProgress");
                    ViewExtensionsKt.remove(progressBar2);
                    // saved is already true when finish is requested, so anything that reads it
                    // during teardown sees the completed save.
                    this.this$0.saved = true;
                    this.this$0.finish();
                } else if (result instanceof ErrorState) {
                    SettingsViewModel settingsViewModel = this.this$0.candidateIdealJobViewModel;
                    if (settingsViewModel == null) {
                        Intrinsics.Q("candidateIdealJobViewModel");
                        throw null;
                    }
                    // The repository is read only for this getClass call, which throws if it is
                    // null. The message comes from the static toErrorMessage.
                    settingsViewModel.repository.getClass();
                    Toast.makeText(this.this$0, ProfileRepository.toErrorMessage(result), 0).show();
                }
                return;
            default:
                if (result instanceof SuccessState) {
                    Candidate candidate = this.this$0.candidate;
                    if (candidate != null) {
                        candidate.isVisible = false;
                    }
                    // refreshProfile runs after the local candidate is marked not visible, and
                    // before the hub is notified.
                    this.this$0.refreshProfile();
                    AnalyticsHub.onSearchabilityDisabled();
                    SettingsViewModel settingsViewModel2 = this.this$0.candidateIdealJobViewModel;
                    if (settingsViewModel2 == null) {
                        Intrinsics.Q("candidateIdealJobViewModel");
                        throw null;
                    }
                    // Resets the view model's result to null. A null delivered to this default
                    // branch matches neither SuccessState nor ErrorState and does nothing.
                    settingsViewModel2.resultLiveData.k(null);
                } else if (result instanceof ErrorState) {
                    IdealJobBinding idealJobBinding4 = this.this$0.binding;
                    if (idealJobBinding4 == null) {
                        Intrinsics.Q("binding");
                        throw null;
                    }
                    ProgressBar progressBar3 = idealJobBinding4.idealJobProgress;
                    Intrinsics.l(progressBar3, "binding.idealJobProgress");
                    ViewExtensionsKt.remove(progressBar3);
                    SettingsViewModel settingsViewModel3 = this.this$0.candidateIdealJobViewModel;
                    if (settingsViewModel3 == null) {
                        Intrinsics.Q("candidateIdealJobViewModel");
                        throw null;
                    }
                    settingsViewModel3.repository.getClass();
                    Toast.makeText(this.this$0, ProfileRepository.toErrorMessage(result), 0).show();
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
            case 1:
                // Id 1 receives a nullable Integer, not a UiState, and ignores null.
                Integer num = (Integer) obj;
                if (num != null) {
                    int i = IdealJobActivity.$r8$clinit;
                    IdealJobActivity idealJobActivity = this.this$0;
                    idealJobActivity.getClass();
                    // The raw value is stored before the label is chosen, even if the branch then
                    // throws for a null binding.
                    idealJobActivity.travelPercent = num;
                    IdealJobBinding idealJobBinding = idealJobActivity.binding;
                    if (idealJobBinding == null) {
                        Intrinsics.Q("binding");
                        throw null;
                    }
                    int intValue = num.intValue();
                    // Bands: 0 shows none, 1 to 25, 26 to 50 and 51 to 75 each get their own
                    // label, and anything above 75 shares the top label. Negatives pass the <= 25
                    // test. Example: 40 is not 0 and not <= 25 but is <= 50, so upto50 is shown.
                    String string = intValue == 0 ? idealJobActivity.getString(R.string.none) : intValue <= 25 ? idealJobActivity.getString(R.string.upto25) : intValue <= 50 ? idealJobActivity.getString(R.string.upto50) : intValue <= 75 ? idealJobActivity.getString(R.string.upto75) : idealJobActivity.getString(R.string.upto100);
                    idealJobBinding.idealJobValue.setText(string);
                }
                return unit;
            default:
                onStateChanged((UiState) obj);
                return unit;
        }
    }
}
