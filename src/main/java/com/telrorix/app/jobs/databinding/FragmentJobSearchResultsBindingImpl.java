/*
 * Drives the job search results screen from JobSearchResultsViewModel. The model's loading and
 * error LiveData decide whether the spinner, error label and results list are visible, and what
 * the label says. setViewModel, invalidateAll and the LiveData change callbacks only record bits
 * in mDirtyFlags and ask for a rebind; executeBindings then applies them in one pass. The toolbar
 * and fab are located by id and left to other code, since no expression here touches them.
 */
package com.telrorix.app.jobs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.telrorix.app.jobSearch.viewModels.JobSearchResultsViewModel;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.BindingAdapters;

public class FragmentJobSearchResultsBindingImpl extends FragmentJobSearchResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and fab carry ids but no bound values, so they are found by id and placed in
        // slots 4 and 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jobSearchResultsToolbar, 4);
        sViewsWithIds.put(R.id.fab, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentJobSearchResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 the progress bar, 2 the results list, 3 the error text, 4 the
        // toolbar, 5 the fab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentJobSearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed sources: slot 0 is the loading LiveData and slot 1 is the error LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Only the views mapped through binding tags have those tags cleared; the toolbar and fab,
        // found by id, are not touched.
        this.errorText.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchResultsRecycler.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views match the model even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) alone is enough, because every mask that guards a view update
                // includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a recorded change has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the viewModel variable, is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.telrorix.app.jobSearch.viewModels.JobSearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telrorix.app.jobSearch.viewModels.JobSearchResultsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x4 makes executeBindings fetch both LiveData objects from the new model and
            // move the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        // Notifies the observers of this binding that property 2 changed, then schedules the
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // The slot numbers match the updateLiveDataRegistration calls in executeBindings.
            return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Field id 0 is what a LiveData observer reports for any value change.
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
            // Taking and zeroing the flags under the lock means a change made during binding
            // starts a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelLoading = null;
        LiveData<Integer> viewModelError = null;
        JobSearchResultsViewModel viewModel = mViewModel;
        Integer viewModelErrorGetValue = null;
        boolean viewModelLoadingGetValue = false;
        boolean viewModelLoadingGetValueNot = false;
        boolean viewModelErrorValueNotNull = false;
        boolean viewModelErrorValueNull = false;
        boolean recyclerVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // A null model passes null here, which removes the observer from any earlier
                    // loading LiveData.
                    updateLiveDataRegistration(0, viewModelLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                viewModelLoadingGetValueNot = !viewModelLoadingGetValue;
                // 0x20L: the error value is needed for the recycler visibility
                if (viewModelLoadingGetValueNot) {
                    // The error is needed for list visibility only when nothing is loading; this
                    // bit triggers the read below.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }

            // Skipped when only loading changed, which leaves the error label as it was last
            // bound.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateLiveDataRegistration(1, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValue = viewModelError.getValue();
                    }
                // read viewModel.error.getValue() != null
                viewModelErrorValueNotNull = viewModelErrorGetValue != null;
            }
        }

        // Repeats the error read, because the block above is skipped when only loading changed.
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
                viewModelErrorValueNull = viewModelErrorGetValue == null;
        }

        if ((dirtyFlags & 0xfL) != 0) {
                // read !loading ? error == null : false
                recyclerVisible = viewModelLoadingGetValueNot ? viewModelErrorValueNull : false;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // The nullable Integer goes straight to BindingAdapters.setText; the next line
                // makes the label visible only for a non-null value.
                BindingAdapters.setText(this.errorText, viewModelErrorGetValue);
                BindingAdapters.setVisible(this.errorText, viewModelErrorValueNotNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Mask 0xd leaves out the error bit, so an error change alone leaves the spinner
                // as it was.
                BindingAdapters.setVisible(this.loadingProgressBar, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                BindingAdapters.setVisible(this.searchResultsRecycler, recyclerVisible);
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
