/*
 * Handles the two buttons of the work experience screen: action 0 cancels through the activity,
 * and any other action saves according to the fragment in the workExperienceFragment_View
 * container. On the list fragment, an enabled save button sends all stored entries to the view
 * model as a filter in a coroutine. A disabled one may show a missing-text snackbar instead. On
 * the edit fragment, three required fields are validated and dates are converted from "MMM yyyy"
 * text to "yyyy-MM". The entry is then created or updated in place, placed in the view model's
 * list by index, and the editor closes. With neither fragment shown, the activity finishes.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.telrorix.app.candidateProfile.ui.WorkExperienceActivity;
import com.telrorix.app.jobs.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.extensions.ViewExtensionsKt;
import analytics.AnalyticsHub;
import app.binding.ModifyWorkExperienceBinding;
import app.search.filter.LabeledFilter;
import app.search.filter.ValueListFilter;
import app.core.InputValue;
import app.profile.model.Employment;
import kotlin.text.StringsKt;
import app.viewmodel.ApplyFilterCoroutine;
import app.viewmodel.WorkExperienceViewModel;
import com.telrorix.app.extensions.AnyExtensionsKt;
import wi.ListUtils;
import app.receiver.ViewModelScopes;
import app.instanceid.BenefitItemBinding;
import app.theme.JsonSerializers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

// Click handler for WorkExperienceActivity; action selects which button it serves.
public final class WorkExperienceClickListener implements View.OnClickListener {
    /**
     * 0 selects cancel; every other value selects save.
     */
    public final int action;
    public final WorkExperienceActivity activity;

    public WorkExperienceClickListener(WorkExperienceActivity workExperienceActivity, int action) {
        this.action = action;
        this.activity = workExperienceActivity;
    }

    @Override
    public final void onClick(View view) {
        int missingRequired = 0;
        int action = this.action;
        boolean saveEnabled = true;
        WorkExperienceActivity workExperienceActivity = this.activity;
        switch (action) {
            case 0:
                int activityMarker = WorkExperienceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workExperienceActivity, "this$0");
                // Cancel is delegated entirely to the activity.
                workExperienceActivity.handleCancel();
                return;
            default:
                int markerValue = WorkExperienceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workExperienceActivity, "this$0");
                // The save behaviour depends on which fragment currently fills the container.
                Fragment currentFragment = workExperienceActivity.getSupportFragmentManager().findFragmentById(R.id.workExperienceFragment_View);
                if (currentFragment instanceof SearchSettingsFragment) {
                    SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment) currentFragment;
                    Activity fragmentActivity = searchSettingsFragment.getActivity();
                    // The save button is found through the fragment's activity. With no activity
                    // or no such view the alpha is null, and save counts as disabled.
                    View saveButton = fragmentActivity == null ? null : (TextView) fragmentActivity.findViewById(R.id.saveWorkExperience);
                    Float alpha = saveButton == null ? null : Float.valueOf(saveButton.getAlpha());
                    // The save button is fully opaque only when it is enabled
                    if (alpha == null || alpha.floatValue() != 1.0f) {
                        saveEnabled = false;
                    }
                    if (saveEnabled) {
                        com.facebook.e_2 binding = searchSettingsFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ProgressBar progressBar = (ProgressBar) binding.A;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.savingWorkExperienceProgress");
                        ViewExtensionsKt.show(progressBar);
                        // Entries are sent only while the fragment has an activity with a base
                        // context. Otherwise the progress indicator is shown and nothing is sent.
                        FragmentActivity hostActivity = searchSettingsFragment.getActivity();
                        if (hostActivity != null && hostActivity.getBaseContext() != null) {
                            WorkExperienceViewModel workExperienceViewModel = searchSettingsFragment.workExperienceViewModel;
                            if (workExperienceViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("workExperienceViewModel");
                                throw null;
                            }
                            ArrayList<Employment> workExperiences = workExperienceViewModel.workExperiences;
                            // A null list sends nothing, while an empty list still sends an empty
                            // filter.
                            if (workExperiences != null) {
                                ArrayList inputs = new ArrayList(workExperiences.size());
                                for (Employment employment : workExperiences) {
                                    // Each Employment is copied into a fresh builder so its
                                    // required fields can be checked before the filter item is
                                    // made.
                                    BenefitItemBinding builder = new BenefitItemBinding(19);
                                    builder.jobTitle = employment.jobTitle;
                                    builder.employerName = employment.employerName;
                                    builder.startMonthYear = employment.startMonthYear;
                                    // The end month is wrapped in InputValue only when present, so
                                    // an ongoing job keeps the builder's initial end value.
                                    if (employment.endMonthYear != null) {
                                        builder.endMonthYear = InputValue.of(employment.endMonthYear);
                                    }
                                    // checkNotNullWithMessage is given each required field, with a
                                    // message naming it, before the item is built.
                                    JsonSerializers.checkNotNullWithMessage((String) builder.jobTitle, "jobTitle == null");
                                    JsonSerializers.checkNotNullWithMessage((String) builder.employerName, "employerName == null");
                                    JsonSerializers.checkNotNullWithMessage((String) builder.startMonthYear, "startMonthYear == null");
                                    inputs.add(new LabeledFilter((String) builder.jobTitle, (String) builder.employerName, (String) builder.startMonthYear, (InputValue) builder.endMonthYear));
                                }
                                // ListUtils copies the items into the filter, and
                                // ApplyFilterCoroutine applies it in the view model's scope, so
                                // the click returns at once.
                                ValueListFilter valueListFilter = new ValueListFilter(ListUtils.toArrayList(inputs));
                                BuildersKt.launch(ViewModelScopes.scopeOf(workExperienceViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyFilterCoroutine(workExperienceViewModel, valueListFilter, null));
                            }
                        }
                    } else if (searchSettingsFragment.hasIncompleteEntries()) {
                        Activity listActivity = searchSettingsFragment.getActivity();
                        View listLayout = listActivity == null ? null : listActivity.findViewById(R.id.workExperienceListLayout);
                        if (listLayout != null) {
                            String string = searchSettingsFragment.getString(R.string.missing_text_on_save);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.missing_text_on_save)");
                            ViewExtensionsKt.showShortSnackBar(listLayout, string);
                        }
                    }
                } else if (currentFragment instanceof ModifyWorkExperienceFragment) {
                    ModifyWorkExperienceFragment modifyFragment = (ModifyWorkExperienceFragment) currentFragment;
                    ModifyWorkExperienceBinding binding = modifyFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The three required checks run one after another without returning, so every
                    // missing field shows its error at once. missingRequired records whether any
                    // check failed.
                    if (Intrinsics.areEqual(StringsKt.trim(((AutoCompleteTextView) binding.jobTitleEditText).getText().toString()).toString(), "")) {
                        ModifyWorkExperienceBinding binding2 = modifyFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        TextInputLayout textInputLayout = (TextInputLayout) binding2.jobTitleLayout;
                        Context context = modifyFragment.getActivity();
                        // With no attached activity the error is set to null, which clears it, but
                        // missingRequired is still set.
                        textInputLayout.setError(context == null ? null : context.getString(R.string.job_title_required));
                        missingRequired = 1;
                    }
                    ModifyWorkExperienceBinding binding3 = modifyFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    if (StringsKt.trim(String.valueOf(((TextInputEditText) binding3.companyEditText).getText())).toString().length() == 0) {
                        ModifyWorkExperienceBinding binding4 = modifyFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        TextInputLayout textInputLayout2 = (TextInputLayout) binding4.companyLayout;
                        Context context2 = modifyFragment.getActivity();
                        textInputLayout2.setError(context2 == null ? null : context2.getString(R.string.company_required));
                        missingRequired = 1;
                    }
                    ModifyWorkExperienceBinding binding5 = modifyFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    // Unlike the title and company, the start date is tested for emptiness without
                    // trimming.
                    if (String.valueOf(((TextInputEditText) binding5.startDateEditText).getText()).length() == 0) {
                        ModifyWorkExperienceBinding binding6 = modifyFragment.binding;
                        Intrinsics.checkNotNull(binding6);
                        TextInputLayout textInputLayout3 = (TextInputLayout) binding6.startDateLayout;
                        Context context3 = modifyFragment.getActivity();
                        textInputLayout3.setError(context3 == null ? null : context3.getString(R.string.start_date_required));
                        missingRequired = 1;
                    }
                    if (missingRequired == 0) {
                        ModifyWorkExperienceBinding binding7 = modifyFragment.binding;
                        Intrinsics.checkNotNull(binding7);
                        String jobTitle = StringsKt.trim(((AutoCompleteTextView) binding7.jobTitleEditText).getText().toString()).toString();
                        ModifyWorkExperienceBinding binding8 = modifyFragment.binding;
                        Intrinsics.checkNotNull(binding8);
                        String employerName = StringsKt.trim(String.valueOf(((TextInputEditText) binding8.companyEditText).getText())).toString();
                        ModifyWorkExperienceBinding binding9 = modifyFragment.binding;
                        Intrinsics.checkNotNull(binding9);
                        String startDate = String.valueOf(((TextInputEditText) binding9.startDateEditText).getText());
                        Employment employment2 = modifyFragment.workExperience;
                        // The stored start, formatted by formatMonthYear, is kept so the field
                        // text can be compared with it to decide whether the start changed.
                        String formattedStart = (employment2 != null && employment2.startMonthYear != null) ? employment2.formatMonthYear(employment2.startMonthYear) : null;
                        String startMonthYear;
                        try {
                            // Converts the text to year-month, so "Mar 2021" becomes "2021-03",
                            // with the month name parsed in the default locale. On a
                            // ParseException the error is logged and the start becomes an empty
                            // string.
                            startMonthYear = new SimpleDateFormat("yyyy-MM").format(new SimpleDateFormat("MMM yyyy").parse(startDate));
                            Intrinsics.checkNotNullExpressionValue(startMonthYear, "{\n            val sdf = S…ter.format(sdf)\n        }");
                        } catch (ParseException e) {
                            String tag = AnyExtensionsKt.getTAG(modifyFragment);
                            String errorMessage = e.getMessage();
                            Log.e(tag, errorMessage == null ? "ParseException" : errorMessage);
                            startMonthYear = "";
                        }
                        ModifyWorkExperienceBinding binding10 = modifyFragment.binding;
                        Intrinsics.checkNotNull(binding10);
                        String endDate = String.valueOf(((TextInputEditText) binding10.endDateEditText).getText());
                        Employment employment3 = modifyFragment.workExperience;
                        String formattedEnd = (employment3 != null && employment3.endMonthYear != null) ? employment3.formatMonthYear(employment3.endMonthYear) : null;
                        String endMonthYear = "";
                        ModifyWorkExperienceBinding binding11 = modifyFragment.binding;
                        Intrinsics.checkNotNull(binding11);
                        // The end date is parsed only when the currently-working switch is off and
                        // a date was entered. A parse failure leaves "", while the switch being on
                        // or an empty field gives null.
                        if (!((SwitchCompat) binding11.currentlyWorkingSwitch).isChecked() && endDate.length() > 0) {
                            try {
                                endMonthYear = new SimpleDateFormat("yyyy-MM").format(new SimpleDateFormat("MMM yyyy").parse(endDate));
                            } catch (ParseException e) {
                                String tag = AnyExtensionsKt.getTAG(modifyFragment);
                                String errorMessage = e.getMessage();
                                Log.e(tag, errorMessage != null ? errorMessage : "ParseException");
                            }
                        } else {
                            endMonthYear = null;
                        }
                        Employment employment4 = modifyFragment.workExperience;
                        // An existing entry is edited in place field by field. Without one, a new
                        // Employment is built from all four values.
                        if (employment4 != null) {
                            String currentTitle = employment4.jobTitle;
                            // The title is replaced only when a stored title exists and differs
                            // from the trimmed text.
                            if (currentTitle != null && !currentTitle.contentEquals(jobTitle)) {
                                Employment employment5 = modifyFragment.workExperience;
                                if (employment5 != null) {
                                    Intrinsics.checkNotNullParameter(jobTitle, "<set-?>");
                                    employment5.jobTitle = jobTitle;
                                }
                            }
                            Employment employment6 = modifyFragment.workExperience;
                            // Comparing with FALSE means a missing entry or stored employer, which
                            // yields null, never triggers replacement.
                            if (Intrinsics.areEqual(employment6 == null || employment6.employerName == null ? null : Boolean.valueOf(employment6.employerName.contentEquals(employerName)), Boolean.FALSE)) {
                                Employment employment7 = modifyFragment.workExperience;
                                if (employment7 != null) {
                                    Intrinsics.checkNotNullParameter(employerName, "<set-?>");
                                    employment7.employerName = employerName;
                                }
                            }
                            // The start is replaced only when a stored start exists, the field is
                            // non-empty and its text differs from the formatted stored start. The
                            // new value may be "" after a parse failure.
                            if (formattedStart != null && !startDate.contentEquals(formattedStart) && startDate.length() > 0) {
                                Employment employment8 = modifyFragment.workExperience;
                                if (employment8 != null) {
                                    employment8.startMonthYear = startMonthYear;
                                }
                            }
                            // With no stored end and an entered end date, the end is set; it is
                            // null when the switch is on.
                            if (formattedEnd == null && endDate.length() > 0) {
                                Employment employment9 = modifyFragment.workExperience;
                                if (employment9 != null) {
                                    employment9.endMonthYear = endMonthYear;
                                }
                            } else if (endMonthYear == null || formattedEnd == null || endDate.contentEquals(formattedEnd)) {
                                ModifyWorkExperienceBinding binding12 = modifyFragment.binding;
                                Intrinsics.checkNotNull(binding12);
                                if (((SwitchCompat) binding12.currentlyWorkingSwitch).isChecked()) {
                                    Employment employment11 = modifyFragment.workExperience;
                                    if (employment11 != null) {
                                        employment11.endMonthYear = null;
                                    }
                                }
                            } else {
                                // A changed end text, with a stored end and a parsed value,
                                // replaces the stored end.
                                Employment employment10 = modifyFragment.workExperience;
                                if (employment10 != null) {
                                    employment10.endMonthYear = endMonthYear;
                                }
                            }
                        } else {
                            modifyFragment.workExperience = new Employment(jobTitle, employerName, startMonthYear, endMonthYear);
                        }
                        // workExperienceIndex, read from the fragment, chooses below between
                        // replacing an entry and appending one.
                        Integer index = modifyFragment.workExperienceIndex;
                        Employment employment12 = modifyFragment.workExperience;
                        if (employment12 != null) {
                            WorkExperienceViewModel workExperienceViewModel2 = modifyFragment.workExperienceViewModel;
                            if (workExperienceViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("workExperienceViewModel");
                                throw null;
                            }
                            ArrayList<Employment> savedExperiences = workExperienceViewModel2.workExperiences;
                            // With no list yet, a new one is created holding only this entry, and
                            // the change is tracked as ADD whatever the index.
                            if (savedExperiences == null) {
                                AnalyticsHub.trackValue("ADD");
                                ArrayList newExperiences = new ArrayList();
                                newExperiences.add(employment12);
                                workExperienceViewModel2.workExperiences = newExperiences;
                            } else {
                                // A non-null index smaller than the list size replaces the entry
                                // at that position and is tracked as EDIT. Otherwise the entry is
                                // appended and tracked as ADD.
                                if (index != null && savedExperiences.size() > index.intValue()) {
                                    AnalyticsHub.trackValue("EDIT");
                                    ArrayList<Employment> editedExperiences = workExperienceViewModel2.workExperiences;
                                    Intrinsics.checkNotNull(editedExperiences);
                                    editedExperiences.set(index.intValue(), employment12);
                                } else {
                                    AnalyticsHub.trackValue("ADD");
                                    ArrayList<Employment> extendedExperiences = workExperienceViewModel2.workExperiences;
                                    Intrinsics.checkNotNull(extendedExperiences);
                                    extendedExperiences.add(employment12);
                                }
                            }
                            // The editor closes only after the view model's list holds the entry.
                            modifyFragment.closeEditor();
                        } else {
                            // Without an entry, only a short error toast is shown and the editor
                            // stays open.
                            FragmentActivity toastActivity = modifyFragment.getActivity();
                            Context messageContext = modifyFragment.getActivity();
                            Toast.makeText(toastActivity, messageContext == null ? null : messageContext.getString(R.string.error_occured), 0).show();
                        }
                    }
                } else {
                    // Any other fragment, or none at all, makes save close the activity.
                    workExperienceActivity.finish();
                }
                return;
        }
    }
}
