/*
 * Binds activity_create_cover, whose root is a ScrollView, to typed fields, including a nested
 * ToolbarBinding for the toolbar part of the layout. The inflate overloads build the layout and
 * hand the root to bind. bind checks five child lookups in order and either returns the binding or
 * throws with the first missing id's name.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ActivityCreateCoverBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ScrollView container;

  /**
   * Holds the nested binding built from the toolbar view, not the view itself; callers reach the
   * toolbar's own children through it.
   */
  @NonNull
  public final ToolbarBinding createCoverToolbar;

  @NonNull
  public final EditText etCoverLetterText;

  @NonNull
  public final EditText etCoverLetterTitleText;

  @NonNull
  public final ProgressBar progressbarCover;

  private ActivityCreateCoverBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ScrollView container, @NonNull ToolbarBinding createCoverToolbar,
      @NonNull EditText etCoverLetterText, @NonNull EditText etCoverLetterTitleText,
      @NonNull ProgressBar progressbarCover) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.container = container;
    this.createCoverToolbar = createCoverToolbar;
    this.etCoverLetterText = etCoverLetterText;
    this.etCoverLetterTitleText = etCoverLetterTitleText;
    this.progressbarCover = progressbarCover;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The container field is the root itself rather than a looked-up child. It needs no null
      // check, and container and getRoot return the same ScrollView; the cast throws
      // ClassCastException for any other root type.
      ScrollView container = (ScrollView) rootView;

      id = R.id.create_cover_toolbar;
      // The toolbar is fetched as a plain View and only then handed to ToolbarBinding.bind. Any
      // exception thrown inside that call is not caught by the label here and goes straight to the
      // caller.
      View createCoverToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createCoverToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_createCoverToolbar = ToolbarBinding.bind(createCoverToolbar);

      // Runs only after btn_ok and the toolbar were found. If btn_ok exists but
      // create_cover_toolbar does not, the message names create_cover_toolbar and neither edit
      // text is searched.
      id = R.id.et_coverLetterText;
      EditText etCoverLetterText = ViewBindings.findChildViewById(rootView, id);
      if (etCoverLetterText == null) {
        break missingId;
      }

      id = R.id.et_coverLetterTitleText;
      EditText etCoverLetterTitleText = ViewBindings.findChildViewById(rootView, id);
      if (etCoverLetterTitleText == null) {
        break missingId;
      }

      id = R.id.progressbar_cover;
      ProgressBar progressbarCover = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCover == null) {
        break missingId;
      }

      return new ActivityCreateCoverBinding((ScrollView) rootView, btnOk, container,
          binding_createCoverToolbar, etCoverLetterText, etCoverLetterTitleText, progressbarCover);
    }
    // id still holds the id whose lookup came back null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
