/*
 * Binds a CompanySearchViewModel to the company search views. Changes are recorded as bits in
 * mDirtyFlags: 0x1 when the loading LiveData fires, 0x2 when the suggestions LiveData fires, 0x4
 * when a new view model is set and 0x8 from invalidateAll. executeBindings takes and clears those
 * bits and re-reads only the view model values whose masks are hit. It re-registers the two
 * LiveData observers, then pushes visibility, checked items and listeners to the views. The two
 * listener stubs forward text changes and item clicks to the view model and are reused across
 * rebinds.
 */
package com.melraro.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrorix.app.jobs.BR;
import com.melraro.search.R;
import com.melraro.search.ui.CompanySearchViewModel;

public class FragmentCompanySearchBindingImpl extends FragmentCompanySearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the toolbar is located by id, at binding slot 4; mapBindings finds the other views by
    // their tags, filling slots 0 to 3 of the five.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
  // listeners
  @Nullable
  private OnItemClickListenerImpl mOnItemClickListener;
  @Nullable
  private OnTextChangedImpl mOnTextChangedListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentCompanySearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCompanySearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are 0 root layout, 1 edit text, 2 progress bar, 3 suggestion list and 4 toolbar; the 2
    // is the count of observed LiveData fields, ids 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
      , (com.google.android.material.textfield.TextInputEditText) bindings[1]
      , (android.widget.ListView) bindings[3]
      , (android.widget.ProgressBar) bindings[2]
      , (androidx.appcompat.widget.Toolbar) bindings[4]
      );
    // Clears the tags that served only to locate these views during mapping; the toolbar was found
    // by id and keeps its tag.
    this.companyEditText.setTag(null);
    this.companySuggestionsList.setTag(null);
    this.loadingProgressBar.setTag(null);
    this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootConstraintLayout.setTag(null);
    // Stores this binding on the root view so it can be retrieved from the view later, then marks
    // everything dirty so the first pass sets every view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside every mask tested in executeBindings (0xf, 0xd, 0xe, 0xc), so all values
        // are re-read and all views updated.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than BR.viewModel, telling the caller this layout has no such
    // variable.
    if (BR.viewModel == variableId) {
      setViewModel((CompanySearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CompanySearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is also in masks 0xd, 0xe and 0xc, so a new view model refreshes visibility, checked
      // items and both listeners.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0 for
    // loading, 1 for companySuggestions; returning true marks a rebind as needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelCompanySuggestions((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    // Only a whole-value notification counts; the 0x1 bit later re-runs just the 0xd branch,
    // updating visibility without touching listeners or checked items.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCompanySuggestions(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelCompanySuggestions, int fieldId) {
    // Setting 0x2 re-runs only the 0xe branch: suggestions and selected companies are re-read and
    // passed to setCheckedItems.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared under the lock, so a change arriving while views are being set
    // adds fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
    boolean viewModelLoadingGetValueZeroJavaLangObjectNullBooleanViewModelLoadingGetValueBooleanFalseBooleanTrue = false;
    boolean viewModelLoadingGetValueBoolean = false;
    android.widget.AdapterView.OnItemClickListener viewModelCompanySearchViewModelSelectCompanyAndroidWidgetAdapterViewAndroidViewViewIntLong = null;
    com.melraro.search.ui.CompanySearchViewModel viewModel = mViewModel;
    java.util.List<java.lang.String> viewModelGetSelectedCompanies = null;
    java.util.List<java.lang.String> viewModelCompanySuggestionsGetValue = null;
    androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelCompanySuggestions = null;
    androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelCompanySearchViewModelLoadCompanySuggestionsJavaLangCharSequenceAndroidTextTextWatcher = null;
    java.lang.Boolean viewModelLoadingGetValue = null;
    boolean viewModelLoadingGetValueZeroJavaLangObjectNullBooleanViewModelLoadingGetValueBoolean = false;

    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        // Runs even when viewModelLoading is null, so slot 0 always follows the current view
        // model's LiveData, or none.
        updateLiveDataRegistration(0, viewModelLoading);


        // A null view model, LiveData or value leaves the Boolean null, and safeUnbox turns null
        // into false, which hides the progress bar and shows the suggestion list.
        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingGetValue = viewModelLoading.getValue();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
        viewModelLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? false : true
        viewModelLoadingGetValueZeroJavaLangObjectNullBooleanViewModelLoadingGetValueBooleanFalseBooleanTrue = ((viewModelLoadingGetValueBoolean) ? (false) : (true));
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? false : true
        viewModelLoadingGetValueZeroJavaLangObjectNullBooleanViewModelLoadingGetValueBoolean = viewModelLoadingGetValueZeroJavaLangObjectNullBooleanViewModelLoadingGetValueBooleanFalseBooleanTrue;
      }
      if ((dirtyFlags & 0xeL) != 0) {


        if ((dirtyFlags & 0xcL) != 0) {

            // Each stub is created once and then repointed at the current view model; with a null
            // view model both listener locals stay null and the views receive null listeners.
            if (viewModel != null) {
              // read viewModel::loadCompanySuggestions
              viewModelCompanySearchViewModelLoadCompanySuggestionsJavaLangCharSequenceAndroidTextTextWatcher = (((mOnTextChangedListener == null) ? (mOnTextChangedListener = new OnTextChangedImpl()) : mOnTextChangedListener)).setValue(viewModel);
              // read viewModel::selectCompany
              viewModelCompanySearchViewModelSelectCompanyAndroidWidgetAdapterViewAndroidViewViewIntLong = (((mOnItemClickListener == null) ? (mOnItemClickListener = new OnItemClickListenerImpl()) : mOnItemClickListener)).setValue(viewModel);
            }
        }
        if (viewModel != null) {
          // read viewModel.getSelectedCompanies()
          viewModelGetSelectedCompanies = viewModel.getSelectedCompanies();
          // read viewModel.companySuggestions
          viewModelCompanySuggestions = viewModel.getCompanySuggestions();
        }
        // Slot 1 follows the same rule as slot 0: it is registered on every pass through this
        // branch, including with null.
        updateLiveDataRegistration(1, viewModelCompanySuggestions);


        if (viewModelCompanySuggestions != null) {
          // read viewModel.companySuggestions.getValue()
          viewModelCompanySuggestionsGetValue = viewModelCompanySuggestions.getValue();
        }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelCompanySearchViewModelLoadCompanySuggestionsJavaLangCharSequenceAndroidTextTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        this.companySuggestionsList.setOnItemClickListener(viewModelCompanySearchViewModelSelectCompanyAndroidWidgetAdapterViewAndroidViewViewIntLong);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The list and the progress bar get opposite visibility; for example, loading true hides
        // the list and shows the bar.
        com.melraro.search.ui.BindingAdapters.setVisible(this.companySuggestionsList, viewModelLoadingGetValueZeroJavaLangObjectNullBooleanViewModelLoadingGetValueBoolean);
        com.melraro.search.ui.BindingAdapters.setVisible(this.loadingProgressBar, viewModelLoadingGetValueBoolean);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Receives null lists when the view model or its suggestion value is null.
        com.melraro.search.ui.BindingAdapters.setCheckedItems(this.companySuggestionsList, viewModelCompanySuggestionsGetValue, viewModelGetSelectedCompanies);
    }
  }
  // Listener Stub Implementations
  public static class OnItemClickListenerImpl implements android.widget.AdapterView.OnItemClickListener{
    private com.melraro.search.ui.CompanySearchViewModel value;
    /**
     * Returns null rather than the stub when given null, so a missing view model leaves no
     * listener installed.
     */
    public OnItemClickListenerImpl setValue(com.melraro.search.ui.CompanySearchViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onItemClick(android.widget.AdapterView parent, android.view.View view, int position,
        long id) {
      this.value.selectCompany(parent, view, position, id); 
    }
  }
  public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
    private com.melraro.search.ui.CompanySearchViewModel value;
    public OnTextChangedImpl setValue(com.melraro.search.ui.CompanySearchViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
      this.value.loadCompanySuggestions(text, start, before, count); 
    }
  }
}
