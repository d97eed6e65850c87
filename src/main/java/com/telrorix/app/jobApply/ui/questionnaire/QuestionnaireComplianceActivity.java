/*
 * Shows a compliance step where the user picks ethnicity, gender and, when
 * includeVeteransQuestions is set, veteran status from dropdowns, then submits the choices.
 * onCreate inflates the layout, checks that every required child view exists, builds the binding
 * and wires the rows, spinners and submit button to this activity as their listener. Each spinner
 * selection arrives in onItemSelected, which copies the selected text into a value label and a
 * field and then calls updateSubmitState. updateSubmitState enables the submit button through
 * updateSubmitButton only while every required field is non-empty. Pressing submit stores the
 * three fields as a new Ofccp on the DiceApplication instance and then calls fetchQuestionnaire.
 */
package com.telrorix.app.jobApply.ui.questionnaire;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.telrorix.app.jobs.databinding.ToolbarQuestionnaireBinding;
import com.telrorix.app.jobApply.data.models.Ofccp;
import com.telrorix.app.jobs.R;
import com.telrorix.app.ui.jobs.custom.DefaultSpinner;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.util.Utility;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.extensions.ViewExtensionsKt;

import app.binding.QuestionnaireComplianceBinding;

import app.loader.QuestionnaireActivity;

import kotlin.text.StringsKt;

import java.util.Objects;

/**
 * Serves as its own click and item-selected listener, so one instance handles every row tap,
 * spinner change and submit press; includeVeteransQuestions, contentView, progressBar,
 * readIntentExtras, setupToolbar, setProgressVisibility and fetchQuestionnaire are not declared
 * here and so come from QuestionnaireActivity or its ancestors.
 */
