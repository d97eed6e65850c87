package app.dashboard2;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.ClickDispatcher;

import com.telrorix.app.jobs.R;

/**
 * Views of the recommended jobs card. DashboardAdapter switches between spinner, no-jobs layout
 * and list on bind.
 */
public final class RecommendedJobsViewHolder extends RecyclerView.ViewHolder {
    public final DashboardAdapter2 adapter;
    public final ProgressBar loadingProgress;
    public final Button noJobsButton;
    public final ConstraintLayout noJobsLayout;
    public final RecyclerView recommendedJobsList;

    public RecommendedJobsViewHolder(final DashboardAdapter2 loginFamilyViewModel, View view) {
        super(view);
        this.adapter = loginFamilyViewModel;
        this.recommendedJobsList = (RecyclerView) view.findViewById(R.id.recommendedJobsHomeView);
        this.loadingProgress = (ProgressBar) view.findViewById(R.id.loadingRecommendedJobs);
        this.noJobsLayout = (ConstraintLayout) view.findViewById(R.id.noJobsLayout);
        this.noJobsButton = (Button) view.findViewById(R.id.noJobsButton);
        Activity activity = loginFamilyViewModel.activity;
        LinearLayoutManager customLayoutManagerF = new LinearLayoutManager(1);
        customLayoutManagerF.d1(1);
        this.recommendedJobsList.setLayoutManager(customLayoutManagerF);
        // DashboardAdapter may relabel this button to complete my profile; the click is handled by
        // ClickDispatcher.
        this.noJobsButton.setOnClickListener(new ClickDispatcher(11, this));
    }
}
