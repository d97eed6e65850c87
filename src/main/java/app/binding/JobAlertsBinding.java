/*
 * Binds a job alerts layout to a JobAlertViewModel. The constructor takes seven object slots from
 * the root view, and the static tables say which slots are views with ids and which slot holds an
 * included logged-out layout. U records each change as one bit in mDirtyFlags under the object
 * lock. N reads and clears those bits in one locked step and updates only the views whose bits are
 * set. The included binding is kept in step: initBinding marks it dirty, Y forwards the same owner
 * to it, and N calls its O on every pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.w0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jobs.viewmodel2.JobAlertViewModel;

import callback.ClickCallback;
import callback.ClickHandler;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.Banner;

import viewutils.AztecUtil;

public final class JobAlertsBinding extends SwipeJobsBinding implements ClickHandler {
    /**
     * Describes the single included layout: the static block records its layout name, the object
     * slot 3 that receives its binding and its layout resource, which is why the constructor casts
     * objArr[3] to YourJobsLoggedOutBinding.
     */
    public static final com.facebook.b0_2 INCLUDES = new com.facebook.b0_2(0);
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts at -1, but initBinding replaces it with 32 at the end of the constructor.
     */
    public long mDirtyFlags = -1;
    /**
     * Wraps this binding as a click handler; N attaches it as the banner's confirm listener, and
     * only on a pass where bit 32 is set.
     */
    public final ClickCallback mCallback98;

    static {
        ((String[][]) INCLUDES.y)[0] = new String[]{"your_jobs_logged_out_view"};
        ((int[][]) INCLUDES.z)[0] = new int[]{3};
        ((int[][]) INCLUDES.A)[0] = new int[]{R.layout.your_jobs_logged_out_view};
        // Maps view ids to object slots 4, 5 and 6, which the private constructor casts to the
        // toolbar, the swipe container and the recycler.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.job_alerts_toolbar, 4);
        sparseIntArray.put(R.id.jobAlertsSwipeContainer, 5);
        sparseIntArray.put(R.id.recycler, 6);
    }

    public JobAlertsBinding(View v) {
        this(
                v,
                androidx.databinding.i_2.T(v, 7, JobAlertsBinding.INCLUDES, JobAlertsBinding.VIEWS_WITH_IDS)
        );
    }

    /**
     * The slots of objArr are: 0 root ConstraintLayout, 1 banner, 2 progress bar, 3 included
     * binding, 4 toolbar, 5 swipe container and 6 recycler. The casts here and in the super call
     * must stay aligned with those indices.
     */
    private JobAlertsBinding(View view, Object[] objArr) {
        super(view, (Banner) objArr[1], (SwipeRefreshLayout) objArr[5], (Toolbar) objArr[4], (YourJobsLoggedOutBinding) objArr[3], (ProgressBar) objArr[2], (RecyclerView) objArr[6]);
        banner.setTag((Object) null);
        // The included binding is checked for null here, so its p field is pointed at this binding
        // only when it is present.
        YourJobsLoggedOutBinding searchViewLoggedOutBinding = emptyStateBinding;
        if (searchViewLoggedOutBinding != null) {
            searchViewLoggedOutBinding.p = this;
        }
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        progressBar.setTag((Object) null);
        // Stores this binding on the root view under the dataBinding id key, so the binding can be
        // found again from the view.
        view.setTag(R.id.dataBinding, this);
        mCallback98 = new ClickCallback(this);
        // Runs last, after mCallback98 exists, because the first N pass after initBinding sets bit
        // 32 and hands that callback to the banner.
        initBinding();
    }

    @Override
    public final void N() {
        boolean progressVisible;
        long dirtyFlags;
        boolean enabled;
        // Reading and clearing the flags together under the lock means a bit that U sets while
        // this pass runs is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobAlertViewModel jobAlertViewModel = footerModel;
        boolean emptyVisible = false;
        // Each mask is a union of single bits: 53 is 32|16|4|1, 49 is 32|16|1 and 52 is 32|16|4.
        // With the 32 set by initBinding, all three branches run. With only bit 1 set
        // (enabledState changed), only the progress bar is updated and the empty view is left
        // untouched.
        if ((53 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                w0_2<Boolean> enabledState = jobAlertViewModel != null ? jobAlertViewModel.enabledState : null;
                // Passed to Z with id 0, the same id that U routes to
                // onChangeFooterModelEnabledState. The Boolean result becomes progressVisible.
                Z(0, enabledState);
                enabled = androidx.databinding.i_2.X(enabledState != null ? (Boolean) enabledState.d() : null);
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 52) != 0) {
                u0_2<Boolean> jobAlertList = jobAlertViewModel != null ? jobAlertViewModel.mediator : null;
                // Passed to Z with id 2, the id that U routes to onChangeFooterModelMediator. The
                // mediator's Boolean decides the empty view's visibility.
                Z(2, jobAlertList);
                emptyVisible = androidx.databinding.i_2.X(jobAlertList != null ? (Boolean) jobAlertList.d() : null);
            }
            progressVisible = enabled;
        } else {
            progressVisible = false;
        }
        if ((dirtyFlags & 32) != 0) {
            banner.setConfirmListener(mCallback98);
        }
        if ((dirtyFlags & 52) != 0) {
            AztecUtil.setVisible(emptyStateBinding.emptyView, emptyVisible);
        }
        if ((dirtyFlags & 49) != 0) {
            AztecUtil.setVisible(progressBar, progressVisible);
        }
        // The included binding's O runs on every pass, whichever bits were set.
        emptyStateBinding.O();
    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateBinding.Q()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean U(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            return onChangeFooterModelEnabledState((androidx.lifecycle.q0_2) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeEmptyStateBinding((YourJobsLoggedOutBinding) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeFooterModelMediator((androidx.lifecycle.q0_2) object, fieldId);
    }

    private boolean onChangeFooterModelEnabledState(androidx.lifecycle.q0_2 liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeEmptyStateBinding(YourJobsLoggedOutBinding unauthorizedViewBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFooterModelMediator(androidx.lifecycle.q0_2 liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void Y(k0_2 owner) {
        // Forwards the same owner to the included binding, so both layouts share it.
        super.Y(owner);
        emptyStateBinding.Y(owner);
    }

    /**
     * Sets bit 32 so that the next N pass runs every branch, including attaching the banner
     * listener. It then marks the included binding dirty and calls W on it before calling W on
     * this binding.
     */
    public final void initBinding() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        // The included layout starts out fully dirty as well
        YourJobsLoggedOutBindingImpl emptyStateImpl = (YourJobsLoggedOutBindingImpl) emptyStateBinding;
        synchronized (emptyStateImpl) {
            emptyStateImpl.mDirtyFlags = 1;
        }
        emptyStateImpl.W();
        W();
    }
}