public final class QuestionnaireComplianceActivity extends QuestionnaireActivity
    implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    /**
     * Text of the selected ethnicity entry, null until the ethnicity spinner reports a selection;
     * updateSubmitState reads it, and the submit click copies it into the Ofccp.
     */
    public String ethnicity;
    /**
     * Text of the selected gender entry, null until the gender spinner reports a selection;
     * required for submission in both modes.
     */
    public String gender;
    /**
     * Text of the selected veteran status entry; only the veteran spinner branch of onItemSelected
     * assigns it, and that spinner gets a listener only when includeVeteransQuestions is true, so
     * otherwise it stays null and goes into the Ofccp as null.
     */
    public String veteranStatus;
    /**
     * Holds the views found in onCreate and is assigned once there; every later access first
     * checks it for null and throws an uninitialized-property exception named binding if onCreate
     * has not finished building it.
     */
    public QuestionnaireComplianceBinding binding;

    /**
     * Dispatches on the id of the clicked view; ids other than the three rows and the submit
     * button fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Tapping anywhere on a row opens its spinner through performClick, but the tap is ignored
        // while pbSubmitApplication is visible, so no dropdown opens while the progress bar is
        // shown.
        if (v.getId() == R.id.rl_ethnicity) {
            if (binding.pbSubmitApplication.getVisibility() != View.VISIBLE) {
                binding.spEthnicity.performClick();
                return;
            }
            return;
        }
        if (v.getId() == R.id.rl_gender) {
            if (binding.pbSubmitApplication.getVisibility() != View.VISIBLE) {
                binding.spGender.performClick();
                return;
            }
            return;
        }
        // This branch only fires when the veteran row got this listener, which onCreate does only
        // when includeVeteransQuestions is true; otherwise the row is removed.
        if (v.getId() == R.id.rl_veteran_status) {
            if (binding.pbSubmitApplication.getVisibility() != View.VISIBLE) {
                binding.spVeteranStatus.performClick();
                return;
            }
            return;
        }
        // Builds the Ofccp from the fields as they stand at the moment of the click, in the order
        // ethnicity, gender, veteran status, then calls fetchQuestionnaire; the button can only be
        // clicked while enabled, which updateSubmitState allows only once the required fields are
        // filled.
        if (v.getId() == R.id.btn_submit_application) {
            DiceApplication.getInstance().ofccp = new Ofccp(ethnicity, gender, veteranStatus);
            fetchQuestionnaire();
        }
    }

    /**
     * Inflates question_four_type_screen without a parent and then looks up each required child in
     * a fixed order. If any lookup returns null, control leaves the nested ifs and reaches the
     * throw at the end. If all lookups succeed it builds the binding, sets the root as content
     * view, sets up the toolbar and listeners, and fills the spinners. It returns from inside the
     * innermost block and never reaches the throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate =
                getLayoutInflater().inflate(R.layout.question_four_type_screen, null, false);
        // i is set to each id just before that id is looked up, so when the chain breaks it holds
        // the first missing id; for example, if the button and progress bar exist but rl_ethnicity
        // does not, i is R.id.rl_ethnicity at the throw.
        int i = R.id.btn_submit_application;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_submit_application);
        if (button != null) {
            i = R.id.pb_submit_application;
            ProgressBar submitProgressBar =
                    (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb_submit_application);
            if (submitProgressBar != null) {
                i = R.id.rl_ethnicity;
                RelativeLayout ethnicityRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_ethnicity);
                if (ethnicityRow != null) {
                    i = R.id.rl_gender;
                    RelativeLayout genderRow = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_gender);
                    if (genderRow != null) {
                        i = R.id.rl_veteran_status;
                        RelativeLayout veteranStatusRow =
                                (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_veteran_status);
                        if (veteranStatusRow != null) {
                            i = R.id.sp_ethnicity;
                            DefaultSpinner ethnicitySpinner = (DefaultSpinner) ViewBindings.findChildViewById(inflate, R.id.sp_ethnicity);
                            if (ethnicitySpinner != null) {
                                i = R.id.sp_gender;
                                DefaultSpinner genderSpinner =
                                        (DefaultSpinner) ViewBindings.findChildViewById(inflate, R.id.sp_gender);
                                if (genderSpinner != null) {
                                    i = R.id.sp_veteran_status;
                                    DefaultSpinner veteranStatusSpinner =
                                            (DefaultSpinner) ViewBindings.findChildViewById(inflate, R.id.sp_veteran_status);
                                    if (veteranStatusSpinner != null) {
                                        i = R.id.submit_button_layout;
                                        // This layout, like the label views and the question name
                                        // checked below, only has to exist; none of them is passed
                                        // to the binding constructor.
                                        LinearLayout linearLayout =
                                                (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.submit_button_layout);
                                        if (linearLayout != null) {
                                            i = R.id.toolbar_questionnaire;
                                            View toolbarView =
                                                    ViewBindings.findChildViewById(inflate, R.id.toolbar_questionnaire);
                                            if (toolbarView != null) {
                                                // The toolbar include is wrapped in its own nested
                                                // binding as soon as its root is found, before the
                                                // remaining text views are checked.
                                                ToolbarQuestionnaireBinding toolbarBinding = ToolbarQuestionnaireBinding.bind(toolbarView);
                                                i = R.id.tv_ethnicity;
                                                TextView ethnicityLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ethnicity);
                                                if (ethnicityLabel != null) {
                                                    i = R.id.tv_ethnicity_value;
                                                    TextView ethnicityValue =
                                                            (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ethnicity_value);
                                                    if (ethnicityValue != null) {
                                                        i = R.id.tv_gender;
                                                        TextView genderLabel =
                                                                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_gender);
                                                        if (genderLabel != null) {
                                                            i = R.id.tv_gender_value;
                                                            TextView genderValue =
                                                                    (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_gender_value);
                                                            if (genderValue != null) {
                                                                i = R.id.tv_question_name;
                                                                TextView questionName =
                                                                        (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_question_name);
                                                                if (questionName != null) {
                                                                    i = R.id.tv_veteran_status;
                                                                    TextView veteranStatusLabel =
                                                                            (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_veteran_status);
                                                                    if (veteranStatusLabel != null) {
                                                                        i = R.id.tv_veteran_status_value;
                                                                        TextView veteranStatusValue =
                                                                                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_veteran_status_value);
                                                                        if (veteranStatusValue != null) {
                                                                            i = R.id.veteran_status_divider;
                                                                            View veteranStatusDivider =
                                                                                    ViewBindings.findChildViewById(inflate, R.id.veteran_status_divider);
                                                                            if (veteranStatusDivider != null) {
                                                                                // The inflated root itself is cast to
                                                                                // RelativeLayout, so a layout whose root is another
                                                                                // type would fail here with a ClassCastException.
                                                                                RelativeLayout rootView = (RelativeLayout) inflate;
                                                                                // Arguments follow the constructor's parameter
                                                                                // order, so swapping two views of the same type,
                                                                                // such as two spinners or two value labels, would
                                                                                // compile but wire the wrong views.
                                                                                this.binding = new QuestionnaireComplianceBinding(rootView, button, submitProgressBar, ethnicityRow, genderRow, veteranStatusRow, ethnicitySpinner, genderSpinner, veteranStatusSpinner, toolbarBinding, ethnicityValue, genderValue, veteranStatusValue, veteranStatusDivider);
                                                                                setContentView(rootView);
                                                                                // Runs after the content view is set and before
                                                                                // includeVeteransQuestions is read below.
                                                                                readIntentExtras();
                                                                                // binding was assigned just above, so this guard and
                                                                                // the identical ones that follow in onCreate only
                                                                                // throw if binding is cleared in between.
                                                                                if (this.binding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                ToolbarQuestionnaireBinding toolbarQuestionnaire = this.binding.toolbarQuestionnaire;
                                                                                Intrinsics.checkNotNullExpressionValue(toolbarQuestionnaire, "binding.toolbarQuestionnaire");
                                                                                // Passes the nested toolbar binding taken from the
                                                                                // main binding rather than the local toolbarBinding,
                                                                                // though both come from the same bind call.
                                                                                setupToolbar(toolbarQuestionnaire);
                                                                                if (this.binding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                Button submitApplicationButton = this.binding.btnSubmitApplication;
                                                                                // Hands the submit button and its progress bar to
                                                                                // the inherited contentView and progressBar fields.
                                                                                this.contentView = submitApplicationButton;
                                                                                this.progressBar = this.binding.pbSubmitApplication;
                                                                                // The submit button and the ethnicity and gender
                                                                                // rows always get this activity as click listener;
                                                                                // the veteran row gets it only in the branch below.
                                                                                submitApplicationButton.setOnClickListener(this);
                                                                                if (this.binding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                this.binding.rlEthnicity.setOnClickListener(this);
                                                                                if (this.binding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                this.binding.rlGender.setOnClickListener(this);
                                                                                setProgressVisibility(8);
                                                                                // All three fields are still null at this point, so
                                                                                // updateSubmitState computes false and the button
                                                                                // starts disabled with the grey look.
                                                                                updateSubmitState();
                                                                                // Without veteran questions the veteran row and its
                                                                                // divider are removed, and spVeteranStatus gets
                                                                                // neither an adapter nor a listener, which is why
                                                                                // veteranStatus never receives a value in that mode.
                                                                                if (!this.includeVeteransQuestions) {
                                                                                    if (this.binding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    RelativeLayout relativeLayout5 = this.binding.rlVeteranStatus;
                                                                                    Intrinsics.checkNotNullExpressionValue(relativeLayout5, "binding.rlVeteranStatus");
                                                                                    ViewExtensionsKt.remove(relativeLayout5);
                                                                                    if (this.binding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    View view = this.binding.veteranStatusDivider;
                                                                                    Intrinsics.checkNotNullExpressionValue(view, "binding.veteranStatusDivider");
                                                                                    ViewExtensionsKt.remove(view);
                                                                                } else {
                                                                                    if (this.binding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // With veteran questions the row becomes clickable
                                                                                    // and its spinner is filled from
                                                                                    // R.array.veteran_status before the listener is
                                                                                    // attached.
                                                                                    this.binding.rlVeteranStatus.setOnClickListener(this);
                                                                                    String[] veteranStatusOptions = getResources().getStringArray(R.array.veteran_status);
                                                                                    // spinner_item draws the closed spinner and
                                                                                    // question_spinner_item draws each dropdown row; the
                                                                                    // ethnicity and gender adapters below repeat this
                                                                                    // setup with their own string arrays.
                                                                                    ArrayAdapter veteranStatusAdapter = new ArrayAdapter(this, R.layout.spinner_item, veteranStatusOptions);
                                                                                    veteranStatusAdapter.setDropDownViewResource(R.layout.question_spinner_item);
                                                                                    if (this.binding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    this.binding.spVeteranStatus.setAdapter(veteranStatusAdapter);
                                                                                    if (this.binding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // If DefaultSpinner keeps the standard Spinner
                                                                                    // behaviour of reporting the initial selection after
                                                                                    // layout, onItemSelected can run for position 0
                                                                                    // without any tap, which fills the field and the
                                                                                    // label with the first entry and may enable the
                                                                                    // button.
                                                                                    this.binding.spVeteranStatus.setOnItemSelectedListener(this);
                                                                                }
                                                                                // The ethnicity and gender spinners are configured
                                                                                // in both modes, because those two answers are
                                                                                // required whether or not veteran questions are
                                                                                // included.
                                                                                String[] ethnicityOptions = getResources().getStringArray(R.array.ethnicity);
                                                                                ArrayAdapter ethnicityAdapter = new ArrayAdapter(this, R.layout.spinner_item, ethnicityOptions);
                                                                                ethnicityAdapter.setDropDownViewResource(R.layout.question_spinner_item);
                                                                                if (this.binding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                this.binding.spEthnicity.setAdapter(ethnicityAdapter);
                                                                                if (this.binding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                this.binding.spEthnicity.setOnItemSelectedListener(this);
                                                                                String[] genderOptions = getResources().getStringArray(R.array.gender);
                                                                                ArrayAdapter genderAdapter = new ArrayAdapter(this, R.layout.spinner_item, genderOptions);
                                                                                genderAdapter.setDropDownViewResource(R.layout.question_spinner_item);
                                                                                if (this.binding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                this.binding.spGender.setAdapter(genderAdapter);
                                                                                if (this.binding != null) {
                                                                                    this.binding.spGender.setOnItemSelectedListener(this);
                                                                                    return;
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into
        // its full resource name so the message says which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Branches on the id of the spinner that reported. For each of the three spinners it shows the
     * matching value label, copies the selected item's toString into the label and into the
     * matching field, recomputes the submit state and calls show on the spinner. The text comes
     * from getSelectedItem rather than from position, so it is the adapter's string itself. A null
     * view argument throws at the parameter check before any branch runs.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast to Spinner holds because this listener is only attached to the three spinners
        // in onCreate.
        int spinnerId = ((Spinner) parent).getId();
        String expressionText;
        // The ethnicity case is handled last: any id that is not sp_ethnicity is tested against
        // gender and veteran status here, and only sp_ethnicity skips this block.
        if (spinnerId != R.id.sp_ethnicity) {
            if (spinnerId == R.id.sp_gender) {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView valueView = this.binding.tvGenderValue;
                Intrinsics.checkNotNullExpressionValue(valueView, "binding.tvGenderValue");
                ViewExtensionsKt.show(valueView);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label and the field receive the same string, so the text shown matches what
                // a later submit sends.
                this.binding.tvGenderValue.setText(this.binding.spGender.getSelectedItem().toString());
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                this.gender = this.binding.spGender.getSelectedItem().toString();
                // Runs after the field is assigned, so the new gender is counted when deciding
                // whether the button is enabled.
                updateSubmitState();
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DefaultSpinner spinner = this.binding.spGender;
                expressionText = "binding.spGender";
                Intrinsics.checkNotNullExpressionValue(spinner, expressionText);
                ViewExtensionsKt.show(spinner);
                return;
            }
            // Any other spinner id returns here, leaving the fields and the button state
            // unchanged.
            if (spinnerId != R.id.sp_veteran_status) {
                return;
            }
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE, which has the same effect as ViewExtensionsKt.show in the other two
            // branches.
            this.binding.tvVeteranStatusValue.setVisibility(View.VISIBLE);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.tvVeteranStatusValue.setText(this.binding.spVeteranStatus.getSelectedItem().toString());
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The only place veteranStatus is assigned; updateSubmitState reads it only when
            // includeVeteransQuestions is true.
            this.veteranStatus = this.binding.spVeteranStatus.getSelectedItem().toString();
            updateSubmitState();
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            DefaultSpinner spinner = this.binding.spVeteranStatus;
            expressionText = "binding.spVeteranStatus";
            Intrinsics.checkNotNullExpressionValue(spinner, expressionText);
            ViewExtensionsKt.show(spinner);
            return;
        }
        // Reached only when spinnerId equals sp_ethnicity; it follows the same steps as the gender
        // branch but writes the ethnicity label and field.
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView valueView = this.binding.tvEthnicityValue;
        Intrinsics.checkNotNullExpressionValue(valueView, "binding.tvEthnicityValue");
        ViewExtensionsKt.show(valueView);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.tvEthnicityValue.setText(this.binding.spEthnicity.getSelectedItem().toString());
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Assigned before updateSubmitState so that a first ethnicity choice counts in the check.
        this.ethnicity = this.binding.spEthnicity.getSelectedItem().toString();
        updateSubmitState();
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DefaultSpinner spinner = this.binding.spEthnicity;
        expressionText = "binding.spEthnicity";
        Intrinsics.checkNotNullExpressionValue(spinner, expressionText);
        ViewExtensionsKt.show(spinner);
    }

    /**
     * Left empty, so losing the selection neither clears the stored field nor changes the button
     * state; the last chosen value stays and is still sent on submit.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Finishes the screen only for item id 16908332, and only when offlineDialog(this) is false. Every
     * other case returns false so default handling still runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The parameter is reported under the name item if it is null.
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Throws a NullPointerException if Utility.getInstance returns null, before offlineDialog
        // is called on it.
        Objects.requireNonNull(Utility.getInstance());
        // offlineDialog sits on the left of the && and so is called for every menu item, not just
        // id 16908332; the id is compared only when it returns false.
        if (!Utility.getInstance().offlineDialog(this) && menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Applies the enabled flag to the submit button and restyles it to match; if binding is still
     * null it skips everything and throws the uninitialized-binding exception at the end, so it
     * must not run before onCreate builds the binding.
     */
    public void updateSubmitButton(boolean enabled) {
        if (this.binding != null) {
            // setEnabled(false) alone stops the button from receiving clicks; the colour and
            // background calls below only change how it looks.
            this.binding.btnSubmitApplication.setEnabled(enabled);
            if (enabled) {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The enabled look pairs text colour -1 with the selector drawable set below; the
                // disabled branch uses text colour -16777216 on the grey background.
                this.binding.btnSubmitApplication.setTextColor(-1);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // reading the shared lock makes sure the resource helper class is initialized
                // The enabled look uses a drawable selector. The disabled branch instead replaces
                // the background with a flat color, so every enable call has to set the selector
                // again.
                this.binding.btnSubmitApplication.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
                return;
            }
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Uses ContextCompat so the colour resource is resolved against this activity's
            // context and theme.
            this.binding.btnSubmitApplication.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
            if (this.binding != null) {
                this.binding.btnSubmitApplication.setTextColor(-16777216);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Decides whether the submit button should be enabled and passes the result to
     * updateSubmitButton. A field counts as missing when it is null or equals the empty string.
     * With veteran questions all three fields are required; without them only ethnicity and gender
     * are checked. For example, with veteran questions on, any non-empty ethnicity and gender but
     * a null veteranStatus give false; with them off, the same values give true.
     */
    public void updateSubmitState() {
        boolean canSubmit = true;
        // The nested checks stop at the first missing field, leaving canSubmit false; it stays
        // true only when ethnicity, gender and veteranStatus are all non-empty.
        if (this.includeVeteransQuestions) {
            String ethnicity = this.ethnicity;
            if (ethnicity == null || StringsKt.equals(ethnicity, "", true)) {
                canSubmit = false;
            } else {
                String gender = this.gender;
                if (gender == null || StringsKt.equals(gender, "", true)) {
                    canSubmit = false;
                } else {
                    String veteranStatus = this.veteranStatus;
                    if (veteranStatus == null || StringsKt.equals(veteranStatus, "", true)) {
                        canSubmit = false;
                    }
                }
            }
        } else {
            // veteranStatus is not read in this branch, so its value has no effect when the
            // veteran questions are excluded.
            String ethnicity = this.ethnicity;
            if (ethnicity != null && !StringsKt.equals(ethnicity, "", true)) {
                String gender = this.gender;
                canSubmit = (gender == null || StringsKt.equals(gender, "", true)) ? false : true;
            } else {
                canSubmit = false;
            }
        }
        // Every path reaches this call, so each call to updateSubmitState restyles the button from
        // the current fields.
        updateSubmitButton(canSubmit);
    }
}
