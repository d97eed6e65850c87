/*
 * Binds the modify-job-alert screen to a fragment and a view model, keeping each view's text,
 * visibility and click handling in step with twelve LiveData values. Setters and LiveData change
 * callbacks only set bits in the shared mDirtyFlags mask and ask for a rebind. executeBindings
 * later takes and clears that mask, reads just the values whose bits are set, re-registers
 * observers and pushes results into the views. Clicks go through one callback keyed by a source id
 * and reach the fragment or view model. Edits to the name field flow back into the view model's
 * jobAlertName.
 */
package com.telrorix.app.jobs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.BindingAdapters;

/**
 * One instance serves as the Listener for all six click wrappers, so every click ends up in
 * _internalCallbackOnClick with the id that wrapper was built with.
 */
public class FragmentModifyJobAlertBindingImpl extends FragmentModifyJobAlertBinding implements com.telrorix.app.jobs.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 20 to 25 are
     * located by id here, while slots 0 to 19 are filled by mapBindings without an entry in this
     * table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number must match the index that the private constructor reads for that view.
        // For example, slot 24 is cast to the TextView passed first to the base constructor.
        sViewsWithIds.put(R.id.modify_job_alert_toolbar, 20);
        sViewsWithIds.put(R.id.title_text, 21);
        sViewsWithIds.put(R.id.left_guideline, 22);
        sViewsWithIds.put(R.id.right_guideline, 23);
        sViewsWithIds.put(R.id.add_alert_frequency_label, 24);
        sViewsWithIds.put(R.id.alert_information_label, 25);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar deleteProgress;
    /**
     * Both progress bars are held here instead of in the base class. They come from slots 3 and 5
     * and are only shown or hidden from the loading flags.
     */
    @NonNull
    private final android.widget.ProgressBar saveProgress;
    // listeners
    private final android.view.View.OnClickListener weeklyFrequencyListener;
    /**
     * Each listener wraps this binding with a fixed source id. The ids must stay in step with the
     * case labels in _internalCallbackOnClick, or a tap would reach the wrong action or none.
     */
    private final android.view.View.OnClickListener deleteClickListener;
    private final android.view.View.OnClickListener dailyFrequencyListener;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener neverFrequencyListener;
    private final android.view.View.OnClickListener saveClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener alertNameChangedListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the name field's text changes and copies it into viewModel.jobAlertName. If
        // either the view model or that LiveData is null, the edit is dropped. Setting the value
        // notifies the registered observer, which marks bit 0x4, so the next executeBindings
        // writes the same text back to the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.jobAlertName.value
            //         is viewModel.jobAlertName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(alertNameEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telrorix.app.jobAlerts.viewmodels.ModifyJobAlertViewModel viewModel = mViewModel;
            // viewModel.jobAlertName.setValue((java.lang.String) callbackArg_0)
            boolean viewModelJobAlertNameJavaLangObjectNull = false;
            // viewModel.jobAlertName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJobAlertName = null;



            // Reads mViewModel once into a local so a concurrent setViewModel cannot swap it
            // between the null check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelJobAlertName = viewModel.getJobAlertName();

                viewModelJobAlertNameJavaLangObjectNull = (viewModelJobAlertName) != (null);
                if (viewModelJobAlertNameJavaLangObjectNull) {




                    // setValue must run on the main thread. This holds here because the text
                    // watcher fires from the EditText.
                    viewModelJobAlertName.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Each bit marks one input as stale, following the flag mapping listed at the end of the
     * class. The start value -1 marks everything dirty until the constructor's invalidateAll
     * replaces it with 0x4000. Every access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 26-slot array, one slot per view this
     * binding holds, using sViewsWithIds for slots 20 to 25.
     */
    public FragmentModifyJobAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor receives the typed views, and the remaining fields are set from the
     * same array. This is why the array indices are fixed by the layout.
     */
    private FragmentModifyJobAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable field ids, 0 to 11. Each id is used by one
        // updateLiveDataRegistration call and one onFieldChange case.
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
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tag each bound view carried in the layout, so those tags do not stay on the
        // views after the mapping pass.
        this.alertAboutLabel.setTag(null);
        this.alertFiltersLabel.setTag(null);
        this.alertFiltersText.setTag(null);
        this.alertKeywordLabel.setTag(null);
        this.alertKeywordText.setTag(null);
        this.alertLocationLabel.setTag(null);
        this.alertLocationText.setTag(null);
        this.alertNameEditText.setTag(null);
        this.alertNameLayout.setTag(null);
        this.backImage.setTag(null);
        this.deleteAlertImage.setTag(null);
        this.frequencyDailyRadio.setTag(null);
        this.frequencyNeverRadio.setTag(null);
        this.frequencyRadioGroup.setTag(null);
        this.frequencyWeeklyRadio.setTag(null);
        this.intellisearchDescriptionText.setTag(null);
        // Slots 3 and 5 are not passed to the base class. They are cast and kept in this class's
        // own fields.
        this.deleteProgress = (android.widget.ProgressBar) bindings[3];
        this.deleteProgress.setTag(null);
        this.saveProgress = (android.widget.ProgressBar) bindings[5];
        this.saveProgress.setTag(null);
        this.rootLayout.setTag(null);
        this.saveAlertImage.setTag(null);
        // Tags the root view with this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        weeklyFrequencyListener = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 6);
        // Source ids as wired here: 1 back, 2 delete, 3 save, 4 never, 5 daily, 6 weekly.
        deleteClickListener = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 2);
        dailyFrequencyListener = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 5);
        backClickListener = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 1);
        neverFrequencyListener = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 4);
        saveClickListener = new com.telrorix.app.jobs.generated.callback.OnClickListener(this, 3);
        // Called last, after every listener field is assigned, because the first executeBindings
        // attaches those listeners under bit 0x4000.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4000 (initial bind). Every update mask in executeBindings has the form
     * 0x6xxx, so this one bit refreshes all views and also attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        // Assignment, not OR: any bits already pending are replaced, which costs nothing because
        // 0x4000 already covers them all.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including ones that only mark the fragment, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell whether the
        // variable was accepted.
        boolean variableSet = true;
        // 1: fragment, 2: viewModel
        if (1 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 1. The same holds for id 2 below.
            setFragment((com.telrorix.app.jobAlerts.ui.ModifyJobAlertFragment) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.telrorix.app.jobAlerts.viewmodels.ModifyJobAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment and marks bit 0x1000. That bit is outside the 0x6fff gate in
     * executeBindings, so no view reads the fragment. It is only read again inside the click
     * callback at the moment of a tap.
     */
    @Override
    public void setFragment(@Nullable com.telrorix.app.jobAlerts.ui.ModifyJobAlertFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that property 1, the fragment, changed, then schedules a
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Setting a new view model marks bit 0x2000. That bit is part of every 0x6xxx mask, so the
     * next executeBindings re-reads all twelve LiveData values from the new object and moves every
     * observer registration over to it.
     */
    @Override
    public void setViewModel(@Nullable com.telrorix.app.jobAlerts.viewmodels.ModifyJobAlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData registered under localFieldId changes. Returns true when a
     * bit was marked, which lets the caller request a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 11 must match the ids passed to updateLiveDataRegistration in
        // executeBindings. Each handler marks bit 1 << localFieldId, for example id 5 marks 0x20.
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
                return onChangeViewModelJobAlert((androidx.lifecycle.LiveData<com.telrorix.app.jobAlerts.models.JobAlert>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit and returns true. Any other fieldId is ignored and no rebind is
     * requested. Every handler below follows the same pattern for its own bit.
     */
    private boolean onChangeViewModelHasKeyword(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJobFrequency(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelJobFrequency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJobAlertName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelJobAlertName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsIntellisearch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsIntellisearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingSave(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilters(androidx.lifecycle.LiveData<java.lang.String> ViewModelFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(androidx.lifecycle.LiveData<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasFilters(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds both the delete progress bar and the delete icon, because 0x100 is part of
     * the 0x6908 mask.
     */
    private boolean onChangeViewModelLoadingDelete(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasLocation(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.lifecycle.LiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 appears only in the 0x6908 mask, so a new job alert value recomputes just the
     * delete icon's visibility.
     */
    private boolean onChangeViewModelJobAlert(androidx.lifecycle.LiveData<com.telrorix.app.jobAlerts.models.JobAlert> ViewModelJobAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty mask, reads every stale value, then applies view updates.
     * Intermediate results add derived bits 0x8000 to 0x100000 to the local copy only, to decide
     * which further reads are needed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear happens under the lock, so a change that arrives during binding lands in
        // the now-empty field and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        com.telrorix.app.jobAlerts.ui.ModifyJobAlertFragment fragment = mFragment;
        // Locals hold the fragment and view model for the whole pass, so a setter running mid-pass
        // cannot mix two view models. A value that is never read stays at its default, such as
        // null or false.
        com.telrorix.app.jobAlerts.viewmodels.ModifyJobAlertViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasKeyword = null;
        boolean viewModelHasKeywordGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelJobFrequency = null;
        int viewModelJobFrequencyGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJobAlertName = null;
        java.lang.String viewModelJobAlertNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsIntellisearch = null;
        java.lang.Boolean viewModelIsIntellisearchValue = null;
        boolean viewModelIsIntellisearchGetValue = false;
        boolean viewModelIsIntellisearchInverse = false;
        boolean viewModelHasAboutDetails = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingSave = null;
        boolean viewModelLoadingSaveGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilters = null;
        java.lang.String viewModelFiltersValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLocation = null;
        java.lang.String viewModelLocationValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasFilters = null;
        boolean viewModelHasFiltersGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingDelete = null;
        java.lang.Boolean viewModelLoadingDeleteValue = null;
        boolean viewModelLoadingDeleteGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasLocation = null;
        boolean viewModelHasLocationGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKeyword = null;
        java.lang.String viewModelKeywordText = null;
        androidx.lifecycle.LiveData<com.telrorix.app.jobAlerts.models.JobAlert> viewModelJobAlert = null;
        com.telrorix.app.jobAlerts.models.JobAlert viewModelJobAlertValue = null;
        boolean viewModelJobAlertValueIsNull = false;
        boolean deleteAlertHiddenOrLoading = false;
        boolean aboutLabelVisible = false;
        boolean deleteAlertInvisible = false;

        // 0x6fff covers bits 0 to 11 plus viewModel and initial bind. The fragment bit 0x1000
        // alone skips all reads.
        if ((dirtyFlags & 0x6fffL) != 0) {


            // 0x6001 is hasKeyword (0x1) plus viewModel (0x2000) plus initial bind (0x4000). So a
            // new view model or a first bind re-reads this value as well as a direct hasKeyword
            // change.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasKeyword
                        viewModelHasKeyword = viewModel.getHasKeyword();
                    }
                    // Moves observer slot 0 onto the current LiveData, dropping any old one. A
                    // null value only removes the registration. It runs even when viewModel is
                    // null so stale observers are released.
                    updateLiveDataRegistration(0, viewModelHasKeyword);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasKeyword.getValue())
                    viewModelHasKeywordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasKeyword != null ? viewModelHasKeyword.getValue() : null);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.jobFrequency
                        viewModelJobFrequency = viewModel.getJobFrequency();
                    }
                    updateLiveDataRegistration(1, viewModelJobFrequency);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.jobFrequency.getValue())
                    viewModelJobFrequencyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelJobFrequency != null ? viewModelJobFrequency.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.jobAlertName
                        viewModelJobAlertName = viewModel.getJobAlertName();
                    }
                    updateLiveDataRegistration(2, viewModelJobAlertName);


                    // A null LiveData leaves the name as null. The setText adapter then receives
                    // null.
                    if (viewModelJobAlertName != null) {
                        // read viewModel.jobAlertName.getValue()
                        viewModelJobAlertNameValue = viewModelJobAlertName.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    // hasAboutDetails is read as a plain boolean, not observed. It is refreshed
                    // only when viewModel, isIntellisearch or initial bind is dirty.
                    if (viewModel != null) {
                        // read viewModel.isIntellisearch
                        viewModelIsIntellisearch = viewModel.isIntellisearch();
                        // read viewModel.hasAboutDetails
                        viewModelHasAboutDetails = viewModel.getHasAboutDetails();
                    }
                    updateLiveDataRegistration(3, viewModelIsIntellisearch);
                // Records which branch aboutLabelVisible will take. For example, hasAboutDetails
                // false sets 0x20000, which triggers the isIntellisearch read at the 0x20000
                // block.
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelHasAboutDetails) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                    if (viewModelIsIntellisearch != null) {
                        // read viewModel.isIntellisearch.getValue()
                        viewModelIsIntellisearchValue = viewModelIsIntellisearch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIntellisearch.getValue())
                    viewModelIsIntellisearchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsIntellisearchValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIntellisearch.getValue())
                    viewModelIsIntellisearchInverse = !viewModelIsIntellisearchGetValue;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingSave
                        viewModelLoadingSave = viewModel.getLoadingSave();
                    }
                    updateLiveDataRegistration(4, viewModelLoadingSave);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingSave.getValue())
                    viewModelLoadingSaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingSave != null ? viewModelLoadingSave.getValue() : null);
            }
            // Only the text value is read here. Whether the filter views show is handled by the
            // hasFilters bit 0x80.
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.filters
                        viewModelFilters = viewModel.getFilters();
                    }
                    updateLiveDataRegistration(5, viewModelFilters);


                    if (viewModelFilters != null) {
                        // read viewModel.filters.getValue()
                        viewModelFiltersValue = viewModelFilters.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(6, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.getValue()
                        viewModelLocationValue = viewModelLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasFilters
                        viewModelHasFilters = viewModel.getHasFilters();
                    }
                    updateLiveDataRegistration(7, viewModelHasFilters);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasFilters.getValue())
                    viewModelHasFiltersGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasFilters != null ? viewModelHasFilters.getValue() : null);
            }
            // loadingDelete drives the delete progress bar directly and also feeds the delete icon
            // through the 0x6908 path.
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingDelete
                        viewModelLoadingDelete = viewModel.getLoadingDelete();
                    }
                    updateLiveDataRegistration(8, viewModelLoadingDelete);


                    if (viewModelLoadingDelete != null) {
                        // read viewModel.loadingDelete.getValue()
                        viewModelLoadingDeleteValue = viewModelLoadingDelete.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingDelete.getValue())
                    viewModelLoadingDeleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingDeleteValue);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasLocation
                        viewModelHasLocation = viewModel.getHasLocation();
                    }
                    updateLiveDataRegistration(9, viewModelHasLocation);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasLocation.getValue())
                    viewModelHasLocationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasLocation != null ? viewModelHasLocation.getValue() : null);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    updateLiveDataRegistration(10, viewModelKeyword);


                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.getValue()
                        viewModelKeywordText = viewModelKeyword.getValue();
                    }
            }
            // 0x6908 joins jobAlert (0x800), loadingDelete (0x100), isIntellisearch (0x8),
            // viewModel and initial bind. Those are every input of deleteAlertInvisible.
            if ((dirtyFlags & 0x6908L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jobAlert
                        viewModelJobAlert = viewModel.getJobAlert();
                    }
                    updateLiveDataRegistration(11, viewModelJobAlert);


                    if (viewModelJobAlert != null) {
                        // read viewModel.jobAlert.getValue()
                        viewModelJobAlertValue = viewModelJobAlert.getValue();
                    }


                    // read (viewModel.jobAlert.getValue()) == (null)
                    viewModelJobAlertValueIsNull = (viewModelJobAlertValue) == (null);
                // Null alert sets 0x10000, and the loadingDelete value is not needed. A non-null
                // alert sets 0x8000 so the block at 0x8000 reads it.
                if((dirtyFlags & 0x6908L) != 0) {
                    if(viewModelJobAlertValueIsNull) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // When hasAboutDetails is false, aboutLabelVisible depends on isIntellisearch. So the
        // value is read and slot 3 registered here too.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isIntellisearch
                    viewModelIsIntellisearch = viewModel.isIntellisearch();
                }
                updateLiveDataRegistration(3, viewModelIsIntellisearch);


                if (viewModelIsIntellisearch != null) {
                    // read viewModel.isIntellisearch.getValue()
                    viewModelIsIntellisearchValue = viewModelIsIntellisearch.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIntellisearch.getValue())
                viewModelIsIntellisearchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsIntellisearchValue);
        }
        // Ensures loadingDelete is read and observed whenever the alert is present, even if only
        // jobAlert changed and the 0x6100 block was skipped.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingDelete
                    viewModelLoadingDelete = viewModel.getLoadingDelete();
                }
                updateLiveDataRegistration(8, viewModelLoadingDelete);


                if (viewModelLoadingDelete != null) {
                    // read viewModel.loadingDelete.getValue()
                    viewModelLoadingDeleteValue = viewModelLoadingDelete.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingDelete.getValue())
                viewModelLoadingDeleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingDeleteValue);
        }

        // Example: alert null gives true. Alert present with loadingDelete false gives false,
        // which sets 0x80000.
        if ((dirtyFlags & 0x6908L) != 0) {

                // read ((viewModel.jobAlert.getValue()) == (null)) ? true : androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingDelete.getValue())
                deleteAlertHiddenOrLoading = ((viewModelJobAlertValueIsNull) ? (true) : (viewModelLoadingDeleteGetValue));
                if (deleteAlertHiddenOrLoading) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
        }
        // True when hasAboutDetails is true. Otherwise it follows isIntellisearch, read above.
        if ((dirtyFlags & 0x6008L) != 0) {

                // read viewModel.hasAboutDetails ? true : androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIntellisearch.getValue())
                aboutLabelVisible = ((viewModelHasAboutDetails) ? (true) : (viewModelIsIntellisearchGetValue));
        }
        // Only when the alert exists and no delete is running does isIntellisearch decide the
        // delete icon, so it is read here.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isIntellisearch
                    viewModelIsIntellisearch = viewModel.isIntellisearch();
                }
                updateLiveDataRegistration(3, viewModelIsIntellisearch);


                if (viewModelIsIntellisearch != null) {
                    // read viewModel.isIntellisearch.getValue()
                    viewModelIsIntellisearchValue = viewModelIsIntellisearch.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIntellisearch.getValue())
                viewModelIsIntellisearchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsIntellisearchValue);
        }
        // Example: alert present, not deleting, intellisearch true gives invisible. Any of null
        // alert, deleting, or intellisearch makes the icon invisible.
        if ((dirtyFlags & 0x6908L) != 0) {

                // read (((viewModel.jobAlert.getValue()) == (null)) ? true : loadingDelete) ? true : androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIntellisearch.getValue())
                deleteAlertInvisible = ((deleteAlertHiddenOrLoading) ? (true) : (viewModelIsIntellisearchGetValue));
        }



        // View writes start here. Each group is guarded by the same mask as the reads that
        // produced its values, so an untouched input leaves its views alone.
        if ((dirtyFlags & 0x6008L) != 0) {

            BindingAdapters.setVisible(this.alertAboutLabel, aboutLabelVisible);
            // The name field is gone for intellisearch alerts, and the description text is gone
            // for the others, so only one of them shows.
            BindingAdapters.setGone(this.alertNameLayout, viewModelIsIntellisearchGetValue);
            BindingAdapters.setGone(this.intellisearchDescriptionText, viewModelIsIntellisearchInverse);
        }
        // Label and text share one flag, so they always appear and vanish together. The keyword
        // and location pairs below work the same way.
        if ((dirtyFlags & 0x6080L) != 0) {

            BindingAdapters.setVisible(this.alertFiltersLabel, viewModelHasFiltersGetValue);
            BindingAdapters.setVisible(this.alertFiltersText, viewModelHasFiltersGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertFiltersText, viewModelFiltersValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            BindingAdapters.setVisible(this.alertKeywordLabel, viewModelHasKeywordGetValue);
            BindingAdapters.setVisible(this.alertKeywordText, viewModelHasKeywordGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertKeywordText, viewModelKeywordText);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            BindingAdapters.setVisible(this.alertLocationLabel, viewModelHasLocationGetValue);
            BindingAdapters.setVisible(this.alertLocationText, viewModelHasLocationGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertLocationText, viewModelLocationValue);
        }
        // Writes the model's name into the EditText. The inverse listener attached under 0x4000
        // then carries user edits back.
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertNameEditText, viewModelJobAlertNameValue);
        }
        // Bit 0x4000 is set only by invalidateAll, so the text watcher and the six click listeners
        // are attached on the initial bind or a full invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Only the after-change slot is given, the inverse listener. The three null callbacks
            // mean no before, during or after hooks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.alertNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, alertNameChangedListener);
            this.backImage.setOnClickListener(backClickListener);
            this.deleteAlertImage.setOnClickListener(deleteClickListener);
            this.frequencyDailyRadio.setOnClickListener(dailyFrequencyListener);
            this.frequencyNeverRadio.setOnClickListener(neverFrequencyListener);
            this.frequencyWeeklyRadio.setOnClickListener(weeklyFrequencyListener);
            this.saveAlertImage.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0x6908L) != 0) {

            // Invisible rather than gone, so the icon keeps its space while hidden.
            BindingAdapters.setInvisible(this.deleteAlertImage, deleteAlertInvisible);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // The stored frequency is used as the id of the radio button to check. 0 comes from a
            // null value.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.frequencyRadioGroup, viewModelJobFrequencyGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            BindingAdapters.setVisible(this.deleteProgress, viewModelLoadingDeleteGetValue);
        }
        // The save icon is hidden exactly while its progress bar is shown, since both use the same
        // flag.
        if ((dirtyFlags & 0x6010L) != 0) {

            BindingAdapters.setVisible(this.saveProgress, viewModelLoadingSaveGetValue);
            BindingAdapters.setInvisible(this.saveAlertImage, viewModelLoadingSaveGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // frequencyNeverRadio.getResources().getString(R.string.add_alert_frequency_never)
        java.lang.String androidXDatabindingViewDataBindingNBindingFlagReadfrequencyNeverRadioGetResourcesGetStringRStringAddAlertFrequencyNever = null;
        // fragment
        com.telrorix.app.jobAlerts.ui.ModifyJobAlertFragment fragment = mFragment;
        // viewModel
        com.telrorix.app.jobAlerts.viewmodels.ModifyJobAlertViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // frequencyNeverRadio.getResources()
        android.content.res.Resources androidXDatabindingViewDataBindingNBindingFlagReadfrequencyNeverRadioGetResources = null;
        // frequencyDailyRadio.getResources()
        android.content.res.Resources androidXDatabindingViewDataBindingNBindingFlagReadfrequencyDailyRadioGetResources = null;
        // frequencyDailyRadio.getResources().getString(R.string.add_alert_frequency_daily)
        java.lang.String androidXDatabindingViewDataBindingNBindingFlagReadfrequencyDailyRadioGetResourcesGetStringRStringAddAlertFrequencyDaily = null;
        // frequencyWeeklyRadio.getResources()
        android.content.res.Resources androidXDatabindingViewDataBindingNBindingFlagReadfrequencyWeeklyRadioGetResources = null;
        // frequencyWeeklyRadio.getResources().getString(R.string.add_alert_frequency_weekly)
        java.lang.String androidXDatabindingViewDataBindingNBindingFlagReadfrequencyWeeklyRadioGetResourcesGetStringRStringAddAlertFrequencyWeekly = null;

        // sourceId comes from the wrapper that received the click: 1 back, 2 delete, 3 save, 4
        // never, 5 daily, 6 weekly. Fragment and view model are read at tap time, so a tap while
        // either is null does nothing.
        switch(sourceId) {
            // Weekly: passes the localized weekly label string, not a number, to
            // viewModel.frequencyListener. Cases 4 and 5 do the same with the never and daily
            // labels.
            case 6: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                // Resources are fetched from the tapped radio's own view, so the string follows
                // that view's current configuration.
                if (viewModelJavaLangObjectNull) {




                        // read frequencyWeeklyRadio.getResources()
                        androidXDatabindingViewDataBindingNBindingFlagReadfrequencyWeeklyRadioGetResources = frequencyWeeklyRadio.getResources();
                        // read frequencyWeeklyRadio.getResources().getString(R.string.add_alert_frequency_weekly)
                        androidXDatabindingViewDataBindingNBindingFlagReadfrequencyWeeklyRadioGetResourcesGetStringRStringAddAlertFrequencyWeekly = androidXDatabindingViewDataBindingNBindingFlagReadfrequencyWeeklyRadioGetResources.getString(R.string.add_alert_frequency_weekly);
                        // read viewModel.frequencyListener(frequencyWeeklyRadio.getResources().getString(R.string.add_alert_frequency_weekly))
                        viewModel.frequencyListener(androidXDatabindingViewDataBindingNBindingFlagReadfrequencyWeeklyRadioGetResourcesGetStringRStringAddAlertFrequencyWeekly);
                }
                break;
            }
            case 2: {

                // localize variables for thread safety
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);


                // Delete is routed to the fragment rather than the view model. Any confirmation or
                // follow-up is left to fragment.deleteAlert.
                if (fragmentJavaLangObjectNull) {




                    fragment.deleteAlert();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                        // read frequencyDailyRadio.getResources()
                        androidXDatabindingViewDataBindingNBindingFlagReadfrequencyDailyRadioGetResources = frequencyDailyRadio.getResources();
                        // read frequencyDailyRadio.getResources().getString(R.string.add_alert_frequency_daily)
                        androidXDatabindingViewDataBindingNBindingFlagReadfrequencyDailyRadioGetResourcesGetStringRStringAddAlertFrequencyDaily = androidXDatabindingViewDataBindingNBindingFlagReadfrequencyDailyRadioGetResources.getString(R.string.add_alert_frequency_daily);
                        // read viewModel.frequencyListener(frequencyDailyRadio.getResources().getString(R.string.add_alert_frequency_daily))
                        viewModel.frequencyListener(androidXDatabindingViewDataBindingNBindingFlagReadfrequencyDailyRadioGetResourcesGetStringRStringAddAlertFrequencyDaily);
                }
                break;
            }
            // Back closes the screen through fragment.dismiss when a fragment is set.
            case 1: {
                // localize variables for thread safety
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);


                if (fragmentJavaLangObjectNull) {




                    fragment.dismiss();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                        // read frequencyNeverRadio.getResources()
                        androidXDatabindingViewDataBindingNBindingFlagReadfrequencyNeverRadioGetResources = frequencyNeverRadio.getResources();
                        // read frequencyNeverRadio.getResources().getString(R.string.add_alert_frequency_never)
                        androidXDatabindingViewDataBindingNBindingFlagReadfrequencyNeverRadioGetResourcesGetStringRStringAddAlertFrequencyNever = androidXDatabindingViewDataBindingNBindingFlagReadfrequencyNeverRadioGetResources.getString(R.string.add_alert_frequency_never);
                        // read viewModel.frequencyListener(frequencyNeverRadio.getResources().getString(R.string.add_alert_frequency_never))
                        viewModel.frequencyListener(androidXDatabindingViewDataBindingNBindingFlagReadfrequencyNeverRadioGetResourcesGetStringRStringAddAlertFrequencyNever);
                }
                break;
            }
            // Save goes straight to the view model. Its loadingSave LiveData then toggles
            // saveProgress and saveAlertImage through bit 0x10.
            case 3: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                    viewModel.saveAlert();
                }
                // An id outside 1 to 6 matches no case and the click is ignored.
                break;
            }
        }
    }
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
        flag 14 (0x4000L): initial bind
        flag 15 (0x8000L): (viewModel.jobAlert.getValue()) != (null)
        flag 16 (0x10000L): (viewModel.jobAlert.getValue()) == (null)
        flag 17 (0x20000L): !viewModel.hasAboutDetails
        flag 18 (0x40000L): viewModel.hasAboutDetails
        flag 19 (0x80000L): !(((viewModel.jobAlert.getValue()) == (null)) ? true : androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingDelete.getValue()))
        flag 20 (0x100000L): ((viewModel.jobAlert.getValue()) == (null)) ? true : androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingDelete.getValue())
    flag mapping end*/
}
