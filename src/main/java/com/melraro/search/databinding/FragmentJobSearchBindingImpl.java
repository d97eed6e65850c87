/*
 * Binds a job search form to a JobSearchViewModel. The form has keyword and location auto-complete
 * fields, a current-location image with a progress bar, two unit chips and a radius seek bar. Each
 * view model observable is registered under a local field id with its own dirty bit. Change
 * callbacks OR bits into mDirtyFlags, and executeBindings takes a snapshot of those bits, re-reads
 * only the affected observables and pushes the values into the views. Text edits and seek bar
 * moves flow back through three inverse listeners that write into the view model. Clicks come in
 * through four numbered callbacks that meet in _internalCallbackOnClick.
 */
package com.melraro.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrorix.app.jobs.BR;
import com.melraro.search.R;

/**
 * Implements the click listener interface so each of the four OnClickListener callbacks can hand
 * its source id back to this binding, which then picks the view model action in
 * _internalCallbackOnClick.
 */
public class FragmentJobSearchBindingImpl extends FragmentJobSearchBinding implements com.melraro.search.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids that have no binding expressions to slots 13, 14 and 15 of the
        // bindings array, so mapBindings stores them there and the superclass constructor can
        // receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keyword_layout, 13);
        sViewsWithIds.put(R.id.radius_label, 14);
        sViewsWithIds.put(R.id.radiusUnit_chipGroup, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Views the superclass does not expose are kept here under their bindings-array slot. Slot 4
     * is the input layout whose end icon clears the current location, 6 the progress bar, 7 and 8
     * the miles and kilometres chips, and 9 the radius value text.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView7;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnTextChangedImpl mViewModelLoadKeywordSuggestionsListener;
    /**
     * These adapter objects are created lazily on the first pass that has a view model. Later
     * passes re-point them with setValue, so rebinding with a new view model allocates no new
     * listeners.
     */
    private OnTextChangedImpl1 mViewModelLoadLocationSuggestionsListener;
    private Function0Impl mViewModelCancelKeywordSuggestionsKotlinJvmFunctionsFunction0;
    private Function0Impl1 mViewModelCancelLocationSuggestionsKotlinJvmFunctionsFunction0;
    /**
     * Two-way path for the keyword field: reads the view's current text and stores it in
     * viewModel.keyword. Nothing happens when the view model or its field is null. The set reaches
     * onChangeViewModelKeyword, which marks 0x20, so the next pass writes the value back into the
     * same view.
     */
    private androidx.databinding.InverseBindingListener keywordAutoCompleteTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get().toString()
            //         is viewModel.keyword.set((java.lang.String) a)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(keywordAutoComplete);
            // localize variables for thread safety
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel.keyword
            androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
            // viewModel
            com.melraro.search.ui.JobSearchViewModel viewModel = mViewModel;



            // One boolean is reused for both null checks: first the view model, then the field it
            // returns.
            viewModelKeywordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelKeywordJavaLangObjectNull) {


                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {




                    viewModelKeyword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same two-way path as the keyword listener, but it reads locationKeywordAutoComplete and
     * writes viewModel.locationKeyword. That change marks bit 0x10.
     */
    private androidx.databinding.InverseBindingListener locationKeywordAutoCompleteTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.locationKeyword.get().toString()
            //         is viewModel.locationKeyword.set((java.lang.String) a)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationKeywordAutoComplete);
            // localize variables for thread safety
            // viewModel.locationKeyword != null
            boolean viewModelLocationKeywordJavaLangObjectNull = false;
            // viewModel.locationKeyword
            androidx.databinding.ObservableField<java.lang.String> viewModelLocationKeyword = null;
            // viewModel
            com.melraro.search.ui.JobSearchViewModel viewModel = mViewModel;



            viewModelLocationKeywordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLocationKeywordJavaLangObjectNull) {


                viewModelLocationKeyword = viewModel.getLocationKeyword();

                viewModelLocationKeywordJavaLangObjectNull = (viewModelLocationKeyword) != (null);
                if (viewModelLocationKeywordJavaLangObjectNull) {




                    viewModelLocationKeyword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the seek bar progress into viewModel.radius, autoboxing the int. The resulting change
     * marks 0x8, which updates the radius text in mboundView9 and sets the progress again on the
     * next pass.
     */
    private androidx.databinding.InverseBindingListener radiusSeekBarProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.radius.get()
            //         is viewModel.radius.set((int) a)
            int callbackArg_0 = radiusSeekBar.getProgress();
            // localize variables for thread safety
            // viewModel.radius != null
            boolean viewModelRadiusJavaLangObjectNull = false;
            // viewModel
            com.melraro.search.ui.JobSearchViewModel viewModel = mViewModel;
            // viewModel.radius
            androidx.databinding.ObservableField<java.lang.Integer> viewModelRadius = null;



            viewModelRadiusJavaLangObjectNull = (viewModel) != (null);
            if (viewModelRadiusJavaLangObjectNull) {


                viewModelRadius = viewModel.getRadius();

                viewModelRadiusJavaLangObjectNull = (viewModelRadius) != (null);
                if (viewModelRadiusJavaLangObjectNull) {




                    viewModelRadius.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 hasCurrentLocation, 0x2 hasLocationKeyword, 0x4 radiusUnit, 0x8 radius, 0x10
     * locationKeyword, 0x20 keyword, 0x40 currentLocationLoading, 0x80 the view model itself,
     * 0x100 full rebind. Bits 0x200 and 0x400 are only ever set on the local copy inside
     * executeBindings. The starting value of -1 is replaced by 0x100 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentJobSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 16-slot array (indices 0 to 15).
        // Tagged bound views go into their numbered slots, and the three ids from sViewsWithIds go
        // into slots 13 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentJobSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local field ids, 0 to 6, and must match the cases in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.SeekBar) bindings[12]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            );
        // Clears the tags that mapBindings used to locate each bound view, now that the views are
        // held in fields.
        this.currentLocationImage.setTag(null);
        this.keywordAutoComplete.setTag(null);
        this.locationKeywordAutoComplete.setTag(null);
        this.locationKeywordLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.chip.Chip) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.chip.Chip) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.radiusMaxText.setTag(null);
        this.radiusMinText.setTag(null);
        this.radiusSeekBar.setTag(null);
        // Attaches this binding to the root view so the library can find it from the layout later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.melraro.search.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.melraro.search.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.melraro.search.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.melraro.search.generated.callback.OnClickListener(this, 3);
        // Schedules the first full binding pass. Until it runs, the views show no view model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. Every mask in executeBindings includes 0x100,
                // so this one bit makes every block run. For example, 0x100 & 0x181 is nonzero, so
                // the hasCurrentLocation block re-reads.
                mDirtyFlags = 0x100L;
        }
        // Asks the library to run executeBindings on a later frame instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still outstanding. No child bindings exist here to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised, and other ids return false. A value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.melraro.search.ui.JobSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melraro.search.ui.JobSearchViewModel ViewModel) {
        // The field is written outside the lock, and only the dirty bit is guarded. Bit 0x80 is
        // part of every view-model mask, so the next pass re-reads all seven observables and
        // re-points the four listener adapters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that its viewModel property changed. The following
        // call schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument given to updateRegistration in executeBindings.
        // Each case casts to the observable type registered under that id, so the two numberings
        // must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasCurrentLocation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasLocationKeyword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRadiusUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRadius((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLocationKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCurrentLocationLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasCurrentLocation(androidx.databinding.ObservableBoolean ViewModelHasCurrentLocation, int fieldId) {
        // ObservableBoolean and ObservableField report their own value changes as BR._all, so any
        // other id is ignored. Returning true tells the library a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasLocationKeyword(androidx.databinding.ObservableBoolean ViewModelHasLocationKeyword, int fieldId) {
        // Sets 0x2. This also makes the enabled state of the chips and seek bar be recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRadiusUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelRadiusUnit, int fieldId) {
        // Sets 0x4, which re-evaluates which unit chip is checked.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRadius(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRadius, int fieldId) {
        // Sets 0x8, which refreshes both the radius text and the seek bar progress.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationKeyword, int fieldId) {
        // Sets 0x10, which rewrites the location field text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        // Sets 0x20, which rewrites the keyword field text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLocationLoading(androidx.databinding.ObservableBoolean ViewModelCurrentLocationLoading, int fieldId) {
        // Sets 0x40, which swaps the invisible state of the location image and the progress bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.hasCurrentLocation.get()
        boolean viewModelHasCurrentLocationGet = false;
        // viewModel.hasLocationKeyword
        androidx.databinding.ObservableBoolean viewModelHasLocationKeyword = null;
        // viewModel.radiusUnit
        androidx.databinding.ObservableField<java.lang.String> viewModelRadiusUnit = null;
        // viewModel.hasLocationKeyword != null ? viewModel.hasLocationKeyword.get() : false
        boolean viewModelHasLocationKeywordGet = false;
        // viewModel::loadKeywordSuggestions
        OnTextChangedImpl viewModelLoadKeywordSuggestions = null;
        // viewModel::cancelKeywordSuggestions
        Function0Impl viewModelCancelKeywordSuggestions = null;
        // viewModel::cancelLocationSuggestions
        Function0Impl1 viewModelCancelLocationSuggestions = null;
        // viewModel::loadLocationSuggestions
        OnTextChangedImpl1 viewModelLoadLocationSuggestions = null;
        // viewModel.keyword
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        // viewModel.currentLocationLoading
        androidx.databinding.ObservableBoolean viewModelCurrentLocationLoading = null;
        // viewModel.currentLocationLoading.get()
        boolean viewModelCurrentLocationLoadingGet = false;
        // !viewModel.currentLocationLoading.get()
        boolean viewModelCurrentLocationLoadingNot = false;
        // viewModel.hasCurrentLocation
        androidx.databinding.ObservableBoolean viewModelHasCurrentLocation = null;
        // viewModel.radiusUnit.get()
        java.lang.String viewModelRadiusUnitGet = null;
        // !viewModel.hasCurrentLocation.get()
        boolean viewModelHasCurrentLocationGetNot = false;
        // viewModel.radius != null ? (viewModel.radius.get()) : null
        java.lang.Integer viewModelRadiusInteger = null;
        // viewModel.radius.get().toString()
        java.lang.String viewModelRadiusToString = null;
        // viewModel.hasLocationKeyword.get() ? true : viewModel.hasCurrentLocation.get()
        boolean viewModelHasLocationKeywordGetBooleanTrueViewModelHasCurrentLocationGet = false;
        // viewModel.locationKeyword
        androidx.databinding.ObservableField<java.lang.String> viewModelLocationKeyword = null;
        // viewModel
        com.melraro.search.ui.JobSearchViewModel viewModel = mViewModel;
        // viewModel.locationKeyword.get()
        java.lang.String viewModelLocationKeywordGet = null;
        // viewModel.keyword.get()
        java.lang.String viewModelKeywordGet = null;
        // viewModel.radiusUnit.get().equals(@string/mi)
        boolean viewModelRadiusUnitEqualsMi = false;
        // viewModel.radiusUnit.get().equals(@string/km)
        boolean viewModelRadiusUnitEqualsKm = false;
        // viewModel.radius
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRadius = null;
        // safeUnbox(viewModel.radius.get())
        int viewModelRadiusUnboxed = 0;

        // 0x1ff covers bits 0x1 through 0x100. When none is set, no observable is read at all.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Runs on a full rebind, a new view model, or a hasCurrentLocation change. A null view
            // model or null observable yields false, so the negated value becomes true.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.hasCurrentLocation
                    viewModelHasCurrentLocation = (viewModel != null) ? viewModel.getHasCurrentLocation() : null;

                    // Moves the change listener onto the observable just read, replacing any
                    // earlier one under id 0. This keeps onFieldChange fed after the view model is
                    // replaced.
                    updateRegistration(0, viewModelHasCurrentLocation);


                    // read viewModel.hasCurrentLocation.get()
                    viewModelHasCurrentLocationGet = (viewModelHasCurrentLocation != null) ? viewModelHasCurrentLocation.get() : false;
                    // read !viewModel.hasCurrentLocation.get()
                    viewModelHasCurrentLocationGetNot = !viewModelHasCurrentLocationGet;
            }
            // The enabled state is hasLocationKeyword OR hasCurrentLocation, so this block also
            // runs on 0x1 changes.
            if ((dirtyFlags & 0x183L) != 0) {

                    // read viewModel.hasLocationKeyword
                    viewModelHasLocationKeyword = (viewModel != null) ? viewModel.getHasLocationKeyword() : null;

                    updateRegistration(1, viewModelHasLocationKeyword);


                    // read viewModel.hasLocationKeyword != null ? viewModel.hasLocationKeyword.get() : false
                    viewModelHasLocationKeywordGet = (viewModelHasLocationKeyword != null) ? viewModelHasLocationKeyword.get() : false;
                if((dirtyFlags & 0x183L) != 0) {
                    // hasCurrentLocation only needs reading when hasLocationKeyword is false. For
                    // example, if only 0x2 is dirty and the value becomes false, the 0x181 block
                    // was skipped, so 0x200 forces a read further down. When the value is true,
                    // the OR result is already known.
                    if(viewModelHasLocationKeywordGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x180L) != 0) {

                    // With a null view model the four locals stay null, and those nulls are what
                    // the focus and text listener adapters receive.
                    if (viewModel != null) {
                        // read viewModel::loadKeywordSuggestions
                        viewModelLoadKeywordSuggestions = ((mViewModelLoadKeywordSuggestionsListener == null) ? (mViewModelLoadKeywordSuggestionsListener = new OnTextChangedImpl()) : mViewModelLoadKeywordSuggestionsListener).setValue(viewModel);
                        // read viewModel::cancelKeywordSuggestions
                        viewModelCancelKeywordSuggestions = ((mViewModelCancelKeywordSuggestionsKotlinJvmFunctionsFunction0 == null) ? (mViewModelCancelKeywordSuggestionsKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelCancelKeywordSuggestionsKotlinJvmFunctionsFunction0).setValue(viewModel);
                        // read viewModel::cancelLocationSuggestions
                        viewModelCancelLocationSuggestions = ((mViewModelCancelLocationSuggestionsKotlinJvmFunctionsFunction0 == null) ? (mViewModelCancelLocationSuggestionsKotlinJvmFunctionsFunction0 = new Function0Impl1()) : mViewModelCancelLocationSuggestionsKotlinJvmFunctionsFunction0).setValue(viewModel);
                        // read viewModel::loadLocationSuggestions
                        viewModelLoadLocationSuggestions = ((mViewModelLoadLocationSuggestionsListener == null) ? (mViewModelLoadLocationSuggestionsListener = new OnTextChangedImpl1()) : mViewModelLoadLocationSuggestionsListener).setValue(viewModel);
                    }
            }
            // Chip state comes from comparing the unit with the mi and km string resources. For
            // example, if the unit equals the km string, the km flag is true and the mi flag
            // false. A null unit leaves both chips unchecked.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.radiusUnit
                    viewModelRadiusUnit = (viewModel != null) ? viewModel.getRadiusUnit() : null;

                    updateRegistration(2, viewModelRadiusUnit);


                    // read viewModel.radiusUnit != null ? viewModel.radiusUnit.get() : null
                    viewModelRadiusUnitGet = (viewModelRadiusUnit != null) ? viewModelRadiusUnit.get() : null;
                    // read viewModel.radiusUnit.get() != null ? viewModel.radiusUnit.get().equals(@string/mi) : false
                    viewModelRadiusUnitEqualsMi = (viewModelRadiusUnitGet != null) ? viewModelRadiusUnitGet.equals(mboundView7.getResources().getString(R.string.mi)) : false;
                    // read viewModel.radiusUnit.get() != null ? viewModel.radiusUnit.get().equals(@string/km) : false
                    viewModelRadiusUnitEqualsKm = (viewModelRadiusUnitGet != null) ? viewModelRadiusUnitGet.equals(mboundView8.getResources().getString(R.string.km)) : false;
            }
            // A null radius gives null text for mboundView9. safeUnbox turns that null into 0 for
            // the seek bar progress.
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.radius
                    viewModelRadius = (viewModel != null) ? viewModel.getRadius() : null;

                    updateRegistration(3, viewModelRadius);


                    // read viewModel.radius != null ? (viewModel.radius.get()) : null
                    viewModelRadiusInteger = (viewModelRadius != null) ? viewModelRadius.get() : null;
                    // read viewModel.radius.get().toString()
                    viewModelRadiusToString = (viewModelRadiusInteger != null) ? viewModelRadiusInteger.toString() : null;
                    // read safeUnbox(viewModel.radius.get())
                    viewModelRadiusUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRadiusInteger);
            }
            // A null field or view model leaves the text value null, which the location field then
            // receives.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.locationKeyword
                    viewModelLocationKeyword = (viewModel != null) ? viewModel.getLocationKeyword() : null;

                    updateRegistration(4, viewModelLocationKeyword);


                    // read viewModel.locationKeyword.get()
                    viewModelLocationKeywordGet = (viewModelLocationKeyword != null) ? viewModelLocationKeyword.get() : null;
            }
            // Same read pattern for the keyword field, registered under id 5.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.keyword
                    viewModelKeyword = (viewModel != null) ? viewModel.getKeyword() : null;

                    updateRegistration(5, viewModelKeyword);


                    // read viewModel.keyword.get()
                    viewModelKeywordGet = (viewModelKeyword != null) ? viewModelKeyword.get() : null;
            }
            // Computes the loading flag and its negation together, so the image and the progress
            // bar always get opposite values.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.currentLocationLoading
                    viewModelCurrentLocationLoading = (viewModel != null) ? viewModel.getCurrentLocationLoading() : null;

                    updateRegistration(6, viewModelCurrentLocationLoading);


                    // read viewModel.currentLocationLoading.get()
                    viewModelCurrentLocationLoadingGet = (viewModelCurrentLocationLoading != null) ? viewModelCurrentLocationLoading.get() : false;
                    // read !viewModel.currentLocationLoading.get()
                    viewModelCurrentLocationLoadingNot = !viewModelCurrentLocationLoadingGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

                // read viewModel.hasCurrentLocation
                viewModelHasCurrentLocation = (viewModel != null) ? viewModel.getHasCurrentLocation() : null;

                // Reached only when hasLocationKeyword was read as false. This re-reads and
                // re-registers hasCurrentLocation in case the 0x181 block did not run in this
                // pass. A null observable keeps the earlier false.
                updateRegistration(0, viewModelHasCurrentLocation);


                // read viewModel.hasCurrentLocation.get()
                if (viewModelHasCurrentLocation != null) {
                    viewModelHasCurrentLocationGet = viewModelHasCurrentLocation.get();
                }
        }

        // Combines the two flags. With hasLocationKeyword false and hasCurrentLocation true, the
        // result is true and the chips and seek bar are enabled.
        if ((dirtyFlags & 0x183L) != 0) {

                // read viewModel.hasLocationKeyword.get() ? true : viewModel.hasCurrentLocation.get()
                viewModelHasLocationKeywordGetBooleanTrueViewModelHasCurrentLocationGet = (viewModelHasLocationKeywordGet) ? (true) : (viewModelHasCurrentLocationGet);
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.currentLocationImage.setOnClickListener(mCallback2);
            // Installs only the after-change inverse listener for each field. The before, on and
            // after callbacks are passed as null here because the view model text callbacks are
            // attached separately below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordAutoComplete, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordAutoCompleteTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationKeywordAutoComplete, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationKeywordAutoCompleteTextAttrChanged);
            // The end icon of mboundView4 routes to callback 1, which clears the current location.
            com.melraro.search.ui.BindingAdapters.setEndIconOnClickListener(this.mboundView4, mCallback1);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            // The range labels are fixed at 100 and 5 and are not tied to any view model value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radiusMaxText, java.lang.String.valueOf(100));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radiusMinText, java.lang.String.valueOf(5));
            // Like the labels, the maximum is set only on a full rebind, since it depends on no
            // observable.
            this.radiusSeekBar.setMax(100);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.radiusSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, radiusSeekBarProgressAttrChanged);
            // SeekBar.setMin exists only from API 26. Below that level the minimum stays at the
            // default of 0, so progress can drop below the shown label of 5.
            if (getBuildSdkInt() >= 26) {

                this.radiusSeekBar.setMin(5);
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            com.melraro.search.ui.BindingAdapters.setInvisible(this.currentLocationImage, viewModelCurrentLocationLoadingGet);
            // The progress bar gets the negated loading flag, so only one of the two views is made
            // invisible at a time.
            com.melraro.search.ui.BindingAdapters.setInvisible(this.mboundView6, viewModelCurrentLocationLoadingNot);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordAutoComplete, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.melraro.search.ui.BindingAdapters.setFocusLostListener(this.keywordAutoComplete, viewModelCancelKeywordSuggestions);
            com.melraro.search.ui.BindingAdapters.setTextChangedListener(this.keywordAutoComplete, viewModelLoadKeywordSuggestions);
            com.melraro.search.ui.BindingAdapters.setFocusLostListener(this.locationKeywordAutoComplete, viewModelCancelLocationSuggestions);
            com.melraro.search.ui.BindingAdapters.setTextChangedListener(this.locationKeywordAutoComplete, viewModelLoadLocationSuggestions);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationKeywordAutoComplete, viewModelLocationKeywordGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            com.melraro.search.ui.BindingAdapters.setInvisible(this.locationKeywordLayout, viewModelHasCurrentLocationGet);
            com.melraro.search.ui.BindingAdapters.setInvisible(this.mboundView4, viewModelHasCurrentLocationGetNot);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelRadiusUnitEqualsMi);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelRadiusUnitEqualsKm);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            // api target 1

            this.mboundView7.setEnabled(viewModelHasLocationKeywordGetBooleanTrueViewModelHasCurrentLocationGet);
            this.mboundView8.setEnabled(viewModelHasLocationKeywordGetBooleanTrueViewModelHasCurrentLocationGet);
            com.melraro.search.ui.BindingAdapters.setEnabled(this.radiusSeekBar, viewModelHasLocationKeywordGetBooleanTrueViewModelHasCurrentLocationGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRadiusToString);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.radiusSeekBar, viewModelRadiusUnboxed);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * Adapts a view model into a Kotlin no-argument function that calls
         * cancelLocationSuggestions.
         */
        private com.melraro.search.ui.JobSearchViewModel value;
        public Function0Impl1 setValue(com.melraro.search.ui.JobSearchViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the adapter receives no listener rather than
            // one that would call through null.
            return this.value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.cancelLocationSuggestions();
            // Returns null instead of the Unit instance. The result is not used by the code shown
            // here.
            return null;
        }
    }
    /**
     * Same adapter pattern, calling cancelKeywordSuggestions.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.melraro.search.ui.JobSearchViewModel value;
        public Function0Impl setValue(com.melraro.search.ui.JobSearchViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.cancelKeywordSuggestions();
            return null;
        }
    }
    /**
     * Forwards every text change on the location field, with its text, start, before and count
     * arguments, to loadLocationSuggestions.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.melraro.search.ui.JobSearchViewModel value;
        public OnTextChangedImpl1 setValue(com.melraro.search.ui.JobSearchViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            value.loadLocationSuggestions(p0, p1, p2, p3);
        }
    }
    /**
     * Forwards keyword field text changes to loadKeywordSuggestions, passing the same four
     * arguments unchanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.melraro.search.ui.JobSearchViewModel value;
        public OnTextChangedImpl setValue(com.melraro.search.ui.JobSearchViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            value.loadKeywordSuggestions(p0, p1, p2, p3);
        }
    }
    // Callbacks
    private final com.melraro.search.generated.callback.OnClickListener mCallback2;
    /**
     * Final fields assigned once in the constructor. Each one holds this binding and its own
     * source id.
     */
    private final com.melraro.search.generated.callback.OnClickListener mCallback1;
    private final com.melraro.search.generated.callback.OnClickListener mCallback4;
    private final com.melraro.search.generated.callback.OnClickListener mCallback3;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // An unknown source id falls through and does nothing. Each case reads mViewModel at click
        // time, so a click after the view model is replaced reaches the new one.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.melraro.search.ui.JobSearchViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1, the end icon of mboundView4.
                    viewModel.clearCurrentLocation();
                }
                break;
            }
            case 2: {
                // viewModel
                com.melraro.search.ui.JobSearchViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2, the current-location image.
                    viewModel.loadCurrentLocation();
                }
                break;
            }
            case 3: {
                // viewModel
                com.melraro.search.ui.JobSearchViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3, the miles chip. It passes the same mi string that executeBindings
                    // compares the unit with, so the chip shows as checked after the rebind.
                    viewModel.onRadiusUnitChanged(mboundView7.getResources().getString(R.string.mi));
                }
                break;
            }
            case 4: {
                // viewModel
                com.melraro.search.ui.JobSearchViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4, the kilometres chip, which passes the km resource string.
                    viewModel.onRadiusUnitChanged(mboundView8.getResources().getString(R.string.km));
                }
                break;
            }
        }
    }

}
