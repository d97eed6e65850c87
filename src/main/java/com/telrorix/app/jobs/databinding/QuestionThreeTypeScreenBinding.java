/*
 * Binds the question_three_type_screen layout: a question label, a radio group with two radio
 * buttons, a plain view, and two included sections held as nested bindings. bind resolves seven
 * ids in a fixed order, wrapping the two included roots in their own binding classes as it goes.
 * It constructs the holder only once every id is found. Both inflate overloads funnel into bind,
 * so every route to an instance goes through the same checks.
 */
package com.telrorix.app.jobs.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class QuestionThreeTypeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rbNope and rbYep are looked up on their own, apart from rgQuestionnaireThree, so each is
   * reachable directly from this holder.
   */
  @NonNull
  public final RadioButton rbNope;

  @NonNull
  public final RadioButton rbYep;

  @NonNull
  public final RadioGroup rgQuestionnaireThree;

  @NonNull
  public final QuestionnaireNextSubmitBtnScreenBinding nextSubmitBtnScreenLayout;

  @NonNull
  public final ToolbarQuestionnaireBinding toolbarQuestionnaire;

  @NonNull
  public final TextView tvQuestionName;

  @NonNull
  public final View view;

  private QuestionThreeTypeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull QuestionnaireNextSubmitBtnScreenBinding nextSubmitBtnScreenLayout,
      @NonNull RadioButton rbNope, @NonNull RadioButton rbYep,
      @NonNull RadioGroup rgQuestionnaireThree,
      @NonNull ToolbarQuestionnaireBinding toolbarQuestionnaire, @NonNull TextView tvQuestionName,
      @NonNull View view) {
    this.rootView = rootView;
    this.nextSubmitBtnScreenLayout = nextSubmitBtnScreenLayout;
    this.rbNope = rbNope;
    this.rbYep = rbYep;
    this.rgQuestionnaireThree = rgQuestionnaireThree;
    this.toolbarQuestionnaire = toolbarQuestionnaire;
    this.tvQuestionName = tvQuestionName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionThreeTypeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the inflater only uses it for layout params. When attachToParent is
   * true, addView then adds the root, which requires a non-null parent.
   */
  @NonNull
  @SuppressLint({"InflateParams", "NewApi"})
  public static QuestionThreeTypeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_three_type_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionThreeTypeScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are missing. With rb_yep and view
    // both absent, id is left at rb_yep when the block breaks, and that name goes into the
    // message.
    missingId: {
      id = R.id.next_submit_btn_screen_layout;
      View nextSubmitBtnScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextSubmitBtnScreenLayout == null) {
        break missingId;
      }
      // This nested holder is built before rb_nope is checked, so it exists even when a later
      // lookup fails and the method throws. Exceptions from the nested bind propagate unchanged.
      QuestionnaireNextSubmitBtnScreenBinding binding_nextSubmitBtnScreenLayout = QuestionnaireNextSubmitBtnScreenBinding.bind(nextSubmitBtnScreenLayout);

      id = R.id.rb_nope;
      RadioButton rbNope = ViewBindings.findChildViewById(rootView, id);
      if (rbNope == null) {
        break missingId;
      }

      id = R.id.rb_yep;
      RadioButton rbYep = ViewBindings.findChildViewById(rootView, id);
      if (rbYep == null) {
        break missingId;
      }

      id = R.id.rg_questionnaire_three;
      RadioGroup rgQuestionnaireThree = ViewBindings.findChildViewById(rootView, id);
      if (rgQuestionnaireThree == null) {
        break missingId;
      }

      id = R.id.toolbar_questionnaire;
      View toolbarQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (toolbarQuestionnaire == null) {
        break missingId;
      }
      // The toolbar's included root is wrapped the same way, between the radio group lookup and
      // the label lookup.
      ToolbarQuestionnaireBinding binding_toolbarQuestionnaire = ToolbarQuestionnaireBinding.bind(toolbarQuestionnaire);

      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The constructor takes nested holders, not raw views, for the two included sections. The
      // RelativeLayout cast here is the final check.
      return new QuestionThreeTypeScreenBinding((RelativeLayout) rootView, binding_nextSubmitBtnScreenLayout, rbNope, rbYep,
          rgQuestionnaireThree, binding_toolbarQuestionnaire, tvQuestionName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
