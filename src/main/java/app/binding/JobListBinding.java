/*
 * Binds two observed values of a SearchFilterViewModel, applied and selections, to the visibility
 * of a loading bar, an empty-state text and a result list. Observer callbacks arriving through U
 * only set bits in dirtyFlags. executeBindings later takes those bits, re-reads the live values
 * and updates only the views whose bits are set. invalidateAll marks everything stale and requests
 * a rebind, and the constructor calls it so the first pass covers every view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.w0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

import app.jobs.viewmodel.SearchFilterViewModel;
import util.AztecUtil;

public final class JobListBinding extends ResultsListBinding {
    
    /**
     * Bit 0x1 means applied changed, and 0x2 means selections changed. 0x8 is the full-rebind mark
     * set by invalidateAll. 0x10 and 0x20 are added only inside executeBindings, to record which
     * branch applied took. The initial -1 is replaced by 8 before the constructor returns.
     */
    public long dirtyFlags = -1L;

    public JobListBinding(View view) {
        // Indices 0 to 3 of the array returned by ViewDataBinding.T are read by the private
        // constructor.
        this(view, ViewDataBinding.T(view,  4, null, null));
    }

    private JobListBinding(View view
, Object[] bindings) {
        super(view, (TextView) bindings[ 3], (RecyclerView) bindings[ 2], (ProgressBar) bindings[ 1]
);
        // Only the views at slots 0 to 3 have their tags cleared here. The root view then gets
        // this binding under R.id.dataBinding.
        emptyText.setTag(null);
        recyclerView.setTag(null);
        loadingBar.setTag(null);
        ((ConstraintLayout) bindings[ 0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x8 alone, under the same lock that the callbacks use. It then asks for
     * a rebind so that executeBindings runs a full pass.
     */
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, so the result stays true from a
        // callback until the next executeBindings clears the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean U(int localFieldId, int fieldId, Object object) {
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
                    // Sets the applied bit. The method returns true only for fieldId 0; any other
                    // field id is ignored.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    private boolean onObserveSelections(q0_2 viewModelSelections, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    // Sets the selections bit, which executeBindings tests through its 0xe and
                    // 0x20 masks.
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
            // Copies the flags and clears them inside the lock. A callback that arrives during the
            // pass therefore sets fresh bits, which the next rebind picks up instead of having
            // them lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchFilterViewModel viewModel = listener;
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
            // Registers the current applied source under slot 0 on each pass, so that later
            // changes reach U. Passing null when viewModel is null leaves nothing observed in that
            // slot.
            updateLiveDataRegistration(0, viewModelApplied);
            // safeUnbox turns a null Boolean into false. A missing viewModel or an unset value
            // therefore counts as not applied.
            applied = ViewDataBinding.safeUnbox(viewModelApplied != null ? (Boolean) viewModelApplied.d() : null);
            notApplied = !applied;
            if (viewModelFlags != 0L) {
                // Records the branch in the local flags: 0x20 when nothing is applied and 0x10
                // otherwise. Only 0x20 triggers the selections check below.
                if (notApplied) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Selections are re-read on bits 0x2, 0x4 or 0x8. A change to applied alone leaves
            // selectionsNotNull false here, so the empty text is not updated in that case.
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
            // If viewModel is null, the reference keeps whatever value the earlier branch gave it,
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
        // With applied false and selections null, 0x20 is set and selectionsNull stays true, so
        // the list is shown. With a selections value present, selectionsNull becomes false and the
        // list is hidden. With applied true, the else branch makes selectionsNull false, so the
        // list is hidden as well.
        boolean listVisible = listFlags != 0L ? notApplied ? selectionsNull : false : false;
        if ((dirtyFlags & 0xeL) != 0L) {
            TextView emptyText = this.emptyText;
            if (viewModelSelectionsValue != null) {
                // TextView.setText(int) looks up the Integer as a string resource id, so the
                // selections value must be a valid resource id.
                emptyText.setText(viewModelSelectionsValue.intValue());
            }
            AztecUtil.setVisible(this.emptyText, selectionsNotNull);
        }
        if (listFlags != 0L) {
            AztecUtil.setVisible(recyclerView, listVisible);
        }
        // The mask 0xd leaves out 0x2, so a change to selections alone never touches the loading
        // bar. The loading bar is shown exactly when applied is true.
        if ((dirtyFlags & 0xdL) != 0L) {
            AztecUtil.setVisible(this.loadingBar, applied);
        }
    }
}
