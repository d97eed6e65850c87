/*
 * Handles the two buttons of the education editor screen, chosen by the action code passed in at
 * construction. Action 0 calls save on the activity; any other action looks at the fragment
 * currently in the education container and acts on that. From the list fragment it turns every
 * stored Education into an EducationFilter and hands the whole StringListFilter to the view
 * model's save. From the entry fragment it adds or replaces one Education in the view model's
 * shared educations list, reports ADD or EDIT to the trackers and navigates back. With neither
 * fragment showing, it finishes the activity.
 */
package app.ui3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsHub;
import analytics.Tracker;

import app.search.filter.EducationFilter;
import app.search.filter.EducationLevel;
import app.search.filter.StringEnumFilter;
import app.search.filter.StringListFilter;
import app.search.filter.TripleKey;

import com.telrorix.app.jobs.databinding.FragmentEducationListBinding;
import com.telrorix.app.candidateProfile.ui.CandidateEducationActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.FragmentModifyEducationBinding;
import com.google.android.material.textfield.TextInputEditText;

import app.core.InputValue;

import kotlin.jvm.internal.Intrinsics;

import app.profile.model.Education;
import app.profile.model.Location2;

import com.telrorix.app.extensions.ViewExtensionsKt;

import app.viewmodel.EducationViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class CandidateEducationClickListener implements View.OnClickListener {
    /**
     * The screen whose fragment manager and save method the clicks act on.
     */
    public final CandidateEducationActivity activity;
    /**
     * 0 selects the save action; every other value selects the fragment-dependent branch in
     * onClick.
     */
    public final int action;

    public CandidateEducationClickListener(CandidateEducationActivity candidateEducationActivity, int action) {
        this.action = action;
        this.activity = candidateEducationActivity;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int requestCode = CandidateEducationActivity.REQUEST_CODE;
                // The Kotlin parameter check throws at once if the listener was built with a null
                // activity, before any other work is done.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                CandidateEducationActivity candidateEducationActivity = this.activity;
                candidateEducationActivity.save();
                return;
            }
            default: {
                int requestCode = CandidateEducationActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                CandidateEducationActivity educationActivity = this.activity;
                // Only the fragment currently in educationFragmentContainer decides what this
                // click does, so the same button saves the list, saves the form, or closes the
                // screen.
                Fragment fragment = educationActivity.getSupportFragmentManager().findFragmentById(R.id.educationFragmentContainer);
                if (fragment instanceof EducationFragment) {
                    EducationFragment educationFragment = (EducationFragment) fragment;
                    // A fragment with no activity is not attached, so nothing is saved and the
                    // progress bar is left alone.
                    if (educationFragment.getActivity() != null) {
                        FragmentEducationListBinding benefitItemBinding = educationFragment.binding;
                        Intrinsics.checkNotNull(benefitItemBinding);
                        ProgressBar progressBar = benefitItemBinding.savingEducationListProgress;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.savingEducationListProgress");
                        // The progress bar is shown here but not hidden in this method; it stays
                        // visible until other code hides it.
                        ViewExtensionsKt.show(progressBar);
                        EducationViewModel educationViewModel = educationFragment.educationViewModel;
                        if (educationViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                            throw null;
                        }
                        // The educations value must already be set: checkNotNull throws if it is
                        // null, and the cast expects an ArrayList.
                        Object currentList = educationViewModel.educations.getValue();
                        Intrinsics.checkNotNull(currentList);
                        ArrayList educations = (ArrayList) currentList;
                        ArrayList educationInputs = new ArrayList();
                        // Each Education becomes one EducationFilter, built from its institution
                        // name, its location and its mapped level.
                        for (Object item : educations) {
                            Education education = (Education) item;
                            Location2 location = education.institutionLocation;
                            String municipality = location.municipality;
                            // A missing municipality, region or country code is each replaced by a
                            // single space, so TripleKey never gets a null part; a location with
                            // only a country code keeps that code and gets a space for the other
                            // two.
                            if (municipality == null) {
                                municipality = " ";
                            }
                            String region = location.region;
                            if (region == null) {
                                region = " ";
                            }
                            String countryCode = location.countryCode;
                            if (countryCode == null) {
                                countryCode = " ";
                            }
                            TripleKey locationInput = new TripleKey(municipality, region, InputValue.of(countryCode));
                            String institutionName = education.institutionName;
                            // A null institution name stops the whole save with a
                            // NullPointerException carrying the message name == null; the location
                            // check after it cannot fail because locationInput was just built.
                            Intrinsics.checkNotNull(institutionName, "name == null");
                            Intrinsics.checkNotNull(locationInput, "location == null");
                            StringEnumFilter institutionInput = new StringEnumFilter(institutionName, locationInput);
                            app.profile.model.EducationLevel educationType = education.educationType;
                            // The profile model's level is turned into an int through
                            // EducationSwitchMap's table indexed by ordinal, and a null level
                            // gives -1. Only the results 1 to 11 pick a search-filter
                            // EducationLevel, so a null level falls through the switch and leaves
                            // educationLevel null.
                            int mappedType = educationType == null ? -1 : EducationSwitchMap.$SwitchMap$app$profile$model$EducationLevel[educationType.ordinal()];
                            EducationLevel educationLevel = null;
                            switch (mappedType) {
                                case 1:
                                    educationLevel = EducationLevel.MILITARY_SERVICE;
                                    break;
                                case 2:
                                    educationLevel = EducationLevel.MBA;
                                    break;
                                case 3:
                                    educationLevel = EducationLevel.DOCTORATE;
                                    break;
                                case 4:
                                    educationLevel = EducationLevel.MASTERS;
                                    break;
                                case 5:
                                    educationLevel = EducationLevel.BACHELORS;
                                    break;
                                case 6:
                                    educationLevel = EducationLevel.ASSOCIATE;
                                    break;
                                case 7:
                                    educationLevel = EducationLevel.VOCATIONAL_SCHOOL;
                                    break;
                                case 8:
                                    educationLevel = EducationLevel.POST_MASTERS_PRE_DOCTORATE;
                                    break;
                                case 9:
                                    educationLevel = EducationLevel.POST_BACHELORS_PRE_MASTERS;
                                    break;
                                case 10:
                                    educationLevel = EducationLevel.PRE_BACHELORS;
                                    break;
                                case 11:
                                    educationLevel = EducationLevel.HIGH_SCHOOL;
                                    break;
                            }
                            // Entries whose level maps to nothing are left out of the saved filter
                            // with no message, so the saved list can be shorter than the shown
                            // list.
                            if (educationLevel != null) {
                                educationInputs.add(new EducationFilter(institutionInput, educationLevel));
                            }
                        }
                        // The filter list keeps the order of the view model's educations.
                        StringListFilter resultFilter = new StringListFilter(educationInputs);
                        educationViewModel.save(resultFilter);
                    }
                } else if (fragment instanceof EducationEntryFragment) {
                    String saveAction;
                    EducationEntryFragment resumeFragment = (EducationEntryFragment) fragment;
                    // Outside edit mode the form's contents are appended as a new entry; in edit
                    // mode they replace the entry at the view model's editIndex.
                    if (!resumeFragment.isEditMode) {
                        EducationViewModel educationViewModel2 = resumeFragment.educationViewModel;
                        if (educationViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                            throw null;
                        }
                        FragmentModifyEducationBinding resumeBinding = resumeFragment.binding;
                        Intrinsics.checkNotNull(resumeBinding);
                        // String.valueOf turns a null Editable into the text null rather than
                        // throwing.
                        String institutionText = String.valueOf(resumeBinding.schoolNameEditText.getText());
                        MutableLiveData educationList = educationViewModel2.educations;
                        // Seeding an empty list gives the add below a list to append to when the
                        // value was unset.
                        if (educationList.getValue() == null) {
                            educationList.setValue(new ArrayList());
                        }
                        Location2 location2 = educationViewModel2.schoolLocation.getValue();
                        // Without a chosen school location no Education is built and nothing is
                        // added, yet the ADD event is still reported and the form still navigates
                        // back.
                        Education newEducation = (location2 == null) ? null : new Education(institutionText, educationViewModel2.educationLevel.getValue(), location2);
                        if (newEducation != null) {
                            ArrayList addedList = (ArrayList) educationList.getValue();
                            if (addedList != null) {
                                addedList.add(newEducation);
                            }
                        }
                        saveAction = "ADD";
                    } else {
                        EducationViewModel educationViewModel3 = resumeFragment.educationViewModel;
                        if (educationViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                            throw null;
                        }
                        FragmentModifyEducationBinding resumeBinding2 = resumeFragment.binding;
                        Intrinsics.checkNotNull(resumeBinding2);
                        String editedText = String.valueOf(resumeBinding2.schoolNameEditText.getText());
                        Location2 location3 = educationViewModel3.schoolLocation.getValue();
                        // Unlike adding, editing never skips the entry: with no chosen location
                        // the replacement gets a Location2 whose nine fields are all null.
                        if (location3 == null) {
                            location3 = new Location2(null, null, null, null, null, null, null, null, null);
                        }
                        MutableLiveData editedList = educationViewModel3.educations;
                        ArrayList currentEducations = (ArrayList) editedList.getValue();
                        // size counts as 0 when the list is unset.
                        int size = currentEducations != null ? currentEducations.size() : 0;
                        // editIndex falls back to 0 only for the size comparison; the replacement
                        // itself runs only when the view model's editIndex is set, so both hold
                        // the same number whenever set is reached.
                        int editIndex = 0;
                        Integer editIndexValue = educationViewModel3.editIndex;
                        if (editIndexValue != null) {
                            editIndex = editIndexValue;
                        }
                        Education editedEducation = new Education(editedText, educationViewModel3.educationLevel.getValue(), location3);
                        Number number = educationViewModel3.editIndex;
                        if (number != null) {
                            int index = number.intValue();
                            // set replaces the entry in place and the list object stays the same,
                            // so no new value is posted to the LiveData here. With three entries
                            // and editIndex 1, the second entry is replaced and the list still has
                            // three entries.
                            if (size >= editIndex) {
                                ArrayList targetList = (ArrayList) editedList.getValue();
                                if (targetList != null) {
                                    Education replaced = (Education) targetList.set(index, editedEducation);
                                }
                            }
                        }
                        saveAction = "EDIT";
                    }
                    // Every tracker hears ADD or EDIT before the form navigates back (to the list, or
                    // out of the editor when the list is still empty).
                    for (Tracker tracker : AnalyticsHub.trackers) {
                        tracker.onEducationSaved(saveAction);
                    }
                    resumeFragment.handleBackNavigation();
                } else {
                    // Any other fragment in the container, or none at all, closes the screen
                    // without saving.
                    educationActivity.finish();
                }
                return;
            }
        }
    }
}
