/*
 * Wraps the view tree of the emp_layout resource, whose root is a ScrollView, in one object with a
 * final field for each checkbox, linear layout, text view, the progress bar and a nested toolbar
 * binding. Either inflate overload creates the tree and passes it to bind. bind looks up each
 * child by id, casts it to its field's type and hands them all to the private constructor. bind
 * can also be called directly on a tree that already exists; the object keeps only these
 * references and never changes the views.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

/**
 * Every field is set once by the private constructor, which only bind calls, and only after every
 * child lookup has returned a view.
 */
public final class EmpLayoutBinding implements ViewBinding {
  /**
   * This is the view bind was given, so it is the top of the tree in which every other field was
   * found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox contractCorpToCorpCheck;

  @NonNull
  public final CheckBox contractIndependentCheck;

  @NonNull
  public final CheckBox contractToHireCorpToCorpCheck;

  @NonNull
  public final CheckBox contractToHireIndependentCheck;

  @NonNull
  public final CheckBox contractToHireW2Check;

  @NonNull
  public final CheckBox contractW2Check;

  @NonNull
  public final CheckBox contractsCheck;

  @NonNull
  public final CheckBox fullTimeCheck;

  @NonNull
  public final LinearLayout llContractCorpToCorp;

  @NonNull
  public final LinearLayout llContractIndependent;

  @NonNull
  public final LinearLayout llContractToHireCorpToCorp;

  @NonNull
  public final LinearLayout llContractToHireIndependent;

  @NonNull
  public final LinearLayout llContractToHireW2;

  @NonNull
  public final LinearLayout llContractW2;

  @NonNull
  public final LinearLayout llContracts;

  @NonNull
  public final LinearLayout llContractsSub;

  @NonNull
  public final LinearLayout llFullTime;

  @NonNull
  public final LinearLayout llPartTime;

  @NonNull
  public final LinearLayout llThirdParty;

  @NonNull
  public final LinearLayout llThirdSub;

  @NonNull
  public final CheckBox partTimeCheck;

  @NonNull
  public final ProgressBar progressEmpLayout;

  @NonNull
  public final CheckBox thirdPartyCheck;

  /**
   * Holds the binding object that ToolbarBinding.bind returns for the child with id toolbar, not
   * that child view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvContracts;

  @NonNull
  public final TextView tvFullTime;

  @NonNull
  public final TextView tvPartTime;

  @NonNull
  public final TextView tvThirdParty;

  private EmpLayoutBinding(@NonNull ScrollView rootView, @NonNull CheckBox contractCorpToCorpCheck,
      @NonNull CheckBox contractIndependentCheck, @NonNull CheckBox contractToHireCorpToCorpCheck,
      @NonNull CheckBox contractToHireIndependentCheck, @NonNull CheckBox contractToHireW2Check,
      @NonNull CheckBox contractW2Check, @NonNull CheckBox contractsCheck,
      @NonNull CheckBox fullTimeCheck, @NonNull LinearLayout llContractCorpToCorp,
      @NonNull LinearLayout llContractIndependent, @NonNull LinearLayout llContractToHireCorpToCorp,
      @NonNull LinearLayout llContractToHireIndependent, @NonNull LinearLayout llContractToHireW2,
      @NonNull LinearLayout llContractW2, @NonNull LinearLayout llContracts,
      @NonNull LinearLayout llContractsSub, @NonNull LinearLayout llFullTime,
      @NonNull LinearLayout llPartTime, @NonNull LinearLayout llThirdParty,
      @NonNull LinearLayout llThirdSub, @NonNull CheckBox partTimeCheck,
      @NonNull ProgressBar progressEmpLayout, @NonNull CheckBox thirdPartyCheck,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvContracts, @NonNull TextView tvFullTime,
      @NonNull TextView tvPartTime, @NonNull TextView tvThirdParty) {
    this.rootView = rootView;
    this.contractCorpToCorpCheck = contractCorpToCorpCheck;
    this.contractIndependentCheck = contractIndependentCheck;
    this.contractToHireCorpToCorpCheck = contractToHireCorpToCorpCheck;
    this.contractToHireIndependentCheck = contractToHireIndependentCheck;
    this.contractToHireW2Check = contractToHireW2Check;
    this.contractW2Check = contractW2Check;
    this.contractsCheck = contractsCheck;
    this.fullTimeCheck = fullTimeCheck;
    this.llContractCorpToCorp = llContractCorpToCorp;
    this.llContractIndependent = llContractIndependent;
    this.llContractToHireCorpToCorp = llContractToHireCorpToCorp;
    this.llContractToHireIndependent = llContractToHireIndependent;
    this.llContractToHireW2 = llContractToHireW2;
    this.llContractW2 = llContractW2;
    this.llContracts = llContracts;
    this.llContractsSub = llContractsSub;
    this.llFullTime = llFullTime;
    this.llPartTime = llPartTime;
    this.llThirdParty = llThirdParty;
    this.llThirdSub = llThirdSub;
    this.partTimeCheck = partTimeCheck;
    this.progressEmpLayout = progressEmpLayout;
    this.thirdPartyCheck = thirdPartyCheck;
    this.toolbar = toolbar;
    this.tvContracts = tvContracts;
    this.tvFullTime = tvFullTime;
    this.tvPartTime = tvPartTime;
    this.tvThirdParty = tvThirdParty;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to ScrollView, so callers can use scroll-view
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no layout params from a parent,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.emp_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView by id in field order and returns a new binding only when all
   * are found; otherwise it throws, naming the first id in that order with no view. A view of the
   * wrong type makes its cast throw ClassCastException instead.
   */
  @NonNull
  public static EmpLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return; id still holds
    // the id that failed, which the code after the block turns into the message. Labels have their
    // own namespace in Java, so the later local String of the same name does not clash.
    missingId: {
      id = R.id.contract_corp_to_corp_check;
      CheckBox contractCorpToCorpCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (contractCorpToCorpCheck == null) {
        break missingId;
      }

      id = R.id.contract_independent_check;
      CheckBox contractIndependentCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (contractIndependentCheck == null) {
        break missingId;
      }

      // The view is found by this resource id, which has a double underscore, unlike the field
      // name; only the id decides which view gets bound.
      id = R.id.contract__to_hire_corp_to_corp_check;
      CheckBox contractToHireCorpToCorpCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (contractToHireCorpToCorpCheck == null) {
        break missingId;
      }

      id = R.id.contract_to_hire_independent_check;
      CheckBox contractToHireIndependentCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (contractToHireIndependentCheck == null) {
        break missingId;
      }

      id = R.id.contract_to_hire_w2_check;
      CheckBox contractToHireW2Check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (contractToHireW2Check == null) {
        break missingId;
      }

      id = R.id.contract_w2_check;
      CheckBox contractW2Check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (contractW2Check == null) {
        break missingId;
      }

      id = R.id.contracts_check;
      CheckBox contractsCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (contractsCheck == null) {
        break missingId;
      }

      id = R.id.full_time_check;
      CheckBox fullTimeCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (fullTimeCheck == null) {
        break missingId;
      }

      id = R.id.ll_contract_corp_to_corp;
      LinearLayout llContractCorpToCorp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContractCorpToCorp == null) {
        break missingId;
      }

