/*
 * Handles radio-button changes for four different screens with one listener class, where kind
 * picks the screen and how target is cast. In each case the checked button's ID becomes a value
 * that is stored on the target and then passed on, either to a view model or to the
 * questionnaire's submit state. Kinds 0 to 2 cover education level, travel radius and work
 * authorization. Any other kind is treated as a yes/no questionnaire answer.
 */
package app.ui3;

import android.widget.RadioGroup;

import app.profile.model.EducationLevel;
import app.profile.model.WorkAuthorization;
import app.viewmodel.EducationViewModel;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.WorkAuthViewModel;
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeOneActivity;
import com.telrorix.app.jobs.R;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    /**
     * The target has to be of the type that kind selects: EducationLevelFragment,
     * TravelSelectionsFragment, WorkAuthorizationFragment or QuestionnaireTypeOneActivity.
     * Otherwise the cast in onCheckedChanged throws ClassCastException.
     */
    public final Object target;

    public RadioSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0:
                EducationLevelFragment fragment = (EducationLevelFragment) target;
                int defaultPosition = EducationLevelFragment.DEFAULT_POSITION;
                // An ID not listed leaves selectedLevel as it was, and that earlier value is still
                // passed on below.
                switch (checkedId) {
                    case R.id.associate_button:
                        fragment.selectedLevel = EducationLevel.ASSOCIATE;
                        break;
                    case R.id.bachelors_button:
                        fragment.selectedLevel = EducationLevel.BACHELORS;
                        break;
                    case R.id.doctrate_button:
                        fragment.selectedLevel = EducationLevel.DOCTORATE;
                        break;
                    case R.id.high_school_button:
                        fragment.selectedLevel = EducationLevel.HIGH_SCHOOL;
                        break;
                    case R.id.masters_button:
                        fragment.selectedLevel = EducationLevel.MASTERS;
                        break;
                    case R.id.mba_button:
                        fragment.selectedLevel = EducationLevel.MBA;
                        break;
                    case R.id.post_bachelors_button:
                        fragment.selectedLevel = EducationLevel.POST_BACHELORS_PRE_MASTERS;
                        break;
                    case R.id.post_masters_button:
                        fragment.selectedLevel = EducationLevel.POST_MASTERS_PRE_DOCTORATE;
                        break;
                    case R.id.pre_bachelors_button:
                        fragment.selectedLevel = EducationLevel.PRE_BACHELORS;
                        break;
                    case R.id.vocational_school_button:
                        fragment.selectedLevel = EducationLevel.VOCATIONAL_SCHOOL;
                        break;
                    case R.id.military_service_button:
                        fragment.selectedLevel = EducationLevel.MILITARY_SERVICE;
                        break;
                }
                EducationViewModel educationViewModel = fragment.educationViewModel;
                // The level is handed to the view model first, and then closeScreen runs. One tap
                // therefore both passes the level on and closes the screen.
                educationViewModel.levelData.k(fragment.selectedLevel);
                fragment.closeScreen();
                return;
            case 1:
                TravelSelectionsFragment travelFragment = (TravelSelectionsFragment) target;
                int defaultRadius = TravelSelectionsFragment.DEFAULT_RADIUS;
                // The buttons map to radii 0, 25, 50, 75 or 100; for example, upto50 sets 50.
                // Unknown IDs keep the previous radius, which is still passed on.
                switch (checkedId) {
                    case R.id.none:
                        travelFragment.selectedRadius = 0;
                        break;
                    case R.id.upto100:
                        travelFragment.selectedRadius = 100;
                        break;
                    case R.id.upto25:
                        travelFragment.selectedRadius = 25;
                        break;
                    case R.id.upto50:
                        travelFragment.selectedRadius = 50;
                        break;
                    case R.id.upto75:
                        travelFragment.selectedRadius = 75;
                        break;
                }
                ((SettingsViewModel) travelFragment.viewModel.getValue()).selectedRadiusData.k(travelFragment.selectedRadius);
                travelFragment.refreshState();
                return;
            case 2:
                WorkAuthorizationFragment authFragment = (WorkAuthorizationFragment) target;
                int defaultPos = WorkAuthorizationFragment.DEFAULT_POSITION;
                // Each of the seven buttons maps to one WorkAuthorization value. An unmatched ID
                // keeps the previous workAuthType, which is still passed on.
                switch (checkedId) {
                    case R.id.canadian_citizen_button:
                        authFragment.workAuthType = WorkAuthorization.CANADIAN_CITIZEN;
                        break;
                    case R.id.emp_auth_button:
                        authFragment.workAuthType = WorkAuthorization.EMPLOYMENT_AUTH_DOCUMENT;
                        break;
                    case R.id.green_card_button:
                        authFragment.workAuthType = WorkAuthorization.GREEN_CARD_HOLDER;
                        break;
                    case R.id.have_h1_button:
                        authFragment.workAuthType = WorkAuthorization.HAVE_H1_VISA;
                        break;
                    case R.id.need_h1_button:
                        authFragment.workAuthType = WorkAuthorization.NEED_H1_VISA;
                        break;
                    case R.id.tn_permit_button:
                        authFragment.workAuthType = WorkAuthorization.TN_PERMIT_HOLDER;
                        break;
                    case R.id.us_citizen_button:
                        authFragment.workAuthType = WorkAuthorization.US_CITIZEN;
                        break;
                }
                ((WorkAuthViewModel) authFragment.viewModel.getValue()).workAuthorization.k(authFragment.workAuthType);
                authFragment.refreshState();
                return;
            default:
                // This is the fallback for every kind other than 0, 1 and 2.
                QuestionnaireTypeOneActivity questionnaireActivity = (QuestionnaireTypeOneActivity) target;
                int position = QuestionnaireTypeOneActivity.INITIAL_POSITION;
                // rb_yep and rb_nope set the answer to "Yes" or "No". Any other ID keeps the
                // previous answer.
                switch (checkedId) {
                    case R.id.rb_nope:
                        questionnaireActivity.answer = "No";
                        break;
                    case R.id.rb_yep:
                        questionnaireActivity.answer = "Yes";
                        break;
                }
                // The submit state is recomputed on each change, together with whether this is the
                // last question.
                questionnaireActivity.updateSubmitState(questionnaireActivity.isLastQuestion);
                return;
        }
    }
}
