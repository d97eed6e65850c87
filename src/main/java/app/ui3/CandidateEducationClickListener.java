package app.ui3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsHub;
import analytics.Tracker;

import app.search.filter.EducationFilter;
import apitypes.EducationLevel;
import app.search.filter.StringEnumFilter;
import app.search.filter.StringListFilter;
import app.search.filter.TripleKey;

import app.theme.JsonSerializers;

import app.instanceid.BenefitItemBinding;

import app.binding.MultiStateHolder;

import com.telrorix.app.candidateProfile.ui.CandidateEducationActivity;
import com.telrorix.app.jobs.R;
import com.google.android.material.textfield.TextInputEditText;

import coroutines.CoroutineLauncher;
import coroutinescope.ViewModelScopes;

import digest.AlertDialogHolder;

import app.core.InputValue;

import app.tasks.Checks;

import app.profile.model.Education;
import profilemodel.EducationType;
import app.profile.model.Location2;

import ui.ViewUtils;

import viewmodels.EducationTypeSwitchMap;
import app.viewmodel.EducationViewModel;
import app.viewmodel.RequestLoadJob;

import java.util.ArrayList;

/**
 * Click handler for the education editor. Action 0 saves through the activity; any other action
 * works on whichever fragment is in educationFragmentContainer.
 */
