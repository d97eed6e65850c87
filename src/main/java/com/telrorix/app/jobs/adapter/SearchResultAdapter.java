/*
 * Shows a list of Job entries in a RecyclerView using one row layout. onCreateViewHolder inflates
 * job_row, and ListItemViewHolder looks up the row's child views once. onBindViewHolder fills
 * those views from the job at the given position and wires the save and open-details clicks back
 * to the owning SearchResultsFragment. setData swaps in a whole new list and forces a full rebind.
 * The user's login state, read through Utility, decides the save star and the title color.
 */
package com.telrorix.app.jobs.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.SearchResultsFragment;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The SearchResultAdapter class is an extension of the RecyclerView Adapter.
 * This class is specifically handling the visual display of the search result listing.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the jobs to show, one row per element, and is replaced whole by setData.
     */
    private ArrayList<Job> data;
    /**
     * The fragment receives the save and detail callbacks and supplies the Context.
     */
    private SearchResultsFragment activity;
    /**
     * This is the only view type; getItemViewType returns it for every position.
     */
    private static final int TYPE_ITEM = 1;
    private Context context;

    /**
     * Caches the row's child views so that binding a recycled row does not search the layout
     * again.
     */
    public static final class ListItemViewHolder extends RecyclerView.ViewHolder {
        private TextView jobPosition;
        private TextView company;
        private TextView location;
        private ImageView jobSaved;
        private RelativeLayout featuredJobsBadgeLayout;
        private ProgressBar jobSavingProgress;
        private RelativeLayout jobLayout;
        private TextView datePosted;
        private TextView jobDefaultText;
        private TextView mApplyText;
        private View relativeDefaultView, progressView;
        private ImageView jobLogoImage;

        public ListItemViewHolder(View view) {
            super(view);
            this.jobPosition = (TextView) view.findViewById(R.id.Position);
            this.company = (TextView) view.findViewById(R.id.Company);
            this.location = (TextView) view.findViewById(R.id.Location);
            this.jobSaved = (ImageView) view.findViewById(R.id.iv_save_job_search_results);
            this.featuredJobsBadgeLayout = (RelativeLayout) view.findViewById(R.id.rl_featured_jobs_badge_layout);
            this.jobSavingProgress = (ProgressBar) view.findViewById(R.id.pb_job_saved);
            this.jobLayout = (RelativeLayout) view.findViewById(R.id.rl_job_container);
            this.datePosted = (TextView) view.findViewById(R.id.DatePosted);
            this.mApplyText = (TextView) view.findViewById(R.id.tv_apply);
            this.jobLogoImage = (ImageView) view.findViewById(R.id.iv_job_logo);
            this.jobDefaultText = (TextView) view.findViewById(R.id.tv_job_logo_default);
            this.relativeDefaultView = view.findViewById(R.id.rl_default_image);
            this.progressView = view.findViewById(R.id.progress_image);
        }
    }

    /**
     * Throws IllegalArgumentException for a null list. The context is whatever the fragment's
     * getContext() returns at construction time.
     */
    public SearchResultAdapter(final SearchResultsFragment activity, ArrayList<Job> jobdata) {
        if (jobdata == null)
            throw new IllegalArgumentException("jobdata must not be null");
        data = jobdata;
        this.activity = activity;
        context = activity.getContext();
    }

    @Override
    public int getItemCount() {
        // A list size is never negative, so this returns the size itself; an empty list gives 0.
        return data.size() > 0 ? data.size() : 0;
    }

    public void setData(ArrayList<Job> jobData) {
        data = jobData;
        // Rebinds every visible row, because no finer change information is given.
        notifyDataSetChanged();
    }

    /**
     * The parameter is a position despite its name, and it is ignored.
     */
    @Override
    public int getItemViewType(int data) {
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot set to false, because RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_row, parent, false);
        return new ListItemViewHolder(view);
    }

    /**
     * This method will set the data in view
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ListItemViewHolder) {
            final ListItemViewHolder holder = (ListItemViewHolder) viewHolder;
            holder.jobPosition.setTypeface(Utility.getInstance().getRobotoMedium(context));
            // The title is clipped to one line with a trailing ellipsis unless the fragment's
            // simple class name equals DiceConstants.SEARCH_RESULTS_FRAGMENT.
            if (!activity.getClass().getSimpleName().equals(DiceConstants.SEARCH_RESULTS_FRAGMENT)) {
                holder.jobPosition.setSingleLine();
                holder.jobPosition.setEllipsize(TextUtils.TruncateAt.END);
                holder.jobPosition.setHorizontallyScrolling(false);
            }
            final Job job = data.get(position);
            if (job != null) {
                // The apply label shows for an internal apply method and for a null or
                // unrecognized one. It is INVISIBLE for an external method, which keeps its space
                // in the layout. The internal check runs first, so a method string containing both
                // markers shows the label.
                if (job.getApplyMethod() != null && job.getApplyMethod().contains(DiceConstants.APPLY_INTERNAL)) {
                    holder.mApplyText.setVisibility(View.VISIBLE);
                } else if (job.getApplyMethod() != null && job.getApplyMethod().contains(DiceConstants.APPLY_EXTERNAL)) {
                    holder.mApplyText.setVisibility(View.INVISIBLE);
                } else {
                    holder.mApplyText.setVisibility(View.VISIBLE);
                }
                holder.jobPosition.setText(job.getJobTitle());
                holder.company.setText(job.getCompany());
                holder.location.setText(job.getLocation());
                // The posted date shows only when it is non-null and not
                // DiceConstants.EMPTY_STRING. Otherwise GONE removes its space from the row.
                if (job.getPostedDate() != null)
                    if (!job.getPostedDate().equals(DiceConstants.EMPTY_STRING)) {
                        holder.datePosted.setText(job.getPostedDate());
                        holder.datePosted.setVisibility(View.VISIBLE);
                    } else
                        holder.datePosted.setVisibility(View.GONE);
                else
                    holder.datePosted.setVisibility(View.GONE);

                // The filled star needs both a logged-in user and a saved job; a saved job seen
                // while logged out shows the empty star.
                if (Utility.getInstance().isUserLoggedIn(context) && job.getSaved())
                    holder.jobSaved.setImageResource(R.drawable.ic_action_star_yellow);
                else
                    holder.jobSaved.setImageResource(R.drawable.ic_action_star_empty);

                // The title color changes only when the user is logged in; otherwise the color is
                // left unchanged.
                setDimTitle(job.isViewed(), holder.jobPosition);
                // INVISIBLE hides the badge but keeps its space, so row layouts stay aligned
                // whether or not a job is featured.
                if (job.getFeatured())
                    holder.featuredJobsBadgeLayout.setVisibility(View.VISIBLE);
                else
                    holder.featuredJobsBadgeLayout.setVisibility(View.INVISIBLE);
            }
            // The listeners are set on every bind, replacing those left from the recycled row.
            // They capture this position's job and holder views.
            holder.jobSaved.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // saveJob runs only when offlineDialog returns false. An IOException is
                        // logged as a warning.
                        if (!Utility.getInstance().offlineDialog(activity.getContext()))
                            activity.saveJob(job, holder.jobSaved, holder.jobSavingProgress, holder.jobPosition);
                    } catch (IOException e) {
                        Utility.getInstance().runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
                        Log.getStackTraceString(e);
                    }
                }
            });
            // Job details open only when offlineDialog returns false and
            // SearchResultsFragment.sLoading is false. The position used is the one captured at
            // bind time.
            holder.jobLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utility.getInstance().offlineDialog(activity.getContext()) &&
                            !SearchResultsFragment.sLoading) {
                        activity.goToJobDescription(position);
                    }
                }
            });
            // The per-row save progress is hidden on each bind, so a spinner from an earlier
            // binding does not carry over.
            holder.jobSavingProgress.setVisibility(View.GONE);
            // The logo URL is stored as the image view's tag. displayImageForSearch receives the
            // image, the default container and the progress views to switch between.
            if (job.getJobLogoUrl() != null) {
                holder.progressView.setVisibility(View.VISIBLE);
                holder.jobLogoImage.setTag(job.getJobLogoUrl());
                Utility.getInstance().displayImageForSearch(job.getJobLogoUrl(),
                        holder.jobLogoImage, holder.relativeDefaultView, holder.jobLogoImage, holder.progressView);
            } else {
                // Without a logo URL, the first letter of the company stands in for it, e.g.
                // "Acme" shows "A". A null or empty company clears the text.
                holder.jobLogoImage.setVisibility(View.GONE);
                // The letter placeholder and its container are shown in place of the hidden logo
                // image.
                holder.jobDefaultText.setVisibility(View.VISIBLE);
                holder.relativeDefaultView.setVisibility(View.VISIBLE);
                if (job.getCompany() != null && job.getCompany().length() > 0)
                    holder.jobDefaultText.setText(job.getCompany().substring(0, 1));
                else
                    holder.jobDefaultText.setText("");
            }
        }
    }

    /**
     * For a logged-in user, viewed jobs take background_company and unviewed jobs take
     * list_semi_black.
     */
    private void setDimTitle(boolean viewedJob, TextView jobPosition) {
        if (Utility.getInstance().isUserLoggedIn(context)) {
            if (viewedJob) {
                jobPosition.setTextColor(context.getResources().getColor(R.color.background_company));
            } else {
                jobPosition.setTextColor(context.getResources().getColor(R.color.list_semi_black));
            }
        }
    }
}
