/*
 * Turns one value into changes on an education entry form, choosing what to do by the kind fixed
 * at construction. Kind 0 shows the label for an education level and may mark the level as chosen.
 * Kind 1 offers a list of location suggestions under the school location field. Kind 2 shows an
 * error dialog and then clears the error. Kind 3 turns a picked suggestion into a location on the
 * view model, and any other kind writes a location's city and region back into the field. The
 * chosen-flag branches call the fragment's updateSaveButton after setting its isLevelChosen or
 * isLocationChosen flag.
 */
package app.ui3;

import android.content.Context;
import android.text.Editable;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.FragmentModifyEducationBinding;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.profile.model.Coordinates;
import app.profile.model.Education;
import app.profile.model.EducationLevel;
import app.profile.model.Location2;
import kotlin.text.StringsKt;
import app.viewmodel.EducationViewModel;
import kotlin.Unit;

import java.util.List;

/**
 * One instance handles one kind of value; invoke casts its argument to the type that kind expects,
 * so a value of another type fails with a ClassCastException.
 */
public final class EducationFormUpdater extends Lambda implements Function1 {
    /**
     * 0 is an education level, 1 a list of location strings, 2 a message resource id, 3 a picked
     * suggestion, and any other value a Location2 to display.
     */
    public final int kind;
    public final app.ui3.EducationEntryFragment fragment;

    public EducationFormUpdater(app.ui3.EducationEntryFragment educationEntryFragment, int i) {
        // Arity 1: invoke takes exactly one argument.
        super(1);
        this.kind = i;
        this.fragment = educationEntryFragment;
    }