public final class CandidateEducationClickListener implements View.OnClickListener {
    public final CandidateEducationActivity activity;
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
                Checks.checkNotNullParameter(this.activity, "this$0");
                CandidateEducationActivity candidateEducationActivity = this.activity;
                candidateEducationActivity.save();
                return;
            }
            default: {
                int requestCode = CandidateEducationActivity.REQUEST_CODE;
                Checks.checkNotNullParameter(this.activity, "this$0");
                CandidateEducationActivity educationActivity = this.activity;
                // The fragment type decides the outcome. The list fragment submits all entries,
                // the single-entry form adds or replaces one entry, and anything else just closes
                // the activity.
                Fragment fragment = educationActivity.getSupportFragmentManager().findFragmentById(R.id.educationFragmentContainer);
                if (fragment instanceof EducationFragment) {
                    EducationFragment educationFragment = (EducationFragment) fragment;
                    // A fragment with no activity sends nothing.
                    if (educationFragment.getActivity() != null) {
                        BenefitItemBinding benefitItemBinding = educationFragment.binding;
                        Checks.checkNotNull(benefitItemBinding);
                        ProgressBar progressBar = (ProgressBar) benefitItemBinding.savingProgress;
                        Checks.checkNotNullExpressionValue(progressBar, "binding.savingEducationListProgress");
                        // The progress bar is shown before the request is launched and is not
                        // hidden here.
                        ViewUtils.setVisible(progressBar);
                        EducationViewModel educationViewModel = educationFragment.educationViewModel;
                        if (educationViewModel == null) {
                            Checks.throwUninitialized("educationViewModel");
                            throw null;
                        }
                        Object currentList = educationViewModel.educationList.d();
                        Checks.checkNotNull(currentList);
                        ArrayList educations = (ArrayList) currentList;
                        ArrayList educationInputs = new ArrayList();
                        for (Object item : educations) {
                            Education education = (Education) item;
                            Location2 location = education.institutionLocation;
                            MultiStateHolder builder = new MultiStateHolder(5);
                            String municipality = location.municipality;
                            // Missing location parts are sent as a single space, not null, so a
                            // location input is built for every entry.
                            if (municipality == null) {
                                municipality = " ";
                            }
                            builder.primary = municipality;
                            String region = location.region;
                            if (region == null) {
                                region = " ";
                            }
                            builder.secondary = region;
                            String countryCode = location.countryCode;
                            if (countryCode == null) {
                                countryCode = " ";
                            }
                            builder.tertiary = InputValue.of(countryCode);
                            TripleKey locationInput = builder.buildLocation();
                            AlertDialogHolder alertDialogHolder = new AlertDialogHolder(21, 0);
                            String institutionName = education.institutionName;
                            alertDialogHolder.name = institutionName;
                            alertDialogHolder.location = locationInput;
                            String name = (String) alertDialogHolder.name;
                            JsonSerializers.checkNotNullWithMessage(name, "name == null");
                            JsonSerializers.checkNotNullWithMessage((TripleKey) alertDialogHolder.location, "location == null");
                            StringEnumFilter institutionInput = new StringEnumFilter((String) alertDialogHolder.name, (TripleKey) alertDialogHolder.location);
                            EducationType educationType = education.educationType;
                            // A null education type maps to -1, which matches no case below.
                            int mappedType = educationType == null ? -1 : EducationTypeSwitchMap.$SwitchMap$profilemodel$EducationType[educationType.ordinal()];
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
                            // Entries whose type has no EducationLevel are left out. The remaining
                            // entries still go into the request, one EducationFilter each, in list
                            // order.
                            if (educationLevel != null) {
                                AlertDialogHolder levelHolder = new AlertDialogHolder(20, 0);
                                levelHolder.name = institutionInput;
                                levelHolder.location = educationLevel;
                                educationInputs.add(new EducationFilter(institutionInput, educationLevel));
                            }
                        }
                        StringListFilter resultFilter = new StringListFilter(educationInputs);
                        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(educationViewModel), 
                                                 null, 
                                                 0, 
                                                 new RequestLoadJob(educationViewModel, resultFilter, null), 
                                                 3);
                    }
                } else if (fragment instanceof ResumeFragment) {
                    String saveAction;
                    ResumeFragment resumeFragment = (ResumeFragment) fragment;
                    // When not editing, a new entry is appended. When editing, the entry at
                    // editIndex is replaced.
                    if (!resumeFragment.editing) {
                        EducationViewModel educationViewModel2 = resumeFragment.educationViewModel;
                        if (educationViewModel2 == null) {
                            Checks.throwUninitialized("educationViewModel");
                            throw null;
                        }
                        android.support.v4.media.e_2 resumeBinding = resumeFragment.binding;
                        Checks.checkNotNull(resumeBinding);
                        String institutionText = String.valueOf(((TextInputEditText) resumeBinding.h).getText());
                        androidx.lifecycle.w0_2 educationList = educationViewModel2.educationList;
                        if (educationList.d() == null) {
                            educationList.k(new ArrayList());
                        }
                        Location2 location2 = (Location2) educationViewModel2.location.d();
                        // Without a chosen location no entry is added. The save is still reported
                        // as ADD and the form still closes.
                        Education newEducation = (location2 == null) ? null : new Education(institutionText, (EducationType) educationViewModel2.educationType.d(), location2);
                        if (newEducation != null) {
                            ArrayList addedList = (ArrayList) educationList.d();
                            if (addedList != null) {
                                addedList.add(newEducation);
                            }
                        }
                        saveAction = "ADD";
                    } else {
                        EducationViewModel educationViewModel3 = resumeFragment.educationViewModel;
                        if (educationViewModel3 == null) {
                            Checks.throwUninitialized("educationViewModel");
                            throw null;
                        }
                        android.support.v4.media.e_2 resumeBinding2 = resumeFragment.binding;
                        Checks.checkNotNull(resumeBinding2);
                        String editedText = String.valueOf(((TextInputEditText) resumeBinding2.h).getText());
                        Location2 location3 = (Location2) educationViewModel3.location.d();
                        if (location3 == null) {
                            // When editing, a missing location becomes one with every field null
                            // rather than stopping the save.
                            location3 = new Location2(null, null, null, null, null, null, null, null, null);
                        }
                        androidx.lifecycle.q0_2 editedList = educationViewModel3.educationList;
                        ArrayList currentEducations = (ArrayList) editedList.d();
                        int size = currentEducations != null ? currentEducations.size() : 0;
                        int editIndex = 0;
                        Integer editIndexValue = educationViewModel3.editIndex;
                        if (editIndexValue != null) {
                            editIndex = editIndexValue;
                        }
                        Education editedEducation = new Education(editedText, (EducationType) educationViewModel3.educationType.d(), location3);
                        // A null editIndex replaces nothing, yet the save is still reported as
                        // EDIT.
                        Number number = educationViewModel3.editIndex;
                        if (number != null) {
                            int index = number.intValue();
                            if (size >= editIndex) {
                                ArrayList targetList = (ArrayList) editedList.d();
                                if (targetList != null) {
                                    Education replaced = (Education) targetList.set(index, editedEducation);
                                }
                            }
                        }
                        saveAction = "EDIT";
                    }
                    // Every tracker hears ADD or EDIT before the fragment is told it saved and
                    // navigates back.
                    for (Tracker tracker : AnalyticsHub.trackers) {
                        tracker.onEducationSaved(saveAction);
                    }
                    resumeFragment.onSaved();
                    resumeFragment.navigateBack();
                } else {
                    educationActivity.finish();
                }
                return;
            }
        }
    }
}
