/*
 * Binds a company search screen to a JobListViewModel: a search field with a text watcher, a
 * multiple-choice list of items with their checked state, and a progress bar that swaps with the
 * list while loading. dirtyFlags is a bit set: bit 1 for the loading live data, bit 2 for the
 * items live data, and bits 4 and 8 for wider rebinds, with markDirty setting 8. U sets bits 1 and
 * 2 when registered live data changes. executeBindings reads and clears the bits under the lock,
 * then updates only the views whose mask overlaps them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.f3;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.w0_2;

import collections.CollectionHelpers;
import helpers.IndexHelpers;
import ui.ViewVisibility;
import kotlin.jvm.internal.Intrinsics;
import app.jobs.viewmodel.JobListViewModel;
import com.telrorix.app.jobs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Collections;
import java.util.List;

public final class CompanySearchBinding extends CompanySearchBindingBase {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Kept across passes; only its target is reassigned to the current model.
     */
    public QueryTextWatcher itemAdapterModel;
    /**
     * Kept across passes like itemAdapterModel; its y field is pointed at the current model on
     * each pass covered by mask 0xc.
     */
    public f3 itemClickListener;
    /**
     * -1 has every bit set, so until markDirty runs, every section of executeBindings is covered.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.company_search_abl, 4);
        VIEW_ID_MAP.put(R.id.company_search_toolbar, 5);
    }

    public CompanySearchBinding(View corRoot) {
        // Six slots: the constructor casts tagged views from slots 0 to 3, and VIEW_ID_MAP
        // supplies slots 4 and 5.
        this(corRoot, ViewDataBinding.T(corRoot, 6, null, VIEW_ID_MAP));
    }

    private CompanySearchBinding(View corView, Object[] coeValues) {
        super(corView, (TextInputEditText) coeValues[1], (Toolbar) coeValues[5], (ListView) coeValues[3],
                (ProgressBar) coeValues[2]);
        AppBarLayout coeAppBarLayout = (AppBarLayout) coeValues[4];
        this.searchField.setTag(null);
        this.listView.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) coeValues[0]).setTag(null);
        corView.setTag(R.id.dataBinding, this);
        markDirty();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and zeroing the flags in one locked block means a change that arrives during
            // the pass sets fresh bits and triggers a later pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JobListViewModel model = this.viewModel;
        boolean loading;
        boolean notLoading;
        List checkedItems;
        List items;
        f3 clickListener;
        QueryTextWatcher textWatcher;
        // 0xf covers bits 1, 2, 4 and 8. 0xd (bits 1, 4, 8) guards the loading state, 0xe (bits 2,
        // 4, 8) the items, and 0xc (bits 4, 8) the listeners. For example, a change only in
        // loading sets bit 1, so visibility is updated but the adapter is not rebuilt.
        if ((dirty & 0xfL) != 0L) {
            if ((dirty & 0xdL) != 0L) {
                w0_2 loadingData;
                if (model != null) {
                    loadingData = model.loading;
                } else {
                    loadingData = null;
                }
                // Registering under local field ID 0 ties this live data to case 0 in U, which
                // sets bit 1 on later changes.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a missing model or a null value into false, so the list shows
                // and the progress bar stays hidden.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.d() : null);
                notLoading = ViewDataBinding.safeUnbox(!loading);
            } else {
                loading = false;
                notLoading = false;
            }
            if ((dirty & 0xeL) != 0L) {
                w0_2 itemsData;
                if (model != null) {
                    checkedItems = model.checkedItems;
                    itemsData = model.items;
                } else {
                    itemsData = null;
                    checkedItems = null;
                }
                // Local field ID 1 matches case 1 in U, which sets bit 2.
                updateLiveDataRegistration(1, itemsData);
                if (itemsData != null) {
                    items = (List) itemsData.d();
                } else {
                    items = null;
                }
            } else {
                items = null;
                checkedItems = null;
            }
            // With no model, both listeners stay null. The search field and list then receive null
            // and lose any listener left from an earlier model.
            if ((dirty & 0xcL) != 0L && model != null) {
                clickListener = this.itemClickListener;
                if (clickListener == null) {
                    clickListener = new f3();
                    this.itemClickListener = clickListener;
                }
                clickListener.y = model;
                textWatcher = this.itemAdapterModel;
                if (textWatcher == null) {
                    textWatcher = new QueryTextWatcher(2);
                    this.itemAdapterModel = textWatcher;
                }
                textWatcher.target = model;
            } else {
                textWatcher = null;
                clickListener = null;
            }
        } else {
            textWatcher = null;
            items = null;
            clickListener = null;
            checkedItems = null;
            loading = false;
            notLoading = false;
        }
        if ((dirty & 0xcL) != 0L) {
            kotlinx.coroutines.f0_2.q(this.searchField, textWatcher, null);
            this.listView.setOnItemClickListener(clickListener);
        }
        if ((dirty & 0xdL) != 0L) {
            ViewVisibility.setVisible(this.listView, notLoading);
            ViewVisibility.setVisible(this.progressBar, loading);
        }
        if ((dirty & 0xeL) != 0L) {
            ListView list = this.listView;
            Intrinsics.checkNotNull(list, "listView");
            // A missing model or an unset items value binds as an empty list.
            items = items != null ? items : Collections.emptyList();
            // checkedItems gets the same empty default, so with no model the adapter has no rows
            // and nothing is checked.
            checkedItems = checkedItems != null ? checkedItems : Collections.emptyList();
            Intrinsics.checkNotNull(items, "items");
            Intrinsics.checkNotNull(checkedItems, "checkedItems");
            Iterable itemIterable = (Iterable) items;
            list.setAdapter(new ArrayAdapter(list.getContext(), android.R.layout.simple_list_item_multiple_choice,
                    CollectionHelpers.toList(itemIterable)));
            int index = 0;
            // Checks each position whose item is in checkedItems, compared through contains and
            // thus equals. For items A, B, C with only B checked, positions 0, 1 and 2 get false,
            // true and false.
            for (Object item : itemIterable) {
                int nextIndex = index + 1;
                // index goes negative only if the count overflows int, which throws rather than
                // checking a wrong position.
                if (index < 0) {
                    IndexHelpers.throwIndexOverflow();
                    throw null;
                }
                list.setItemChecked(index, checkedItems.contains(item));
                index = nextIndex;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean U(int localFieldId, int fieldId, Object observable) {
        androidx.lifecycle.q0_2 viewModel2;
        androidx.lifecycle.q0_2 h0_2Var;
        switch (localFieldId) {
            case 0:
                viewModel2 = (androidx.lifecycle.q0_2) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                h0_2Var = (androidx.lifecycle.q0_2) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public final void markDirty() {
        synchronized (this) {
            // Replaces the flags with bit 8 instead of adding it. This still reaches every
            // section, because 8 lies within masks 0xd, 0xe and 0xc.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