      id = R.id.ll_contract_independent;
      LinearLayout llContractIndependent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContractIndependent == null) {
        break missingId;
      }

      id = R.id.ll_contract_to_hire_corp_to_corp;
      LinearLayout llContractToHireCorpToCorp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContractToHireCorpToCorp == null) {
        break missingId;
      }

      id = R.id.ll_contract_to_hire_independent;
      LinearLayout llContractToHireIndependent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContractToHireIndependent == null) {
        break missingId;
      }

      id = R.id.ll_contract_to_hire_w2;
      LinearLayout llContractToHireW2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContractToHireW2 == null) {
        break missingId;
      }

      id = R.id.ll_contract_w2;
      LinearLayout llContractW2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContractW2 == null) {
        break missingId;
      }

      id = R.id.ll_contracts;
      LinearLayout llContracts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContracts == null) {
        break missingId;
      }

      id = R.id.ll_contracts_sub;
      LinearLayout llContractsSub = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContractsSub == null) {
        break missingId;
      }

      id = R.id.ll_full_time;
      LinearLayout llFullTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFullTime == null) {
        break missingId;
      }

      id = R.id.ll_part_time;
      LinearLayout llPartTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPartTime == null) {
        break missingId;
      }

      id = R.id.ll_third_party;
      LinearLayout llThirdParty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llThirdParty == null) {
        break missingId;
      }

      id = R.id.ll_third_sub;
      LinearLayout llThirdSub = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llThirdSub == null) {
        break missingId;
      }

      id = R.id.part_time_check;
      CheckBox partTimeCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (partTimeCheck == null) {
        break missingId;
      }

      id = R.id.progress_emp_layout;
      ProgressBar progressEmpLayout = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressEmpLayout == null) {
        break missingId;
      }

      id = R.id.third_party_check;
      CheckBox thirdPartyCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCheck == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only the binding made from it is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the four text-view lookups below, so ToolbarBinding.bind has already been
      // called if one of them turns out to be missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_contracts;
      TextView tvContracts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContracts == null) {
        break missingId;
      }

      id = R.id.tv_full_time;
      TextView tvFullTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullTime == null) {
        break missingId;
      }

      id = R.id.tv_part_time;
      TextView tvPartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPartTime == null) {
        break missingId;
      }

      id = R.id.tv_third_party;
      TextView tvThirdParty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThirdParty == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The root is cast to ScrollView only
      // here, so if the root has another type, ClassCastException comes after every child has been
      // found.
      return new EmpLayoutBinding((ScrollView) rootView, contractCorpToCorpCheck,
          contractIndependentCheck, contractToHireCorpToCorpCheck, contractToHireIndependentCheck,
          contractToHireW2Check, contractW2Check, contractsCheck, fullTimeCheck,
          llContractCorpToCorp, llContractIndependent, llContractToHireCorpToCorp,
          llContractToHireIndependent, llContractToHireW2, llContractW2, llContracts,
          llContractsSub, llFullTime, llPartTime, llThirdParty, llThirdSub, partTimeCheck,
          progressEmpLayout, thirdPartyCheck, binding_toolbar, tvContracts, tvFullTime, tvPartTime,
          tvThirdParty);
    }
    // getResourceName returns the name in package:type/entry form. For example, if every view up
    // to ll_contracts_sub is found but ll_full_time is not, id holds R.id.ll_full_time and the
    // message ends in id/ll_full_time.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares no exception, and only the first missing
    // id is reported even when later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
