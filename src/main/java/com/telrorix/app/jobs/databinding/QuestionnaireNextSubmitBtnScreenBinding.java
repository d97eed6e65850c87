/*
 * Gives typed access to the Next and Submit buttons, their LinearLayout containers and a
 * ProgressBar in the questionnaire_next_submit_btn_screen layout. inflate builds that layout and
 * passes its root to bind, and bind can also wrap a view tree built elsewhere. bind resolves each
 * child by id and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding never holds a null view.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class QuestionnaireNextSubmitBtnScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSubmitApplication;

  @NonNull
  public final LinearLayout nextButtonLayout;

  @NonNull
  public final ProgressBar pbSubmitApplication;

  @NonNull
  public final LinearLayout submitButtonLayout;

  private QuestionnaireNextSubmitBtnScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnSubmitApplication,
      @NonNull LinearLayout nextButtonLayout, @NonNull ProgressBar pbSubmitApplication,
      @NonNull LinearLayout submitButtonLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSubmitApplication = btnSubmitApplication;
    this.nextButtonLayout = nextButtonLayout;
    this.pbSubmitApplication = pbSubmitApplication;
    this.submitButtonLayout = submitButtonLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireNextSubmitBtnScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the caller
    // must attach and size the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireNextSubmitBtnScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent, and attaching
    // is done by hand below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.questionnaire_next_submit_btn_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireNextSubmitBtnScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found. Checks run in field order: if btn_next and pb_submit_application are both absent,
    // only btn_next is reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_submit_application;
      Button btnSubmitApplication = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitApplication == null) {
        break missingId;
      }

      id = R.id.next_button_layout;
      LinearLayout nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonLayout == null) {
        break missingId;
      }

      id = R.id.pb_submit_application;
      ProgressBar pbSubmitApplication = ViewBindings.findChildViewById(rootView, id);
      if (pbSubmitApplication == null) {
        break missingId;
      }

      id = R.id.submit_button_layout;
      LinearLayout submitButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonLayout == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other type throws ClassCastException here,
      // after every child was found.
      return new QuestionnaireNextSubmitBtnScreenBinding((RelativeLayout) rootView, btnNext,
          btnSubmitApplication, nextButtonLayout, pbSubmitApplication, submitButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
