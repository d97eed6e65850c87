/*
 * Binds a list of JobViewState items to job_row rows for the saved-jobs screen, showing title,
 * company, an optional location and posted date, and a one-letter placeholder taken from the
 * company name. A click on the star runs Utility's offline dialog and, only when that returns
 * false, swaps the star for a spinner and passes the job to the owning fragment's deleteJob. A
 * click on the row also passes the offline check, then calls goToJobDescription with the row
 * position. setData swaps the whole backing list and redraws every row.
 */
package com.telrorix.app.jobs.activities.yourJobs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.jobDetails.data.models.JobViewState;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.Utility;

import java.util.List;

public class SaveJobsAdapter extends RecyclerView.Adapter<SaveJobsAdapter.ListItemViewHolder> {

    /**
     * Owning fragment: it receives the delete and navigation calls and supplies the activity and
     * context for the offline dialog.
     */
    private YourSavedJobsFragment savedJobsFragment;

    /**
     * Held by reference as passed in, not copied, so getItemCount and onBindViewHolder always read
     * the list most recently given to the constructor or setData.
     */
    private List<JobViewState> data;

    public SaveJobsAdapter(YourSavedJobsFragment savedFragment, List<JobViewState> data) {
        this.savedJobsFragment = savedFragment;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list outright and redraws every visible row, with no per-item change
     * animations.
     */
    public void setData(List<JobViewState> jobs) {
        data = jobs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ListItemViewHolder viewHolder, final int position) {

        final JobViewState jobViewState = data.get(position);
        if (jobViewState != null) {

            viewHolder.jobPosition.setText(jobViewState.getTitle());

            viewHolder.company.setText(jobViewState.getCompanyName());
            // Rows are recycled, so both branches are needed: an empty location must hide a view
            // that a previous job may have shown, and a non-empty one must show it again.
            if (!(jobViewState.getLocationName()).isEmpty()) {
                ViewExtensionsKt.show(viewHolder.location);
                viewHolder.location.setText(jobViewState.getLocationName());
            } else {
                ViewExtensionsKt.remove(viewHolder.location);
            }
            // Reset on every bind so a recycled row does not keep the spinner left by a delete
            // started on another job.
            viewHolder.jobSavedProgress.setVisibility(View.GONE);

            // Job posted date
            if (!jobViewState.getPostedDate().isEmpty()) {
                if (!jobViewState.getPostedDate().equals("")) {
                    // The date view is shown only for a non-empty date and hidden otherwise, for
                    // the same recycling reason as the location.
                    viewHolder.datePosted.setVisibility(View.VISIBLE);
                    viewHolder.datePosted.setText(jobViewState.getPostedDate());
                } else
                    viewHolder.datePosted.setVisibility(View.GONE);
            } else
                viewHolder.datePosted.setVisibility(View.GONE);

            // The letter placeholder is always visible here, because the image container is hidden
            // once per row in the view holder.
            viewHolder.jobDefaultText.setVisibility(View.VISIBLE);
            viewHolder.relativeDefaultView.setVisibility(View.VISIBLE);

            jobViewState.getCompanyName();
            if (!jobViewState.getCompanyName().isEmpty()) {
                int companyLength = jobViewState.getCompanyName().length();
                if (companyLength >= 1) {
                    // Takes the first character, so "Acme" shows "A"; an empty company name writes
                    // "" so a recycled row loses its old letter.
                    String firstCaract = jobViewState.getCompanyName().substring(0, 1);
                    viewHolder.jobDefaultText.setText(firstCaract);
                }
            } else {
                viewHolder.jobDefaultText.setText("");
            }

            // The star and spinner views are handed to deleteJob along with the job and the
            // position captured at bind time, after the star is hidden and the spinner shown.
            viewHolder.jobSaved.setOnClickListener(v -> {
                boolean isNetworkActive = Utility.getInstance().offlineDialog(savedJobsFragment.getActivity());
                if (!isNetworkActive) {
                    viewHolder.jobSaved.setVisibility(View.GONE);
                    ViewExtensionsKt.show(viewHolder.jobSavedProgress);
                    savedJobsFragment.deleteJob(jobViewState, viewHolder.jobSaved, viewHolder.jobSavedProgress, position);
                }
            });

            // Only the bound position is passed here, not the job itself, and only when the
            // offline dialog returns false.
            viewHolder.jobLayout.setOnClickListener(v -> {
                boolean isNetworkActive = Utility.getInstance().offlineDialog(savedJobsFragment.getContext());
                if (!isNetworkActive) {
                    savedJobsFragment.goToJobDescription(position);
                }
            });
        }
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        boolean shouldAttachToParentImmediately = false;

        // The parent is passed so the row gets its layout params, but with attach false, because
        // RecyclerView adds the view itself.
        View view = layoutInflater.inflate(R.layout.job_row, parent, shouldAttachToParentImmediately);

        return new ListItemViewHolder(view);
    }

    /**
     * Looks up each row view once at creation, so binding does no findViewById calls.
     */
    public static final class ListItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView jobPosition;
        private final TextView company;
        private final TextView location;
        private final ImageView jobSaved;
        private final ProgressBar jobSavedProgress;
        private final RelativeLayout jobLayout;
        private final TextView datePosted;
        private final TextView jobDefaultText;
        private final View relativeDefaultView;

        public ListItemViewHolder(View itemView) {
            super(itemView);

            jobPosition = itemView.findViewById(R.id.Position);
            company = itemView.findViewById(R.id.Company);
            location = itemView.findViewById(R.id.Location);
            jobSaved = itemView.findViewById(R.id.iv_save_job_search_results);
            // Set once at creation, so every row shows the yellow star whatever job it is later
            // bound to.
            jobSaved.setImageResource(R.drawable.ic_baseline_star_24_yellow);
            jobLayout = itemView.findViewById(R.id.rl_job_container);
            datePosted = itemView.findViewById(R.id.DatePosted);
            jobSavedProgress = itemView.findViewById(R.id.pb_job_saved);
            jobDefaultText = itemView.findViewById(R.id.tv_job_logo_default);
            relativeDefaultView = itemView.findViewById(R.id.rl_default_image);
            View jobImage = itemView.findViewById(R.id.rl_image);
            jobImage.setVisibility(View.GONE);
        }
    }
}
