/*
 * Binds the fragment_skill_last_used_picker layout, whose only looked-up child is a DatePicker, to
 * a final field: inflate creates the tree, and bind finds the picker by id or throws a
 * NullPointerException naming that id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentSkillLastUsedPickerBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker lastUsedDatePicker;

  private FragmentSkillLastUsedPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker lastUsedDatePicker) {
    this.rootView = rootView;
    this.lastUsedDatePicker = lastUsedDatePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillLastUsedPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillLastUsedPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; addView attaches it only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_skill_last_used_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillLastUsedPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The only break leaves id at R.id.last_used_date_picker, the single id this error path can
    // report.
    missingId: {
      id = R.id.last_used_date_picker;
      DatePicker lastUsedDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (lastUsedDatePicker == null) {
        break missingId;
      }

      return new FragmentSkillLastUsedPickerBinding((ConstraintLayout) rootView,
          lastUsedDatePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
