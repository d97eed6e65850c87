/*
 * Binds the question_two_type_screen layout, which pairs a question label and a text entry field
 * with the same two included sections used by the other question screens here. Each included
 * section is wrapped in its own binding. bind finds four ids in order, turns the two included
 * roots into nested holders, and builds the instance only after all of them succeed.
 */
package com.telrorix.app.jobs.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class QuestionTwoTypeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText evQuestionnaireTwo;

  /**
   * A nested holder built from the view at next_submit_btn_screen_layout; reach its children
   * through it rather than through this class.
   */
  @NonNull
  public final QuestionnaireNextSubmitBtnScreenBinding nextSubmitBtnScreenLayout;

  @NonNull
  public final ToolbarQuestionnaireBinding toolbarQuestionnaire;

  @NonNull
  public final TextView tvQuestionName;

  private QuestionTwoTypeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull QuestionnaireNextSubmitBtnScreenBinding nextSubmitBtnScreenLayout,
      @NonNull EditText evQuestionnaireTwo,
      @NonNull ToolbarQuestionnaireBinding toolbarQuestionnaire,
      @NonNull TextView tvQuestionName) {
    this.rootView = rootView;
    this.nextSubmitBtnScreenLayout = nextSubmitBtnScreenLayout;
    this.evQuestionnaireTwo = evQuestionnaireTwo;
    this.toolbarQuestionnaire = toolbarQuestionnaire;
    this.tvQuestionName = tvQuestionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTwoTypeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater; addView does it afterward, so the returned
   * binding's root is the inflated layout. A null parent with attachToParent true throws
   * NullPointerException.
   */
  @NonNull
  @SuppressLint({"InflateParams", "NewApi"})
  public static QuestionTwoTypeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_two_type_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTwoTypeScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first of the four ids not found is the one left in id when the block exits. For example,
    // with ev_questionnaire_two and tv_question_name both missing, the message names
    // ev_questionnaire_two.
    missingId: {
      id = R.id.next_submit_btn_screen_layout;
      View nextSubmitBtnScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextSubmitBtnScreenLayout == null) {
        break missingId;
      }
      // Built as soon as its root is found, ahead of the edit-text lookup; anything it throws
      // leaves this method unchanged.
      QuestionnaireNextSubmitBtnScreenBinding binding_nextSubmitBtnScreenLayout = QuestionnaireNextSubmitBtnScreenBinding.bind(nextSubmitBtnScreenLayout);

      id = R.id.ev_questionnaire_two;
      EditText evQuestionnaireTwo = ViewBindings.findChildViewById(rootView, id);
      if (evQuestionnaireTwo == null) {
        break missingId;
      }

      id = R.id.toolbar_questionnaire;
      View toolbarQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (toolbarQuestionnaire == null) {
        break missingId;
      }
      ToolbarQuestionnaireBinding binding_toolbarQuestionnaire = ToolbarQuestionnaireBinding.bind(toolbarQuestionnaire);

      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      // The cast happens last, after all four parts are confirmed present, so a wrong root type
      // shows up as ClassCastException instead of the missing-view message.
      return new QuestionTwoTypeScreenBinding((RelativeLayout) rootView, binding_nextSubmitBtnScreenLayout, evQuestionnaireTwo,
          binding_toolbarQuestionnaire, tvQuestionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
