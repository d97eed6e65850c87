package app.dashboard2;

import android.app.Activity;
import android.content.Intent;

import com.telrorix.app.jobs.adapter.JobsItemAdapter;
import com.telrorix.app.jobSearch.models.JobSearchResult;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;

import java.util.ArrayList;

/**
 * Click listener for the home feed's recommended jobs carousel. Captures the
 * hosting adapter and the job list so that a click position can be mapped to
 * a job.
 *
 * <p>{@code onJobItemClick(int)} looks up the tapped job in the captured list
 * and launches {@link JobDetailsActivity} with the job's id and a
 * {@code "fromRecJobDetail"} source tag.
 */
public final class RecommendedJobClickListener implements JobsItemAdapter.OnJobItemCLickListener {

    public final DashboardAdapter adapter;
    public final ArrayList jobs;

    public RecommendedJobClickListener(DashboardAdapter adapter, ArrayList jobs) {
        this.adapter = adapter;
        this.jobs = jobs;
    }

    /**
     * Maps the position straight into the captured jobs list, so it must be a valid index there,
     * and the list must hold JobSearchResult items. The adapter's activity both builds and starts
     * the intent.
     */
    @Override
    public final void onJobItemClick(int position) {
        DashboardAdapter2 adapter = this.adapter;
        adapter.getClass();
        JobSearchResult job = (JobSearchResult) jobs.get(position);
        Activity activity;
        Intent intent = new Intent(activity = adapter.activity, JobDetailsActivity.class);
        intent.putExtra("jobId", job.getId());
        intent.putExtra("ViewSource", "fromRecJobDetail");
        activity.startActivity(intent);
    }
}
