/*
 * Keeps a job-search form's views in step with a JobSearchViewModel and sends user input back to
 * it. Eight observed LiveData values each own a slot. A change sets a bit in mDirtyFlags, and
 * executeBindings then reads only the values whose bits are set and writes them to text fields,
 * chips, a seek bar and visibility adapters. In the other direction, inverse listeners copy typed
 * text and seek-bar progress into the view model's LiveData. Numbered click callbacks all go
 * through _internalCallbackOnClick, and small adapter objects forward text changes and focus loss
 * to view-model methods.
 */
package com.telrorix.app.jobs.databinding;

public class FragmentJobSearchBindingImpl extends FragmentJobSearchBinding implements com.telrorix.app.jobs.generated.callback.OnClickListener.Listener {

    /**
     * Null means this layout has no included sub-layouts for mapBindings to place.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have ids but no binding
     * expressions, so mapBindings puts them at slots 26 to 28. For example, keyword_layout lands
     * in bindings[26], which the constructor casts to a TextInputLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telrorix.app.jobs.R.id.keyword_layout, 26);
        sViewsWithIds.put(com.telrorix.app.jobs.R.id.remoteOnly_editText, 27);
        sViewsWithIds.put(com.telrorix.app.jobs.R.id.radius_text, 28);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Chips 12 and 13 are the relevance and date sort chips, and chips 16 to 18 are the all-jobs,
     * remote-only and exclude-remote chips. Each gets a click callback and a checked state in
     * executeBindings.
     */
    @androidx.annotation.Nullable
    private final com.google.android.material.chip.Chip mboundView12;
    @androidx.annotation.Nullable
    private final com.google.android.material.chip.Chip mboundView13;
    @androidx.annotation.Nullable
    private final com.google.android.material.chip.Chip mboundView16;
    @androidx.annotation.Nullable
    private final com.google.android.material.chip.Chip mboundView17;
    @androidx.annotation.Nullable
    private final com.google.android.material.chip.Chip mboundView18;
    /**
     * Shows the current radius as text; it is written together with the seek bar's progress
     * whenever bit 0x2 or a full or view-model pass applies.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Shown while the view model reports that the current location is loading; at the same time
     * the current-location image is hidden.
     */
    @androidx.annotation.NonNull
    private final android.widget.ProgressBar mboundView9;
    // listeners
    private com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.OnTextChangedImpl mViewModelLoadKeywordSuggestionsAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * The binding creates each of these adapters on the first pass that has a non-null view model.
     * Later passes point the same instance at the current view model through setValue instead of
     * allocating a new one.
     */
    private com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.OnTextChangedImpl1 mViewModelLoadLocationSuggestionsAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.Function0Impl mViewModelCancelKeywordSuggestionsKotlinJvmFunctionsFunction0;
    private com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.Function0Impl1 mViewModelCancelLocationSuggestionsKotlinJvmFunctionsFunction0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener keywordAutoCompleteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding for the keyword field: the text watcher calls this on each edit, and it
        // copies the field's text into viewModel.keyword. If the view model or its keyword
        // LiveData is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.getValue()
            //         is viewModel.keyword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(keywordAutoComplete);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel.keyword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds here because the
                    // call comes from the text watcher on the UI thread.
                    viewModelKeyword.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener locationKeywordAutoCompleteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding for the location field: it mirrors the keyword listener but writes into
        // viewModel.locationKeyword. That change then sets bit 0x40 and drives the cancel image,
        // the location text and the radius enabling.
        @Override
        public void onChange() {
            // Inverse of viewModel.locationKeyword.getValue()
            //         is viewModel.locationKeyword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationKeywordAutoComplete);
            // localize variables for thread safety
            // viewModel.locationKeyword != null
            boolean viewModelLocationKeywordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.locationKeyword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationKeyword = null;
            // viewModel
            com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLocationKeyword = viewModel.getLocationKeyword();

                viewModelLocationKeywordJavaLangObjectNull = (viewModelLocationKeyword) != (null);
                if (viewModelLocationKeywordJavaLangObjectNull) {




                    viewModelLocationKeyword.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener radiusSeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding for the radius seek bar: it boxes the current progress into
        // viewModel.radius. The progress runs from 0 to the max of 100 set in the full pass. For
        // example, dragging to 40 stores 40, and the next pass shows "40" in mboundView22.
        @Override
        public void onChange() {
            // Inverse of viewModel.radius.getValue()
            //         is viewModel.radius.setValue((java.lang.Integer) callbackArg_0.intValue())
            int callbackArg_0 = radiusSeekBar.getProgress();
            // localize variables for thread safety
            // viewModel.radius != null
            boolean viewModelRadiusJavaLangObjectNull = false;
            // viewModel.radius
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRadius = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRadius = viewModel.getRadius();

                viewModelRadiusJavaLangObjectNull = (viewModelRadius) != (null);
                if (viewModelRadiusJavaLangObjectNull) {




                    viewModelRadius.setValue(callbackArg_0);
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;
    /**
     * Each click callback carries the id that _internalCallbackOnClick switches on. For example,
     * mCallback15 has id 9 and serves the km chip, and mCallback7 has id 1 and serves the
     * cancel-location image. They are attached once, in the full-rebind pass.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root and fills an array of 29 slots, indexed 0 to 28. Slots up to 25
     * hold views with expressions, and slots 26 to 28 hold the id-only views listed in
     * sViewsWithIds.
     */
    public FragmentJobSearchBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentJobSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 8 sizes the table of observed-field slots, matching ids 0 to 7 used by onFieldChange
        // and updateLiveDataRegistration. The remaining arguments are the views exposed as named
        // fields on the parent, each cast from its slot.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.SeekBar) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.chip.ChipGroup) bindings[19]
            , (com.google.android.material.chip.Chip) bindings[21]
            , (com.google.android.material.chip.Chip) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            );
        // Clears the tag each bound view carried once mapBindings has placed it, so the views'
        // tags are free for other use.
        this.cancelLocationImage.setTag(null);
        this.currentLocationImage.setTag(null);
        this.keywordAutoComplete.setTag(null);
        this.locationKeywordAutoComplete.setTag(null);
        this.locationKeywordLayout.setTag(null);
        // The root ScrollView is bound only to be held and have its tag cleared; no expression
        // targets it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.google.android.material.chip.Chip) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.chip.Chip) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (com.google.android.material.chip.Chip) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.google.android.material.chip.Chip) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.google.android.material.chip.Chip) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.preciseLocationNameEditText.setTag(null);
        this.preciseLocationNameLayout.setTag(null);
        this.radiusMaxText.setTag(null);
        this.radiusMinText.setTag(null);
        this.radiusSeekBar.setTag(null);
        this.radiusUnitChipGroup.setTag(null);
        this.radiusUnitKmChip.setTag(null);
        this.radiusUnitMiChip.setTag(null);
        this.remoteOnlyLayout.setTag(null);
        this.remoteOptionsChipGroup.setTag(null);
        this.remoteOptionsText.setTag(null);
        this.sortByText.setTag(null);
        this.sortOptionsChipGroup.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 9);
        mCallback9 = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind bit, so the first pass attaches every listener and fixed value and
        // reads every observed value.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x400 rather than adding to them. Every value mask tested in
     * executeBindings includes 0x400, so one full pass recomputes everything, and the fragment's
     * bit 0x100 can be dropped because no pass reads it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. After executeBindings zeroes the flags it stays false until
     * a setter or an observed change sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 1 is the fragment and 2 is the view model. Any other id returns
     * false and stores nothing, so the caller can tell this layout has no such variable. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setFragment((com.telrorix.app.jobSearch.ui.JobSearchFragment) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.telrorix.app.jobSearch.viewModels.JobSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment and marks bit 0x100. No view write in executeBindings depends on that
     * bit; the fragment is read only when the current-location image is clicked, so setting it
     * changes nothing on screen.
     */
    @Override
    public void setFragment(@androidx.annotation.Nullable com.telrorix.app.jobSearch.ui.JobSearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every value mask, so a new view model causes all eight LiveData to be reread
     * and each slot's registration to move to the new model's objects. Passing null drops those
     * registrations and leaves views at defaults: null text, radius "0", unchecked chips and null
     * adapter listeners.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.telrorix.app.jobSearch.viewModels.JobSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when the LiveData registered in slot localFieldId changes. Slot 0 is sortOption and
     * slot 7 is currentLocationLoading, the same numbers passed to updateLiveDataRegistration.
     * Each handler sets one bit, 0x1 for slot 0 doubling up to 0x80 for slot 7, and returns true
     * so a rebind is scheduled; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSortOption((androidx.lifecycle.MutableLiveData<com.telrorix.app.jobSearch.models.JobSearchRequest.SortByOption>) object, fieldId);
            case 1 :
                return onChangeViewModelRadius((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRemoteOption((androidx.lifecycle.MutableLiveData<com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption>) object, fieldId);
            case 4 :
                return onChangeViewModelRadiusUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPreciseLocation((androidx.lifecycle.MutableLiveData<com.telrorix.app.jobSearch.models.Location>) object, fieldId);
            case 6 :
                return onChangeViewModelLocationKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCurrentLocationLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports its changes with fieldId 0, meaning the whole value changed. Any other
     * fieldId leaves the flags untouched and returns false, and every handler below follows the
     * same pattern.
     */
    private boolean onChangeViewModelSortOption(androidx.lifecycle.MutableLiveData<com.telrorix.app.jobSearch.models.JobSearchRequest.SortByOption> ViewModelSortOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRadius(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemoteOption(androidx.lifecycle.MutableLiveData<com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption> ViewModelRemoteOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRadiusUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRadiusUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreciseLocation(androidx.lifecycle.MutableLiveData<com.telrorix.app.jobSearch.models.Location> ViewModelPreciseLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocationKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * This slot holds a read-only LiveData, so there is no inverse listener for it; only the view
     * model can change it.
     */
    private boolean onChangeViewModelCurrentLocationLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCurrentLocationLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases. The first phase computes only values whose own bit, or
     * 0x200 for a new view model or 0x400 for a full pass, is set. Some expressions depend on two
     * LiveData, so it adds derived bits: 0x800 or 0x1000 says the precise location is null or
     * present, and 0x2000 or 0x4000 says the location keyword is empty or not. The second phase
     * writes each result to its views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;
        // Locals start at null, false or 0. A value whose block is skipped keeps that default, but
        // its view write below is gated by the same mask, so the default never reaches a view.
        com.telrorix.app.jobSearch.models.Location viewModelPreciseLocationGetValue = null;
        androidx.lifecycle.MutableLiveData<com.telrorix.app.jobSearch.models.Location> viewModelPreciseLocation = null;
        boolean locationKeywordNotEmpty = false;
        int viewModelRadiusGetValue = 0;
        java.lang.String radiusText = null;
        boolean remoteOptionNotRemoteOnly = false;
        boolean sortOptionIsDate = false;
        boolean preciseLocationIsNull = false;
        boolean cancelLocationVisible = false;
        java.lang.String viewModelLocationKeywordGetValue = null;
        boolean currentLocationLoading = false;
        java.lang.String preciseLocationName = null;
        boolean remoteOptionIsExcludeRemote = false;
        androidx.lifecycle.MutableLiveData<com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption> viewModelRemoteOption = null;
        boolean radiusUnitIsKm = false;
        com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption viewModelRemoteOptionGetValue = null;
        boolean remoteOptionIsAllJobs = false;
        boolean sortOptionIsRelevance = false;
        boolean radiusUnitIsMi = false;
        com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.OnTextChangedImpl1 loadLocationSuggestionsListener = null;
        com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.Function0Impl1 cancelLocationSuggestionsListener = null;
        com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.OnTextChangedImpl loadKeywordSuggestionsListener = null;
        boolean preciseLocationNotNull = false;
        boolean remoteOptionIsRemoteOnly = false;
        com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.Function0Impl cancelKeywordSuggestionsListener = null;
        java.lang.String viewModelKeywordGetValue = null;
        boolean showRemoteOptions = false;

        // 0x6ff covers every source bit except the fragment's 0x100, so a fragment change alone
        // skips all reads.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Adapter listeners are rebuilt only for a new view model or a full pass, and only
            // when the model is non-null. With a null model they stay null, and null is what the
            // adapters below receive.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {

                    // read viewModel::loadKeywordSuggestions
                    if (this.mViewModelLoadKeywordSuggestionsAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        this.mViewModelLoadKeywordSuggestionsAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.OnTextChangedImpl();
                    }
                    loadKeywordSuggestionsListener = this.mViewModelLoadKeywordSuggestionsAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);

                    // read viewModel::loadLocationSuggestions
                    if (this.mViewModelLoadLocationSuggestionsAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        this.mViewModelLoadLocationSuggestionsAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.OnTextChangedImpl1();
                    }
                    loadLocationSuggestionsListener = this.mViewModelLoadLocationSuggestionsAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);

                    // read viewModel.showRemoteOptions
                    showRemoteOptions = viewModel.getShowRemoteOptions();

                    // read viewModel::cancelKeywordSuggestions
                    if (this.mViewModelCancelKeywordSuggestionsKotlinJvmFunctionsFunction0 == null) {
                        this.mViewModelCancelKeywordSuggestionsKotlinJvmFunctionsFunction0 = new com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.Function0Impl();
                    }
                    cancelKeywordSuggestionsListener = this.mViewModelCancelKeywordSuggestionsKotlinJvmFunctionsFunction0.setValue(viewModel);

                    // read viewModel::cancelLocationSuggestions
                    if (this.mViewModelCancelLocationSuggestionsKotlinJvmFunctionsFunction0 == null) {
                        this.mViewModelCancelLocationSuggestionsKotlinJvmFunctionsFunction0 = new com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl.Function0Impl1();
                    }
                    cancelLocationSuggestionsListener = this.mViewModelCancelLocationSuggestionsKotlinJvmFunctionsFunction0.setValue(viewModel);
            }

            // Bit 0x1 or a full or view-model pass rereads the sort option; the two booleans check
            // at most one sort chip, and a null value checks neither.
            if ((dirtyFlags & 0x601L) != 0) {

                    // read viewModel.sortOption
                    androidx.lifecycle.MutableLiveData<com.telrorix.app.jobSearch.models.JobSearchRequest.SortByOption> viewModelSortOption = ((viewModel != null) ? (viewModel.getSortOption()) : (null));
                    // Registering slot 0 makes later sortOption changes arrive as onFieldChange(0,
                    // …) and set 0x1. Passing null removes the earlier observer.
                    updateLiveDataRegistration(0, viewModelSortOption);

                    // read viewModel.sortOption.getValue()
                    com.telrorix.app.jobSearch.models.JobSearchRequest.SortByOption viewModelSortOptionGetValue = ((viewModelSortOption != null) ? (viewModelSortOption.getValue()) : (null));

                    // read viewModel.sortOption.getValue() == JobSearchRequest.SortByOption.RELEVANCE
                    sortOptionIsRelevance = (viewModelSortOptionGetValue) == (com.telrorix.app.jobSearch.models.JobSearchRequest.SortByOption.RELEVANCE);
                    // read viewModel.sortOption.getValue() == JobSearchRequest.SortByOption.DATE
                    sortOptionIsDate = (viewModelSortOptionGetValue) == (com.telrorix.app.jobSearch.models.JobSearchRequest.SortByOption.DATE);
            }

            if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel.radius
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRadius = ((viewModel != null) ? (viewModel.getRadius()) : (null));
                    // safeUnbox in the next statement turns a null radius into 0, so an unset
                    // radius shows "0" and puts the seek bar at 0.
                    updateLiveDataRegistration(1, viewModelRadius);

                    // read viewModel.radius.getValue()
                    viewModelRadiusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelRadius != null) ? (viewModelRadius.getValue()) : (null)));

                    // read String.valueOf(viewModel.radius.getValue())
                    radiusText = java.lang.String.valueOf(viewModelRadiusGetValue);
            }

            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel.keyword
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = ((viewModel != null) ? (viewModel.getKeyword()) : (null));
                    updateLiveDataRegistration(2, viewModelKeyword);

                    // read viewModel.keyword.getValue()
                    viewModelKeywordGetValue = ((viewModelKeyword != null) ? (viewModelKeyword.getValue()) : (null));
            }

            // Bit 0x8 selects this block, and a remote-option change also feeds the location
            // layout's visibility through the 0x628 and 0x800 blocks below.
            if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel.remoteOption
                    viewModelRemoteOption = ((viewModel != null) ? (viewModel.getRemoteOption()) : (null));
                    updateLiveDataRegistration(3, viewModelRemoteOption);

                    // read viewModel.remoteOption.getValue()
                    viewModelRemoteOptionGetValue = ((viewModelRemoteOption != null) ? (viewModelRemoteOption.getValue()) : (null));

                    // With a null remote option all three equality checks are false and the
                    // not-REMOTE_ONLY check is true. No remote chip is checked, the
                    // current-location image stays enabled and remoteOnlyLayout is passed false.
                    remoteOptionIsAllJobs = (viewModelRemoteOptionGetValue) == (com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption.ALL_JOBS);
                    remoteOptionNotRemoteOnly = (viewModelRemoteOptionGetValue) != (com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption.REMOTE_ONLY);
                    remoteOptionIsRemoteOnly = (viewModelRemoteOptionGetValue) == (com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption.REMOTE_ONLY);
                    remoteOptionIsExcludeRemote = (viewModelRemoteOptionGetValue) == (com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption.EXCLUDE_REMOTE);
            }

            // The radius unit is stored as a display string, not an enum, so it is compared with
            // the localized strings read from the chips' resources.
            if ((dirtyFlags & 0x610L) != 0) {

                    // read viewModel.radiusUnit
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRadiusUnit = ((viewModel != null) ? (viewModel.getRadiusUnit()) : (null));
                    updateLiveDataRegistration(4, viewModelRadiusUnit);

                    // read viewModel.radiusUnit.getValue()
                    java.lang.String viewModelRadiusUnitGetValue = ((viewModelRadiusUnit != null) ? (viewModelRadiusUnit.getValue()) : (null));

                    // A null unit leaves both booleans false, so neither chip is checked. A click
                    // stores the same resource string it is compared with: tapping km stores
                    // getString(R.string.km), and the next pass checks the km chip.
                    if (viewModelRadiusUnitGetValue != null) {
                        radiusUnitIsMi = viewModelRadiusUnitGetValue.equals(radiusUnitMiChip.getResources().getString(com.telrorix.app.jobs.R.string.mi));
                        radiusUnitIsKm = viewModelRadiusUnitGetValue.equals(radiusUnitKmChip.getResources().getString(com.telrorix.app.jobs.R.string.km));
                    }
            }

            // 0x628 includes the remote-option bit 0x8 because locationKeywordLayout's visibility
            // depends on both the precise location and the remote option.
            if ((dirtyFlags & 0x628L) != 0) {

                    // read viewModel.preciseLocation
                    viewModelPreciseLocation = ((viewModel != null) ? (viewModel.getPreciseLocation()) : (null));
                    updateLiveDataRegistration(5, viewModelPreciseLocation);

                    // read viewModel.preciseLocation.getValue()
                    viewModelPreciseLocationGetValue = ((viewModelPreciseLocation != null) ? (viewModelPreciseLocation.getValue()) : (null));

                    // read viewModel.preciseLocation.getValue() != null
                    preciseLocationNotNull = (viewModelPreciseLocationGetValue) != (null);
                    // mark which branch of the location layout expression has to be read
                    if (preciseLocationNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            // 0x800 tells the block further down to read remoteOption, because
                            // only when there is no precise location does REMOTE_ONLY decide the
                            // layout's visibility.
                            dirtyFlags |= 0x800L;
                    }
                // The narrower mask 0x620 leaves out 0x8, so a remote-option change alone does not
                // rewrite the location name or the cancel image's invisibility.
                if ((dirtyFlags & 0x620L) != 0) {

                        // read viewModel.preciseLocation.getValue().getName()
                        preciseLocationName = ((viewModelPreciseLocationGetValue != null) ? (viewModelPreciseLocationGetValue.getName()) : (null));
                        preciseLocationIsNull = (viewModelPreciseLocationGetValue) == (null);
                }
            }

            // 0x660 includes the precise-location bit 0x20 because radiusEnabled combines the
            // keyword with the precise location, so a location change alone must still reread the
            // keyword.
            if ((dirtyFlags & 0x660L) != 0) {

                    // read viewModel.locationKeyword
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationKeyword = ((viewModel != null) ? (viewModel.getLocationKeyword()) : (null));
                    updateLiveDataRegistration(6, viewModelLocationKeyword);

                    // read viewModel.locationKeyword.getValue()
                    viewModelLocationKeywordGetValue = ((viewModelLocationKeyword != null) ? (viewModelLocationKeyword.getValue()) : (null));

                    // read viewModel.locationKeyword.getValue().isEmpty()
                    boolean viewModelLocationKeywordGetValueIsEmpty = ((viewModelLocationKeywordGetValue != null) ? (viewModelLocationKeywordGetValue.isEmpty()) : (false));
                    // A null keyword makes the isEmpty fallback false, so null counts as not
                    // empty. For example, keyword null leads to locationKeywordNotEmpty true,
                    // which makes cancelLocationVisible true and radiusEnabled true without
                    // reading the precise location. Only an actual "" takes the 0x2000 path.
                    locationKeywordNotEmpty = !viewModelLocationKeywordGetValueIsEmpty;
                    // an empty keyword makes the radius depend on the precise location
                    if (locationKeywordNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                // The cancel image and location text depend only on the keyword, so 0x640 leaves
                // out the precise-location bit.
                if ((dirtyFlags & 0x640L) != 0) {
                        cancelLocationVisible = !viewModelLocationKeywordGetValueIsEmpty;
                }
            }

            // A null loading value unboxes to false, which shows the current-location image and
            // hides the progress bar.
            if ((dirtyFlags & 0x680L) != 0) {

                    // read viewModel.currentLocationLoading
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCurrentLocationLoading = ((viewModel != null) ? (viewModel.getCurrentLocationLoading()) : (null));
                    updateLiveDataRegistration(7, viewModelCurrentLocationLoading);

                    // read viewModel.currentLocationLoading.getValue()
                    currentLocationLoading = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelCurrentLocationLoading != null) ? (viewModelCurrentLocationLoading.getValue()) : (null)));
            }
        }
        // Reads the precise location whenever the keyword is empty, even if 0x20 was not set. For
        // example, if only the keyword changes to "" while a location is stored, dirty is 0x40.
        // The block above adds 0x2000, this read finds the location present, and radiusEnabled
        // comes out true.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read viewModel.preciseLocation.getValue() != null
                androidx.lifecycle.MutableLiveData<com.telrorix.app.jobSearch.models.Location> viewModelPreciseLocation1 = ((viewModel != null) ? (viewModel.getPreciseLocation()) : (viewModelPreciseLocation));
                updateLiveDataRegistration(5, viewModelPreciseLocation1);
                preciseLocationNotNull = (((viewModelPreciseLocation1 != null) ? (viewModelPreciseLocation1.getValue()) : (viewModelPreciseLocationGetValue))) != (null);
            // The null or present branch bit is recorded only when locationKeywordLayout is being
            // recomputed in this pass, so the 0x800 block does not run needlessly.
            if ((dirtyFlags & 0x628L) != 0) {
                if (preciseLocationNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // radiusEnabled is computed and applied only under 0x660. Otherwise it stays false, and
        // the enable write below is skipped by the same flag.
        boolean radiusEnabledChanged = (dirtyFlags & 0x660L) != 0;
        // read !viewModel.locationKeyword.getValue().isEmpty() ? true : viewModel.preciseLocation.getValue() != null
        boolean radiusEnabled = radiusEnabledChanged ? (locationKeywordNotEmpty ? true : preciseLocationNotNull) : false;
        // Reads the remote option whenever the precise location is null, even without bit 0x8. For
        // example, clearing the location while REMOTE_ONLY is stored sets 0x20, the 0x628 block
        // adds 0x800, this read finds REMOTE_ONLY, and the location layout is hidden.
        if ((dirtyFlags & 0x800L) != 0) {

                // read viewModel.remoteOption.getValue() == JobSearchViewModel.RemoteOption.REMOTE_ONLY
                androidx.lifecycle.MutableLiveData<com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption> viewModelRemoteOption1 = ((viewModel != null) ? (viewModel.getRemoteOption()) : (viewModelRemoteOption));
                updateLiveDataRegistration(3, viewModelRemoteOption1);
                remoteOptionIsRemoteOnly = (((viewModelRemoteOption1 != null) ? (viewModelRemoteOption1.getValue()) : (viewModelRemoteOptionGetValue))) == (com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption.REMOTE_ONLY);
        }
        // A present precise location hides the layout. A missing one hides it only under
        // REMOTE_ONLY: null location with ALL_JOBS gives false, so the layout is shown, and null
        // with REMOTE_ONLY gives true.
        boolean locationKeywordLayoutChanged = (dirtyFlags & 0x628L) != 0;
        // read viewModel.preciseLocation.getValue() == null ? viewModel.remoteOption.getValue() == REMOTE_ONLY : true
        boolean locationKeywordLayoutInvisible = locationKeywordLayoutChanged ? (!preciseLocationNotNull ? remoteOptionIsRemoteOnly : true) : false;
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // Done only in a full pass, meaning the first one or one after invalidateAll. A
            // view-model swap does not reattach these, so the click handlers and inverse listeners
            // read mViewModel when the event fires.
            this.cancelLocationImage.setOnClickListener(mCallback7);
            this.currentLocationImage.setOnClickListener(mCallback8);
            // Only the inverse listener is attached here; suggestion loading is hooked separately
            // through BindingAdapters.addTextChangedListener when the view model is bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordAutoComplete
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , keywordAutoCompleteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationKeywordAutoComplete
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , locationKeywordAutoCompleteandroidTextAttrChanged);
            // The sort chips and remote-option chips get callbacks with ids 3 to 7. Their checked
            // states are set under masks 0x601 and 0x608.
            this.mboundView12.setOnClickListener(mCallback9);
            this.mboundView13.setOnClickListener(mCallback10);
            this.mboundView16.setOnClickListener(mCallback11);
            this.mboundView17.setOnClickListener(mCallback12);
            this.mboundView18.setOnClickListener(mCallback13);
            // The min and max labels and the seek bar maximum are fixed values, set once, and not
            // read from the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radiusMaxText, java.lang.String.valueOf(100));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radiusMinText, java.lang.String.valueOf(5));
            this.radiusSeekBar.setMax(100);
            // Only the inverse listener is attached, so every progress change, including one from
            // setProgress below, is copied back into viewModel.radius.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.radiusSeekBar
                    , (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null
                    , (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null
                    , (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null
                    , radiusSeekBarandroidProgressAttrChanged);
            // The km chip uses callback id 9 and the mi chip id 8; both write radiusUnit, which
            // comes back as bit 0x10.
            this.radiusUnitKmChip.setOnClickListener(mCallback15);
            this.radiusUnitMiChip.setOnClickListener(mCallback14);
        }
        // Under 0x640 the cancel image's visibility follows the keyword, and the location field's
        // text is rewritten from the LiveData.
        if ((0x640L & dirtyFlags) != 0) {

            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.cancelLocationImage, cancelLocationVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationKeywordAutoComplete, viewModelLocationKeywordGetValue);
        }
        // This block also touches cancelLocationImage. When both masks are set, as in a full or
        // view-model pass, this call runs after the visibility call above.
        if ((0x620L & dirtyFlags) != 0) {

            com.telrorix.app.jobs.custom.BindingAdapters.setInvisible(this.cancelLocationImage, preciseLocationIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preciseLocationNameEditText, preciseLocationName);
            // preciseLocationNotNull here may come from the 0x628 block or from the 0x2000
            // re-read.
            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.preciseLocationNameLayout, preciseLocationNotNull);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The current-location image is disabled only for REMOTE_ONLY; any other option, or a
            // null one, leaves it enabled.
            this.currentLocationImage.setEnabled(remoteOptionNotRemoteOnly);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView16, remoteOptionIsAllJobs);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView17, remoteOptionIsRemoteOnly);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView18, remoteOptionIsExcludeRemote);
            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.remoteOnlyLayout, remoteOptionIsRemoteOnly);
        }
        // While loading, the current-location image is made invisible and the progress bar
        // visible; both follow the same boolean.
        if ((0x680L & dirtyFlags) != 0) {

            com.telrorix.app.jobs.custom.BindingAdapters.setInvisible(this.currentLocationImage, currentLocationLoading);
            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.mboundView9, currentLocationLoading);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordAutoComplete, viewModelKeywordGetValue);
        }
        // With a null view model these calls receive null listeners and a false showRemoteOptions.
        if ((dirtyFlags & 0x600L) != 0) {

            com.telrorix.app.jobs.custom.BindingAdapters.setFocusLostListener(this.keywordAutoComplete, cancelKeywordSuggestionsListener);
            com.telrorix.app.jobs.custom.BindingAdapters.addTextChangedListener(this.keywordAutoComplete, loadKeywordSuggestionsListener);
            com.telrorix.app.jobs.custom.BindingAdapters.setFocusLostListener(this.locationKeywordAutoComplete, cancelLocationSuggestionsListener);
            com.telrorix.app.jobs.custom.BindingAdapters.addTextChangedListener(this.locationKeywordAutoComplete, loadLocationSuggestionsListener);
            // The sort label and sort chip group are also driven by showRemoteOptions, so all four
            // views appear or hide together.
            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.remoteOptionsChipGroup, showRemoteOptions);
            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.remoteOptionsText, showRemoteOptions);
            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.sortByText, showRemoteOptions);
            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.sortOptionsChipGroup, showRemoteOptions);
        }
        // The layout is rewritten only under 0x628; when 0x800 applies, remoteOptionIsRemoteOnly
        // comes from the re-read above.
        if (locationKeywordLayoutChanged) {

            com.telrorix.app.jobs.custom.BindingAdapters.setInvisible(this.locationKeywordLayout, locationKeywordLayoutInvisible);
        }
        if ((0x601L & dirtyFlags) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, sortOptionIsRelevance);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, sortOptionIsDate);
        }
        // The label and the seek bar get the same unboxed value, so a null radius shows "0" and
        // progress 0.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, radiusText);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.radiusSeekBar, viewModelRadiusGetValue);
        }
        // The seek bar and the unit chip group are enabled together from one value.
        if (radiusEnabledChanged) {

            com.telrorix.app.jobs.custom.BindingAdapters.setEnabled(this.radiusSeekBar, radiusEnabled);
            com.telrorix.app.jobs.custom.BindingAdapters.setEnabled(this.radiusUnitChipGroup, radiusEnabled);
        }
        // Both unit chips are written every time, so at most one is checked and a null or
        // unmatched unit unchecks both.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radiusUnitKmChip, radiusUnitIsKm);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radiusUnitMiChip, radiusUnitIsMi);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Handles every click callback by the id it was built with. Each case reads mViewModel or
        // mFragment at click time and does nothing when it is null. The view-model setters change
        // LiveData, and those changes return through onFieldChange to update the chips.
        switch(sourceId) {
            // Id 7 comes from mboundView18, the exclude-remote chip.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setRemoteOption(com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption.EXCLUDE_REMOTE);
                }
                break;
            }
            // Id 6 comes from mboundView17; REMOTE_ONLY then disables the current-location image
            // and shows remoteOnlyLayout on the next pass.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setRemoteOption(com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption.REMOTE_ONLY);
                }
                break;
            }
            // Id 9 comes from the km chip, and resources are taken from the chip so the string
            // matches the one executeBindings compares with.
            case 9: {
                // localize variables for thread safety
                // resources
                android.content.res.Resources resources = radiusUnitKmChip.getResources();
                // viewModel
                com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Stores the localized unit string, not a code, which is why executeBindings
                    // checks the chips by string equality.
                    viewModel.setRadiusUnit(resources.getString(com.telrorix.app.jobs.R.string.km));
                }
                break;
            }
            // Id 8 comes from the mi chip and mirrors the km case with R.string.mi.
            case 8: {
                // localize variables for thread safety
                // resources
                android.content.res.Resources resources = radiusUnitMiChip.getResources();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setRadiusUnit(resources.getString(com.telrorix.app.jobs.R.string.mi));
                }
                break;
            }
            // Id 3 comes from mboundView12, the relevance sort chip.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setSortOption(com.telrorix.app.jobSearch.models.JobSearchRequest.SortByOption.RELEVANCE);
                }
                break;
            }
            // Id 4 comes from mboundView13, the date sort chip.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setSortOption(com.telrorix.app.jobSearch.models.JobSearchRequest.SortByOption.DATE);
                }
                break;
            }
            // Id 1 comes from the cancel-location image; clearLocation acts on the view model, and
            // any LiveData it changes flows back through the observed slots.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearLocation();
                }
                break;
            }
            // Id 2 comes from the current-location image. This is the only case that uses the
            // fragment, and it passes the root view's context.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.telrorix.app.jobSearch.ui.JobSearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.getCurrentLocation(getRoot().getContext());
                }
                break;
            }
            // Id 5 comes from mboundView16, the all-jobs chip.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telrorix.app.jobSearch.viewModels.JobSearchViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setRemoteOption(com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption.ALL_JOBS);
                }
                break;
            }
        }
    }

    /**
     * Forwards each text change in the keyword field to viewModel.loadKeywordSuggestions with the
     * same four arguments: text, start, before and count.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.telrorix.app.jobSearch.viewModels.JobSearchViewModel value;
        /**
         * Returns null for a null model, so no listener is handed out. Otherwise it returns this
         * same instance, which executeBindings keeps and reuses.
         */
        public OnTextChangedImpl setValue(com.telrorix.app.jobSearch.viewModels.JobSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Calls the stored model directly, so it depends on setValue having received a
            // non-null model, which is the only case in which an instance is handed out.
            this.value.loadKeywordSuggestions(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Same as OnTextChangedImpl, but it forwards the location field's text changes to
     * loadLocationSuggestions.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.telrorix.app.jobSearch.viewModels.JobSearchViewModel value;
        public OnTextChangedImpl1 setValue(com.telrorix.app.jobSearch.viewModels.JobSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.loadLocationSuggestions(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Passed to BindingAdapters.setFocusLostListener for the keyword field; invoking it calls
     * cancelKeywordSuggestions on the stored view model.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.telrorix.app.jobSearch.viewModels.JobSearchViewModel value;
        public Function0Impl setValue(com.telrorix.app.jobSearch.viewModels.JobSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.cancelKeywordSuggestions();
            return null;
        }
    }
    /**
     * The location-field counterpart of Function0Impl: invoking it calls cancelLocationSuggestions
     * on the stored view model.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.telrorix.app.jobSearch.viewModels.JobSearchViewModel value;
        public Function0Impl1 setValue(com.telrorix.app.jobSearch.viewModels.JobSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.cancelLocationSuggestions();
            return null;
        }
    }
}
