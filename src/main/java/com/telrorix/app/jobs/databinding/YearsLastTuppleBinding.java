/*
 * Gives typed access to the years_last_tupple layout: a RelativeLayout root holding two nested
 * RelativeLayouts, a DatePicker and two text views. Inflation defers to bind, which finds five
 * children by id in order, reuses the root itself as rlView, and throws naming the first child
 * absent. rlView and getRoot therefore return the same view.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class YearsLastTuppleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final RelativeLayout relSkill;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvSkillName;

  @NonNull
  public final TextView tvYear;

  private YearsLastTuppleBinding(@NonNull RelativeLayout rootView, @NonNull DatePicker datePicker,
      @NonNull RelativeLayout relSkill, @NonNull RelativeLayout relTop,
      @NonNull RelativeLayout rlView, @NonNull TextView tvSkillName, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.relSkill = relSkill;
    this.relTop = relTop;
    this.rlView = rlView;
    this.tvSkillName = tvSkillName;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearsLastTuppleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearsLastTuppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, the parent only lends layout params during inflation.
    // Attaching happens here, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.years_last_tupple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearsLastTuppleBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so the thrown message names the first absent child in
    // this order. If rel_top is missing, for instance, the message names rel_top and tv_skillName
    // and tv_year are not searched.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.rel_skill;
      RelativeLayout relSkill = ViewBindings.findChildViewById(rootView, id);
      if (relSkill == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      // rlView is the cast root rather than a found child. With datePicker, rel_skill and rel_top
      // present, a root that is not a RelativeLayout throws ClassCastException here, before the
      // text views are checked.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tv_skillName;
      TextView tvSkillName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillName == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new YearsLastTuppleBinding((RelativeLayout) rootView, datePicker, relSkill, relTop,
          rlView, tvSkillName, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
