/*
 * Binds the fragment_work_authorization layout to final fields: a title, a RadioGroup and seven
 * radio buttons. inflate builds the view tree and passes its root to bind. bind fetches each view
 * by id in a fixed order and constructs the binding only when every one is found. A missing view
 * makes bind throw a NullPointerException naming the first absent id, so callers never get a
 * binding with null fields.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentWorkAuthorizationBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts it to ConstraintLayout, so another root type
   * raises ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other six button fields are looked up from the root by bind, not read from
   * workAuthRadioGroup.
   */
  @NonNull
  public final RadioButton canadianCitizenButton;

  @NonNull
  public final RadioButton empAuthButton;

  @NonNull
  public final RadioButton greenCardButton;

  @NonNull
  public final RadioButton haveH1Button;

  @NonNull
  public final RadioButton needH1Button;

  @NonNull
  public final RadioButton tnPermitButton;

  @NonNull
  public final RadioButton usCitizenButton;

  /**
   * Held alongside the buttons; it is found by its own id after all seven buttons.
   */
  @NonNull
  public final RadioGroup workAuthRadioGroup;

  @NonNull
  public final TextView workAuthTitle;

  private FragmentWorkAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton canadianCitizenButton, @NonNull RadioButton empAuthButton,
      @NonNull RadioButton greenCardButton, @NonNull RadioButton haveH1Button,
      @NonNull RadioButton needH1Button, @NonNull RadioButton tnPermitButton,
      @NonNull RadioButton usCitizenButton, @NonNull RadioGroup workAuthRadioGroup,
      @NonNull TextView workAuthTitle) {
    this.rootView = rootView;
    this.canadianCitizenButton = canadianCitizenButton;
    this.empAuthButton = empAuthButton;
    this.greenCardButton = greenCardButton;
    this.haveH1Button = haveH1Button;
    this.needH1Button = needH1Button;
    this.tnPermitButton = tnPermitButton;
    this.usCitizenButton = usCitizenButton;
    this.workAuthRadioGroup = workAuthRadioGroup;
    this.workAuthTitle = workAuthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Buttons are checked before the group and the title. If only work_auth_radio_group is absent,
    // all seven buttons are found first, and then the break reports R.id.work_auth_radio_group.
    missingId: {
      id = R.id.canadianCitizenButton;
      RadioButton canadianCitizenButton = ViewBindings.findChildViewById(rootView, id);
      if (canadianCitizenButton == null) {
        break missingId;
      }

      id = R.id.empAuthButton;
      RadioButton empAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (empAuthButton == null) {
        break missingId;
      }

      id = R.id.greenCardButton;
      RadioButton greenCardButton = ViewBindings.findChildViewById(rootView, id);
      if (greenCardButton == null) {
        break missingId;
      }

      id = R.id.haveH1Button;
      RadioButton haveH1Button = ViewBindings.findChildViewById(rootView, id);
      if (haveH1Button == null) {
        break missingId;
      }

      id = R.id.needH1Button;
      RadioButton needH1Button = ViewBindings.findChildViewById(rootView, id);
      if (needH1Button == null) {
        break missingId;
      }

      id = R.id.tnPermitButton;
      RadioButton tnPermitButton = ViewBindings.findChildViewById(rootView, id);
      if (tnPermitButton == null) {
        break missingId;
      }

      id = R.id.usCitizenButton;
      RadioButton usCitizenButton = ViewBindings.findChildViewById(rootView, id);
      if (usCitizenButton == null) {
        break missingId;
      }

      id = R.id.work_auth_radio_group;
      RadioGroup workAuthRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (workAuthRadioGroup == null) {
        break missingId;
      }

      id = R.id.workAuthTitle;
      TextView workAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (workAuthTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast here.
      return new FragmentWorkAuthorizationBinding((ConstraintLayout) rootView,
          canadianCitizenButton, empAuthButton, greenCardButton, haveH1Button, needH1Button,
          tnPermitButton, usCitizenButton, workAuthRadioGroup, workAuthTitle);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
