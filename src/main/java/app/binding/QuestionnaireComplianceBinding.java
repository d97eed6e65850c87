/*
 * Gathers the compliance screen's views so its code reads them as fields. These are one submit
 * button with its progress bar, and for each of ethnicity, gender and veteran status a row, a
 * DefaultSpinner and a value TextView. The toolbar is held as its own binding object rather than
 * as a View. Unlike the ViewBinding classes here, it exposes rootView directly instead of through
 * a getRoot method.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrorix.app.jobs.databinding.ToolbarQuestionnaireBinding;
import com.telrorix.app.ui.jobs.custom.DefaultSpinner;

/**
 * Views of question_four_type_screen (the compliance questions) that the compliance screen uses.
 */
public final class QuestionnaireComplianceBinding {
    public final RelativeLayout rootView;
    public final Button btnSubmitApplication;
    public final ProgressBar pbSubmitApplication;
    public final RelativeLayout rlEthnicity;
    public final RelativeLayout rlGender;
    public final RelativeLayout rlVeteranStatus;
    public final DefaultSpinner spEthnicity;
    public final DefaultSpinner spGender;
    public final DefaultSpinner spVeteranStatus;
    public final ToolbarQuestionnaireBinding toolbarQuestionnaire;
    public final TextView tvEthnicityValue;
    public final TextView tvGenderValue;
    public final TextView tvVeteranStatusValue;
    public final View veteranStatusDivider;

    /**
     * Same-typed arguments are positional. Passing spGender where spEthnicity is expected
     * compiles, yet leaves the ethnicity field holding the gender spinner. The constructor only
     * assigns, so null arguments stay null.
     */
    public QuestionnaireComplianceBinding(RelativeLayout rootView, Button btnSubmitApplication,
            ProgressBar pbSubmitApplication, RelativeLayout rlEthnicity, RelativeLayout rlGender,
            RelativeLayout rlVeteranStatus, DefaultSpinner spEthnicity, DefaultSpinner spGender,
            DefaultSpinner spVeteranStatus, ToolbarQuestionnaireBinding toolbarQuestionnaire,
            TextView tvEthnicityValue, TextView tvGenderValue, TextView tvVeteranStatusValue,
            View veteranStatusDivider) {
        this.rootView = rootView;
        this.btnSubmitApplication = btnSubmitApplication;
        this.pbSubmitApplication = pbSubmitApplication;
        this.rlEthnicity = rlEthnicity;
        this.rlGender = rlGender;
        this.rlVeteranStatus = rlVeteranStatus;
        this.spEthnicity = spEthnicity;
        this.spGender = spGender;
        this.spVeteranStatus = spVeteranStatus;
        this.toolbarQuestionnaire = toolbarQuestionnaire;
        this.tvEthnicityValue = tvEthnicityValue;
        this.tvGenderValue = tvGenderValue;
        this.tvVeteranStatusValue = tvVeteranStatusValue;
        this.veteranStatusDivider = veteranStatusDivider;
    }
}
