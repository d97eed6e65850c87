/*
 * Groups a layout with a progress bar, a toolbar, a RecruiterErrorBinding and a recycler view, all
 * fixed at construction; the two constructors differ only in argument order.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.databinding.RecruiterErrorBinding;

public final class ProgressRecyclerHolder {

    public final ConstraintLayout layout;

    /**
     * In this order, the RecruiterErrorBinding parameter is named splitToolbarWithTabsBinding and
     * is stored in items, and orderSummaryRecyclerView is stored in recyclerView.
     */
    public ProgressRecyclerHolder(ConstraintLayout constraintLayout, ProgressBar progressBar, Toolbar toolbar, RecruiterErrorBinding splitToolbarWithTabsBinding, RecyclerView orderSummaryRecyclerView, int variant) {
        this.layout = constraintLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.items = splitToolbarWithTabsBinding;
        this.recyclerView = orderSummaryRecyclerView;
    }

    public ProgressRecyclerHolder(ConstraintLayout constraintLayout, RecruiterErrorBinding items, RecyclerView recyclerView, ProgressBar progressBar, Toolbar toolbar) {
        this.layout = constraintLayout;
        this.items = items;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public final ConstraintLayout getLayout() {
        return this.layout;
    }

    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    /**
     * Holds the whole RecruiterErrorBinding passed in rather than a single view, so its views are
     * reached through it.
     */
    public final RecruiterErrorBinding items;
    public final RecyclerView recyclerView;
}
