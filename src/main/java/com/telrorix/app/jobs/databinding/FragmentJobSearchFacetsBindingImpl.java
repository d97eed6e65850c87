/*
 * Keeps the job search facets screen in step with its view model by watching the model's loading
 * and error LiveData. It turns their values into the visibility and text of the spinner, error
 * label and facet list. setViewModel, invalidateAll and the LiveData callbacks in onFieldChange
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock, then reapplies just the views whose inputs changed. The list shows
 * only when nothing is loading and no error is set.
 */
package com.telrorix.app.jobs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.telrorix.app.jobSearch.viewModels.JobSearchFacetsViewModel;
import com.telrorix.app.jobs.custom.BindingAdapters;

public class FragmentJobSearchFacetsBindingImpl extends FragmentJobSearchFacetsBinding {

    /**
     * Both tables are null, so mapBindings finds the four views without any include or id lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentJobSearchFacetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 the root ConstraintLayout, 1 the progress bar, 2
        // the recycler, 3 the error text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentJobSearchFacetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed sources: local field 0 is the loading LiveData and 1 is
        // the error LiveData, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        // The tags used while mapping are cleared, so they do not stay on the views.
        this.errorText.setTag(null);
        this.facetsRecycler.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so every view reflects the initial model, which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them; 0x8 is part of the 0xf, 0xe and 0xd
                // masks, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a recorded change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the viewModel variable; for any other id the method returns false and
        // changes nothing.
        if (2 == variableId) {
            setViewModel((com.telrorix.app.jobSearch.viewModels.JobSearchFacetsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telrorix.app.jobSearch.viewModels.JobSearchFacetsViewModel ViewModel) {
        // The field is written before the flag, so executeBindings reads the new model when it
        // runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in all three masks, so a new model re-reads both LiveData sources and moves
            // the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // The casts follow the registration slots: executeBindings puts the loading LiveData
            // in slot 0 and the error LiveData in slot 1.
            return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // LiveData reports a value change with field id 0; returning true tells the base class a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelError, int fieldId) {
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
            // Taking the snapshot and resetting it under the lock means a change made during
            // binding sets fresh bits and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelLoading = null;
        LiveData<Integer> viewModelError = null;
        JobSearchFacetsViewModel viewModel = mViewModel;
        Integer viewModelErrorGetValue = null;
        boolean viewModelLoadingGetValue = false;
        boolean viewModelLoadingGetValueNot = false;
        boolean viewModelErrorValueNotNull = false;
        boolean viewModelErrorValueNull = false;
        boolean recyclerVisible = false;

        // Runs for any recorded change, because the recycler depends on both inputs; a null model
        // leaves loading null, which unboxes to false.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Passing null drops the observer in slot 0, so the LiveData of an earlier
                    // model stops driving this binding.
                    updateLiveDataRegistration(0, viewModelLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                viewModelLoadingGetValueNot = !viewModelLoadingGetValue;
                // 0x20L: the error value is needed for the recycler visibility
                if (viewModelLoadingGetValueNot) {
                    // Marks that the error value is needed for the recycler; while loading, the
                    // recycler is hidden anyway, so the error is not read for it.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }

            // 0xe covers error, model and invalidate changes; a change to loading alone (0x1)
            // skips this block and leaves the error label untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    // Registers slot 1, so later error changes reach onChangeViewModelError.
                    updateLiveDataRegistration(1, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValue = viewModelError.getValue();
                    }
                // read viewModel.error.getValue() != null
                viewModelErrorValueNotNull = viewModelErrorGetValue != null;
            }
        }

        // Reached when nothing is loading; the error is read again here because a loading-only
        // change skipped the block above.
        if ((dirtyFlags & 0x20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateLiveDataRegistration(1, viewModelError);

                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValue = viewModelError.getValue();
                    }
                // Example: not loading and error null gives true here, so the recycler is shown;
                // any non-null error code hides it.
                viewModelErrorValueNull = viewModelErrorGetValue == null;
        }

        if ((dirtyFlags & 0xfL) != 0) {
                // read !loading ? error == null : false
                recyclerVisible = viewModelLoadingGetValueNot ? viewModelErrorValueNull : false;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Passes the raw Integer, possibly null; BindingAdapters.setText decides what text
                // results.
                BindingAdapters.setText(this.errorText, viewModelErrorGetValue);
                BindingAdapters.setVisible(this.errorText, viewModelErrorValueNotNull);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                BindingAdapters.setVisible(this.facetsRecycler, recyclerVisible);
        }
        // 0xd leaves out the error bit 0x2, so an error-only change does not touch the spinner.
        if ((dirtyFlags & 0xdL) != 0) {
                BindingAdapters.setVisible(this.loadingProgressBar, viewModelLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
