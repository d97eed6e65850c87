/*
 * Handles clicks for many screens in one listener: the constructor fixes a case number and a
 * target object, and onClick casts the target to the type that case expects and runs that screen's
 * action. The cases finish activities with or without a result, enforce selection limits, pass
 * bound list items to a holder's callback, open MainDiceActivity on a chosen Screen, or change
 * text field state. The case number and the target's runtime type must match. A mismatch throws
 * ClassCastException on the first click, not at construction. Any id without its own case falls to
 * the default branch, which treats the target as a PasswordToggleHolder.
 */
package app.ui3;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import app.dashboard2.DashboardAdapter2;
import app.dashboard2.RecommendedJobsViewHolder;
import app.chat.ClickHandler;
import app.binding.MainScreenBinding;
import app.jobs.alerts.JobAlertsFragment;
import app.jobs.alerts.ModifyJobAlertFragment;
import app.listadapters.CompanyBenefitHolder;
import app.listadapters.CompanyJobViewHolder;
import app.loader.QuestionnaireActivity;
import app.navigation.Screen;
import app.profile.model.EmploymentType;
import app.elbebex.ui.ButtonViewHolder;
import app.elbebex.ui.JobPostedViewHolder;
import app.savedjobs.SavedJobViewHolder;
import app.jobsearch2.JobSearchRequest;
import kotlin.jvm.internal.Intrinsics;
import app.dice.ui.UpdatesRefresher;
import app.ui.JobSearchResultsFragment;
import app.viewmodel.EducationViewModel;
import analytics.AnalyticsHub;
import analytics.Tracker;
import com.facebook.e_2;
import digest.AlertDialogHolder;
import kotlin.jvm.functions.Function0;
import app.textfield.ClearableEditor;
import app.textfield.DebounceTouchState;
import app.textfield.PasswordToggleHolder;
import app.common.EmploymentTypesBinding;
import app.common.ConnectivityUtils;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.candidateProfile.ui.DesiredLocationsActivity;
import com.telrorix.app.candidateProfile.ui.EmploymentTypesActivity;
import com.telrorix.app.candidateProfile.ui.ProfileVisilibilityDetailsActivity;
import com.telrorix.app.companyProfile.ui.CompanyBenefit;
import com.telrorix.app.companyProfile.ui.CompanyRecentJobsFragment;
import com.telrorix.app.companyProfile.ui.CompanyTechnologiesFragment;
import com.telrorix.app.jobApply.ui.coverLetter.CreateCoverActivity;
import com.telrorix.app.jobApply.ui.coverLetter.UpdateCoverLetterActivity;
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeTwoChoiceZeroActivity;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.activities.OfflineActivity;
import com.telrorix.app.jobs.activities.SettingsActivity;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.elbeBex.data.models.JobPosted;
import com.telrorix.app.yourJobs.data.models.SavedJob;

import java.util.ArrayList;

