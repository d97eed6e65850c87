/*
 * Holds the recommended jobs card views: an inner vertical job list, a spinner, and a no-jobs
 * layout with a button. DashboardAdapter toggles these views and sets the inner list's adapter.
 * This holder sets only the layout manager and the button routing, which opens the main activity
 * on either the profile or the job search screen.
 */
package app.dashboard2;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import app.navigation.Screen;

import com.telrorix.app.jobs.activities.MainDiceActivity;

import com.telrorix.app.jobs.R;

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
        LinearLayoutManager customLayoutManagerF = new LinearLayoutManager(activity);
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        customLayoutManagerF.setOrientation(1);
        this.recommendedJobsList.setLayoutManager(customLayoutManagerF);
        // DashboardAdapter may relabel this button to complete my profile; the click is handled by
        // its current label.
        this.noJobsButton.setOnClickListener(v -> {
            // Routing depends on the text the button currently shows, compared with localized
            // strings; any other text does nothing.
            String obj = this.noJobsButton.getText().toString();
            DashboardAdapter2 dashboardAdapter2 = this.adapter;
            // Labels are compared with strings fetched at click time. After the adapter sets
            // complete my profile, a tap opens the profile screen, and a label matching find jobs
            // opens job search.
            if (obj.equals(dashboardAdapter2.activity.getString(R.string.complete_my_profile))) {
                Intent intent3 = new Intent(dashboardAdapter2.activity, MainDiceActivity.class);
                intent3.putExtra("default", Screen.PROFILE);
                dashboardAdapter2.activity.startActivity(intent3);
            } else if (obj.equals(dashboardAdapter2.activity.getString(R.string.find_jobs))) {
                Intent intent4 = new Intent(dashboardAdapter2.activity, MainDiceActivity.class);
                intent4.putExtra("default", Screen.JOB_SEARCH);
                dashboardAdapter2.activity.startActivity(intent4);
            }
        });
    }
}
