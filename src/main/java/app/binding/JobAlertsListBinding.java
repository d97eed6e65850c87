/*
 * Groups the views of the job alerts list screen into final fields that the constructor sets once,
 * so callers use them directly without looking them up. The empty state and content state are held
 * as nested bindings rather than single views.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.receiver.ViewBindings;

public final class JobAlertsListBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewBindings contentState;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Empty-state content is the whole logged-out layout binding, reused here rather than a
     * separate view.
     */
    @NonNull
    public final YourJobsLoggedOutBinding emptyView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public JobAlertsListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewBindings contentState, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull YourJobsLoggedOutBinding emptyView, @NonNull SwipeRefreshLayout swipeRefreshLayout, int variant) {
        this.rootLayout = rootLayout;
        this.contentState = contentState;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
