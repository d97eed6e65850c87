/*
 * Binds a company-search screen to a CompanySearchViewModel. It resolves six views from the root
 * and records which inputs changed in one bit mask. Setting the view model or invalidating marks
 * bits directly, while changes to the two observed LiveData values arrive through onFieldChange
 * and mark their own bits. executeBindings then takes and clears the mask and updates only the
 * views whose inputs are marked, reading the loading flag and suggestion list and passing them to
 * binding adapters. Two reusable listener objects send list clicks and text edits back to the view
 * model.
 */
package com.telrorix.app.jobs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrorix.app.jobs.R;

public class FragmentCompanySearchBindingImpl extends FragmentCompanySearchBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are put at fixed slots 4 and 5 of the bindings array,
        // which the constructor reads as the app bar and the toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.company_search_abl, 4);
        sViewsWithIds.put(R.id.company_search_toolbar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private FragmentCompanySearchBindingImpl.OnItemClickListenerImpl mItemClickListener;
    /**
     * Both listeners are created lazily in executeBindings and reused across rebinds; only their
     * view-model target is replaced.
     */
    private FragmentCompanySearchBindingImpl.OnTextChangedImpl mTextChangedListener;

    public FragmentCompanySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: index 0 is the root layout, 1 to 3 are the edit text, progress
        // bar and list, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCompanySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed field slots, matching ids 0 and 1 used below for the
        // loading and suggestions LiveData.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ListView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Tags on the resolved views are cleared before the first bind.
        this.companyEditText.setTag(null);
        this.companySuggestionsList.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so invalidateAll replaces the
        // all-ones starting mask with the single invalidate bit before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 is inside every mask tested in
                // executeBindings (0xd, 0xe and 0xc all contain it), so it alone forces a full
                // rebind and any other pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by a LiveData change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. For example, setVariable(2, vm) calls setViewModel and
        // returns true, while any other id changes nothing and returns false. A value of the wrong
        // type fails the cast.
        if (2 == variableId) {
            setViewModel((com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reaches all three update groups in executeBindings, since 0xd, 0xe and 0xc
            // each contain it.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for loading, 1 for
        // suggestions. Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCompanySuggestions((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 signals a change to the LiveData value itself; returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanySuggestions(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelCompanySuggestions, int fieldId) {
        // Same rule as for loading, but marks bit 0x2 so only the suggestions group is refreshed.
        if (fieldId == 0) {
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
        synchronized(this) {
            // The mask is taken and cleared under the lock, so a change that lands while the views
            // are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValueBoolean = false;
        java.lang.Boolean viewModelLoadingGetValue = null;
        // The view model is read once into a local, so all three groups use the same instance even
        // if setViewModel runs during this pass.
        com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel viewModel = mViewModel;
        boolean viewModelLoadingBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.util.List<java.lang.String> viewModelCompanySuggestionsGetValue = null;
        java.util.List<java.lang.String> viewModelSelectedCompanies = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelCompanySuggestions = null;
        FragmentCompanySearchBindingImpl.OnItemClickListenerImpl viewModelAndroidXCoreAdapterViewOnItemClickListener = null;
        FragmentCompanySearchBindingImpl.OnTextChangedImpl viewModelAndroidXDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means loading, view model or invalidate changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registration happens even when the LiveData is null, which stops observing
                    // any LiveData a previous view model had in slot 0.
                    updateLiveDataRegistration(0, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }

                    // safeUnbox maps null to false. With no view model or no value yet, the
                    // progress bar is hidden and the list is shown.
                    viewModelLoadingGetValueBoolean = safeUnbox(viewModelLoadingGetValue);
                    // the suggestions list is shown while not loading
                    viewModelLoadingBoolean = safeUnbox(!viewModelLoadingGetValueBoolean);
            }
            // 0xe means suggestions, view model or invalidate changed. The selected-companies list
            // is read here but not observed, so a change to it alone causes no rebind; it is
            // picked up only when the suggestions or the view model change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedCompanies()
                        viewModelSelectedCompanies = viewModel.getSelectedCompanies();
                        // read viewModel.getCompanySuggestions()
                        viewModelCompanySuggestions = viewModel.getCompanySuggestions();
                    }
                    // Registration in slot 1 also happens when the LiveData is null, which drops
                    // the previous suggestions source.
                    updateLiveDataRegistration(1, viewModelCompanySuggestions);

                    if (viewModelCompanySuggestions != null) {
                        // read viewModel.getCompanySuggestions().getValue()
                        viewModelCompanySuggestionsGetValue = viewModelCompanySuggestions.getValue();
                    }
            }
            // 0xc means view model or invalidate changed; the listeners depend only on the view
            // model.
            if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model both listener locals stay null, so the views below
                // receive null listeners.
                if (viewModel != null) {
                    // read viewModel::selectCompany
                    viewModelAndroidXCoreAdapterViewOnItemClickListener = (((mItemClickListener == null) ? (mItemClickListener = new FragmentCompanySearchBindingImpl.OnItemClickListenerImpl()) : mItemClickListener).setValue(viewModel));
                    // read viewModel::loadCompanySuggestions
                    viewModelAndroidXDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mTextChangedListener == null) ? (mTextChangedListener = new FragmentCompanySearchBindingImpl.OnTextChangedImpl()) : mTextChangedListener).setValue(viewModel));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the on-text-changed callback is installed; the before, after and inverse
            // callbacks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelAndroidXDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.companySuggestionsList.setOnItemClickListener(viewModelAndroidXCoreAdapterViewOnItemClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.companySuggestionsList, viewModelLoadingBoolean);
            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.loadingProgressBar, viewModelLoadingGetValueBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The suggestions argument is null when the view model, the LiveData or its value is
            // absent.
            com.telrorix.app.jobs.custom.BindingAdapters.setCheckedItems(this.companySuggestionsList, viewModelCompanySuggestionsGetValue, viewModelSelectedCompanies);
        }
    }
    // Listener Stub Implementations
    public static class OnItemClickListenerImpl implements android.widget.AdapterView.OnItemClickListener{
        /**
         * Target view model, set through setValue before the listener is handed to the list.
         */
        private com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel value;
        public OnItemClickListenerImpl setValue(com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel value) {
            this.value = value;
            // Returns null for a null view model, so a caller installs no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onItemClick(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3) {
            // Passes the adapter view, clicked view, position and row id through unchanged.
            this.value.selectCompany(arg0, arg1, arg2, arg3); 
        }
    }
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel value;
        public OnTextChangedImpl setValue(com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel value) {
            this.value = value;
            // Same null rule as the click listener.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the text, start, before count and count through unchanged on every edit.
            this.value.loadCompanySuggestions(arg0, arg1, arg2, arg3); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.companySuggestions
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
