/*
 * Wraps the sectiontext layout, whose root is a single TextView, so the root and ActiveJobText are
 * the same view and bind performs no child lookups.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrorix.app.jobs.R;

public final class SectiontextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ActiveJobText;

  private SectiontextBinding(@NonNull TextView rootView, @NonNull TextView ActiveJobText) {
    this.rootView = rootView;
    this.ActiveJobText = ActiveJobText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectiontextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectiontextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must be a TextView, since bind casts it directly.
    View root = inflater.inflate(R.layout.sectiontext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectiontextBinding bind(@NonNull View rootView) {
    // Needed because no lookup would touch rootView. Casting null succeeds in Java, so without
    // this check a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView ActiveJobText = (TextView) rootView;

    return new SectiontextBinding((TextView) rootView, ActiveJobText);
  }
}
