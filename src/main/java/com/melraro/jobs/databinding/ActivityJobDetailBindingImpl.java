/*
 * Binds the job detail screen's views to a JobDetailViewModel and a JobDetailActivity. Setters and
 * LiveData change hooks each OR a bit into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, reads only the view model values whose bits are set,
 * and pushes them into the views through adapter calls. Five LiveData values are observed as local
 * fields 0 to 4: loading, loadingSave, jobDetailModel, saveIcon and hasAppliedDate. Three click
 * listeners and a reusable page listener read the current view model, and for sharing the
 * activity, when they fire, to save, share, apply or track pager pages.
 */
package com.melraro.jobs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melraro.jobs.BR;
import com.melraro.jobs.R;

/**
 * Implementing the listener interface lets all three click callbacks created in the constructor
 * report back into _internalCallbackOnClick, each with its own source id.
 */
public class ActivityJobDetailBindingImpl extends ActivityJobDetailBinding implements com.melraro.jobs.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts need binding in this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is mapped by resource id, into slot 13 of the 14-slot bindings array;
        // mapBindings fills slots 0 to 12 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Slots 2, 3 and 4 have no field in the base type, so they are kept here. Slot 2 shows the
     * save icon and saves on click, slot 3 is the save progress bar, and slot 4 shares on click.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Created the first time executeBindings needs it and reused afterwards; later passes only
     * replace the view model it points at.
     */
    private ActivityJobDetailBindingImpl.OnPageChangedImpl mViewModelTrackCompanyOverviewComMelraroCommonUiBindingAdaptersOnPageChanged;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x80. Bits: 0x1
     * loading, 0x2 loadingSave, 0x4 jobDetailModel, 0x8 saveIcon, 0x10 hasAppliedDate, 0x20
     * activity, 0x40 viewModel, 0x80 full rebind. 0x100 and 0x200 appear only on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityJobDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: indices 0 to 12 come from the layout and 13 is the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityJobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData local fields, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.melraro.jobs.detail.ui.ApplyButton) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        // Each view found through its binding tag has that tag cleared, so the view's tag slot is
        // free for other use.
        this.applyButton.setTag(null);
        this.companyText.setTag(null);
        this.detailPagerTabs.setTag(null);
        this.detailViewpager.setTag(null);
        this.heroImage.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.locationText.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback17 = new com.melraro.jobs.generated.callback.OnClickListener(this, 3);
        // mCallback17 carries id 3 (apply), mCallback15 id 1 (save) and mCallback16 id 2 (share);
        // the id picks the branch in _internalCallbackOnClick.
        mCallback15 = new com.melraro.jobs.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.melraro.jobs.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; views stay unbound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed. 0x80 is in every input mask checked by executeBindings,
            // so it alone forces a full pass. It is also the only bit that attaches the click
            // listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit counts as pending, including those set by LiveData changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than activity and viewModel yield false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.melraro.jobs.detail.ui.JobDetailActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melraro.jobs.detail.ui.JobDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melraro.jobs.detail.ui.JobDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x20 is outside the 0xdf input mask, so a new activity alone updates no views; the
            // activity is only read when a share click arrives.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melraro.jobs.detail.ui.JobDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every view-model mask, so swapping the view model re-reads all five
            // LiveData values and moves their observers to the new objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Unknown ids return false and
        // schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingSave((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelJobDetailModel((androidx.lifecycle.LiveData<com.melraro.jobs.detail.models.JobDetail>) object, fieldId);
            case 3 :
                return onChangeViewModelSaveIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelHasAppliedDate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true tells the base class the change
        // matters and a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which drives the save progress bar and, together with the detail, the save icon's
     * visibility.
     */
    private boolean onChangeViewModelLoadingSave(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which drives every detail-derived view and, through mask 0xc6, the save icon's
     * visibility.
     */
    private boolean onChangeViewModelJobDetailModel(androidx.lifecycle.LiveData<com.melraro.jobs.detail.models.JobDetail> ViewModelJobDetailModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which only refreshes the save icon image.
     */
    private boolean onChangeViewModelSaveIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSaveIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which only refreshes the apply button's applied state.
     */
    private boolean onChangeViewModelHasAppliedDate(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasAppliedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-pass sets a fresh
        // bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melraro.jobs.detail.ui.JobDetailActivity activity = mActivity;
        com.melraro.common.ui.BindingAdapters.OnPageChanged viewModelTrackCompanyOverviewComMelraroCommonUiBindingAdaptersOnPageChanged = null;
        com.melraro.jobs.detail.ui.JobDetailViewModel viewModel = mViewModel;
        com.melraro.jobs.models.Company viewModelJobDetailModelGetValueCompany = null;
        java.lang.String viewModelJobDetailModelGetValueCompanyName = null;
        boolean viewModelJobDetailModelGetValueHasCompanyOverview = false;
        boolean viewModelJobDetailModelGetValueHasHero = false;
        boolean viewModelJobDetailModelGetValueHasLocation = false;
        java.lang.String viewModelJobDetailModelGetValueLocation = null;
        java.lang.String viewModelJobDetailModelGetValueTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValueSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingSave = null;
        java.lang.Boolean viewModelLoadingSaveGetValue = null;
        boolean viewModelLoadingSaveGetValueSafeUnbox = false;
        androidx.lifecycle.LiveData<com.melraro.jobs.detail.models.JobDetail> viewModelJobDetailModel = null;
        com.melraro.jobs.detail.models.JobDetail viewModelJobDetailModelGetValue = null;
        boolean viewModelJobDetailModelGetValueNull = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSaveIcon = null;
        java.lang.Integer viewModelSaveIconGetValue = null;
        int viewModelSaveIconGetValueSafeUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasAppliedDate = null;
        java.lang.Boolean viewModelHasAppliedDateGetValue = null;
        boolean viewModelHasAppliedDateGetValueSafeUnbox = false;
        boolean viewModelJobDetailModelGetValueNullBooleanTrueViewModelLoadingSaveGetValueSafeUnbox = false;

        // 0xdf covers every input bit except 0x20, so an activity-only change skips all reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Example: loading emits, onFieldChange sets 0x1, and only mask 0xc1 matches. The pass
            // then updates just the progress bar at the end.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Points field 0 at the current LiveData, replacing any earlier registration.
                    // With a null view model, null is passed and the old observation is dropped.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read ViewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.loading.getValue())
                    viewModelLoadingGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // The page listener depends only on the view model, so only 0x80 or 0x40 rebuild it.
            // It stays null when the view model is null.
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel::trackCompanyOverview
                        viewModelTrackCompanyOverviewComMelraroCommonUiBindingAdaptersOnPageChanged = (((mViewModelTrackCompanyOverviewComMelraroCommonUiBindingAdaptersOnPageChanged == null) ? (mViewModelTrackCompanyOverviewComMelraroCommonUiBindingAdaptersOnPageChanged = new ActivityJobDetailBindingImpl.OnPageChangedImpl()) : mViewModelTrackCompanyOverviewComMelraroCommonUiBindingAdaptersOnPageChanged).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loadingSave
                        viewModelLoadingSave = viewModel.getLoadingSave();
                    }
                    updateLiveDataRegistration(1, viewModelLoadingSave);


                    if (viewModelLoadingSave != null) {
                        // read ViewModel.loadingSave.getValue()
                        viewModelLoadingSaveGetValue = viewModelLoadingSave.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.loadingSave.getValue())
                    viewModelLoadingSaveGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingSaveGetValue);
            }
            // 0xc6 includes 0x2 because the save icon's visibility combines the detail's nullness
            // with loadingSave.
            if ((dirtyFlags & 0xc6L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.jobDetailModel
                        viewModelJobDetailModel = viewModel.getJobDetailModel();
                    }
                    updateLiveDataRegistration(2, viewModelJobDetailModel);


                    if (viewModelJobDetailModel != null) {
                        // read ViewModel.jobDetailModel.getValue()
                        viewModelJobDetailModelGetValue = viewModelJobDetailModel.getValue();
                    }


                    // read ViewModel.jobDetailModel.getValue() == null
                    viewModelJobDetailModelGetValueNull = (viewModelJobDetailModelGetValue) == (null);
                // Chooses the follow-up branch on the local flags: 0x200 when the detail is null,
                // 0x100 when it is present.
                if((dirtyFlags & 0xc6L) != 0) {
                    if(viewModelJobDetailModelGetValueNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // 0xc4 leaves out 0x2, so a loadingSave change skips the detail fields. With a
                    // null detail these keep their defaults, null and false, which blanks the
                    // texts and hides the optional views.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelJobDetailModelGetValue != null) {
                            // read ViewModel.jobDetailModel.getValue().company
                            viewModelJobDetailModelGetValueCompany = viewModelJobDetailModelGetValue.getCompany();
                            // read ViewModel.jobDetailModel.getValue().title
                            viewModelJobDetailModelGetValueTitle = viewModelJobDetailModelGetValue.getTitle();
                            // read ViewModel.jobDetailModel.getValue().hasCompanyOverview
                            viewModelJobDetailModelGetValueHasCompanyOverview = viewModelJobDetailModelGetValue.getHasCompanyOverview();
                            // read ViewModel.jobDetailModel.getValue().location
                            viewModelJobDetailModelGetValueLocation = viewModelJobDetailModelGetValue.getLocation();
                            // read ViewModel.jobDetailModel.getValue().hasHero
                            viewModelJobDetailModelGetValueHasHero = viewModelJobDetailModelGetValue.getHasHero();
                            // read ViewModel.jobDetailModel.getValue().hasLocation
                            viewModelJobDetailModelGetValueHasLocation = viewModelJobDetailModelGetValue.getHasLocation();
                        }


                        // A detail may have a null company, in which case the company text gets
                        // null.
                        if (viewModelJobDetailModelGetValueCompany != null) {
                            // read ViewModel.jobDetailModel.getValue().company.name
                            viewModelJobDetailModelGetValueCompanyName = viewModelJobDetailModelGetValueCompany.getName();
                        }
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.saveIcon
                        viewModelSaveIcon = viewModel.getSaveIcon();
                    }
                    updateLiveDataRegistration(3, viewModelSaveIcon);


                    if (viewModelSaveIcon != null) {
                        // read ViewModel.saveIcon.getValue()
                        viewModelSaveIconGetValue = viewModelSaveIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.saveIcon.getValue())
                    viewModelSaveIconGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveIconGetValue);
            }
            // A null value here unboxes to false further down.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hasAppliedDate
                        viewModelHasAppliedDate = viewModel.getHasAppliedDate();
                    }
                    updateLiveDataRegistration(4, viewModelHasAppliedDate);


                    if (viewModelHasAppliedDate != null) {
                        // read ViewModel.hasAppliedDate.getValue()
                        viewModelHasAppliedDateGetValue = viewModelHasAppliedDate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.hasAppliedDate.getValue())
                    viewModelHasAppliedDateGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAppliedDateGetValue);
            }
        }
        // the job detail is present, so the save state decides whether the save icon is hidden
        if ((dirtyFlags & 0x100L) != 0) {

                // This read is needed when only 0x4 is set: mask 0xc2 did not match, so
                // loadingSave has not been read in this pass yet.
                if (viewModel != null) {
                    // read ViewModel.loadingSave
                    viewModelLoadingSave = viewModel.getLoadingSave();
                }
                updateLiveDataRegistration(1, viewModelLoadingSave);


                if (viewModelLoadingSave != null) {
                    // read ViewModel.loadingSave.getValue()
                    viewModelLoadingSaveGetValue = viewModelLoadingSave.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.loadingSave.getValue())
                viewModelLoadingSaveGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingSaveGetValue);
        }
        // Example: a present detail with loadingSave true gives true, so the save icon is gone
        // while its progress bar shows. A null detail gives true without using loadingSave.
        if ((dirtyFlags & 0xc6L) != 0) {

                // read ViewModel.jobDetailModel.getValue() == null ? true : androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.loadingSave.getValue())
                viewModelJobDetailModelGetValueNullBooleanTrueViewModelLoadingSaveGetValueSafeUnbox = ((viewModelJobDetailModelGetValueNull) ? (true) : (viewModelLoadingSaveGetValueSafeUnbox));
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are attached only on a full rebind. They read mViewModel and mActivity at
            // click time, so later setter calls need no re-attachment.
            this.applyButton.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView4.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The apply button and the share icon (slot 4) are gone while the detail is null, and
            // the logo is gone whenever a hero image is shown.
            com.melraro.common.ui.BindingAdapters.setGone(this.applyButton, viewModelJobDetailModelGetValueNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, viewModelJobDetailModelGetValueCompanyName);
            com.melraro.common.ui.BindingAdapters.setVisible(this.detailPagerTabs, viewModelJobDetailModelGetValueHasCompanyOverview);
            com.melraro.common.ui.BindingAdapters.setVisible(this.heroImage, viewModelJobDetailModelGetValueHasHero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelJobDetailModelGetValueLocation);
            com.melraro.common.ui.BindingAdapters.setVisible(this.locationText, viewModelJobDetailModelGetValueHasLocation);
            com.melraro.common.ui.BindingAdapters.setGone(this.logoImage, viewModelJobDetailModelGetValueHasHero);
            com.melraro.common.ui.BindingAdapters.setGone(this.mboundView4, viewModelJobDetailModelGetValueNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelJobDetailModelGetValueTitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null hasAppliedDate value arrives here as false.
            this.applyButton.setHasApplied(viewModelHasAppliedDateGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Receives null when the view model is null.
            com.melraro.common.ui.BindingAdapters.addPageChangedListener(this.detailViewpager, viewModelTrackCompanyOverviewComMelraroCommonUiBindingAdaptersOnPageChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.melraro.common.ui.BindingAdapters.setVisible(this.loadingProgressBar, viewModelLoadingGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0xc6L) != 0) {

            com.melraro.common.ui.BindingAdapters.setGone(this.mboundView2, viewModelJobDetailModelGetValueNullBooleanTrueViewModelLoadingSaveGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // A null saveIcon value arrives here as 0.
            com.melraro.common.ui.BindingAdapters.setSrc(this.mboundView2, viewModelSaveIconGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.melraro.common.ui.BindingAdapters.setVisible(this.mboundView3, viewModelLoadingSaveGetValueSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNull = false;
        com.melraro.jobs.detail.ui.JobDetailActivity activity = mActivity;
        boolean activityNullViewModelNull = false;
        com.melraro.jobs.detail.models.JobDetail viewModelJobDetailModelGetValue = null;
        boolean activityNull = false;
        com.melraro.jobs.detail.ui.JobDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.melraro.jobs.detail.models.JobDetail> viewModelJobDetailModel = null;
        boolean viewModelJobDetailModelGetValueNull = false;



        // sourceId is the id each listener was built with in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 3: {

                    // read ViewModel != null
                    viewModelNull = (viewModel) != (null);
                // A click before a view model is set is ignored.
                if (viewModelNull) {

                    viewModel.applyToJob(getRoot().getContext());
                }
                break;
            }
            case 1: {

                    // read ViewModel != null
                    viewModelNull = (viewModel) != (null);
                if (viewModelNull) {

                    viewModel.saveJob(getRoot().getContext());
                }
                break;
            }
            case 2: {

                    // read Activity != null
                    activityNull = (activity) != (null);
                    // read ViewModel != null
                    viewModelNull = (viewModel) != (null);
                    // read Activity != null && ViewModel != null
                    activityNullViewModelNull = activityNull && viewModelNull;
                // Sharing needs both the activity and the view model; the overview URL is read
                // from the current detail at click time.
                if(activityNullViewModelNull) {

                    if (viewModel != null) {
                        // read ViewModel.jobDetailModel
                        viewModelJobDetailModel = viewModel.getJobDetailModel();
                    }


                    if (viewModelJobDetailModel != null) {
                        // read ViewModel.jobDetailModel.getValue()
                        viewModelJobDetailModelGetValue = viewModelJobDetailModel.getValue();
                    }


                        // read ViewModel.jobDetailModel.getValue() != null
                        viewModelJobDetailModelGetValueNull = (viewModelJobDetailModelGetValue) != (null);
                }
                // This flag holds detail != null here, so shareJob only runs when a detail is
                // present.
                if (viewModelJobDetailModelGetValueNull) {

                    activity.shareJob(viewModelJobDetailModelGetValue.getOverviewUrl());
                }
                break;
            }
        }
    }
    /**
     * Forwards pager page changes to the view model's trackCompanyOverview. A single instance is
     * reused and re-pointed by setValue.
     */
    public static class OnPageChangedImpl implements com.melraro.common.ui.BindingAdapters.OnPageChanged {
        private com.melraro.jobs.detail.ui.JobDetailViewModel value;
        public ActivityJobDetailBindingImpl.OnPageChangedImpl setValue(com.melraro.jobs.detail.ui.JobDetailViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no listener is handed to the pager adapter in
            // that case.
            return value == null ? null : this;
        }
        @Override
        public void onPageChanged(int position){
            value.trackCompanyOverview(position);
        }
    }
}
