/*
 * Declares an abstract data binding for a results list, with final references to an empty-state
 * text, a loading bar and a RecyclerView. It also has a settable SearchFilterViewModel in the
 * listener field, and subclasses supply the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.jobs.viewmodel.SearchFilterViewModel;

public abstract class ResultsListBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final TextView emptyText;
    public SearchFilterViewModel listener;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;

    public ResultsListBinding(View view, TextView emptyText, RecyclerView recyclerView, ProgressBar loadingBar) {
        super(2, view);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.loadingBar = loadingBar;
    }
}