    @Override // gj.Function1
    public final Object invoke(Object obj) {
        CharSequence trimmed;
        // Every branch returns this same Unit value.
        Unit unit = Unit.INSTANCE;
        // Used only by kind 1, where it becomes 1 when the location field holds nothing but
        // whitespace.
        int i = 0;
        int kind = this.kind;
        String string = null;
        // Each branch clears this only when its input has content, so null or empty input leaves
        // it true.
        boolean isEmpty = true;
        app.ui3.EducationEntryFragment educationEntryFragment = this.fragment;
        switch (kind) {
            case 0:
                EducationLevel educationLevel = (EducationLevel) obj;
                // A null level goes straight to the placeholder text, like any level not listed in
                // the switch.
                if (educationLevel != null) {
                    switch (educationLevel) {
                        case MILITARY_SERVICE:
                            Context activity = educationEntryFragment.getActivity();
                            // Each label lookup is skipped when the fragment has no activity,
                            // which leaves the label null.
                            if (activity != null) {
                                string = activity.getString(R.string.military);
                            }
                            break;
                        case HIGH_SCHOOL:
                            Context activity2 = educationEntryFragment.getActivity();
                            if (activity2 != null) {
                                string = activity2.getString(R.string.high_school);
                            }
                            break;
                        case VOCATIONAL_SCHOOL:
                            Context activity3 = educationEntryFragment.getActivity();
                            if (activity3 != null) {
                                string = activity3.getString(R.string.vocational_school);
                            }
                            break;
                        case ASSOCIATE:
                            Context activity4 = educationEntryFragment.getActivity();
                            if (activity4 != null) {
                                string = activity4.getString(R.string.associate);
                            }
                            break;
                        case BACHELORS:
                            Context activity5 = educationEntryFragment.getActivity();
                            if (activity5 != null) {
                                string = activity5.getString(R.string.bachelors);
                            }
                            break;
                        case POST_MASTERS_PRE_DOCTORATE:
                            Context activity6 = educationEntryFragment.getActivity();
                            if (activity6 != null) {
                                string = activity6.getString(R.string.post_Masters_pre_doctrate);
                            }
                            break;
                        case PRE_BACHELORS:
                            Context activity7 = educationEntryFragment.getActivity();
                            if (activity7 != null) {
                                string = activity7.getString(R.string.pre_bachelors);
                            }
                            break;
                        case MASTERS:
                            Context activity8 = educationEntryFragment.getActivity();
                            if (activity8 != null) {
                                string = activity8.getString(R.string.masters);
                            }
                            break;
                        case DOCTORATE:
                            Context activity9 = educationEntryFragment.getActivity();
                            if (activity9 != null) {
                                string = activity9.getString(R.string.doctrate);
                            }
                            break;
                        case MBA:
                            Context activity10 = educationEntryFragment.getActivity();
                            if (activity10 != null) {
                                string = activity10.getString(R.string.mba);
                            }
                            break;
                        case POST_BACHELORS_PRE_MASTERS:
                            Context activity11 = educationEntryFragment.getActivity();
                            if (activity11 != null) {
                                string = activity11.getString(R.string.post_bachelors_pre_masters);
                            }
                            break;
                        default:
                            Context activity12 = educationEntryFragment.getActivity();
                            if (activity12 != null) {
                                string = activity12.getString(R.string.make_a_selection);
                            }
                            break;
                    }
                } else {
                    Context activity = educationEntryFragment.getActivity();
                    if (activity != null) {
                        string = activity.getString(R.string.make_a_selection);
                    }
                }
                // isEmpty stays true when no label could be read, as when the fragment has no activity;
                // the placeholder is then shown, and it is null too in that case.
                if (string != null && string.length() != 0) {
                    isEmpty = false;
                }
                if (isEmpty) {
                    FragmentModifyEducationBinding binding = educationEntryFragment.binding;
                    // The form's view binding must exist here, or checkNotNull throws.
                    Intrinsics.checkNotNull(binding);
                    Context selectionContext = educationEntryFragment.getActivity();
                    binding.educationLevelSelection.setText(selectionContext != null ? selectionContext.getString(R.string.make_a_selection) : null);
                } else {
                    FragmentModifyEducationBinding binding = educationEntryFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.educationLevelSelection.setText(string);
                }
                // In edit mode the level counts as chosen only when it differs from the saved
                // entry's type, so picking the level the entry already has does not set
                // isLevelChosen.
                if (educationEntryFragment.isEditMode) {
                    EducationViewModel educationViewModel = educationEntryFragment.educationViewModel;
                    if (educationViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                        throw null;
                    }
                    Education education = educationViewModel.editedEducation;
                    // With no edited education loaded, nothing is marked chosen.
                    if (education != null && education.educationType != educationLevel) {
                        educationEntryFragment.isLevelChosen = true;
                        educationEntryFragment.updateSaveButton();
                    }
                } else {
                    // When adding, any label other than the placeholder counts as a choice; with
                    // no activity both sides are null and compare equal, so nothing is marked.
                    Context selectionContext = educationEntryFragment.getActivity();
                    if (!Intrinsics.areEqual(string, selectionContext != null ? selectionContext.getString(R.string.make_a_selection) : null)) {
                        educationEntryFragment.isLevelChosen = true;
                        educationEntryFragment.updateSaveButton();
                    }
                }
                break;
            case 1:
                List<? extends String> list = (List) obj;
                // A null or empty suggestion list changes nothing.
                if (list != null && !list.isEmpty()) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    Intrinsics.checkNotNull(educationEntryFragment.binding);
                    AutoCompleteTextView autoCompleteTextView = educationEntryFragment.binding.schoolLocationEditText;
                    Intrinsics.checkNotNullExpressionValue(autoCompleteTextView, "binding.schoolLocationEditText");
                    Intrinsics.checkNotNull(educationEntryFragment.binding);
                    Editable text = educationEntryFragment.binding.schoolLocationEditText.getText();
                    // A null text leaves i at 0, so the dropdown is still shown; only
                    // whitespace-only text such as "  " sets i to 1.
                    if (text != null && (trimmed = StringsKt.trim(text)) != null && trimmed.length() == 0) {
                        i = 1;
                    }
                    // Suggestions appear only while the field has non-blank text, so clearing the
                    // field does not reopen the dropdown.
                    if (i == 0) {
                        // A new adapter is built from the list on each call, replacing the field's
                        // previous suggestions.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(autoCompleteTextView.getContext(), android.R.layout.simple_list_item_1, list);
                        Intrinsics.checkNotNull(educationEntryFragment.binding);
                        educationEntryFragment.binding.schoolLocationEditText.setAdapter(arrayAdapter);
                        Intrinsics.checkNotNull(educationEntryFragment.binding);
                        educationEntryFragment.binding.schoolLocationEditText.showDropDown();
                        break;
                    }
                }
                break;
            case 2:
                Integer num = (Integer) obj;
                // A null id is ignored, so resetting the error to null below does not open a
                // second dialog.
                if (num != null) {
                    int iIntValue = num.intValue();
                    FragmentActivity activity = educationEntryFragment.getActivity();
                    // With no activity, no dialog is shown and the error is left as it is.
                    if (activity != null) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                        // The integer is used as a string resource id, not as literal text.
                        dialogBuilder.setMessage(iIntValue);
                        dialogBuilder.setPositiveButton(android.R.string.ok, null);
                        dialogBuilder.show();
                        EducationViewModel educationViewModel = educationEntryFragment.educationViewModel;
                        if (educationViewModel != null) {
                            // Clearing the error after the dialog is shown means the same message
                            // is not shown again.
                            educationViewModel.errorMessage.setValue(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                            throw null;
                        }
                    }
                }
                break;
            case 3:
                app.jobsearch2.Location2 locationSelf = (app.jobsearch2.Location2) obj;
                if (locationSelf != null) {
                    // The name must contain a comma, since index 1 is read below; "Austin, TX"
                    // splits into "Austin" and " TX", and the space before the region is kept
                    // because split does not trim.
                    List listSplit = StringsKt.split(locationSelf.name, new String[]{","}, false, 0);
                    // Builds the form's location from the first two parts, a fixed country of
                    // "USA" and the suggestion's latitude and longitude; the other fields are left
                    // null.
                    Location2 location = new Location2((String) listSplit.get(0), (String) listSplit.get(1), null, "USA", null, null, null, null, new Coordinates(locationSelf.latitude, locationSelf.longitude));
                    location.getCityRegion();
                    EducationViewModel educationViewModel = educationEntryFragment.educationViewModel;
                    if (educationViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                        throw null;
                    }
                    // The view model's location is replaced before the flag is set and the save
                    // button refreshed.
                    educationViewModel.schoolLocation.setValue(location);
                    // Only a non-null pick marks the location as chosen.
                    educationEntryFragment.isLocationChosen = true;
                    educationEntryFragment.updateSaveButton();
                }
                break;
            default:
                Location2 selectedLocation = (Location2) obj;
                if (selectedLocation != null) {
                    // A location with no city and region leaves the field unchanged.
                    String cityRegion = selectedLocation.getCityRegion();
                    if (cityRegion != null && cityRegion.length() != 0) {
                        isEmpty = false;
                    }
                    if (!isEmpty) {
                        FragmentModifyEducationBinding binding = educationEntryFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // The text is written only when it differs from what the field already
                        // shows, so an equal value does not reset the field.
                        if (!cityRegion.contentEquals(binding.schoolLocationEditText.getText().toString())) {
                            Intrinsics.checkNotNull(educationEntryFragment.binding);
                            educationEntryFragment.binding.schoolLocationEditText.setText(cityRegion);
                            break;
                        }
                    }
                }
                break;
        }
        return unit;
    }
}
