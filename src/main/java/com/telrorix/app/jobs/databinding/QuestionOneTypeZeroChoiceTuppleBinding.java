/*
 * Binds the question_one_type_zero_choice_tupple layout, whose RelativeLayout root holds a radio
 * button and a plain view. bind looks up the radio button, reuses the root as rlView, looks up the
 * view, and only then calls the private constructor. A missing id ends in a NullPointerException
 * naming it.
 */
package com.telrorix.app.jobs.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class QuestionOneTypeZeroChoiceTuppleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RadioButton even though its id is cb_question; bind's lookup is typed to match this
   * field.
   */
  @NonNull
  public final RadioButton cbQuestion;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final View view;

  private QuestionOneTypeZeroChoiceTuppleBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton cbQuestion, @NonNull RelativeLayout rlView, @NonNull View view) {
    this.rootView = rootView;
    this.cbQuestion = cbQuestion;
    this.rlView = rlView;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionOneTypeZeroChoiceTuppleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint({"InflateParams", "NewApi"})
  public static QuestionOneTypeZeroChoiceTuppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_one_type_zero_choice_tupple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionOneTypeZeroChoiceTuppleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_question;
      RadioButton cbQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cbQuestion == null) {
        break missingId;
      }

      // rlView and rootView end up as the same object. A root of another type throws
      // ClassCastException here, before the view lookup.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded. The repeated cast cannot fail, since the same
      // cast already passed above.
      return new QuestionOneTypeZeroChoiceTuppleBinding((RelativeLayout) rootView, cbQuestion,
          rlView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
