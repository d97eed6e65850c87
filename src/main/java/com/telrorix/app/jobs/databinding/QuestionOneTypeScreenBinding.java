/*
 * Binds the question_one_type_screen layout, exposing a question label, a radio group inside a
 * scroll view, a RecyclerView, and two included sections that are wrapped in their own binding
 * classes. bind walks six ids in a fixed order. For each included section it finds the section's
 * root view and passes it to that section's bind, so the screen's holder carries nested holders
 * rather than raw views. Either inflate overload ends in bind, and any missing id aborts the whole
 * binding with a NullPointerException naming that id.
 */
package com.telrorix.app.jobs.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class QuestionOneTypeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested holder built from the view at next_submit_btn_screen_layout, not a plain view; its
   * child views are reached through it.
   */
  @NonNull
  public final QuestionnaireNextSubmitBtnScreenBinding nextSubmitBtnScreenLayout;

  @NonNull
  public final RadioGroup radioButtonGroupTypeTwoChoiceZero;

  @NonNull
  public final RecyclerView rvQuestionnaireOne;

  @NonNull
  public final ScrollView svRadioGroup;

  @NonNull
  public final ToolbarQuestionnaireBinding toolbarQuestionnaire;

  @NonNull
  public final TextView tvQuestionName;

  private QuestionOneTypeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull QuestionnaireNextSubmitBtnScreenBinding nextSubmitBtnScreenLayout,
      @NonNull RadioGroup radioButtonGroupTypeTwoChoiceZero,
      @NonNull RecyclerView rvQuestionnaireOne, @NonNull ScrollView svRadioGroup,
      @NonNull ToolbarQuestionnaireBinding toolbarQuestionnaire,
      @NonNull TextView tvQuestionName) {
    this.rootView = rootView;
    this.nextSubmitBtnScreenLayout = nextSubmitBtnScreenLayout;
    this.radioButtonGroupTypeTwoChoiceZero = radioButtonGroupTypeTwoChoiceZero;
    this.rvQuestionnaireOne = rvQuestionnaireOne;
    this.svRadioGroup = svRadioGroup;
    this.toolbarQuestionnaire = toolbarQuestionnaire;
    this.tvQuestionName = tvQuestionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent, so the root is inflated without
   * parent-derived layout params.
   */
  @NonNull
  public static QuestionOneTypeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint({"InflateParams", "NewApi"})
  public static QuestionOneTypeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so the returned root is the inflated layout rather than
    // parent. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.question_one_type_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionOneTypeScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.next_submit_btn_screen_layout;
      View nextSubmitBtnScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextSubmitBtnScreenLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before the later lookups, so it is
      // already built when a later id turns out to be missing. An exception it raises propagates
      // out of this method unchanged.
      QuestionnaireNextSubmitBtnScreenBinding binding_nextSubmitBtnScreenLayout = QuestionnaireNextSubmitBtnScreenBinding.bind(nextSubmitBtnScreenLayout);

      id = R.id.radio_button_group_type_two_choice_zero;
      RadioGroup radioButtonGroupTypeTwoChoiceZero = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGroupTypeTwoChoiceZero == null) {
        break missingId;
      }

      id = R.id.rv_questionnaire_one;
      RecyclerView rvQuestionnaireOne = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionnaireOne == null) {
        break missingId;
      }

      id = R.id.sv_radio_group;
      ScrollView svRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (svRadioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar_questionnaire;
      View toolbarQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (toolbarQuestionnaire == null) {
        break missingId;
      }
      // Same pattern as the section above: the toolbar's included root is wrapped by
      // ToolbarQuestionnaireBinding.bind before the label lookup runs.
      ToolbarQuestionnaireBinding binding_toolbarQuestionnaire = ToolbarQuestionnaireBinding.bind(toolbarQuestionnaire);

      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      // All six parts are non-null here. The root cast to RelativeLayout is the last check and
      // fails with ClassCastException for any other root type.
      return new QuestionOneTypeScreenBinding((RelativeLayout) rootView, binding_nextSubmitBtnScreenLayout,
          radioButtonGroupTypeTwoChoiceZero, rvQuestionnaireOne, svRadioGroup,
          binding_toolbarQuestionnaire, tvQuestionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
