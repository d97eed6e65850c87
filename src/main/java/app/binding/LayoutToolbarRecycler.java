/*
 * Groups a layout with its toolbar and recycler view, all fixed at construction.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutToolbarRecycler {

    /**
     * Root of the group, also returned by getLayout.
     */
    public final ConstraintLayout layout;

    public LayoutToolbarRecycler(ConstraintLayout layout, Toolbar toolbar, RecyclerView recyclerView) {
        this.layout = layout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    /**
     * Assigns the same three fields as the first constructor, taking the toolbar and recycler view
     * in the reverse order.
     */
    public LayoutToolbarRecycler(ConstraintLayout layout, RecyclerView recyclerView, Toolbar toolbar, int variant) {
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public final ConstraintLayout getLayout() {
        return this.layout;
    }

    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
}
