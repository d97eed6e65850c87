/*
 * Binds the job alert screen's views to a JobAlertViewModel and a JobAlertFragment. LiveData
 * values from the view model drive label and text visibility, the text fields, the progress bars,
 * the save and delete icons and the checked frequency radio button. One long bit mask,
 * mDirtyFlags, records which inputs changed: setters and onFieldChange set bits under the object
 * lock, requestRebind schedules a pass, and executeBindings copies and clears the mask, re-reads
 * only the LiveData whose bits are set, re-registers observers and pushes values into the views.
 * Clicks come back through six listeners that differ only by source id and reach
 * _internalCallbackOnClick. Text typed into the name field is written back into
 * viewModel.jobAlertName by textAttrChanged.
 */
package com.melraro.jobs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.melraro.jobs.BR;
import com.melraro.jobs.R;

/**
 * Implements the callback Listener interface so that each click listener built in the constructor
 * can hand its source id and view back to _internalCallbackOnClick on this binding.
 */
public class FragmentJobAlertBindingImpl extends FragmentJobAlertBinding implements com.melraro.jobs.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids of views with no binding expression to fixed slots 20 to 25 of the
     * bindings array, so mapBindings can find them by id; slots 0 to 19 are found through the
     * views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 20 must match the constructor, which casts bindings[20] to Toolbar as the last
        // argument to the parent constructor.
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.title_text, 21);
        sViewsWithIds.put(R.id.left_guideline, 22);
        sViewsWithIds.put(R.id.right_guideline, 23);
        // Slot 24 is the first view passed to the parent constructor, so renumbering a slot here
        // means changing the matching cast below.
        sViewsWithIds.put(R.id.add_alert_frequency_label, 24);
        sViewsWithIds.put(R.id.alert_information_label, 25);
    }
    // views
    private final android.widget.ProgressBar mboundView3;
    /**
     * Progress bar whose visibility follows loadingSave; mboundView3 above follows loadingDelete.
     * Neither has a field in the parent binding, so they are kept here.
     */
    private final android.widget.ProgressBar mboundView5;
    /**
     * Name field bound both ways: executeBindings writes jobAlertName into it, and textAttrChanged
     * copies the user's text back into jobAlertName.
     */
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * These six listeners are built once in the constructor, each with a source id that
     * _internalCallbackOnClick switches on: 1 back, 2 delete, 3 save, 4 never, 5 daily, 6 weekly.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        // Runs after each text change in mboundView7, through the watcher attached in the first
        // binding pass. The write is dropped when there is no view model or its jobAlertName
        // LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.jobAlertName.getValue()
            String SetAlertName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // viewModel.jobAlertName.setValue(inverseBinding)
            com.melraro.jobs.alert.ui.JobAlertViewModel viewModel = mViewModel;
            // viewModel.jobAlertName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJobAlertName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.jobAlertName != null
            boolean viewModelJobAlertNameJavaLangObjectNull = false;

            // The checks run on the local copy of mViewModel taken above, so a setViewModel call
            // in between cannot make the check and the write see different objects.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelJobAlertName = viewModel.getJobAlertName();

                viewModelJobAlertNameJavaLangObjectNull = (viewModelJobAlertName) != (null);
                if (viewModelJobAlertNameJavaLangObjectNull) {

                    // This write fires the jobAlertName observer, which sets bit 0x4 and leads to
                    // setText on this same field; TextViewBindingAdapter.setText skips text equal
                    // to what is shown, so the round trip does not loop.
                    viewModelJobAlertName.setValue(((java.lang.String) (SetAlertName)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills an array of 26 slots (0 to 25), finding
     * views by binding tag or through sViewsWithIds.
     */
    public FragmentJobAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentJobAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of LiveData slots this binding observes, matching localFieldId 0 to
        // 11 in onFieldChange and in the updateLiveDataRegistration calls. The casts must follow
        // the parent constructor's parameter order.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            );
        // Clears the tags mapBindings used to locate each bound view, so they are not left on the
        // views after construction.
        this.alertAboutLabel.setTag(null);
        this.alertFiltersLabel.setTag(null);
        this.alertFiltersText.setTag(null);
        this.alertKeywordLabel.setTag(null);
        this.alertKeywordText.setTag(null);
        this.alertLocationLabel.setTag(null);
        this.alertLocationText.setTag(null);
        this.alertNameLayout.setTag(null);
        this.backImage.setTag(null);
        this.deleteAlertImage.setTag(null);
        this.frequencyDailyRadio.setTag(null);
        this.frequencyNeverRadio.setTag(null);
        this.frequencyRadioGroup.setTag(null);
        this.frequencyWeeklyRadio.setTag(null);
        this.intellisearchDescriptionText.setTag(null);
        // Views with no field in the parent binding are taken from their slots here and stored in
        // this class.
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.rootLayout.setTag(null);
        this.saveAlertImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.melraro.jobs.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.melraro.jobs.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.melraro.jobs.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.melraro.jobs.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.melraro.jobs.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.melraro.jobs.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones field initial value with 0x4000 and schedules the first pass,
        // which reads every LiveData and attaches all listeners.
        invalidateAll();
    }

    /**
     * Overwriting the mask with 0x4000 instead of ORing loses nothing: every mask tested in
     * executeBindings contains 0x4000 or depends on a bit derived during the pass, so this one bit
     * rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock the setters use. It reports true from any setter or
     * LiveData change until the next executeBindings clears the mask.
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
     * Generic entry by BR id. For example, setVariable(BR.viewModel, vm) calls setViewModel and
     * returns true, and an unknown id returns false with nothing changed. A value of the wrong
     * type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.melraro.jobs.alert.ui.JobAlertFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melraro.jobs.alert.ui.JobAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1000 is not in mask 0x6fff or any other mask in executeBindings, so a new fragment
     * changes no view. The fragment is only read when a click reaches _internalCallbackOnClick.
     */
    @Override
    public void setFragment(@Nullable com.melraro.jobs.alert.ui.JobAlertFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is in every per-LiveData mask (0x6001, 0x6002 and so on), so the next pass
     * re-reads every LiveData of the new view model and moves each observer slot to it. With null,
     * every slot is unregistered and the views get false, 0 or null.
     */
    @Override
    public void setViewModel(@Nullable com.melraro.jobs.alert.ui.JobAlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding, as an Observable, that its viewModel property changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the LiveData observers registered under slots 0 to 11. Each slot's handler sets
     * one dirty bit, and a true result makes the binding schedule a rebind. Any other id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasKeyword((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelJobFrequency((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelJobAlertName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsIntellisearch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingSave((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFilters((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLocation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHasFilters((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLoadingDelete((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelHasLocation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelKeyword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelJobAlert((androidx.lifecycle.LiveData<com.melraro.jobs.alert.models.JobAlert>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report changes with BR._all. Any other fieldId returns false, so no bit
     * is set and no rebind follows. Bit 0x1 feeds the keyword label and text visibility.
     */
    private boolean onChangeViewModelHasKeyword(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasKeyword, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read jobFrequency and re-check the radio group.
     */
    private boolean onChangeViewModelJobFrequency(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelJobFrequency, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass copy jobAlertName into the name field, which also happens after
     * the user's own typing is written back.
     */
    private boolean onChangeViewModelJobAlertName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelJobAlertName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is in both mask 0x6008 (about label, name layout, description text) and mask 0x6908
     * (delete icon), so an intellisearch change updates all of them.
     */
    private boolean onChangeViewModelIsIntellisearch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsIntellisearch, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 drives the save progress bar and the save icon together.
     */
    private boolean onChangeViewModelLoadingSave(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingSave, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 only sets the filters text; the filters label and text visibility follow hasFilters
     * under bit 0x80.
     */
    private boolean onChangeViewModelFilters(androidx.lifecycle.LiveData<java.lang.String> ViewModelFilters, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 only sets the location text; the location visibility follows hasLocation under bit
     * 0x200.
     */
    private boolean onChangeViewModelLocation(androidx.lifecycle.LiveData<java.lang.String> ViewModelLocation, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 drives the visibility of both the filters label and the filters text.
     */
    private boolean onChangeViewModelHasFilters(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasFilters, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 drives the delete progress bar, and through mask 0x6908 it also recomputes the
     * delete icon.
     */
    private boolean onChangeViewModelLoadingDelete(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingDelete, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 drives the visibility of both the location label and the location text.
     */
    private boolean onChangeViewModelHasLocation(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasLocation, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 only sets the keyword text; the keyword visibility follows hasKeyword under bit
     * 0x1.
     */
    private boolean onChangeViewModelKeyword(androidx.lifecycle.LiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 is part of mask 0x6908, so a new alert value recomputes only the delete icon.
     */
    private boolean onChangeViewModelJobAlert(androidx.lifecycle.LiveData<com.melraro.jobs.alert.models.JobAlert> ViewModelJobAlert, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a change that arrives while views are
        // being updated sets a bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, null, false) are what the views receive when the view model or one of
        // its LiveData is null, or when a branch below is skipped.
        int viewModelJobFrequency = 0;
        java.lang.String viewModelKeywordGetValue = null;
        java.lang.String viewModelJobAlertNameGetValue = null;
        boolean viewModelIsIntellisearch = false;
        java.lang.Boolean viewModelIsIntellisearchGetValue = null;
        boolean viewModelIsIntellisearchBooleanNot = false;
        boolean viewModelHasAboutDetails = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingSave = null;
        boolean viewModelLoadingSaveBooleanTrue = false;
        java.lang.String viewModelLocationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLocation = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilters = null;
        boolean viewModelHasFiltersBooleanTrue = false;
        java.lang.Boolean viewModelHasFiltersGetValue = null;
        boolean viewModelLoadingDeleteBooleanTrue = false;
        java.lang.Boolean viewModelLoadingDeleteGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingDelete = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasKeyword = null;
        java.lang.Boolean viewModelHasKeywordGetValue = null;
        boolean viewModelHasKeywordBooleanUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsIntellisearch1 = null;
        boolean viewModelJobAlertGetValueNull = false;
        boolean viewModelJobAlertNullViewModelLoadingDelete = false;
        boolean viewModelJobAlertNullViewModelIsIntellisearchBooleanUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJobAlertName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelJobFrequency1 = null;
        androidx.lifecycle.LiveData<com.melraro.jobs.alert.models.JobAlert> viewModelJobAlert = null;
        boolean alertAboutLabelAndroidIntBooleanTrue2 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasFilters = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKeyword = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasLocation = null;
        java.lang.Boolean viewModelHasLocationGetValue = null;
        boolean viewModelHasLocationBooleanTrue = false;
        com.melraro.jobs.alert.models.JobAlert viewModelJobAlertGetValue = null;
        java.lang.String viewModelFiltersGetValue = null;
        java.lang.Boolean viewModelLoadingSaveGetValue = null;
        java.lang.Integer viewModelJobFrequencyGetValue = null;
        // The view model is read once, so a pass works on one object even if setViewModel runs
        // meanwhile.
        com.melraro.jobs.alert.ui.JobAlertViewModel viewModel = mViewModel;

        // 0x6fff covers bits 0 to 11 plus 0x2000 (view model) and 0x4000 (invalidate all); 0x1000
        // (fragment) is not in it.
        if ((dirtyFlags & 0x6fffL) != 0) {

            // Each block's mask is its own bit plus 0x6000, so it runs when its LiveData changed,
            // the view model was replaced, or everything was invalidated. For example, 0x6001 is
            // hasKeyword.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasKeyword
                        viewModelHasKeyword = viewModel.getHasKeyword();
                    }
                    // Points observer slot 0 at the LiveData just read, replacing the earlier
                    // target or removing it when null. This runs every pass because the view model
                    // may return a different LiveData object.
                    updateLiveDataRegistration(0, viewModelHasKeyword);

                    if (viewModelHasKeyword != null) {
                        // read viewModel.hasKeyword.getValue()
                        viewModelHasKeywordGetValue = viewModelHasKeyword.getValue();
                    }
                    // read safeUnbox(viewModel.hasKeyword.getValue())
                    viewModelHasKeywordBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasKeywordGetValue);
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jobFrequency
                        viewModelJobFrequency1 = viewModel.getJobFrequency();
                    }
                    updateLiveDataRegistration(1, viewModelJobFrequency1);

                    if (viewModelJobFrequency1 != null) {
                        // read viewModel.jobFrequency.getValue()
                        viewModelJobFrequencyGetValue = viewModelJobFrequency1.getValue();
                    }
                    // read safeUnbox(viewModel.jobFrequency.getValue())
                    viewModelJobFrequency = androidx.databinding.ViewDataBinding.safeUnbox(viewModelJobFrequencyGetValue);
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jobAlertName
                        viewModelJobAlertName = viewModel.getJobAlertName();
                    }
                    updateLiveDataRegistration(2, viewModelJobAlertName);

                    if (viewModelJobAlertName != null) {
                        // read viewModel.jobAlertName.getValue()
                        viewModelJobAlertNameGetValue = viewModelJobAlertName.getValue();
                    }
            }
            // hasAboutDetails is a plain boolean, not LiveData, so it has no bit of its own; it is
            // only re-read when bit 0x8 or 0x6000 is set.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isIntellisearch
                        viewModelIsIntellisearch1 = viewModel.isIntellisearch();
                        // read viewModel.hasAboutDetails
                        viewModelHasAboutDetails = viewModel.getHasAboutDetails();
                    }
                    updateLiveDataRegistration(3, viewModelIsIntellisearch1);
                // Chooses the needed branch of "hasAboutDetails ? true : isIntellisearch". If
                // false, 0x20000 asks for isIntellisearch to be read; if true, 0x40000 marks a
                // result that needs no further read.
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelHasAboutDetails) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    if (viewModelIsIntellisearch1 != null) {
                        // read viewModel.isIntellisearch.getValue()
                        viewModelIsIntellisearchGetValue = viewModelIsIntellisearch1.getValue();
                    }
                    // read safeUnbox(viewModel.isIntellisearch.getValue())
                    viewModelIsIntellisearch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsIntellisearchGetValue);
                    // read safeUnbox(!safeUnbox(viewModel.isIntellisearch.getValue()))
                    viewModelIsIntellisearchBooleanNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelIsIntellisearch));
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingSave
                        viewModelLoadingSave = viewModel.getLoadingSave();
                    }
                    updateLiveDataRegistration(4, viewModelLoadingSave);

                    if (viewModelLoadingSave != null) {
                        // read viewModel.loadingSave.getValue()
                        viewModelLoadingSaveGetValue = viewModelLoadingSave.getValue();
                    }
                    // read safeUnbox(viewModel.loadingSave.getValue())
                    viewModelLoadingSaveBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingSaveGetValue);
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filters
                        viewModelFilters = viewModel.getFilters();
                    }
                    updateLiveDataRegistration(5, viewModelFilters);

                    if (viewModelFilters != null) {
                        // read viewModel.filters.getValue()
                        viewModelFiltersGetValue = viewModelFilters.getValue();
                    }
            }
            // Location text follows bit 0x40; an unset location leaves viewModelLocationGetValue
            // null for setText.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(6, viewModelLocation);

                    if (viewModelLocation != null) {
                        // read viewModel.location.getValue()
                        viewModelLocationGetValue = viewModelLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasFilters
                        viewModelHasFilters = viewModel.getHasFilters();
                    }
                    updateLiveDataRegistration(7, viewModelHasFilters);

                    if (viewModelHasFilters != null) {
                        // read viewModel.hasFilters.getValue()
                        viewModelHasFiltersGetValue = viewModelHasFilters.getValue();
                    }
                    // read safeUnbox(viewModel.hasFilters.getValue())
                    viewModelHasFiltersBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasFiltersGetValue);
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingDelete
                        viewModelLoadingDelete = viewModel.getLoadingDelete();
                    }
                    updateLiveDataRegistration(8, viewModelLoadingDelete);

                    if (viewModelLoadingDelete != null) {
                        // read viewModel.loadingDelete.getValue()
                        viewModelLoadingDeleteGetValue = viewModelLoadingDelete.getValue();
                    }
                    // read safeUnbox(viewModel.loadingDelete.getValue())
                    viewModelLoadingDeleteBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingDeleteGetValue);
            }
            // Mask 0x6200 governs only the two location visibility calls.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasLocation
                        viewModelHasLocation = viewModel.getHasLocation();
                    }
                    updateLiveDataRegistration(9, viewModelHasLocation);

                    if (viewModelHasLocation != null) {
                        // read viewModel.hasLocation.getValue()
                        viewModelHasLocationGetValue = viewModelHasLocation.getValue();
                    }
                    // read safeUnbox(viewModel.hasLocation.getValue())
                    viewModelHasLocationBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasLocationGetValue);
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    updateLiveDataRegistration(10, viewModelKeyword);

                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.getValue()
                        viewModelKeywordGetValue = viewModelKeyword.getValue();
                    }
            }
            // 0x6908 is jobAlert (0x800), loadingDelete (0x100) and isIntellisearch (0x8) plus
            // 0x6000, the three inputs of the delete icon expression, so a change to any one
            // recomputes it.
            if ((dirtyFlags & 0x6908L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jobAlert
                        viewModelJobAlert = viewModel.getJobAlert();
                    }
                    updateLiveDataRegistration(11, viewModelJobAlert);

                        if (viewModelJobAlert != null) {
                            // read viewModel.jobAlert.getValue()
                            viewModelJobAlertGetValue = viewModelJobAlert.getValue();
                        }
                        // read viewModel.jobAlert.getValue() == null
                        viewModelJobAlertGetValueNull = (viewModelJobAlertGetValue) == (null);
                    // A null alert sets 0x10000, and the result is true without reading
                    // loadingDelete. A non-null alert sets 0x8000, which makes the block below
                    // read loadingDelete.
                    if((dirtyFlags & 0x6908L) != 0) {
                        if(viewModelJobAlertGetValueNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
            }
        }

        // Supplies isIntellisearch for the false branch of hasAboutDetails. Registering slot 3
        // again with the same LiveData keeps a single observer.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isIntellisearch
                    viewModelIsIntellisearch1 = viewModel.isIntellisearch();
                }
                updateLiveDataRegistration(3, viewModelIsIntellisearch1);

                if (viewModelIsIntellisearch1 != null) {
                    // read viewModel.isIntellisearch.getValue()
                    viewModelIsIntellisearchGetValue = viewModelIsIntellisearch1.getValue();
                }
                // read safeUnbox(viewModel.isIntellisearch.getValue())
                viewModelIsIntellisearch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsIntellisearchGetValue);
        }
        // Needed when only bit 0x800 or 0x8 changed: block 527 (mask 0x6100) is then skipped, and
        // without this read loadingDelete would keep its default of false.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingDelete
                    viewModelLoadingDelete = viewModel.getLoadingDelete();
                }
                updateLiveDataRegistration(8, viewModelLoadingDelete);

                if (viewModelLoadingDelete != null) {
                    // read viewModel.loadingDelete.getValue()
                    viewModelLoadingDeleteGetValue = viewModelLoadingDelete.getValue();
                }
                // read safeUnbox(viewModel.loadingDelete.getValue())
                viewModelLoadingDeleteBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingDeleteGetValue);
        }
        // A missing alert forces true. Otherwise the loading-delete state decides.
        if ((dirtyFlags & 0x6908L) != 0) {

            // read viewModel.jobAlert.getValue() == null ? true : safeUnbox(viewModel.loadingDelete.getValue())
            viewModelJobAlertNullViewModelLoadingDelete = viewModelJobAlertGetValueNull ? true : viewModelLoadingDeleteBooleanTrue;
        // True sets 0x100000 and needs nothing more. False sets 0x80000, which reads
        // isIntellisearch below.
        if((dirtyFlags & 0x6908L) != 0) {
            if(viewModelJobAlertNullViewModelLoadingDelete) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        }
        // The about label gets true when hasAboutDetails is set and otherwise follows
        // isIntellisearch.
        if ((dirtyFlags & 0x6008L) != 0) {

                // read viewModel.hasAboutDetails ? true : safeUnbox(viewModel.isIntellisearch.getValue())
            alertAboutLabelAndroidIntBooleanTrue2 = (viewModelHasAboutDetails) ? (true) : (viewModelIsIntellisearch);
        }
        // Needed when only bit 0x800 or 0x100 changed, since block 444 needs 0x6008 and would
        // leave isIntellisearch at false.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isIntellisearch
                    viewModelIsIntellisearch1 = viewModel.isIntellisearch();
                }
                updateLiveDataRegistration(3, viewModelIsIntellisearch1);

                if (viewModelIsIntellisearch1 != null) {
                    // read viewModel.isIntellisearch.getValue()
                    viewModelIsIntellisearchGetValue = viewModelIsIntellisearch1.getValue();
                }
                // read safeUnbox(viewModel.isIntellisearch.getValue())
                viewModelIsIntellisearch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsIntellisearchGetValue);
        }
        // Example: an alert is present (0x8000), loadingDelete is false (0x80000), and
        // isIntellisearch is true, so the result is false ? true : true, which is true, and that
        // is passed to setInvisible for the delete icon.
        if ((dirtyFlags & 0x6908L) != 0) {

                // read (viewModel.jobAlert.getValue() == null ? true : loadingDelete) ? true : safeUnbox(viewModel.isIntellisearch.getValue())
            viewModelJobAlertNullViewModelIsIntellisearchBooleanUnbox = (viewModelJobAlertNullViewModelLoadingDelete) ? (true) : (viewModelIsIntellisearch);
        }

        // With isIntellisearch true and hasAboutDetails false: the about label gets true,
        // alertNameLayout gets setGone(true), and the description text gets setGone(false).
        if ((dirtyFlags & 0x6008L) != 0) {

            com.melraro.common.ui.BindingAdapters.setVisible(this.alertAboutLabel, alertAboutLabelAndroidIntBooleanTrue2);
            com.melraro.common.ui.BindingAdapters.setGone(this.alertNameLayout, viewModelIsIntellisearch);
            com.melraro.common.ui.BindingAdapters.setGone(this.intellisearchDescriptionText, viewModelIsIntellisearchBooleanNot);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            com.melraro.common.ui.BindingAdapters.setVisible(this.alertFiltersLabel, viewModelHasFiltersBooleanTrue);
            com.melraro.common.ui.BindingAdapters.setVisible(this.alertFiltersText, viewModelHasFiltersBooleanTrue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertFiltersText, viewModelFiltersGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            com.melraro.common.ui.BindingAdapters.setVisible(this.alertKeywordLabel, viewModelHasKeywordBooleanUnbox);
            com.melraro.common.ui.BindingAdapters.setVisible(this.alertKeywordText, viewModelHasKeywordBooleanUnbox);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertKeywordText, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            com.melraro.common.ui.BindingAdapters.setVisible(this.alertLocationLabel, viewModelHasLocationBooleanTrue);
            com.melraro.common.ui.BindingAdapters.setVisible(this.alertLocationText, viewModelHasLocationBooleanTrue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertLocationText, viewModelLocationGetValue);
        }
        // Bit 0x4000 comes only from invalidateAll, so the listeners and the text watcher are
        // attached once. They read mFragment and mViewModel when they fire, so later setters need
        // no re-attach.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.backImage.setOnClickListener(mCallback1);
            this.deleteAlertImage.setOnClickListener(mCallback2);
            this.frequencyDailyRadio.setOnClickListener(mCallback5);
            this.frequencyNeverRadio.setOnClickListener(mCallback4);
            this.frequencyWeeklyRadio.setOnClickListener(mCallback6);
            // Only the inverse listener is given; the three plain watcher callbacks are null, so
            // each text change just runs textAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
            this.saveAlertImage.setOnClickListener(mCallback3);
        }
        // Receives the value computed at 658, which has three inputs: alert presence, delete
        // loading and intellisearch.
        if ((dirtyFlags & 0x6908L) != 0) {

            com.melraro.common.ui.BindingAdapters.setInvisible(this.deleteAlertImage, viewModelJobAlertNullViewModelIsIntellisearchBooleanUnbox);
        }
        // jobFrequency is passed as the id of the radio button to check. A null value arrives as 0
        // through safeUnbox.
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.frequencyRadioGroup, viewModelJobFrequency);
        }
        // The delete progress bar follows loadingDelete alone, unlike the delete icon.
        if ((dirtyFlags & 0x6100L) != 0) {

            com.melraro.common.ui.BindingAdapters.setVisible(this.mboundView3, viewModelLoadingDeleteBooleanTrue);
        }
        // The save bar and the save icon get the same boolean, through setVisible and setInvisible
        // respectively.
        if ((dirtyFlags & 0x6010L) != 0) {

            com.melraro.common.ui.BindingAdapters.setVisible(this.mboundView5, viewModelLoadingSaveBooleanTrue);
            com.melraro.common.ui.BindingAdapters.setInvisible(this.saveAlertImage, viewModelLoadingSaveBooleanTrue);
        }
        // setText leaves the field untouched when the text is unchanged, so text the user typed
        // and textAttrChanged wrote back is not set again.
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelJobAlertNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.melraro.jobs.alert.ui.JobAlertFragment fragment = mFragment;
        // viewModel
        com.melraro.jobs.alert.ui.JobAlertViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull1 = false;
        // frequencyNeverRadio.getResources()
        android.content.res.Resources frequencyNeverRadioGetResources = null;
        // frequencyNeverRadio.getResources().getString(R.string.add_alert_frequency_never)
        java.lang.String frequencyNeverRadioGetResourcesGetStringRString1 = null;
        // viewModel
        com.melraro.jobs.alert.ui.JobAlertViewModel viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // frequencyDailyRadio.getResources()
        android.content.res.Resources frequencyDailyRadioGetResources = null;
        // frequencyDailyRadio.getResources().getString(R.string.add_alert_frequency_daily)
        java.lang.String frequencyDailyRadioGetResourcesGetStringRString = null;
        // viewModel
        com.melraro.jobs.alert.ui.JobAlertViewModel viewModel3 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull11 = false;
        // frequencyWeeklyRadio.getResources()
        android.content.res.Resources frequencyWeeklyRadioGetResources = null;
        // frequencyWeeklyRadio.getResources().getString(R.string.add_alert_frequency_weekly)
        java.lang.String frequencyWeeklyRadioGetResourcesGetStringRString = null;
        // viewModel
        com.melraro.jobs.alert.ui.JobAlertViewModel viewModel5 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull18 = false;


        // sourceId is the id each listener got in the constructor. The view model receives save
        // and frequency clicks; the fragment receives delete and back. A click does nothing while
        // its target is null.
        switch(sourceId) {
            // Save asks the view model directly; the fragment is not involved.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull4 = viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNull4) {

                    viewModel.saveAlert();
                }
                break;
            }
            // The view model gets the localized weekly label string from the radio button's
            // resources, not a button id or the jobFrequency value.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull11 = (viewModel5) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull18 = viewModelJavaLangObjectNull11;
                if (viewModelJavaLangObjectNull18) {

                    // frequencyWeeklyRadio.getResources()
                    frequencyWeeklyRadioGetResources = frequencyWeeklyRadio.getResources();
                    // frequencyWeeklyRadio.getResources().getString(R.string.add_alert_frequency_weekly)
                    frequencyWeeklyRadioGetResourcesGetStringRString = frequencyWeeklyRadioGetResources.getString(R.string.add_alert_frequency_weekly);

                    viewModel5.frequencyListener(frequencyWeeklyRadioGetResourcesGetStringRString);
                }
                break;
            }
            // Same path as weekly but with the daily label string.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull11 = (viewModel3) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull18 = viewModelJavaLangObjectNull11;
                if (viewModelJavaLangObjectNull18) {

                    // frequencyDailyRadio.getResources()
                    frequencyDailyRadioGetResources = frequencyDailyRadio.getResources();
                    // frequencyDailyRadio.getResources().getString(R.string.add_alert_frequency_daily)
                    frequencyDailyRadioGetResourcesGetStringRString = frequencyDailyRadioGetResources.getString(R.string.add_alert_frequency_daily);

                    viewModel3.frequencyListener(frequencyDailyRadioGetResourcesGetStringRString);
                }
                break;
            }
            // Same path as weekly but with the never label string.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull4 = (viewModel1) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = viewModelJavaLangObjectNull4;
                if (viewModelJavaLangObjectNull) {

                    // frequencyNeverRadio.getResources()
                    frequencyNeverRadioGetResources = frequencyNeverRadio.getResources();
                    // frequencyNeverRadio.getResources().getString(R.string.add_alert_frequency_never)
                    frequencyNeverRadioGetResourcesGetStringRString1 = frequencyNeverRadioGetResources.getString(R.string.add_alert_frequency_never);

                    viewModel1.frequencyListener(frequencyNeverRadioGetResourcesGetStringRString1);
                }
                break;
            }
            // Deleting goes through the fragment, not the view model, using the fragment value
            // read when the click arrives.
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                fragmentJavaLangObjectNull1 = fragmentJavaLangObjectNull;
                if (fragmentJavaLangObjectNull1) {

                    fragment.deleteAlert();
                }
                break;
            }
            // The back image closes the screen through the fragment's dismiss.
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                fragmentJavaLangObjectNull1 = fragmentJavaLangObjectNull;
                if (fragmentJavaLangObjectNull1) {

                    fragment.dismiss();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasKeyword
        flag 1 (0x2L): viewModel.jobFrequency
        flag 2 (0x4L): viewModel.jobAlertName
        flag 3 (0x8L): viewModel.isIntellisearch
        flag 4 (0x10L): viewModel.loadingSave
        flag 5 (0x20L): viewModel.filters
        flag 6 (0x40L): viewModel.location
        flag 7 (0x80L): viewModel.hasFilters
        flag 8 (0x100L): viewModel.loadingDelete
        flag 9 (0x200L): viewModel.hasLocation
        flag 10 (0x400L): viewModel.keyword
        flag 11 (0x800L): viewModel.jobAlert
        flag 12 (0x1000L): fragment
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.jobAlert == null ? true : viewModel.loadingDelete
        flag 16 (0x10000L): viewModel.jobAlert == null ? true : viewModel.loadingDelete
        flag 17 (0x20000L): viewModel.hasAboutDetails ? true : viewModel.isIntellisearch
        flag 18 (0x40000L): viewModel.hasAboutDetails ? true : viewModel.isIntellisearch
        flag 19 (0x80000L): (viewModel.jobAlert == null ? true : viewModel.loadingDelete) ? true : viewModel.isIntellisearch
        flag 20 (0x100000L): (viewModel.jobAlert == null ? true : viewModel.loadingDelete) ? true : viewModel.isIntellisearch
    flag mapping end*/
}
