/*
 * Binds the question_one_type_tupple layout: a RelativeLayout root containing a check box, an
 * inner RelativeLayout and a plain view. bind resolves the check box and the inner layout by id,
 * reuses the root itself as rlView, then resolves the plain view. It constructs the holder only
 * when all of them are present.
 */
package com.telrorix.app.jobs.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class QuestionOneTypeTuppleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbQuestion;

  @NonNull
  public final RelativeLayout relTop;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final View view;

  private QuestionOneTypeTuppleBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbQuestion, @NonNull RelativeLayout relTop, @NonNull RelativeLayout rlView,
      @NonNull View view) {
    this.rootView = rootView;
    this.cbQuestion = cbQuestion;
    this.relTop = relTop;
    this.rlView = rlView;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionOneTypeTuppleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint({"InflateParams", "NewApi"})
  public static QuestionOneTypeTuppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_one_type_tupple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionOneTypeTuppleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If cb_question and view are both absent, id still holds cb_question when the block is
      // left, so that name appears in the message.
      id = R.id.cb_question;
      CheckBox cbQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cbQuestion == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. A root that is not a RelativeLayout
      // throws ClassCastException at this step, before the view lookup and without the
      // missing-view message.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new QuestionOneTypeTuppleBinding((RelativeLayout) rootView, cbQuestion, relTop, rlView,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
