/*
 * Reacts to typing in the education entry form, and caseId decides whether the school location
 * field or the school name field is handled. For the location field, onTextChanged drops a picked
 * location when the text is blanked or edited away from it, and afterTextChanged starts a city
 * lookup on the view model after cancelling the previous one. For the name field, onTextChanged
 * sets the fragment's isGraduationChosen flag from whether the trimmed name differs from the
 * stored entry. Every path that touches educationViewModel throws if that late-initialized
 * property is unset, and both onTextChanged paths end by calling updateSaveButton when they change
 * state.
 */
package app.ui3;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.EducationViewModel;
import app.profile.model.Education;
import app.profile.model.Location2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

/* Watches the education form fields; case 0 is the school location field, other ids the school name field. */
public final class EducationTextWatcher implements TextWatcher {
    /**
     * 0 is the school location field (city suggestions), any other value the school name field.
     */
    public final int caseId;
    /**
     * Fragment whose view model and flags these callbacks read and write.
     */
    public final EducationEntryFragment fragment;

    /**
     * The fragment comes first and the case id second, the reverse of ClickDispatcher's
     * constructor.
     */
    public EducationTextWatcher(EducationEntryFragment resumeFragment, int i) {
        this.caseId = i;
        this.fragment = resumeFragment;
    }

    /**
     * Nothing needs to happen before the text changes.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        EducationEntryFragment resumeFragment = this.fragment;
        boolean changed = false;
        switch (this.caseId) {
            case 0: {
                CharSequence trimmed;
                // cleared is true only for non-null text that trims to nothing, such as three
                // spaces. Then the picked location is set to null and isLocationChosen becomes
                // false.
                boolean cleared = s != null && (trimmed = StringsKt.trim(s)) != null && trimmed.length() == 0;
                if (cleared) {
                    EducationViewModel educationViewModel = resumeFragment.educationViewModel;
                    if (educationViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                        throw null;
                    }
                    educationViewModel.schoolLocation.setValue(null);
                    resumeFragment.isLocationChosen = false;
                    resumeFragment.updateSaveButton();
                }
                // Non-empty text is compared with the picked location's getCityRegion value. For
                // example, "Austin, T" against "Austin, TX" differs and drops the pick, while an
                // exact match leaves it in place.
                if (s != null && s.length() > 0) {
                    String text = s.toString();
                    EducationViewModel educationViewModel2 = resumeFragment.educationViewModel;
                    if (educationViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                        throw null;
                    }
                    Location2 selected = educationViewModel2.schoolLocation.getValue();
                    if (!Intrinsics.areEqual(text, selected != null ? selected.getCityRegion() : null)) {
                        EducationViewModel educationViewModel3 = resumeFragment.educationViewModel;
                        if (educationViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                            throw null;
                        }
                        // Typing over a picked suggestion drops the selection.
                        if (educationViewModel3.schoolLocation.getValue() != null) {
                            // isLocationChosen is set to true in the same step that the stored
                            // location is cleared.
                            resumeFragment.isLocationChosen = true;
                            EducationViewModel educationViewModel4 = resumeFragment.educationViewModel;
                            if (educationViewModel4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                                throw null;
                            }
                            educationViewModel4.schoolLocation.setValue(null);
                            resumeFragment.updateSaveButton();
                        }
                    }
                }
                return;
            }
            default:
                // Only non-blank text is compared, and it is trimmed first. With a stored
                // institutionName of "MIT", typing " MIT " matches and sets the flag false, while
                // "MITx" sets it true.
                if (!(s == null || s.length() == 0) && StringsKt.trim(s).length() > 0) {
                    EducationViewModel educationViewModel = resumeFragment.educationViewModel;
                    if (educationViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                        throw null;
                    }
                    Education education = educationViewModel.editedEducation;
                    if (education != null) {
                        String trimmedText = StringsKt.trim(s).toString();
                        if (!Intrinsics.areEqual(education.institutionName, trimmedText)) {
                            resumeFragment.isGraduationChosen = true;
                            resumeFragment.updateSaveButton();
                        } else {
                            resumeFragment.isGraduationChosen = changed;
                        }
                    } else {
                        // With no stored education (a new entry), any name counts as a change.
                        changed = !resumeFragment.isEditMode;
                        resumeFragment.isGraduationChosen = changed;
                    }
                } else {
                    // Empty or blank text resets the name change to false.
                    resumeFragment.isGraduationChosen = changed;
                }
                // Runs for every outcome of the name branch, after the flag has been set.
                resumeFragment.updateSaveButton();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // Only the location field starts lookups; the name field ignores this callback.
        if (this.caseId != 0) {
            return;
        }
        EducationEntryFragment resumeFragment = this.fragment;
        EducationViewModel educationViewModel = resumeFragment.educationViewModel;
        if (educationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
            throw null;
        }
        Location2 selected = educationViewModel.schoolLocation.getValue();
        String name;
        // Text equal to the picked location's city-region string starts no new search.
        if (selected != null && (name = selected.getCityRegion()) != null && String.valueOf(s).contentEquals(name)) {
            return;
        }
        // At least three non-blank characters are needed. For example, "  Bo " trims to 2 and is
        // skipped, while "Bos" searches. The query that is sent keeps its untrimmed form.
        if ((s == null || s.length() == 0) || StringsKt.trim(s).length() <= 2) {
            return;
        }
        EducationViewModel educationViewModel2 = resumeFragment.educationViewModel;
        if (educationViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
            throw null;
        }
        String query = s.toString();
        // Cancel the previous lookup before starting a new one.
        Job searchJob = educationViewModel2.searchJob;
        if (searchJob != null) {
            searchJob.cancel(null);
        }
        if (!(query == null || StringsKt.isBlank(query)) && query.length() >= 2) {
            // The new job is stored so that the next qualifying keystroke can cancel it.
            educationViewModel2.searchJob = educationViewModel2.searchLocations(query);
        }
    }
}
