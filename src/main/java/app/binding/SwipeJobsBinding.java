/*
 * Base binding for a swipe-to-refresh job alerts screen. It holds a banner, refresh layout,
 * toolbar, progress bar, recycler view and a nested logged-out binding, all set once at
 * construction. It also has two model variables that can be reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jobs.alerts.JobAlertsFragment;
import app.jobs.viewmodel2.JobAlertViewModel;

import com.telrorix.app.jobs.custom.Banner;

public abstract class SwipeJobsBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbar;
    public final ProgressBar progressBar;

    public final Banner banner;

    public static final int INITIAL_STATE = 0;

    /**
     * headerModel and footerModel are reassignable variables with no initial value, so they start
     * null.
     */
    public JobAlertsFragment headerModel;
    public JobAlertViewModel footerModel;

    public final RecyclerView recyclerView;

    /**
     * A nested binding for the logged-out state, so its views are reached through it rather than
     * as fields here.
     */
    public final YourJobsLoggedOutBinding emptyStateBinding;

    public SwipeJobsBinding(
        View objRoot,
        Banner banner,
        SwipeRefreshLayout swipeRefresh,
        Toolbar toolbar,
        YourJobsLoggedOutBinding emptyStateBinding,
        ProgressBar progressBar,
        RecyclerView recyclerView) {
        // 3 is the count this class passes to ViewDataBinding. CompanySearchBindingBase passes 2
        // for its two registered field IDs, and YourJobsLoggedOutBinding passes 0.
        super(3, objRoot);
        this.banner = banner;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.emptyStateBinding = emptyStateBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
