/*
 * Reacts to edits in the about-you form with one instance per field, the action number picking
 * first name (0), last name (1), location (2) or phone (any other value). On each edit,
 * onTextChanged runs first: it clears the field's error and sets the save state. afterTextChanged
 * then turns save off again for blank names, an empty location or a phone containing a dash.
 * Location edits also clear the activity's selectedLocation when the text no longer matches the
 * view model's location, and start a cancellable search in the view model's scope.
 */
package app.ui3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.telrorix.app.candidateProfile.ui.EditAboutYouActivity;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import app.binding.ProfileFormBinding;
import app.profile.model.Location;
import kotlin.text.StringsKt;
import app.viewmodel.CandidateAboutYouViewModel;
import app.viewmodel.DebouncedSearchCoroutine;
import app.receiver.ViewModelScopes;

// Text watcher for the fields of EditAboutYouActivity; action selects the field.
public final class AboutYouTextWatcher implements TextWatcher {
    /**
     * Picks which field this watcher serves in all three callbacks.
     */
    public final int action;
    public final EditAboutYouActivity activity;

    public AboutYouTextWatcher(EditAboutYouActivity editAboutYouActivity, int action) {
        this.action = action;
        this.activity = editAboutYouActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int action = this.action;
        EditAboutYouActivity editAboutYouActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                // onTextChanged has already enabled save for this edit, so a name that is empty
                // after trimming turns it off again. For example "   " disables save, while " A "
                // leaves it on.
                if (StringsKt.trim(s.toString()).toString().length() == 0) {
                    int marker = EditAboutYouActivity.INIT_MARKER;
                    editAboutYouActivity.setSaveEnabled(false);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                // Same rule as the first name: text that is blank after trimming disables save.
                if (StringsKt.trim(s.toString()).toString().length() == 0) {
                    int marker = EditAboutYouActivity.INIT_MARKER;
                    editAboutYouActivity.setSaveEnabled(false);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                CandidateAboutYouViewModel viewModel = editAboutYouActivity.candidateAboutYouViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("candidateAboutYouViewModel");
                    throw null;
                }
                Location location = (Location) viewModel.location.getValue();
                String cityRegion = location == null ? null : location.getCityRegion();
                // Text equal to the view model's current city-region string neither searches nor
                // changes the save state.
                if (cityRegion != null && s.toString().contentEquals(cityRegion)) {
                    return;
                }
                CandidateAboutYouViewModel viewModel2 = editAboutYouActivity.candidateAboutYouViewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("candidateAboutYouViewModel");
                    throw null;
                }
                String text = s.toString();
                // Any earlier search is cancelled first, so text that is blank or shorter than two
                // characters leaves no search running. For example "A" starts nothing, while "Au"
                // starts a search.
                Job searchJob = viewModel2.searchJob;
                if (searchJob != null) {
                    searchJob.cancel(null);
                }
                // Only search once at least two non-blank characters are typed
                if (!(text == null || StringsKt.isBlank(text)) && text.length() >= 2) {
                    // The new Job is stored on the view model so the next edit can cancel it.
                    viewModel2.searchJob = BuildersKt.launch(ViewModelScopes.scopeOf(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DebouncedSearchCoroutine(viewModel2, text, null));
                }
                // An empty location disables save after onTextChanged enabled it.
                if (s.toString().length() == 0) {
                    editAboutYouActivity.setSaveEnabled(false);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                ProfileFormBinding binding = editAboutYouActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Checks the phone field's current text, not s, for a dash. Any dash keeps save
                // disabled.
                boolean containsDash = StringsKt.contains(String.valueOf(((TextInputEditText) binding.phoneEditText).getText()), "-", false);
                if (containsDash) {
                    editAboutYouActivity.setSaveEnabled(false);
                    return;
                } else if (s.toString().length() == 0) {
                    editAboutYouActivity.setSaveEnabled(true);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only checks that s is non-null; no field acts before a change.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int action = this.action;
        boolean longEnough = false;
        EditAboutYouActivity editAboutYouActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                ProfileFormBinding binding = editAboutYouActivity.binding;
                if (binding != null) {
                    ((TextInputEditText) binding.firstNameEditText).setError(null);
                    editAboutYouActivity.setSaveEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                ProfileFormBinding binding2 = editAboutYouActivity.binding;
                if (binding2 != null) {
                    ((TextInputEditText) binding2.lastNameEditText).setError(null);
                    editAboutYouActivity.setSaveEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                CandidateAboutYouViewModel viewModel = editAboutYouActivity.candidateAboutYouViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("candidateAboutYouViewModel");
                    throw null;
                }
                Location location = (Location) viewModel.location.getValue();
                String cityRegion = location == null ? null : location.getCityRegion();
                ProfileFormBinding binding3 = editAboutYouActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The comparison is case-sensitive. A null view-model location or any difference
                // clears selectedLocation, so it stays set only while the text matches that
                // location exactly.
                if (!StringsKt.equals(cityRegion, ((AutoCompleteTextView) binding3.LocationEditText).getText().toString(), false)) {
                    editAboutYouActivity.selectedLocation = null;
                }
                ProfileFormBinding binding4 = editAboutYouActivity.binding;
                if (binding4 != null) {
                    ((AutoCompleteTextView) binding4.LocationEditText).setError(null);
                    editAboutYouActivity.setSaveEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                // count is the number of characters just inserted, so inserting three or more at
                // once, as a paste does, empties the field. Setting the text re-enters this
                // watcher for the emptied field.
                if (count > 2) {
                    ProfileFormBinding binding5 = editAboutYouActivity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputEditText) binding5.phoneEditText).setText((CharSequence) null);
                }
                ProfileFormBinding binding6 = editAboutYouActivity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) binding6.phoneEditText).setError(null);
                ProfileFormBinding binding7 = editAboutYouActivity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Save is enabled only at 10 or more characters: 9 typed digits leave it off and
                // the 10th turns it on. afterTextChanged can still turn it off for a dash.
                if (String.valueOf(((TextInputEditText) binding7.phoneEditText).getText()).length() >= 10) {
                    longEnough = true;
                }
                editAboutYouActivity.setSaveEnabled(longEnough);
                return;
        }
    }
}
