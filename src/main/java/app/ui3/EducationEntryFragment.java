/*
 * A form screen for adding or editing one education entry: school name, school location and
 * education level. Its state lives in an EducationViewModel scoped to the activity, so the list
 * and level screens that replace it in the same container can see the same values. onCreate gets
 * the view model, onCreateView binds the views, and onViewCreated attaches the listeners. onStart
 * fills the form when an entry was picked for editing, and onResume re-attaches the LiveData
 * observers. Location can come from typed suggestions or from the device location after a
 * coarse-location permission request. updateSaveButton decides from the chosen flags and the field
 * text whether the activity's save button is usable.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AlertDialog;

import android.widget.AdapterView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.FragmentModifyEducationBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.extensions.ViewExtensionsKt;
import analytics.AnalyticsHub;
import analytics.Tracker;
import app.profile.model.Education;
import app.profile.model.EducationLevel;
import kotlin.text.StringsKt;
import app.profile.model.Location2;
import app.viewmodel.EducationViewModel;
import app.viewmodel.EducationViewModelFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class EducationEntryFragment extends Fragment {
    public static final int REQUEST_CODE = 0;

    /**
     * Request code shared by retryPermissionRequest and onRequestPermissionsResult. Results that
     * carry any other code are ignored.
     */
    public final int locationPermissionRequestCode = 1;
    /**
     * Set to true by onLocationPicked. updateSaveButton also requires the view model to hold a
     * schoolLocation value whenever this flag is true.
     */
    public boolean isLocationChosen;
    /**
     * isEditMode turns true in onStart once an existing entry is loaded. It switches the toolbar
     * title, the back behaviour and the save rules.
     */
    public boolean isLevelChosen, isGraduationChosen, isEditMode;

    public EducationViewModel educationViewModel;
    /**
     * The two watchers are created once per fragment and differ only in their index. onViewCreated
     * attaches them to the name and location fields.
     */
    public final EducationTextWatcher schoolNameWatcher = new EducationTextWatcher(this, 1);
    public final EducationTextWatcher schoolLocationWatcher = new EducationTextWatcher(this, 0);
    public FragmentModifyEducationBinding binding;

    public EducationEntryFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each view is looked up in turn, and missingId is moved ahead before each lookup. If,
        // say, schoolLocationIcon is absent, the exception message ends with that ID's resource
        // name, and no views after it are looked up.
        View view = inflater.inflate(R.layout.fragment_modify_education, container, false);
        int missingId = R.id.educationLevelSelection;
        TextView levelSelection = (TextView) view.findViewById(R.id.educationLevelSelection);
        if (levelSelection != null) {
            missingId = R.id.educationLevelTitle;
            TextView levelTitle = (TextView) view.findViewById(R.id.educationLevelTitle);
            if (levelTitle != null) {
                missingId = R.id.schoolLocationEditText;
                AutoCompleteTextView schoolLocation = (AutoCompleteTextView) view.findViewById(
                        R.id.schoolLocationEditText);
                if (schoolLocation != null) {
                    missingId = R.id.schoolLocationIcon;
                    ImageView locationIcon = (ImageView) view.findViewById(R.id.schoolLocationIcon);
                    if (locationIcon != null) {
                        missingId = R.id.schoolLocationLayout;
                        TextInputLayout locationLayout = (TextInputLayout) view.findViewById(
                                R.id.schoolLocationLayout);
                        if (locationLayout != null) {
                            missingId = R.id.schoolNameEditText;
                            TextInputEditText schoolName = (TextInputEditText) view.findViewById(
                                    R.id.schoolNameEditText);
                            if (schoolName != null) {
                                missingId = R.id.schoolNamelayout;
                                TextInputLayout schoolNameLayout = (TextInputLayout) view.findViewById(
                                        R.id.schoolNamelayout);
                                if (schoolNameLayout != null) {
                                    // The binding is kept until onDestroyView. Each later access
                                    // wraps it in checkNotNull, so any use after the view is
                                    // destroyed throws.
                                    binding = new FragmentModifyEducationBinding((ConstraintLayout) view, levelSelection, levelTitle,
                                            schoolLocation, locationIcon, locationLayout, schoolName, schoolNameLayout);
                                    return binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = this.getActivity();
        if (activity != null) {
            // The save button lives in the host activity, not in this layout. It is shown again
            // here because showEducationLevelSelection removes it.
            TextView saveView = (TextView) activity.findViewById(R.id.saveEducation);
            if (saveView != null) {
                ViewExtensionsKt.show(saveView);
            }
        }

        FragmentModifyEducationBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // The ResumeClickListener index selects which action each view triggers: 0 for the level
        // selection, 1 for the level title and 2 for the location icon.
        currentBinding.educationLevelSelection.setOnClickListener(new ResumeClickListener(this, 0));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.educationLevelTitle.setOnClickListener(new ResumeClickListener(this, 1));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.schoolNameEditText.addTextChangedListener(this.schoolNameWatcher);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.schoolLocationEditText.addTextChangedListener(this.schoolLocationWatcher);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.schoolLocationIcon.setOnClickListener(new ResumeClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The tracker event fires on every resume, including a return from the level screen.
        for (Tracker tracker : AnalyticsHub.trackers) {
            tracker.onEducationShown();
        }

        Activity activity = this.getActivity();
        TextView title = null;
        if (activity != null) {
            title = (TextView) activity.findViewById(R.id.EducationToolbarTitle);
        }

        // The title reads "edit" only after onStart has loaded an entry. It reads "add" otherwise.
        if (isEditMode) {
            if (title != null) {
                title.setText(this.getString(R.string.edit_education));
            }
        } else if (title != null) {
            title.setText(this.getString(R.string.add_education));
        }

        activity = this.getActivity();
        if (activity != null) {
            ImageView dismiss = (ImageView) activity.findViewById(R.id.dismissEducation);
            if (dismiss != null) {
                // The close icon is put back because showEducationLevelSelection swaps it for a
                // back arrow.
                dismiss.setImageResource(R.drawable.ic_baseline_close_24);
            }
        }

        // Each observer is removed before it is added, so repeated resumes never stack duplicate
        // observers. educationLevel is tied to the view lifecycle, while the other LiveData are
        // tied to the fragment itself. Each EducationFormUpdater index selects what the update
        // does.
        educationViewModel.educationLevel.removeObservers(this.getViewLifecycleOwner());
        educationViewModel.educationLevel.observe(this.getViewLifecycleOwner(),
                new EducationFormUpdater(this, 0)::invoke);
        educationViewModel.locationResults.removeObservers(this);
        educationViewModel.locationResults.observe(this, new EducationFormUpdater(this, 1)::invoke);
        FragmentModifyEducationBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // Suggestion taps go to onLocationPicked, which turns the tapped text into a Location2.
        currentBinding.schoolLocationEditText.setOnItemClickListener(this::onLocationPicked);
        educationViewModel.errorMessage.removeObservers(this);
        educationViewModel.errorMessage.observe(this, new EducationFormUpdater(this, 2)::invoke);
        educationViewModel.currentLocation.removeObservers(this);
        educationViewModel.currentLocation.observe(this, new EducationFormUpdater(this, 3)::invoke);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Loads the education picked for editing once
        if (educationViewModel.shouldLoadEducation) {
            Integer con = educationViewModel.editIndex;
            if (con != null) {
                ArrayList list = (ArrayList) educationViewModel.educations.getValue();
                // editIndex must be a valid position in the current educations list, because
                // list.get is called with it directly.
                educationViewModel.editedEducation = list != null ? (Education) list.get(con.intValue()) : null;
                Education education = this.educationViewModel.editedEducation;
                if (education != null) {
                    isEditMode = true;
                    if (education != null) {
                        FragmentModifyEducationBinding currentBinding = binding;
                        Intrinsics.checkNotNull(currentBinding);
                        currentBinding.schoolNameEditText.setText(education.institutionName);
                        // The location and level go through the view model rather than straight
                        // into the views, so the observers fill in those fields.
                        educationViewModel.schoolLocation.setValue(education.institutionLocation);
                        educationViewModel.educationLevel.setValue(education.educationType);
                    }
                    educationViewModel.shouldLoadEducation = false;
                }
            }
        }

        // The schoolLocation observer is re-attached on every start, and the earlier one is
        // removed first.
        educationViewModel.schoolLocation.removeObservers(this);
        educationViewModel.schoolLocation.observe(this, new EducationFormUpdater(this, 4)::invoke);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped along with the view. Later accesses then fail their checkNotNull
        // checks instead of touching a destroyed view.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // LiveData hands its latest value to each newly added observer. Nulling these two stops
        // the observers re-attached in onResume from receiving old suggestions or an old device
        // location.
        educationViewModel.locationResults.setValue(null);
        educationViewModel.currentLocation.setValue(null);
    }

    public final void handleBackNavigation() {
        // Leaving the screen always discards the loaded entry and clears editIndex, location and
        // level through clearSelections.
        educationViewModel.editedEducation = null;
        for (Tracker tracker : AnalyticsHub.trackers) {
            tracker.onEducationClosed();
        }

        clearSelections();
        // In edit mode the list screen is shown. A new entry goes back to the list only if saved
        // educations exist; with a null or empty list the whole activity finishes.
        if (isEditMode) {
            showEducationListFragment();
        } else {
            educationViewModel.schoolLocation.setValue(null);
            educationViewModel.educationLevel.setValue(null);
            Collection educations = (Collection) educationViewModel.educations.getValue();
            boolean noEducations = educations == null || educations.isEmpty();

            if (!noEducations) {
                showEducationListFragment();
            } else {
                Activity activity = this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    public final void showEducationLevelSelection() {
        FragmentManager fragmentManager = this.getParentFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The level shown in the selection text is written to educationLevel before the level
        // screen opens. The default "make a selection" text, or any text that matches no known
        // string, becomes null.
        MutableLiveData levelData = this.educationViewModel.educationLevel;
        FragmentModifyEducationBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        CharSequence selectedText = currentBinding.educationLevelSelection.getText();

        // Maps the shown level text back to its level
        EducationLevel level;
        if (Intrinsics.areEqual(selectedText, this.getString(R.string.make_a_selection))) {
            level = null;
        } else if (Intrinsics.areEqual(selectedText, this.getString(R.string.military))) {
            level = EducationLevel.MILITARY_SERVICE;
        } else if (Intrinsics.areEqual(selectedText, this.getString(R.string.high_school))) {
            level = EducationLevel.HIGH_SCHOOL;
        } else if (Intrinsics.areEqual(selectedText, this.getString(R.string.pre_bachelors))) {
            level = EducationLevel.PRE_BACHELORS;
        } else if (Intrinsics.areEqual(selectedText, this.getString(R.string.post_bachelors_pre_masters))) {
            level = EducationLevel.POST_BACHELORS_PRE_MASTERS;
        } else if (Intrinsics.areEqual(selectedText, this.getString(R.string.post_Masters_pre_doctrate))) {
            level = EducationLevel.POST_MASTERS_PRE_DOCTORATE;
        } else if (Intrinsics.areEqual(selectedText, this.getString(R.string.vocational_school))) {
            level = EducationLevel.VOCATIONAL_SCHOOL;
        } else if (Intrinsics.areEqual(selectedText, this.getString(R.string.associate))) {
            level = EducationLevel.ASSOCIATE;
        } else if (Intrinsics.areEqual(selectedText, this.getString(R.string.bachelors))) {
            level = EducationLevel.BACHELORS;
        } else if (Intrinsics.areEqual(selectedText, this.getString(R.string.masters))) {
            level = EducationLevel.MASTERS;
        } else if (Intrinsics.areEqual(selectedText, this.getString(R.string.doctrate))) {
            level = EducationLevel.DOCTORATE;
        } else if (Intrinsics.areEqual(selectedText, this.getString(R.string.mba))) {
            level = EducationLevel.MBA;
        } else {
            level = null;
        }

        levelData.setValue(level);
        EducationLevelFragment fragment = new EducationLevelFragment();
        Activity activity = this.getActivity();
        TextView title = activity != null ? (TextView) activity.findViewById(R.id.EducationToolbarTitle) : null;
        if (title != null) {
            title.setText(this.getString(R.string.education_level_title));
        }

        // While the level screen is open, the save button is removed and dimmed and the close icon
        // becomes a back arrow. onViewCreated and onResume undo these changes when this form
        // returns.
        Activity saveActivity = this.getActivity();
        if (saveActivity != null) {
            TextView saveView = (TextView) saveActivity.findViewById(R.id.saveEducation);
            if (saveView != null) {
                ViewExtensionsKt.remove(saveView);
            }
        }

        Activity dismissActivity = this.getActivity();
        if (dismissActivity != null) {
            ImageView dismiss = (ImageView) dismissActivity.findViewById(R.id.dismissEducation);
            if (dismiss != null) {
                dismiss.setImageResource(R.drawable.ic_baseline_arrow_back_24);
            }
        }

        Activity alphaActivity = this.getActivity();
        TextView saveButton = null;
        if (alphaActivity != null) {
            saveButton = (TextView) alphaActivity.findViewById(R.id.saveEducation);
        }
        if (saveButton != null) {
            saveButton.setAlpha(0.4F);
        }

        fragmentTransaction.replace(R.id.educationFragmentContainer, fragment);
        // Adding the transaction to the back stack lets back navigation return to this form.
        fragmentTransaction.addToBackStack("EducationLevelFragment");
        fragmentTransaction.commit();
    }

    public final void showEducationListFragment() {
        FragmentManager fragmentManager = this.getParentFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The list screen takes the container without a back-stack entry, so back does not reopen
        // this form from the list.
        EducationFragment fragment = new EducationFragment();
        Activity titleActivity = this.getActivity();
        TextView title = titleActivity != null ? (TextView) titleActivity.findViewById(R.id.EducationToolbarTitle) : null;
        if (title != null) {
            Context context = this.getActivity();
            String titleText = context != null ? context.getString(R.string.education) : null;
            title.setText(titleText);
        }

        Activity saveActivity = this.getActivity();
        String saveTitle = null;
        TextView saveTitles = saveActivity != null ? (TextView) saveActivity.findViewById(R.id.saveEducation) : null;
        if (saveTitles != null) {
            Context saveContext = this.getActivity();
            if (saveContext != null) {
                String actionSave = saveContext.getString(R.string.action_save);
                if (actionSave != null) {
                    // The save label is upper-cased with the device's default locale. When there
                    // is no activity or string, the label is set to null.
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    saveTitle = actionSave.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(saveTitle, "this as java.lang.String).toUpperCase(locale)");
                }
            }
            saveTitles.setText(saveTitle);
        }

        fragmentTransaction.replace(R.id.educationFragmentContainer, fragment);
        fragmentTransaction.commit();
    }

    public final void clearSelections() {
        // Clearing editIndex keeps a later visit from treating the form as an edit of the same
        // entry.
        educationViewModel.editIndex = null;
        educationViewModel.schoolLocation.setValue(null);
        educationViewModel.educationLevel.setValue(null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The view model is requested with the activity as its owner, so every fragment in the
        // same activity gets the same instance.
        EducationViewModelFactory factory = new EducationViewModelFactory(null);
        educationViewModel = new ViewModelProvider(activity, factory).get(EducationViewModel.class);
    }

    public final void updateSaveButton() {
        TextView save = null;
        boolean isEnabled = false;

        // A break out of the labelled block skips every rule and leaves isEnabled false. This
        // happens when a location was marked chosen but the view model holds no schoolLocation.
        checks:
        {
            if (isLocationChosen) {
                EducationViewModel viewModel = educationViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                    throw null;
                }
                if (viewModel.schoolLocation.getValue() == null) {
                    break checks;
                }
            }

            // Example in edit mode: a name of "  " trims to empty and disables save, even if every
            // flag is set. A name and location that both trim to non-empty enable save only when
            // at least one flag is true.
            if (isEditMode) {
                // When editing, both fields must be filled and at least one choice changed
                FragmentModifyEducationBinding currentBinding = binding;
                Intrinsics.checkNotNull(currentBinding);
                Editable schoolName = currentBinding.schoolNameEditText.getText();
                CharSequence trimmedName;
                boolean hasSchoolName = schoolName != null && (trimmedName = StringsKt.trim(schoolName)) != null
                        && trimmedName.length() > 0;

                if (hasSchoolName) {
                    FragmentModifyEducationBinding locationBinding = binding;
                    Intrinsics.checkNotNull(locationBinding);
                    Editable schoolLocation = locationBinding.schoolLocationEditText.getText();
                    CharSequence trimmedLocation;
                    boolean hasSchoolLocation = schoolLocation != null
                            && (trimmedLocation = StringsKt.trim(schoolLocation)) != null
                            && trimmedLocation.length() > 0;

                    if (hasSchoolLocation && (isLocationChosen || isLevelChosen || isGraduationChosen)) {
                        isEnabled = true;
                    }
                }
            } else if (isLocationChosen && isLevelChosen && isGraduationChosen) {
                isEnabled = true;
            }
        }

        Activity activity = this.getActivity();
        TextView saveView = activity != null ? (TextView) activity.findViewById(R.id.saveEducation) : null;
        // The button is dimmed to 0.4 alpha and also disabled, so a dimmed button never accepts
        // taps.
        if (isEnabled) {
            if (saveView != null) {
                saveView.setAlpha(1.0F);
            }
        } else if (saveView != null) {
            saveView.setAlpha(0.4F);
        }

        Activity enableActivity = this.getActivity();
        if (enableActivity != null) {
            save = (TextView) enableActivity.findViewById(R.id.saveEducation);
        }
        if (save != null) {
            save.setEnabled(isEnabled);
        }
    }

    /** Asks again for the coarse location the device-location icon needs. */
    public final void retryPermissionRequest() {
        // The answer arrives in onRequestPermissionsResult under locationPermissionRequestCode.
        requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, locationPermissionRequestCode);
    }

    /**
     * A picked location suggestion. The pieces are read by position as city, state/province and
     * country; missing pieces become null.
     */
    public final void onLocationPicked(AdapterView<?> adapterView, View view, int position, long id) {
        String text = adapterView.getItemAtPosition(position).toString();
        // Example: "Austin, Texas, USA" gives the city "Austin", the state "Texas" and the country
        // "USA". "Paris" gives only the city, with the state and country left null. Only the
        // second and third pieces are trimmed.
        List<String> split = StringsKt.split(text, new String[]{","}, false, 0);
        String city = split.get(0);
        String stateProvince = split.size() >= 2 ? split.get(1).trim() : null;
        String country = split.size() >= 3 ? split.get(2).trim() : null;
        educationViewModel.schoolLocation.setValue(new Location2(city, stateProvince, null, country, null, null, null, null, null));
        // Any running searchJob is cancelled once a suggestion is picked.
        if (educationViewModel.searchJob != null) {
            educationViewModel.searchJob.cancel(null);
        }
        // The binding is used without a null check, so this must run while the view exists.
        binding.schoolLocationEditText.dismissDropDown();
        // The location is chosen before the save button is refreshed.
        isLocationChosen = true;
        updateSaveButton();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode != locationPermissionRequestCode) {
            return;
        }

        // An empty result array counts as a denial. On a grant, currentLocation is nulled first so
        // its observers see only the result of the new lookupLocation call.
        if (grantResults.length != 0 && grantResults[0] == 0) {
            Context context = this.getContext();
            if (context != null) {
                EducationViewModel viewModel = educationViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                    throw null;
                }
                viewModel.currentLocation.setValue(null);
                viewModel.lookupLocation(context);
            }
            return;
        }

        // On a denial, a dialog explains why the location is needed. Its positive button hands the
        // click to ResumeDialogClickListener with index 1, and cancel simply closes the dialog.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            AlertDialog.Builder NoLocalPermission = new AlertDialog.Builder(activity);
            NoLocalPermission.setMessage(R.string.no_location_permission);
            NoLocalPermission.setPositiveButton(R.string.settings, new ResumeDialogClickListener(this, 1));
            NoLocalPermission.setNegativeButton(android.R.string.cancel, null);
            NoLocalPermission.show();
        }
    }
}
