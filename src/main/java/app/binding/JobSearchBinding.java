/*
 * Connects the applied and selections values of a JobAlertViewModel to a warning text, a loading
 * indicator and a job list, following the same dirty-bit flow as JobListBinding. Callbacks through
 * U set bits in dirtyFlags, and executeBindings snapshots those bits, re-reads the values and
 * updates only the affected views. The view model comes from the inherited viewModel field, read
 * fresh on each pass. The toolbar and the floating button are located through sViewIdMap and
 * receive no bound values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.w0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.jobs.viewmodel.JobAlertViewModel;
import util.AztecUtil;

public final class JobSearchBinding extends JobSearchBaseBinding {

    /**
     * The bits mean the following: 0x1 is applied, 0x2 is selections and 0x8 is a full rebind.
     * 0x10 and 0x20 exist only as local marks during executeBindings. The -1 start value is
     * overwritten in the constructor.
     */
    public long dirtyFlags = -1L;

    // sparse array

    public  static final SparseIntArray sViewIdMap;
    static {
        // Maps the toolbar and fab ids to slots 4 and 5. The constructor casts those slots to
        // Toolbar and ExtendedFloatingActionButton.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.job_search_results_toolbar, 4);
        sViewIdMap.put(R.id.fab, 5);
    }

    public JobSearchBinding(View view) {
        this(view, ViewDataBinding.T(view,  6, null, sViewIdMap));
    }

    private JobSearchBinding(View view
, Object[] bindings) {
        super(view, (TextView) bindings[ 3], (ExtendedFloatingActionButton) bindings[ 5],
            (Toolbar) bindings[ 4], (ProgressBar) bindings[ 1], (RecyclerView) bindings[ 2]
);
        // Tags are cleared only on the views in slots 0 to 3. The toolbar and the fab from slots 4
        // and 5 keep theirs.
        deletedWarningText.setTag(null);
        loadingIndicator.setTag(null);
        ((ConstraintLayout) bindings[ 0]).setTag(null);
        recyclerJobList.setTag(null);
        // Stores this binding on the root under R.id.dataBinding. The following invalidateAll
        // makes the first pass refresh every bound view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-rebind bit 0x8 alone, then schedules
            // executeBindings.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any callback or invalidateAll until executeBindings clears the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean U(int localFieldId, int fieldId, Object object) {
        // Slot numbers follow the updateLiveDataRegistration calls: 0 for applied and 1 for
        // selections. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onObserveApplied((q0_2) object, fieldId);
            case 1 :
                return onObserveSelections((q0_2) object, fieldId);
            default:
                return false;
        }
    }
    // fieldId 0 stands for a change of the whole observed value
    private boolean onObserveApplied(q0_2 viewModelApplied, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    // Marks applied as changed. Only fieldId 0 counts; any other id returns false
                    // without touching the flags.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    private boolean onObserveSelections(q0_2 viewModelSelections, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    // Marks selections as changed, so the warning text is refreshed on the next
                    // pass.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives mid-pass
            // is kept for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JobAlertViewModel viewModel = this.viewModel;
        long viewModelFlags = dirtyFlags & 0xfL;
        boolean selectionsNull = true;
        boolean selectionsNotNull = false;
        boolean notApplied;
        boolean applied;
        Integer viewModelSelectionsValue;
        w0_2 viewModelSelections;

        if (viewModelFlags != 0L) {
            w0_2 viewModelApplied;
            if (viewModel != null) {
                viewModelApplied = viewModel.applied;
            } else {
                viewModelApplied = null;
            }
            // Re-registers slot 0 each pass, so a replaced viewModel, or a replaced applied
            // source, is the one that gets observed.
            updateLiveDataRegistration(0, viewModelApplied);
            // A null source or value unboxes to false.
            applied = ViewDataBinding.safeUnbox(viewModelApplied != null ? (Boolean) viewModelApplied.d() : null);
            notApplied = !applied;
            if (viewModelFlags != 0L) {
                // Only the not-applied branch, 0x20, makes the later block consult selections.
                if (notApplied) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The mask 0xe skips this block when only applied changed (bit 0x1). In that case the
            // warning text keeps its current state.
            if ((dirtyFlags & 0xeL) != 0L) {
                if (viewModel != null) {
                    viewModelSelections = viewModel.selections;
                } else {
                    viewModelSelections = null;
                }
                updateLiveDataRegistration(1, viewModelSelections);
                if (viewModelSelections != null) {
                    viewModelSelectionsValue = (Integer) viewModelSelections.d();
                } else {
                    viewModelSelectionsValue = null;
                }
                selectionsNotNull = viewModelSelectionsValue != null;
            } else {
                viewModelSelectionsValue = null;
                viewModelSelections = null;
            }
        } else {
            applied = false;
            notApplied = false;
            viewModelSelectionsValue = null;
            viewModelSelections = null;
        }

        // 0x20 is set while nothing is applied; only then the selections decide the list
        if ((dirtyFlags & 0x20L) != 0L) {
            // When viewModel is null, viewModelSelections keeps the value from the branch above,
            // which is null in that case.
            if (viewModel != null) {
                viewModelSelections = viewModel.selections;
            }
            updateLiveDataRegistration(1, viewModelSelections);
            if (viewModelSelections != null) {
                viewModelSelectionsValue = (Integer) viewModelSelections.d();
            }
            if (viewModelSelectionsValue != null) {
                selectionsNull = false;
            }
        } else {
            selectionsNull = false;
        }

        long listFlags = dirtyFlags & 0xfL;
        // Example: after invalidateAll with applied false and selections null, listVisible is
        // true. A non-null selections value hides the list, and applied true always hides it.
        boolean listVisible = listFlags != 0L ? notApplied ? selectionsNull : false : false;
        if ((dirtyFlags & 0xeL) != 0L) {
            TextView deletedWarningText = this.deletedWarningText;
            if (viewModelSelectionsValue != null) {
                // The Integer goes to setText(int), which resolves it as a string resource id. The
                // warning is shown whenever that value is non-null.
                deletedWarningText.setText(viewModelSelectionsValue.intValue());
            }
            AztecUtil.setVisible(this.deletedWarningText, selectionsNotNull);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // 0xd covers bits 0x1, 0x4 and 0x8 but not the selections bit. The indicator is
            // visible exactly while applied is true.
            AztecUtil.setVisible(this.loadingIndicator, applied);
        }
        if (listFlags != 0L) {
            AztecUtil.setVisible(this.recyclerJobList, listVisible);
        }
    }
}