/* Shared click listener; the case id selects which handler runs on the target object. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Ids 0 to 27 each have their own case, and every other value,
     * negative ones included, reaches the password toggle in the default branch.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on. It is cast with no type check, so it must be what that
     * case expects, for example a DesiredLocationsActivity for 0, a SwitchCompat for 19 or a
     * Function0 for 23.
     */
    public final Object target;

    /**
     * Both values are stored without validation, so a wrong pairing only shows when the view is
     * clicked.
     */
    public ClickDispatcher(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Every case returns by itself, so no case falls through to the next. The three locals
     * declared before the switch are filled only by cases 17, 8 and 6.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList<Tracker> arrayList;
        OnBackPressedDispatcher onBackPressedDispatcher;
        OnBackPressedDispatcher onBackPressedDispatcher2;
        switch (this.caseId) {
            case 0:
                DesiredLocationsActivity desiredLocationsActivity = (DesiredLocationsActivity) this.target;
                int id = DesiredLocationsActivity.REQUEST_CODE;
                // Kotlin's parameter check throws NullPointerException on a null target before any
                // screen state is read; most later cases open with the same guard.
                Intrinsics.checkNotNullParameter(desiredLocationsActivity, "this$0");
                // With no selection the activity still finishes but sets no result, so the caller
                // receives the default canceled result.
                if (desiredLocationsActivity.hasSelection()) {
                    Intent intent = new Intent();
                    // The selected locations are copied into a new ArrayList of the map's values,
                    // keyed by the localized desired_locations string, so whoever reads the extra
                    // must look it up with that same resource.
                    intent.putExtra(desiredLocationsActivity.getString(R.string.desired_locations), new ArrayList(desiredLocationsActivity.selectedLocations.values()));
                    // Result code 101 marks this screen's result; case 2 sends 100 instead.
                    desiredLocationsActivity.setResult(101, intent);
                }
                desiredLocationsActivity.finish();
                return;
            case 1:
                EducationFragment educationFragment = (EducationFragment) this.target;
                int id2 = EducationFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(educationFragment, "this$0");
                EducationViewModel educationViewModel = educationFragment.educationViewModel;
                // educationViewModel is a late-initialized property. If it was never assigned, the
                // code below throws instead of opening the editor.
                if (educationViewModel != null) {
                    ArrayList<?> educations = (ArrayList<?>) educationViewModel.educations.d();
                    // Five entries is the cap. A list of exactly 5 shows the limit_reached toast
                    // and keeps the editor closed, while a null list or any other size opens it.
                    if (educations != null && educations.size() == 5) {
                        // The toast text is null when the fragment has no activity; duration 0 is
                        // Toast.LENGTH_SHORT.
                        Toast.makeText(educationFragment.getActivity(), educationFragment.getActivity() != null ? educationFragment.getActivity().getString(R.string.limit_reached) : null, 0).show();
                        return;
                    } else {
                        educationFragment.showEditor(true);
                        return;
                    }
                }
                // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException, so
                // this path never continues.
                Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                throw null;
            case 2:
                EmploymentTypesActivity employmentTypesActivity = (EmploymentTypesActivity) this.target;
                int id3 = EmploymentTypesActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(employmentTypesActivity, "this$0");
                // Builds the new selection in checkbox order, from full time through internship.
                // Each binding read repeats its own late-init check, so a missing binding throws
                // before any result is set.
                ArrayList arrayList2 = new ArrayList();
                EmploymentTypesBinding employmentTypesBinding = employmentTypesActivity.binding;
                if (employmentTypesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((CheckBox) employmentTypesBinding.fullTime).isChecked()) {
                    arrayList2.add(EmploymentType.FULL_TIME);
                }
                EmploymentTypesBinding employmentTypesBinding2 = employmentTypesActivity.binding;
                if (employmentTypesBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((CheckBox) employmentTypesBinding2.contractCorpToCorp).isChecked()) {
                    arrayList2.add(EmploymentType.CONTRACT_CORP_TO_CORP);
                }
                EmploymentTypesBinding employmentTypesBinding3 = employmentTypesActivity.binding;
                if (employmentTypesBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((CheckBox) employmentTypesBinding3.partTime).isChecked()) {
                    arrayList2.add(EmploymentType.PART_TIME);
                }
                EmploymentTypesBinding employmentTypesBinding4 = employmentTypesActivity.binding;
                if (employmentTypesBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((CheckBox) employmentTypesBinding4.contractIndependent).isChecked()) {
                    arrayList2.add(EmploymentType.CONTRACT_INDEPENDENT);
                }
                EmploymentTypesBinding employmentTypesBinding5 = employmentTypesActivity.binding;
                if (employmentTypesBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((CheckBox) employmentTypesBinding5.contractW2).isChecked()) {
                    arrayList2.add(EmploymentType.CONTRACT_W2);
                }
                EmploymentTypesBinding employmentTypesBinding6 = employmentTypesActivity.binding;
                if (employmentTypesBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((CheckBox) employmentTypesBinding6.contractToHireCorpToCorp).isChecked()) {
                    arrayList2.add(EmploymentType.CONTRACT_TO_HIRE_CORP_TO_CORP);
                }
                EmploymentTypesBinding employmentTypesBinding7 = employmentTypesActivity.binding;
                if (employmentTypesBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((CheckBox) employmentTypesBinding7.contractToHireIndependent).isChecked()) {
                    arrayList2.add(EmploymentType.CONTRACT_TO_HIRE_INDEPENDANT);
                }
                EmploymentTypesBinding employmentTypesBinding8 = employmentTypesActivity.binding;
                if (employmentTypesBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((CheckBox) employmentTypesBinding8.contractToHireW2).isChecked()) {
                    arrayList2.add(EmploymentType.CONTRACT_TO_HIRE_W2);
                }
                EmploymentTypesBinding employmentTypesBinding9 = employmentTypesActivity.binding;
                if (employmentTypesBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((CheckBox) employmentTypesBinding9.internship).isChecked()) {
                    arrayList2.add(EmploymentType.INTERNSHIP);
                }
                // z records whether the selection changed and a result must be returned.
                boolean z = true;
                // The lists are compared by size plus containment both ways. For example, a stored
                // [FULL_TIME] with only full time checked gives equal sizes and the same members,
                // so z becomes false and no result is sent. A stored empty list with nothing
                // checked still sends a result holding an empty list, because the isEmpty test
                // keeps z true.
                if (employmentTypesActivity.selectedTypes.size() == arrayList2.size()) {
                    boolean sameTypes = arrayList2.containsAll(employmentTypesActivity.selectedTypes) && employmentTypesActivity.selectedTypes.containsAll(arrayList2);
                    if (!employmentTypesActivity.selectedTypes.isEmpty() && sameTypes) {
                        z = false;
                    }
                }
                if (z) {
                    Intent intent2 = new Intent();
                    // The new list goes out under the localized employment_type_header string as
                    // the key, with result code 100.
                    intent2.putExtra(employmentTypesActivity.getString(R.string.employment_type_header), arrayList2);
                    employmentTypesActivity.setResult(100, intent2);
                }
                // finish runs whether or not a result was set.
                employmentTypesActivity.finish();
                return;
            case 3:
                ProfileVisilibilityDetailsActivity profileVisilibilityDetailsActivity = (ProfileVisilibilityDetailsActivity) this.target;
                int id4 = ProfileVisilibilityDetailsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(profileVisilibilityDetailsActivity, "this$0");
                // Closes the screen without setting any result.
                profileVisilibilityDetailsActivity.finish();
                return;
            case 4:
                SkillsFragment skillsFragment = (SkillsFragment) this.target;
                int id5 = SkillsFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(skillsFragment, "this$0");
                skillsFragment.refresh(true);
                return;
            case 5:
                LimitedSelectionFragment limitedSelectionFragment = (LimitedSelectionFragment) this.target;
                int id6 = LimitedSelectionFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(limitedSelectionFragment, "this$0");
                // Below 50 selections the fragment loads items with a null argument and false. At
                // 50 or more, only the limit_50_reached toast appears, which is null-texted when
                // the fragment has no activity.
                if (limitedSelectionFragment.selections.size() < 50) {
                    limitedSelectionFragment.loadItems(null, false);
                    return;
                } else {
                    Toast.makeText(limitedSelectionFragment.getActivity(), limitedSelectionFragment.getActivity() != null ? limitedSelectionFragment.getActivity().getString(R.string.limit_50_reached) : null, 0).show();
                    return;
                }
            case 6:
                // Here the target is the activity itself and may be null. A null activity or
                // dispatcher makes the click do nothing; otherwise it acts like a system back
                // press, running any registered back callbacks.
                ComponentActivity componentActivity = (FragmentActivity) this.target;
                if (!(componentActivity == null || (onBackPressedDispatcher2 = componentActivity.getOnBackPressedDispatcher()) == null)) {
                    onBackPressedDispatcher2.onBackPressed();
                    return;
                }
                return;
            case 7:
                CompanyRecentJobsFragment companyRecentJobsFragment = (CompanyRecentJobsFragment) this.target;
                int id7 = CompanyRecentJobsFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(companyRecentJobsFragment, "this$0");
                // The jobs adapter may not exist yet, and then the click is ignored.
                UpdatesRefresher updatesRefresher = companyRecentJobsFragment.jobsAdapter;
                if (updatesRefresher != null) {
                    updatesRefresher.refresh();
                    return;
                }
                return;
            case 8:
                CompanyTechnologiesFragment companyTechnologiesFragment = (CompanyTechnologiesFragment) this.target;
                int id8 = CompanyTechnologiesFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(companyTechnologiesFragment, "this$0");
                // Same back handling as case 6, but it goes through the fragment's activity, which
                // is null once the fragment is detached.
                ComponentActivity activity2 = companyTechnologiesFragment.getActivity();
                if (!(activity2 == null || (onBackPressedDispatcher = activity2.getOnBackPressedDispatcher()) == null)) {
                    onBackPressedDispatcher.onBackPressed();
                    return;
                }
                return;
            case 9:
                CompanyBenefitHolder companyBenefitHolder = (CompanyBenefitHolder) this.target;
                int id9 = CompanyBenefitHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(companyBenefitHolder, "this$0");
                CompanyBenefit companyBenefit = companyBenefitHolder.benefit;
                // A holder passes its bound item to its onClickListener callback only after an
                // item has been bound, and ignores clicks until then. Cases 10, 22 and 25 follow
                // the same pattern.
                if (companyBenefit != null) {
                    companyBenefitHolder.onClickListener.invoke(companyBenefit);
                    return;
                }
                return;
            case 10:
                CompanyJobViewHolder companyJobViewHolder = (CompanyJobViewHolder) this.target;
                int id10 = CompanyJobViewHolder.viewType;
                Intrinsics.checkNotNullParameter(companyJobViewHolder, "this$0");
                JobPosted jobPosted = companyJobViewHolder.jobPosted;
                if (jobPosted != null) {
                    companyJobViewHolder.onClickListener.invoke(jobPosted);
                    return;
                }
                return;
            case 11:
                RecommendedJobsViewHolder recommendedJobsViewHolder = (RecommendedJobsViewHolder) this.target;
                // Chooses by the button's current label. The complete_my_profile text opens
                // MainDiceActivity on Screen.PROFILE, the find_jobs text opens it on
                // Screen.JOB_SEARCH, and any other label does nothing. The comparison uses the
                // activity's localized strings, so the label has to be set from those same
                // resources.
                String obj = recommendedJobsViewHolder.noJobsButton.getText().toString();
                DashboardAdapter2 dashboardAdapter2 = recommendedJobsViewHolder.adapter;
                if (obj.equals(dashboardAdapter2.activity.getString(R.string.complete_my_profile))) {
                    Intent intent3 = new Intent(dashboardAdapter2.activity, MainDiceActivity.class);
                    // The Screen value travels under the extra key "default", the same key case 24
                    // uses for Screen.YOUR_JOBS.
                    intent3.putExtra("default", Screen.PROFILE);
                    dashboardAdapter2.activity.startActivity(intent3);
                    return;
                } else if (obj.equals(dashboardAdapter2.activity.getString(R.string.find_jobs))) {
                    Intent intent4 = new Intent(dashboardAdapter2.activity, MainDiceActivity.class);
                    intent4.putExtra("default", Screen.JOB_SEARCH);
                    dashboardAdapter2.activity.startActivity(intent4);
                    return;
                } else {
                    return;
                }
            case 12:
                CreateCoverActivity createCoverActivity = (CreateCoverActivity) this.target;
                int id11 = CreateCoverActivity.REQUEST_CODE_UNUSED;
                createCoverActivity.getClass();
                e_2.u().getClass();
                // Saves only when e_2.D returns false for this activity and both the title and the
                // body are non-empty. Whitespace-only text counts as non-empty because nothing is
                // trimmed.
                if (!e_2.D(createCoverActivity) && !createCoverActivity.mCoverLetterTitleEdit.getText().toString().isEmpty() && !createCoverActivity.mCoverLetterEdit.getText().toString().isEmpty()) {
                    // 0 is View.VISIBLE. The progress indicator is shown and both fields lose
                    // focus before saveCoverLetter receives the current title and body.
                    createCoverActivity.mOkCoverProgress.setVisibility(0);
                    createCoverActivity.mCoverLetterTitleEdit.clearFocus();
                    createCoverActivity.mCoverLetterEdit.clearFocus();
                    createCoverActivity.saveCoverLetter(createCoverActivity.mCoverLetterTitleEdit.getText().toString(), createCoverActivity.mCoverLetterEdit.getText().toString());
                    return;
                }
                return;
            case 13:
                UpdateCoverLetterActivity updateCoverLetterActivity = (UpdateCoverLetterActivity) this.target;
                int id12 = UpdateCoverLetterActivity.REQUEST_CODE_UNUSED;
                updateCoverLetterActivity.getClass();
                e_2.u().getClass();
                // Same guard and steps as case 12, but the text goes to updateCoverLetter for an
                // existing letter.
                if (!e_2.D(updateCoverLetterActivity) && !updateCoverLetterActivity.mCoverLetterTitleEdit.getText().toString().isEmpty() && !updateCoverLetterActivity.mCoverLetterEdit.getText().toString().isEmpty()) {
                    updateCoverLetterActivity.mOkCoverProgress.setVisibility(0);
                    updateCoverLetterActivity.mCoverLetterTitleEdit.clearFocus();
                    updateCoverLetterActivity.mCoverLetterEdit.clearFocus();
                    updateCoverLetterActivity.updateCoverLetter(updateCoverLetterActivity.mCoverLetterTitleEdit.getText().toString(), updateCoverLetterActivity.mCoverLetterEdit.getText().toString());
                    return;
                }
                return;
            case 14:
                QuestionnaireActivity questionnaireActivity = (QuestionnaireActivity) this.target;
                int id13 = QuestionnaireActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(questionnaireActivity, "this$0");
                View progressBar = questionnaireActivity.progressBar;
                // The screen finishes only while the progress bar exists and is not VISIBLE (0),
                // so clicks are ignored while it shows. A null progress bar also blocks finishing.
                if (progressBar != null && progressBar.getVisibility() != 0) {
                    questionnaireActivity.finish();
                    return;
                }
                return;
            case 15:
                QuestionnaireTypeTwoChoiceZeroActivity questionnaireTypeTwoChoiceZeroActivity = (QuestionnaireTypeTwoChoiceZeroActivity) this.target;
                int id14 = QuestionnaireTypeTwoChoiceZeroActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(questionnaireTypeTwoChoiceZeroActivity, "this$0");
                // The clicked view itself is cast to RadioButton, so this listener must only be
                // attached to radio buttons.
                Intrinsics.checkNotNullParameter(view, "view");
                RadioButton radioButton = (RadioButton) view;
                // Only a checked button records its label as the selected answer, then updates the
                // button state using isLastQuestion.
                if (radioButton.isChecked()) {
                    questionnaireTypeTwoChoiceZeroActivity.selectedAnswer = radioButton.getText().toString();
                    questionnaireTypeTwoChoiceZeroActivity.updateButtonState(questionnaireTypeTwoChoiceZeroActivity.isLastQuestion);
                    return;
                }
                return;
            case 16:
                JobDetailsActivity jobDetailsActivity = (JobDetailsActivity) this.target;
                int id15 = JobDetailsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(jobDetailsActivity, "this$0");
                MainScreenBinding mainScreenBinding = jobDetailsActivity.binding;
                // This click performs no action of its own. It replaces skillsTv's click listener
                // with a new ClickHandler, so only later clicks on that view reach the new
                // handler.
                if (mainScreenBinding != null) {
                    View view2 = mainScreenBinding.skillsTv;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.skillsTv");
                    view2.setOnClickListener(new ClickHandler(2, 0, view2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 17:
                JobSearchResultsFragment jobSearchResultsFragment = (JobSearchResultsFragment) this.target;
                int i = JobSearchResultsFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(jobSearchResultsFragment, "this$0");
                e_2.u().getClass();
                // When e_2.A returns true, every tracker in AnalyticsHub.trackers is flushed and
                // then the job alert dialog opens. Otherwise LogInActivity starts, but only while
                // the fragment still has a context.
                if (e_2.A()) {
                    arrayList = (ArrayList<Tracker>) AnalyticsHub.trackers;
                    for (Tracker tracker : arrayList) {
                        tracker.flush();
                    }
                    int i2 = ModifyJobAlertFragment.DEFAULT_INDEX;
                    JobSearchRequest jobSearchRequest = jobSearchResultsFragment.searchRequest;
                    // searchRequest must be non-null here, or the Kotlin check throws before the
                    // dialog is built.
                    Intrinsics.checkNotNullParameter(jobSearchRequest, "jobSearchRequest");
                    ModifyJobAlertFragment modifyJobAlertFragment = new ModifyJobAlertFragment();
                    Bundle bundle = new Bundle();
                    // The search request is passed as a Parcelable under job_search_result. The
                    // dialog is shown on the activity's support fragment manager with the tag
                    // AddJobAlertFragment, and requireActivity throws if the fragment is detached.
                    bundle.putParcelable("job_search_result", jobSearchRequest);
                    modifyJobAlertFragment.setArguments(bundle);
                    modifyJobAlertFragment.show(jobSearchResultsFragment.requireActivity().getSupportFragmentManager(), "AddJobAlertFragment");
                    return;
                } else if (jobSearchResultsFragment.getContext() != null) {
                    jobSearchResultsFragment.startActivity(new Intent(jobSearchResultsFragment.getActivity(), LogInActivity.class));
                    return;
                } else {
                    return;
                }
            case 18:
                OfflineActivity offlineActivity = (OfflineActivity) this.target;
                int id16 = OfflineActivity.REQUEST_CODE;
                // If any of the five boolean extras is true, the screen was opened for a result.
                // It returns RESULT_OK (-1) with an empty intent, clears the application's
                // currentActivity, and finishes. With none set, the screen stays open and calls
                // e_2.D only when ConnectivityUtils reports a connection.
                if (!offlineActivity.getIntent().getBooleanExtra("skills call", false) && !offlineActivity.getIntent().getBooleanExtra("job search call", false) && !offlineActivity.getIntent().getBooleanExtra("recommended searchability call", false) && !offlineActivity.getIntent().getBooleanExtra("recommended data", false) && !offlineActivity.getIntent().getBooleanExtra("from dashboard offline", false)) {
                    if (ConnectivityUtils.isOnline(offlineActivity)) {
                        e_2.u().getClass();
                        e_2.D(offlineActivity);
                        return;
                    }
                    return;
                } else {
                    offlineActivity.setResult(-1, new Intent());
                    // currentActivity is cleared before finish so the application no longer holds
                    // this screen.
                    DiceApplication.getInstance().currentActivity = null;
                    offlineActivity.finish();
                    return;
                }
            case 19:
                SwitchCompat switchCompat = (SwitchCompat) this.target;
                int id17 = SettingsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(switchCompat, "$imageVideoCarouselSc");
                // Copies the switch's checked state into the application-wide flag on each click,
                // so the flag always matches the switch after a tap.
                DiceApplication.getInstance().imageVideoCarouselEnabled = switchCompat.isChecked();
                return;
            case 20:
                LorroviaActivity lorroviaActivity = (LorroviaActivity) this.target;
                int id18 = LorroviaActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(lorroviaActivity, "this$0");
                // Closes the screen without setting a result.
                lorroviaActivity.finish();
                return;
            case 21:
                ((AlertDialog) ((AlertDialogHolder) this.target).dialog).dismiss();
                return;
            case 22:
                JobPostedViewHolder jobPostedViewHolder2 = (JobPostedViewHolder) this.target;
                int id19 = JobPostedViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(jobPostedViewHolder2, "this$0");
                JobPosted jobPosted2 = jobPostedViewHolder2.jobPosted;
                if (jobPosted2 != null) {
                    // A bound job whose id is null is ignored; only a non-null id string is passed
                    // to the callback.
                    String id20 = jobPosted2.getId();
                    if (id20 != null) {
                        jobPostedViewHolder2.onClickListener.invoke(id20);
                        return;
                    }
                    return;
                }
                return;
            case 23:
                Function0 retryAction = (Function0) this.target;
                int id21 = ButtonViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(retryAction, "$retry");
                // The target is the retry callback itself, and clicking simply runs it.
                retryAction.invoke();
                return;
            case 24:
                JobAlertsFragment jobAlertsFragment = (JobAlertsFragment) this.target;
                int id23 = JobAlertsFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(jobAlertsFragment, "this$0");
                Intent intent5 = new Intent(jobAlertsFragment.getActivity(), MainDiceActivity.class);
                // Opens MainDiceActivity on Screen.YOUR_JOBS through the same "default" extra that
                // case 11 uses.
                intent5.putExtra("default", Screen.YOUR_JOBS);
                jobAlertsFragment.startActivity(intent5);
                return;
            case 25:
                SavedJobViewHolder savedJobViewHolder = (SavedJobViewHolder) this.target;
                int id22 = SavedJobViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(savedJobViewHolder, "this$0");
                SavedJob savedJob = savedJobViewHolder.job;
                if (savedJob != null) {
                    // As in case 22, only a non-null job id reaches the callback; a holder with no
                    // job or no id ignores the click.
                    String jobId = savedJob.getJobId();
                    if (jobId != null) {
                        savedJobViewHolder.onClickListener.invoke(jobId);
                        return;
                    }
                    return;
                }
                return;
            case 26:
                ClearableEditor clearableEditor = (ClearableEditor) this.target;
                EditText editText = clearableEditor.editText;
                // An editor without an EditText ignores the click. Otherwise the Editable is
                // emptied in place, and refresh runs even if getText returned null.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableEditor.refresh();
                    return;
                }
                return;
            case 27:
                ((DebounceTouchState) this.target).reset();
                return;
            default:
                // Any id without its own case lands here, so the target must be a
                // PasswordToggleHolder. If it has no password field, nothing happens.
                PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) this.target;
                TextView textView = passwordToggleHolder.passwordField;
                if (textView != null) {
                    // The cursor end is read before the swap and written back after it, so the
                    // toggle leaves the cursor where the user had it.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleHolder.passwordField;
                    // A field masked by PasswordTransformationMethod is switched to plain text
                    // (null method); any other field becomes masked.
                    boolean z2 = textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    passwordToggleHolder.passwordField.setTransformationMethod(z2 ? null : PasswordTransformationMethod.getInstance());
                    // getSelectionEnd returns -1 when the field has no selection, and then the
                    // restore is skipped. For example, an end of 4 puts the cursor back at 4.
                    if (selectionEnd >= 0) {
                        passwordToggleHolder.passwordField.setSelection(selectionEnd);
                    }
                    // The holder's refresh runs only after the field has its new masking and
                    // cursor.
                    passwordToggleHolder.refresh();
                    return;
                }
                return;
        }
    }
}
