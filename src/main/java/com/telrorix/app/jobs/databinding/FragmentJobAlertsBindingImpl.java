/*
 * Keeps the progress bar and the logged-out view in step with two LiveData values of the view
 * model, and routes the empty banner's confirm click to the fragment. Each change sets a bit in
 * mDirtyFlags and requests a rebind; a change can be a new variable, a LiveData update or an
 * included-binding change. executeBindings then takes and clears the bits under the object lock
 * and updates only the views whose masks match. The included logged-out binding is invalidated,
 * checked, given the lifecycle owner and executed together with this one.
 */
package com.telrorix.app.jobs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentJobAlertsBindingImpl extends FragmentJobAlertsBinding implements com.telrorix.app.jobs.generated.callback.OnClickListener1.Listener {

    /**
     * Maps the single include at root index 0 to binding slot 3, so mapBindings places the
     * AlertsLoggedOutViewBinding there.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id go into fixed slots: the toolbar into 4 and the recycler into 5. The
     * constructor reads the root, banner and progress bar from slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"alerts_logged_out_view"},
            new int[] {3},
            new int[] {com.telrorix.app.jobs.R.layout.alerts_logged_out_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telrorix.app.jobs.R.id.job_alerts_toolbar, 4);
        sViewsWithIds.put(com.telrorix.app.jobs.R.id.recycler, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once and reused; it is attached to the banner only when the full-invalidation bit
     * 0x20 is set.
     */
    @Nullable
    private final com.telrorix.app.jobs.custom.Banner.OnClickListener mCallback16;

    public FragmentJobAlertsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots match the size passed to IncludedLayouts and cover indices 0 to 5 read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentJobAlertsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed fields. They are the loading LiveData in slot 0, the included
        // binding in slot 1 and showLoggedOut in slot 2, matching the cases of onFieldChange.
        super(bindingComponent, root, 3
            , (com.telrorix.app.jobs.custom.Banner) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.telrorix.app.jobs.databinding.AlertsLoggedOutViewBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Resets the tags of the bound views to null now that the views are held in fields.
        this.emptyBanner.setTag(null);
        // Marks loggedOutView as contained in this binding, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.loggedOutView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.telrorix.app.jobs.generated.callback.OnClickListener1(this, 1);
        // Sets the full-invalidation bit and schedules the first pass, so the views are filled
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 alone lies inside every mask tested in
                // executeBindings (0x35, 0x31, 0x34 and 0x20), so it forces every update and the
                // other bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well; its views are bound by executeBindingsOn at
        // the end of executeBindings.
        loggedOutView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; otherwise the answer depends on the included
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loggedOutView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 2 are the same property ids the setters pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (1 == variableId) {
            setFragment((com.telrorix.app.jobAlerts.ui.JobAlertsFragment) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.telrorix.app.jobAlerts.viewmodels.JobAlertsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.telrorix.app.jobAlerts.ui.JobAlertsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x8 falls inside none of the masks tested in executeBindings, so a new fragment
            // updates no view; the fragment is read only when the banner click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telrorix.app.jobAlerts.viewmodels.JobAlertsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in both 0x31 and 0x34, so a new view model re-reads and re-registers both
            // LiveData values and updates the progress bar and the logged-out view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding's LiveData observers follow the same lifecycle.
        loggedOutView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered in; returning true reports a change
        // that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoggedOutView((com.telrorix.app.jobs.databinding.AlertsLoggedOutViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowLoggedOut((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoggedOutView(com.telrorix.app.jobs.databinding.AlertsLoggedOutViewBinding LoggedOutView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoggedOut(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowLoggedOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags while locked, so a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telrorix.app.jobAlerts.ui.JobAlertsFragment fragment = mFragment;
        com.telrorix.app.jobAlerts.viewmodels.JobAlertsViewModel viewModel = mViewModel;
        // These defaults stay in place when the view model or a LiveData is null, so the progress
        // bar and the logged-out view then receive false.
        boolean viewModelLoadingGetValue = false;
        boolean viewModelShowLoggedOutGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        // 0x35 is the union of the loading mask 0x31 and the showLoggedOut mask 0x34. A loading
        // update sets 0x1, which passes 0x35 and 0x31 but not 0x34, so only the progress bar is
        // touched.
        if ((dirtyFlags & 0x35L) != 0) {
            // read viewModel.loading.getValue()
            if ((dirtyFlags & 0x31L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Moves the observer in slot 0 to the current LiveData, or drops it when
                    // viewModelLoading is null, so updates from a replaced view model stop
                    // arriving.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // safeUnbox turns a null value into false.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                    }
            }
            // read viewModel.showLoggedOut.getValue()
            if ((dirtyFlags & 0x34L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLoggedOut = null;

                if (viewModel != null) {
                    // read viewModel.showLoggedOut
                    viewModelShowLoggedOut = viewModel.getShowLoggedOut();
                }
                // Works as for loading, but in slot 2, whose updates set bit 0x4.
                updateLiveDataRegistration(2, viewModelShowLoggedOut);


                if (viewModelShowLoggedOut != null) {
                    // read viewModel.showLoggedOut.getValue()
                    viewModelShowLoggedOutGetValue = ViewDataBinding.safeUnbox(viewModelShowLoggedOut.getValue());
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation.
            this.emptyBanner.setConfirmListener(mCallback16);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.loggedOutView.getRoot(), viewModelShowLoggedOutGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.telrorix.app.jobs.custom.BindingAdapters.setVisible(this.progressBar, viewModelLoadingGetValue);
        }
        // Runs any pending bindings of the included layout in the same pass.
        executeBindingsOn(loggedOutView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId , com.telrorix.app.jobs.custom.Banner callbackArg_0) {
        // fragment
        com.telrorix.app.jobAlerts.ui.JobAlertsFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The fragment is read at click time, so the one set most recently receives the click;
        // with none set, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {






            // Passes the context of this binding's root view.
            fragment.startSearchActivity(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): loggedOutView
        flag 2 (0x4L): viewModel.showLoggedOut
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
